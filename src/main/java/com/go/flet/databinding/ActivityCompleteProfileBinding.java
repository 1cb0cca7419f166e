/*
 * Gives typed access to the complete-profile layout's views: the email and phone inputs with their
 * containers, a country-code picker, the verify button and the RelativeLayout root. Instances come
 * only from the static inflate and bind methods, which all resolve to activity_complete_profile.
 * The methods without a component use DataBindingUtil's default. All fields are final and fixed at
 * construction.
 */
package com.go.flet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.go.flet.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

public abstract class ActivityCompleteProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnVerifyOtp;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputLayout etEmailLayout;

  @NonNull
  public final TextInputEditText etPhone;

  /**
   * The phone container is a plain LinearLayout, not a TextInputLayout like etEmailLayout, so it
   * has no error or hint API of its own.
   */
  @NonNull
  public final LinearLayout etPhoneLayout;

  /**
   * This field is the layout's top RelativeLayout; it differs from the root parameter of the
   * inflate methods, which is the parent ViewGroup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CountryCodePicker spnrCountryCodeActivityCompleteProfile;

  protected ActivityCompleteProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnVerifyOtp, TextInputEditText etEmail,
      TextInputLayout etEmailLayout, TextInputEditText etPhone, LinearLayout etPhoneLayout,
      RelativeLayout root, CountryCodePicker spnrCountryCodeActivityCompleteProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVerifyOtp = btnVerifyOtp;
    this.etEmail = etEmail;
    this.etEmailLayout = etEmailLayout;
    this.etPhone = etPhone;
    this.etPhoneLayout = etPhoneLayout;
    this.root = root;
    this.spnrCountryCodeActivityCompleteProfile = spnrCountryCodeActivityCompleteProfile;
  }

  @NonNull
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root right away; a null root leaves it
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; the non-deprecated overloads reach it with the default component.
    return ViewDataBinding.<ActivityCompleteProfileBinding>inflateInternal(inflater, R.layout.activity_complete_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, the form used for an activity's content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCompleteProfileBinding>inflateInternal(inflater, R.layout.activity_complete_profile, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_complete_profile instead of inflating a new one.
   */
  public static ActivityCompleteProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompleteProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCompleteProfileBinding)bind(component, view, R.layout.activity_complete_profile);
  }
}
