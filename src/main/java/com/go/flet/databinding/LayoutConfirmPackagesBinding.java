/*
 * View binding for the confirm-packages layout: it looks up four text views under a LinearLayout
 * root and exposes them as final fields. Both inflate overloads inflate without attaching, add the
 * root to the parent when asked, and then hand the root to bind. bind checks each required view in
 * turn and throws if one is absent, so a returned binding never holds a null view. There is no
 * dirty tracking or variable binding here.
 */
package com.go.flet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.go.flet.R;

public final class LayoutConfirmPackagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPackageDesc;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPackagePriceQuantity;

  @NonNull
  public final TextView tvPerPackageTotalPrice;

  private LayoutConfirmPackagesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPackageDesc, @NonNull TextView tvPackageName,
      @NonNull TextView tvPackagePriceQuantity, @NonNull TextView tvPerPackageTotalPrice) {
    this.rootView = rootView;
    this.tvPackageDesc = tvPackageDesc;
    this.tvPackageName = tvPackageName;
    this.tvPackagePriceQuantity = tvPackagePriceQuantity;
    this.tvPerPackageTotalPrice = tvPerPackageTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConfirmPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfirmPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the root view, not the parent, is returned and passed to
    // bind; attaching is done separately below. attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_confirm_packages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConfirmPackagesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    missingId: {
      id = R.id.tvPackageDesc;
      // findChildViewById searches the descendants of rootView for the id and yields null when
      // none matches.
      TextView tvPackageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageDesc == null) {
        break missingId;
      }

      id = R.id.tvPackageName;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tvPackagePriceQuantity;
      TextView tvPackagePriceQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePriceQuantity == null) {
        break missingId;
      }

      id = R.id.tvPerPackageTotalPrice;
      TextView tvPerPackageTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPerPackageTotalPrice == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new LayoutConfirmPackagesBinding((LinearLayout) rootView, tvPackageDesc, tvPackageName,
          tvPackagePriceQuantity, tvPerPackageTotalPrice);
    }
    // Converts the numeric id into its resource name so the exception names the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
