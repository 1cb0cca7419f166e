/*
 * Declares the data-binding holder for the raw_packages layout. It exposes ivTopRight, the
 * packageDetails flexbox, the quantity picker and two texts, plus the Packages value set through
 * the abstract setPackages. Every static inflate and bind overload passes the raw_packages layout
 * id to ViewDataBinding, which builds the concrete binding. Overloads without a component use
 * DataBindingUtil's default component.
 */
package com.go.flet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.go.flet.R;
import com.go.flet.models.Packages;
import com.google.android.flexbox.FlexboxLayout;

import it.sephiroth.android.library.numberpicker.NumberPicker;

public abstract class RawPackagesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTopRight;

  @NonNull
  public final FlexboxLayout packageDetails;

  @NonNull
  public final NumberPicker quantityPicker;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPackageSize;

  /**
   * Set by setPackages in the implementation and returned by getPackages. It stays null until a
   * package is set.
   */
  protected Packages mPackages;

  protected RawPackagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTopRight, FlexboxLayout packageDetails, NumberPicker quantityPicker,
      TextView tvPackageName, TextView tvPackageSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTopRight = ivTopRight;
    this.packageDetails = packageDetails;
    this.quantityPicker = quantityPicker;
    this.tvPackageName = tvPackageName;
    this.tvPackageSize = tvPackageSize;
  }

  public abstract void setPackages(@Nullable Packages packages);

  @Nullable
  public Packages getPackages() {
    return mPackages;
  }

  @NonNull
  public static RawPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RawPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RawPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root receives no parent layout
    // parameters.
    return ViewDataBinding.<RawPackagesBinding>inflateInternal(inflater, R.layout.raw_packages, null, false, component);
  }

  @NonNull
  @Deprecated
  public static RawPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RawPackagesBinding>inflateInternal(inflater, R.layout.raw_packages, root, attachToRoot, component);
  }

  @NonNull
  public static RawPackagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static RawPackagesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the given view as the raw_packages layout and casts the result to this type. The view
    // must therefore come from that layout.
    return (RawPackagesBinding)bind(component, view, R.layout.raw_packages);
  }
}
