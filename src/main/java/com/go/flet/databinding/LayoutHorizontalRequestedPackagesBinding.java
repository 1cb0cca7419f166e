/*
 * Data binding base for a horizontal row showing one requested package: it holds typed references
 * to the row's views and one bindable variable, the Packages item. The subclass implements
 * setPackages, storing the item in mPackages and scheduling a rebind; getPackages reads the same
 * field back. The static inflate and bind factories route to ViewDataBinding with
 * R.layout.layout_horizontal_requested_packages, using DataBindingUtil's default component when
 * none is given.
 */
package com.go.flet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.go.flet.R;
import com.go.flet.models.Packages;
import com.google.android.flexbox.FlexboxLayout;

public abstract class LayoutHorizontalRequestedPackagesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView editPackage;

  @NonNull
  public final FlexboxLayout packageDetails;

  @NonNull
  public final TextView tvPackageHeight;

  @NonNull
  public final TextView tvPackageLenght;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPackagePriceQuantity;

  @NonNull
  public final TextView tvPackageWeight;

  @NonNull
  public final TextView tvPackageWidth;

  @Bindable
  protected Packages mPackages;

  /**
   * Each view argument is stored as passed; the Impl supplies them from its slot array and passes
   * 0 observable fields.
   */
  protected LayoutHorizontalRequestedPackagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView editPackage, FlexboxLayout packageDetails,
      TextView tvPackageHeight, TextView tvPackageLenght, TextView tvPackageName,
      TextView tvPackagePriceQuantity, TextView tvPackageWeight, TextView tvPackageWidth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPackage = editPackage;
    this.packageDetails = packageDetails;
    this.tvPackageHeight = tvPackageHeight;
    this.tvPackageLenght = tvPackageLenght;
    this.tvPackageName = tvPackageName;
    this.tvPackagePriceQuantity = tvPackagePriceQuantity;
    this.tvPackageWeight = tvPackageWeight;
    this.tvPackageWidth = tvPackageWidth;
  }

  /**
   * The Impl stores the value and requests a rebind; the views change only on the next binding
   * pass.
   */
  public abstract void setPackages(@Nullable Packages packages);

  @Nullable
  public Packages getPackages() {
    // Returns the last value given to setPackages, or null if none was given.
    return mPackages;
  }

  /**
   * Adds the row to root only when attachToRoot is true; a null root means no parent layout
   * params.
   */
  @NonNull
  public static LayoutHorizontalRequestedPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHorizontalRequestedPackagesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalRequestedPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil and casts the result to this type.
    return ViewDataBinding.<LayoutHorizontalRequestedPackagesBinding>inflateInternal(inflater, R.layout.layout_horizontal_requested_packages, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalRequestedPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHorizontalRequestedPackagesBinding>inflateInternal(inflater, R.layout.layout_horizontal_requested_packages, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static LayoutHorizontalRequestedPackagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHorizontalRequestedPackagesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type.
    return (LayoutHorizontalRequestedPackagesBinding)bind(component, view, R.layout.layout_horizontal_requested_packages);
  }
}
