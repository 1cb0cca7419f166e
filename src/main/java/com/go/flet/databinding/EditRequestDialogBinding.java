/*
 * Wraps the edit_request_dialog layout, a ConstraintLayout holding a title and five text views for
 * editing images, location, packages, schedule and transport. inflate creates the tree and passes
 * it to bind, and bind may also be called directly on a view already inflated from the same
 * layout. bind resolves the six IDs in a fixed order and stops at the first one absent from the
 * tree, throwing with that ID's resource name, so no partly filled binding is returned. Fields are
 * final, so a binding keeps pointing at the views found when it was built.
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

public final class EditRequestDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleEditRequestDialog;

  @NonNull
  public final TextView tvEditImages;

  @NonNull
  public final TextView tvEditLocation;

  @NonNull
  public final TextView tvEditPackages;

  @NonNull
  public final TextView tvEditSchedule;

  @NonNull
  public final TextView tvEditTransport;

  private EditRequestDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleEditRequestDialog, @NonNull TextView tvEditImages,
      @NonNull TextView tvEditLocation, @NonNull TextView tvEditPackages,
      @NonNull TextView tvEditSchedule, @NonNull TextView tvEditTransport) {
    this.rootView = rootView;
    this.titleEditRequestDialog = titleEditRequestDialog;
    this.tvEditImages = tvEditImages;
    this.tvEditLocation = tvEditLocation;
    this.tvEditPackages = tvEditPackages;
    this.tvEditSchedule = tvEditSchedule;
    this.tvEditTransport = tvEditTransport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditRequestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditRequestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout params only; attaching happens below when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.edit_request_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditRequestDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before checking the result, so when, say, tv_editPackages is
    // absent the block is left with id equal to that ID and the two views after it are never
    // looked up.
    missingId: {
      id = R.id.title_edit_request_dialog;
      TextView titleEditRequestDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleEditRequestDialog == null) {
        break missingId;
      }

      id = R.id.tv_editImages;
      TextView tvEditImages = ViewBindings.findChildViewById(rootView, id);
      if (tvEditImages == null) {
        break missingId;
      }

      id = R.id.tv_editLocation;
      TextView tvEditLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEditLocation == null) {
        break missingId;
      }

      id = R.id.tv_editPackages;
      TextView tvEditPackages = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPackages == null) {
        break missingId;
      }

      id = R.id.tv_editSchedule;
      TextView tvEditSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvEditSchedule == null) {
        break missingId;
      }

      id = R.id.tv_editTransport;
      TextView tvEditTransport = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTransport == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a ConstraintLayout.
      return new EditRequestDialogBinding((ConstraintLayout) rootView, titleEditRequestDialog,
          tvEditImages, tvEditLocation, tvEditPackages, tvEditSchedule, tvEditTransport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
