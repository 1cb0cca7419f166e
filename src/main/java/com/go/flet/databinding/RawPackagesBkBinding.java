/*
 * Declares the data-binding holder for the raw_packages_bk layout. It exposes the card view, its
 * RelativeLayout, the quantity picker and three texts, together with the bound Packages value.
 * Every inflate and bind overload resolves through ViewDataBinding with the raw_packages_bk layout
 * id. Overloads that take no component fall back to DataBindingUtil's default component, and
 * setPackages is left to the implementation.
 */
package com.go.flet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.go.flet.R;
import com.go.flet.models.Packages;

import it.sephiroth.android.library.numberpicker.NumberPicker;

public abstract class RawPackagesBkBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final NumberPicker quantityPicker;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPackagePrice;

  @NonNull
  public final TextView tvPackageSize;

  /**
   * Holds the value last passed to setPackages. getPackages returns it, and it is null before any
   * set.
   */
  protected Packages mPackages;

  protected RawPackagesBkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cardLayout, CardView cardView, NumberPicker quantityPicker,
      TextView tvPackageName, TextView tvPackagePrice, TextView tvPackageSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.cardView = cardView;
    this.quantityPicker = quantityPicker;
    this.tvPackageName = tvPackageName;
    this.tvPackagePrice = tvPackagePrice;
    this.tvPackageSize = tvPackageSize;
  }

  public abstract void setPackages(@Nullable Packages packages);

  @Nullable
  public Packages getPackages() {
    return mPackages;
  }

  @NonNull
  public static RawPackagesBkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RawPackagesBkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies layout parameters and, when attachToRoot is true, also receives the
    // inflated layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RawPackagesBkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RawPackagesBkBinding>inflateInternal(inflater, R.layout.raw_packages_bk, null, false, component);
  }

  @NonNull
  @Deprecated
  public static RawPackagesBkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RawPackagesBkBinding>inflateInternal(inflater, R.layout.raw_packages_bk, root, attachToRoot, component);
  }

  @NonNull
  public static RawPackagesBkBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static RawPackagesBkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type requires the view to come from the raw_packages_bk layout.
    return (RawPackagesBkBinding)bind(component, view, R.layout.raw_packages_bk);
  }
}
