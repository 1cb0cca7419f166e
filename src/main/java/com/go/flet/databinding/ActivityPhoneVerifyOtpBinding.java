/*
 * Holds typed references to the seven views of the activity_phone_verify_otp layout under a
 * ConstraintLayout root: two Button views, a TextInputEditText, a TextInputLayout, an ImageView
 * and two TextView labels. inflate creates the tree from the layout resource and passes it to
 * bind, which can also wrap an existing tree. bind checks the seven ids in a fixed order and
 * builds the object only when each view is present. Otherwise it throws with the name of the first
 * id it could not find.
 */
package com.go.flet.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.go.flet.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The constructor is private, so instances come only from bind.
 */
public final class ActivityPhoneVerifyOtpBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout. It is not looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final Button btnVerifyOtpActivityPhoneVerifyOtp;

  @NonNull
  public final TextInputEditText edOtpActivityPhoneVerifyOtp;

  @NonNull
  public final ImageView imgCargonamActivityPhoneVerifyOtp;

  @NonNull
  public final TextInputLayout textInputLayoutActivityPhoneVerifyOtp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerifyTimer;

  private ActivityPhoneVerifyOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnResend, @NonNull Button btnVerifyOtpActivityPhoneVerifyOtp,
      @NonNull TextInputEditText edOtpActivityPhoneVerifyOtp,
      @NonNull ImageView imgCargonamActivityPhoneVerifyOtp,
      @NonNull TextInputLayout textInputLayoutActivityPhoneVerifyOtp, @NonNull TextView tvTitle,
      @NonNull TextView tvVerifyTimer) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.btnVerifyOtpActivityPhoneVerifyOtp = btnVerifyOtpActivityPhoneVerifyOtp;
    this.edOtpActivityPhoneVerifyOtp = edOtpActivityPhoneVerifyOtp;
    this.imgCargonamActivityPhoneVerifyOtp = imgCargonamActivityPhoneVerifyOtp;
    this.textInputLayoutActivityPhoneVerifyOtp = textInputLayoutActivityPhoneVerifyOtp;
    this.tvTitle = tvTitle;
    this.tvVerifyTimer = tvVerifyTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated with no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here, because attaching is left to the
    // check below. This way the inflater returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_phone_verify_otp, parent, false);
    // A true flag with a null parent fails at addView, because parent is used unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflated root, so an absent required id makes inflate throw.
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneVerifyOtpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, with id left on the
    // id that failed.
    missingId: {
      id = R.id.btn_resend;
      // Null means no descendant of rootView has this id. A view of another class with this id
      // throws ClassCastException at the assignment instead.
      Button btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btn_verify_otp_activity_phone_verify_otp;
      Button btnVerifyOtpActivityPhoneVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOtpActivityPhoneVerifyOtp == null) {
        break missingId;
      }

      id = R.id.edOtp_activity_phone_verify_otp;
      TextInputEditText edOtpActivityPhoneVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (edOtpActivityPhoneVerifyOtp == null) {
        break missingId;
      }

      id = R.id.img_cargonam_activity_phone_verify_otp;
      ImageView imgCargonamActivityPhoneVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (imgCargonamActivityPhoneVerifyOtp == null) {
        break missingId;
      }

      id = R.id.text_input_layout_activity_phone_verify_otp;
      TextInputLayout textInputLayoutActivityPhoneVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutActivityPhoneVerifyOtp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_verify_timer;
      TextView tvVerifyTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyTimer == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityPhoneVerifyOtpBinding((ConstraintLayout) rootView, btnResend,
          btnVerifyOtpActivityPhoneVerifyOtp, edOtpActivityPhoneVerifyOtp,
          imgCargonamActivityPhoneVerifyOtp, textInputLayoutActivityPhoneVerifyOtp, tvTitle,
          tvVerifyTimer);
    }
    // Example: if only tv_verify_timer is absent, the six earlier lookups succeed and id holds
    // R.id.tv_verify_timer. The message then names it in package:id/tv_verify_timer form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
