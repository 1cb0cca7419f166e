/*
 * Holds typed references to the views of the additional-information dialog layout, and provides
 * static factories that inflate that layout or bind an existing view to it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_additional_information_dialog, which is how the concrete subclass gets built.
 * When the caller passes no component, DataBindingUtil's default component is used. All view
 * fields are final and set once in the constructor, so a binding keeps the same view objects for
 * its whole life.
 */
package com.go.flet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.go.flet.R;
import com.hbb20.CountryCodePicker;

/**
 * Abstract so that this class fixes the set of views, while
 * LayoutAdditionalInformationDialogBindingImpl supplies the dirty-flag handling.
 */
public abstract class LayoutAdditionalInformationDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final CountryCodePicker countryPicker;

  @NonNull
  public final EditText edContact;

  @NonNull
  public final EditText edDestination;

  @NonNull
  public final EditText edDocumentIdentity;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edNameSurname;

  @NonNull
  public final EditText edPostal;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout lnrCountryPicker;

  @NonNull
  public final LinearLayout lnrDestination;

  @NonNull
  public final TextView tvContactInfo;

  @NonNull
  public final TextView tvDestinationTitle;

  @NonNull
  public final TextView tvDocumentIdentityTitle;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvNameSurnameTitle;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvPostalTitle;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the Impl passes 0.
   * Each view argument is stored unchanged, in the order the Impl casts it out of its bindings
   * array.
   */
  protected LayoutAdditionalInformationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBack, Button btnContinue, CountryCodePicker countryPicker,
      EditText edContact, EditText edDestination, EditText edDocumentIdentity, EditText edEmail,
      EditText edNameSurname, EditText edPostal, Guideline guideline, LinearLayout lnrCountryPicker,
      LinearLayout lnrDestination, TextView tvContactInfo, TextView tvDestinationTitle,
      TextView tvDocumentIdentityTitle, TextView tvEmailTitle, TextView tvNameSurnameTitle,
      TextView tvPhoneTitle, TextView tvPostalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.countryPicker = countryPicker;
    this.edContact = edContact;
    this.edDestination = edDestination;
    this.edDocumentIdentity = edDocumentIdentity;
    this.edEmail = edEmail;
    this.edNameSurname = edNameSurname;
    this.edPostal = edPostal;
    this.guideline = guideline;
    this.lnrCountryPicker = lnrCountryPicker;
    this.lnrDestination = lnrDestination;
    this.tvContactInfo = tvContactInfo;
    this.tvDestinationTitle = tvDestinationTitle;
    this.tvDocumentIdentityTitle = tvDocumentIdentityTitle;
    this.tvEmailTitle = tvEmailTitle;
    this.tvNameSurnameTitle = tvNameSurnameTitle;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvPostalTitle = tvPostalTitle;
  }

  /**
   * The inflated view is added to root only when attachToRoot is true. A null root means no parent
   * layout params are applied.
   */
  @NonNull
  public static LayoutAdditionalInformationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAdditionalInformationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdditionalInformationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil and casts the result. component lets a
    // custom DataBindingComponent supply the binding adapters.
    return ViewDataBinding.<LayoutAdditionalInformationDialogBinding>inflateInternal(inflater, R.layout.layout_additional_information_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAdditionalInformationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutAdditionalInformationDialogBinding>inflateInternal(inflater, R.layout.layout_additional_information_dialog, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static LayoutAdditionalInformationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAdditionalInformationDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type. It is keyed on the
    // layout id so the matching subclass is created.
    return (LayoutAdditionalInformationDialogBinding)bind(component, view, R.layout.layout_additional_information_dialog);
  }
}
