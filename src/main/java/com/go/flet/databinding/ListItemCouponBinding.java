/*
 * Holds direct references to the views of a coupon card row: a selection indicator and five text
 * views. There are no data variables and no deferred binding. inflate creates the list_item_coupon
 * layout and passes its root to bind. bind looks up each child by id and builds the binding only
 * when all six are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.go.flet.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.go.flet.R;

public final class ListItemCouponBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View indicatorSelected;

  @NonNull
  public final TextView tvCouponCode;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDiscountValue;

  @NonNull
  public final TextView tvExpiresAt;

  @NonNull
  public final TextView tvUsageType;

  private ListItemCouponBinding(@NonNull CardView rootView, @NonNull View indicatorSelected,
      @NonNull TextView tvCouponCode, @NonNull TextView tvDescription,
      @NonNull TextView tvDiscountValue, @NonNull TextView tvExpiresAt,
      @NonNull TextView tvUsageType) {
    this.rootView = rootView;
    this.indicatorSelected = indicatorSelected;
    this.tvCouponCode = tvCouponCode;
    this.tvDescription = tvDescription;
    this.tvDiscountValue = tvDiscountValue;
    this.tvExpiresAt = tvExpiresAt;
    this.tvUsageType = tvUsageType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is the card itself rather than the parent, and it is
    // added by hand when asked. Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCouponBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break from this labeled block skips the constructor and falls through to the throw. At
    // that point id still holds the id whose lookup failed.
    missingId: {
      id = R.id.indicator_selected;
      View indicatorSelected = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSelected == null) {
        break missingId;
      }

      id = R.id.tvCouponCode;
      TextView tvCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCode == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDiscountValue;
      TextView tvDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountValue == null) {
        break missingId;
      }

      id = R.id.tvExpiresAt;
      TextView tvExpiresAt = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiresAt == null) {
        break missingId;
      }

      id = R.id.tvUsageType;
      TextView tvUsageType = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageType == null) {
        break missingId;
      }

      // The root is cast to CardView, so bind expects the card itself, not its parent or one of
      // its children.
      return new ListItemCouponBinding((CardView) rootView, indicatorSelected, tvCouponCode,
          tvDescription, tvDiscountValue, tvExpiresAt, tvUsageType);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
