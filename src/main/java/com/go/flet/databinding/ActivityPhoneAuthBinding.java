/*
 * Holds typed references to the views of the activity_phone_auth layout under a ScrollView root:
 * seven TextInputEditText fields, six TextInputLayout containers, a CountryCodePicker, a
 * MaterialCheckBox, a Button, an ImageView, two LinearLayout containers and two TextView labels.
 * inflate builds the tree from the layout resource and passes it to bind, which can also wrap a
 * tree inflated elsewhere. bind resolves all twenty-one ids in a fixed order and constructs the
 * object only if every view is found. The first id that is not found ends the search and its name
 * goes into the exception message. All fields are final, so a binding stays tied to one tree.
 */
package com.go.flet.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.go.flet.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

/**
 * The constructor is private, so bind is the only place instances are created.
 */
public final class ActivityPhoneAuthBinding implements ViewBinding {
  /**
   * This is the ScrollView handed to bind. It is the only field that is not located by id.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSendOtp;

  @NonNull
  public final MaterialCheckBox checkboxActivityPhoneAuth;

  @NonNull
  public final TextInputEditText edPersonNameActivityPhoneAuth;

  @NonNull
  public final TextInputEditText edPhone;

  @NonNull
  public final TextInputEditText edSurnameActivityPhoneAuth;

  @NonNull
  public final TextInputEditText edemailActivityPhoneAuth;

  @NonNull
  public final TextInputEditText edidentityActivityPhoneAuth;

  @NonNull
  public final ImageView imgCargonamActivityPhoneAuth;

  @NonNull
  public final LinearLayout lnrActivityPhoneAuth;

  @NonNull
  public final LinearLayout lnrLayout;

  /**
   * Bound to id rePassword. It is separate from regPassword, which is bound to reg_password.
   */
  @NonNull
  public final TextInputEditText rePassword;

  @NonNull
  public final TextInputEditText regPassword;

  @NonNull
  public final CountryCodePicker spnrCountryCode;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final TextInputLayout textInputLayoutIdentity;

  @NonNull
  public final TextInputLayout textInputLayoutPersonName;

  @NonNull
  public final TextInputLayout textInputLayoutSurname;

  @NonNull
  public final TextInputLayout tiPassword;

  @NonNull
  public final TextInputLayout tiRepeatPassword;

  @NonNull
  public final TextView tvRegisterPhone;

  @NonNull
  public final TextView tvTerms;

