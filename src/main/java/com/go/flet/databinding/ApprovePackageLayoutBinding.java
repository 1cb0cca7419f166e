/*
 * Holds typed references to the package-approval layout under a ConstraintLayout root: approve and
 * reject buttons, a title and a body text, a list of requested packages, a total-price row with
 * its amount text, a divider and a guideline. inflate builds the tree from
 * R.layout.approve_package_layout and hands it to bind. bind checks each of the nine IDs in a
 * fixed order. It either returns a binding with every field non-null, or throws naming the first
 * missing ID.
 */
package com.go.flet.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.go.flet.R;

/**
 * A view binding class for the layout: layout/approve_package_layout.
 *
 * Use the static inflate() method to inflate a new view.
 *
 */
public final class ApprovePackageLayoutBinding implements ViewBinding {

  /**
   * This is the view bind received, cast to ConstraintLayout. It is not itself looked up by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApprovePackage;

  @NonNull
  public final Button btnRejectPackage;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout lnrTotalPackagePrice;

  @NonNull
  public final TextView notificationBody;

  @NonNull
  public final TextView notificationTitle;

  /**
   * Declared as a plain View, so a view of any type carrying this ID satisfies the lookup. It is
   * still required.
   */
  @NonNull
  public final View packageDivider;

  @NonNull
  public final RecyclerView rvRequestedPackages;

  @NonNull
  public final TextView totalPackageAmt;

  /**
   * All fields are final and assigned only here, so a binding never changes which views it refers
   * to.
   */
  private ApprovePackageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApprovePackage, @NonNull Button btnRejectPackage,
      @NonNull Guideline guideline, @NonNull LinearLayout lnrTotalPackagePrice,
      @NonNull TextView notificationBody, @NonNull TextView notificationTitle,
      @NonNull View packageDivider, @NonNull RecyclerView rvRequestedPackages,
      @NonNull TextView totalPackageAmt) {
    this.rootView = rootView;
    this.btnApprovePackage = btnApprovePackage;
    this.btnRejectPackage = btnRejectPackage;
    this.guideline = guideline;
    this.lnrTotalPackagePrice = lnrTotalPackagePrice;
    this.notificationBody = notificationBody;
    this.notificationTitle = notificationTitle;
    this.packageDivider = packageDivider;
    this.rvRequestedPackages = rvRequestedPackages;
    this.totalPackageAmt = totalPackageAmt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApprovePackageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApprovePackageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.approve_package_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApprovePackageLayoutBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds the ID being searched. The code after the labeled block
    // turns it into a resource name for the message.
    int id;
    missingId: {
      id = R.id.btn_approve_package;
      Button btnApprovePackage = ViewBindings.findChildViewById(rootView, id);
      if (btnApprovePackage == null) {
        break missingId;
      }

      id = R.id.btn_reject_package;
      Button btnRejectPackage = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectPackage == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.lnr_total_package_price;
      LinearLayout lnrTotalPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (lnrTotalPackagePrice == null) {
        break missingId;
      }

      id = R.id.notificationBody;
      TextView notificationBody = ViewBindings.findChildViewById(rootView, id);
      if (notificationBody == null) {
        break missingId;
      }

      id = R.id.notificationTitle;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.packageDivider;
      View packageDivider = ViewBindings.findChildViewById(rootView, id);
      if (packageDivider == null) {
        break missingId;
      }

      id = R.id.rvRequestedPackages;
      RecyclerView rvRequestedPackages = ViewBindings.findChildViewById(rootView, id);
      if (rvRequestedPackages == null) {
        break missingId;
      }

      id = R.id.totalPackageAmt;
      TextView totalPackageAmt = ViewBindings.findChildViewById(rootView, id);
      if (totalPackageAmt == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameters. Several arguments
      // share a type (two Buttons, three TextViews), so a swap would still compile but bind the
      // wrong views.
      return new ApprovePackageLayoutBinding((ConstraintLayout) rootView, btnApprovePackage,
          btnRejectPackage, guideline, lnrTotalPackagePrice, notificationBody, notificationTitle,
          packageDivider, rvRequestedPackages, totalPackageAmt);
    }
    // For example, with btn_reject_package absent, the approve lookup passes and the second one
    // fails. The message names btn_reject_package, and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
