/*
 * Holds typed references to the views of the vehicle capacity list item. inflate builds the layout
 * and hands its root to bind, which looks up cardView, tvDescription, vanName, vanSelectImage and
 * view1 by id. bind then either builds the holder or throws, naming the first view it did not
 * find. getRoot returns the layout's root, which must be a RelativeLayout.
 */
package com.go.flet.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.go.flet.R;

public final class ListItemVehicleCapacityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView vanName;

  @NonNull
  public final ImageView vanSelectImage;

  @NonNull
  public final View view1;

  private ListItemVehicleCapacityBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull TextView tvDescription, @NonNull TextView vanName,
      @NonNull ImageView vanSelectImage, @NonNull View view1) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvDescription = tvDescription;
    this.vanName = vanName;
    this.vanSelectImage = vanSelectImage;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVehicleCapacityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVehicleCapacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets the parent's layout parameters, and attaching is
    // done by hand below. attachToParent set to true with a null parent therefore throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_item_vehicle_capacity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVehicleCapacityBinding bind(@NonNull View rootView) {
    int id;
    // The id is assigned before each lookup, so breaking out of this block leaves it holding the
    // first missing view's id. That id's resource name goes into the error message, and later
    // views are not checked.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.vanName;
      TextView vanName = ViewBindings.findChildViewById(rootView, id);
      if (vanName == null) {
        break missingId;
      }

      id = R.id.vanSelectImage;
      ImageView vanSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (vanSelectImage == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ListItemVehicleCapacityBinding((RelativeLayout) rootView, cardView, tvDescription,
          vanName, vanSelectImage, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