  private ActivityPhoneAuthBinding(@NonNull ScrollView rootView, @NonNull Button btnSendOtp,
      @NonNull MaterialCheckBox checkboxActivityPhoneAuth,
      @NonNull TextInputEditText edPersonNameActivityPhoneAuth,
      @NonNull TextInputEditText edPhone, @NonNull TextInputEditText edSurnameActivityPhoneAuth,
      @NonNull TextInputEditText edemailActivityPhoneAuth,
      @NonNull TextInputEditText edidentityActivityPhoneAuth,
      @NonNull ImageView imgCargonamActivityPhoneAuth, @NonNull LinearLayout lnrActivityPhoneAuth,
      @NonNull LinearLayout lnrLayout, @NonNull TextInputEditText rePassword,
      @NonNull TextInputEditText regPassword, @NonNull CountryCodePicker spnrCountryCode,
      @NonNull TextInputLayout textInputLayoutEmail,
      @NonNull TextInputLayout textInputLayoutIdentity,
      @NonNull TextInputLayout textInputLayoutPersonName,
      @NonNull TextInputLayout textInputLayoutSurname, @NonNull TextInputLayout tiPassword,
      @NonNull TextInputLayout tiRepeatPassword, @NonNull TextView tvRegisterPhone,
      @NonNull TextView tvTerms) {
    // Every view arrives non-null, because bind returns before reaching the constructor if any
    // lookup fails.
    this.rootView = rootView;
    this.btnSendOtp = btnSendOtp;
    this.checkboxActivityPhoneAuth = checkboxActivityPhoneAuth;
    this.edPersonNameActivityPhoneAuth = edPersonNameActivityPhoneAuth;
    this.edPhone = edPhone;
    this.edSurnameActivityPhoneAuth = edSurnameActivityPhoneAuth;
    this.edemailActivityPhoneAuth = edemailActivityPhoneAuth;
    this.edidentityActivityPhoneAuth = edidentityActivityPhoneAuth;
    this.imgCargonamActivityPhoneAuth = imgCargonamActivityPhoneAuth;
    this.lnrActivityPhoneAuth = lnrActivityPhoneAuth;
    this.lnrLayout = lnrLayout;
    this.rePassword = rePassword;
    this.regPassword = regPassword;
    this.spnrCountryCode = spnrCountryCode;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutIdentity = textInputLayoutIdentity;
    this.textInputLayoutPersonName = textInputLayoutPersonName;
    this.textInputLayoutSurname = textInputLayoutSurname;
    this.tiPassword = tiPassword;
    this.tiRepeatPassword = tiRepeatPassword;
    this.tvRegisterPhone = tvRegisterPhone;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is inflated without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater give the root the parent's layout params.
    // The inflater still returns the layout root itself, which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_phone_auth, parent, false);
    // A true flag with a null parent fails at addView, since the parent is not checked first.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always runs, so any absent required id makes this inflate call throw as well.
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw below. The variable id
    // keeps the value that was being searched for.
    missingId: {
      id = R.id.btn_send_otp;
      // Returns null when no descendant of rootView carries the id. A view with this id but of
      // another class causes a ClassCastException at the assignment instead.
      Button btnSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOtp == null) {
        break missingId;
      }

      id = R.id.checkbox_activity_phone_auth;
      MaterialCheckBox checkboxActivityPhoneAuth = ViewBindings.findChildViewById(rootView, id);
      if (checkboxActivityPhoneAuth == null) {
        break missingId;
      }

      id = R.id.edPersonName_activity_phone_auth;
      TextInputEditText edPersonNameActivityPhoneAuth = ViewBindings.findChildViewById(rootView, id);
      if (edPersonNameActivityPhoneAuth == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      TextInputEditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.edSurname_activity_phone_auth;
      TextInputEditText edSurnameActivityPhoneAuth = ViewBindings.findChildViewById(rootView, id);
      if (edSurnameActivityPhoneAuth == null) {
        break missingId;
      }

      id = R.id.edemail_activity_phone_auth;
      TextInputEditText edemailActivityPhoneAuth = ViewBindings.findChildViewById(rootView, id);
      if (edemailActivityPhoneAuth == null) {
        break missingId;
      }

      id = R.id.edidentity_activity_phone_auth;
      TextInputEditText edidentityActivityPhoneAuth = ViewBindings.findChildViewById(rootView, id);
      if (edidentityActivityPhoneAuth == null) {
        break missingId;
      }

      id = R.id.img_cargonam_activity_phone_auth;
      ImageView imgCargonamActivityPhoneAuth = ViewBindings.findChildViewById(rootView, id);
      if (imgCargonamActivityPhoneAuth == null) {
        break missingId;
      }

      id = R.id.lnr_activity_phone_auth;
      LinearLayout lnrActivityPhoneAuth = ViewBindings.findChildViewById(rootView, id);
      if (lnrActivityPhoneAuth == null) {
        break missingId;
      }

      id = R.id.lnrLayout;
      LinearLayout lnrLayout = ViewBindings.findChildViewById(rootView, id);
      if (lnrLayout == null) {
        break missingId;
      }

      id = R.id.rePassword;
      TextInputEditText rePassword = ViewBindings.findChildViewById(rootView, id);
      if (rePassword == null) {
        break missingId;
      }

      id = R.id.reg_password;
      TextInputEditText regPassword = ViewBindings.findChildViewById(rootView, id);
      if (regPassword == null) {
        break missingId;
      }

      id = R.id.spnr_country_code;
      // If the view with id spnr_country_code is not a CountryCodePicker, this assignment throws
      // ClassCastException rather than reaching the null check.
      CountryCodePicker spnrCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (spnrCountryCode == null) {
        break missingId;
      }

      id = R.id.text_input_layout_email;
      TextInputLayout textInputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.text_input_layout_identity;
      TextInputLayout textInputLayoutIdentity = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutIdentity == null) {
        break missingId;
      }

      id = R.id.text_input_layout_person_name;
      TextInputLayout textInputLayoutPersonName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPersonName == null) {
        break missingId;
      }

      id = R.id.text_input_layout_surname;
      TextInputLayout textInputLayoutSurname = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutSurname == null) {
        break missingId;
      }

      id = R.id.ti_password;
      TextInputLayout tiPassword = ViewBindings.findChildViewById(rootView, id);
      if (tiPassword == null) {
        break missingId;
      }

      id = R.id.ti_repeat_password;
      TextInputLayout tiRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (tiRepeatPassword == null) {
        break missingId;
      }

      id = R.id.tv_register_phone;
      TextView tvRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterPhone == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // This line is reached only after all twenty-one lookups succeed. rootView must be a
      // ScrollView, or the cast throws ClassCastException.
      return new ActivityPhoneAuthBinding((ScrollView) rootView, btnSendOtp,
          checkboxActivityPhoneAuth, edPersonNameActivityPhoneAuth, edPhone,
          edSurnameActivityPhoneAuth, edemailActivityPhoneAuth, edidentityActivityPhoneAuth,
          imgCargonamActivityPhoneAuth, lnrActivityPhoneAuth, lnrLayout, rePassword, regPassword,
          spnrCountryCode, textInputLayoutEmail, textInputLayoutIdentity, textInputLayoutPersonName,
          textInputLayoutSurname, tiPassword, tiRepeatPassword, tvRegisterPhone, tvTerms);
    }
    // Example: if ti_password is absent, the lookups before it succeed and id still holds
    // R.id.ti_password. The message then ends with that resource's full name in
    // package:id/ti_password form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means bind never returns a partly filled binding, which keeps its @NonNull return
    // contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
