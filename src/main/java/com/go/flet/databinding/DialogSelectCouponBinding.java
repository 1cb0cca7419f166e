/*
 * Inflates or binds the dialog_select_coupon layout, whose root is a CardView, and exposes its
 * close button, coupon list, empty-list text and title. Both inflate overloads route through bind,
 * which checks four child IDs in order and constructs the binding only if every one resolves. A
 * missing view stops the lookup at once and raises a NullPointerException naming that ID's
 * resource, so callers get either a fully populated binding or an exception.
 */
package com.go.flet.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.go.flet.R;

public final class DialogSelectCouponBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final RecyclerView rvCoupons;

  @NonNull
  public final TextView tvNoCoupons;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectCouponBinding(@NonNull CardView rootView, @NonNull ImageButton btnClose,
      @NonNull RecyclerView rvCoupons, @NonNull TextView tvNoCoupons, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rvCoupons = rvCoupons;
    this.tvNoCoupons = tvNoCoupons;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating into a null parent without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here so the view is added by hand below; with attachToParent
    // true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.dialog_select_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCouponBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor; the id variable then still holds the ID
    // that failed, which getResourceName turns into a readable name for the message.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rv_coupons;
      RecyclerView rvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupons == null) {
        break missingId;
      }

      id = R.id.tv_noCoupons;
      TextView tvNoCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCoupons == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here even though every child was
      // found.
      return new DialogSelectCouponBinding((CardView) rootView, btnClose, rvCoupons, tvNoCoupons,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
