/*
 * Gives typed access to the OTP verification layout: a RelativeLayout root with resend and verify
 * buttons, a code input field and a timer text. inflate builds the tree and passes it to bind.
 * bind looks up the four IDs in order and throws a NullPointerException naming the first one that
 * is missing.
 */
package com.go.flet.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.go.flet.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * A view binding class for the layout: layout/activity_verify_otp.
 *
 * Use the static inflate() method to inflate a new view.
 *
 */
public final class ActivityVerifyOtpBinding implements ViewBinding {

  /**
   * Set from the view passed to bind, cast to RelativeLayout, so the layout's top-level view must
   * be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final Button btnVerifyOtp;

  @NonNull
  public final TextInputEditText etOtp;

  @NonNull
  public final TextView tvVerifyTimer;

  private ActivityVerifyOtpBinding(@NonNull RelativeLayout rootView, @NonNull Button btnResend,
      @NonNull Button btnVerifyOtp, @NonNull TextInputEditText etOtp,
      @NonNull TextView tvVerifyTimer) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.btnVerifyOtp = btnVerifyOtp;
    this.etOtp = etOtp;
    this.tvVerifyTimer = tvVerifyTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only provides layout params here. Attaching is done separately by
    // addView.
    View root = inflater.inflate(R.layout.activity_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyOtpBinding bind(@NonNull View rootView) {
    // Records the ID being searched so the failure message names the exact view that was absent.
    int id;
    missingId: {
      id = R.id.btn_resend;
      Button btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btn_verify_otp;
      Button btnVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOtp == null) {
        break missingId;
      }

      id = R.id.etOtp;
      TextInputEditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.tv_verify_timer;
      TextView tvVerifyTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyTimer == null) {
        break missingId;
      }

      return new ActivityVerifyOtpBinding((RelativeLayout) rootView, btnResend, btnVerifyOtp,
          etOtp, tvVerifyTimer);
    }
    // For example, if only the timer text is missing, the first three lookups pass, and the
    // message ends with the resource name for tv_verify_timer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
