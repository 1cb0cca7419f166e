/*
 * Wraps the marker layout. inflate builds it and passes the root to bind, which requires a child
 * markerContainer and a tvMarkerTitle text by id. A missing view ends binding with a
 * NullPointerException that names it, and the root itself must be a ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.go.flet.R;

public final class MarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout markerContainer;

  @NonNull
  public final TextView tvMarkerTitle;

  private MarkerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout markerContainer, @NonNull TextView tvMarkerTitle) {
    this.rootView = rootView;
    this.markerContainer = markerContainer;
    this.tvMarkerTitle = tvMarkerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here. The view is added to it below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so the message after the block names the view that
    // was not found.
    missingId: {
      id = R.id.markerContainer;
      ConstraintLayout markerContainer = ViewBindings.findChildViewById(rootView, id);
      if (markerContainer == null) {
        break missingId;
      }

      id = R.id.tvMarkerTitle;
      TextView tvMarkerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerTitle == null) {
        break missingId;
      }

      // markerContainer is found among the root's children, so it is a separate view from the root
      // passed here.
      return new MarkerLayoutBinding((ConstraintLayout) rootView, markerContainer, tvMarkerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
