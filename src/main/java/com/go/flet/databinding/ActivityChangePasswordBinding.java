/*
 * Gives typed access to the change-password screen's button, its three text fields and their three
 * wrapping input layouts, with no data variables or rebinding. inflate builds the view tree from
 * R.layout.activity_change_password and hands it to bind. bind looks up each required child by id
 * and fails fast if any one is absent, so a returned instance always has every field set. getRoot
 * exposes the RelativeLayout that the tree was bound from.
 */
package com.go.flet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.go.flet.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUpdatePassword;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etCurrentPassword;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final TextInputLayout tiConfirmPassword;

  @NonNull
  public final TextInputLayout tiCurrentPassword;

  @NonNull
  public final TextInputLayout tiNewPassword;

  private ActivityChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnUpdatePassword, @NonNull TextInputEditText etConfirmPassword,
      @NonNull TextInputEditText etCurrentPassword, @NonNull TextInputEditText etNewPassword,
      @NonNull TextInputLayout tiConfirmPassword, @NonNull TextInputLayout tiCurrentPassword,
      @NonNull TextInputLayout tiNewPassword) {
    this.rootView = rootView;
    this.btnUpdatePassword = btnUpdatePassword;
    this.etConfirmPassword = etConfirmPassword;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewPassword = etNewPassword;
    this.tiConfirmPassword = tiConfirmPassword;
    this.tiCurrentPassword = tiCurrentPassword;
    this.tiNewPassword = tiNewPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent, leaving its placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters and this method does
    // the adding itself. parent must not be null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each lookup first stores its id. A break out of the block therefore
    // leaves id naming exactly the view that was not found.
    missingId: {
      id = R.id.btn_update_password;
      Button btnUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatePassword == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_current_password;
      TextInputEditText etCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      TextInputEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.ti_confirm_password;
      TextInputLayout tiConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tiConfirmPassword == null) {
        break missingId;
      }

      id = R.id.ti_current_password;
      TextInputLayout tiCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (tiCurrentPassword == null) {
        break missingId;
      }

      id = R.id.ti_new_password;
      TextInputLayout tiNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tiNewPassword == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the bound root to be a
      // RelativeLayout.
      return new ActivityChangePasswordBinding((RelativeLayout) rootView, btnUpdatePassword,
          etConfirmPassword, etCurrentPassword, etNewPassword, tiConfirmPassword, tiCurrentPassword,
          tiNewPassword);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the exception
    // message names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
