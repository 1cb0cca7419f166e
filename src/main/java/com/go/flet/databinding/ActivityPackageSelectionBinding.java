/*
 * Declares the data-binding holder for the activity_package_selection layout, exposing its Button
 * and RecyclerView as final fields. The class is abstract: each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and the
 * data-binding runtime supplies a concrete subclass instance. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). As a result, they behave the same as the
 * deprecated overloads called with that default.
 */
package com.go.flet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.go.flet.R;

public abstract class ActivityPackageSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final RecyclerView recPackagesCustomize;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
   * fields. The two views arrive already located by the subclass.
   */
  protected ActivityPackageSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnContinue, RecyclerView recPackagesCustomize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.recPackagesCustomize = recPackagesCustomize;
  }

  @NonNull
  public static ActivityPackageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPackageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPackageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_package_selection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPackageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_package_selection, null, false, component);
  }

  public static ActivityPackageSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPackageSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the superclass bind returns for this layout id to
    // this type.
    return (ActivityPackageSelectionBinding)bind(component, view, R.layout.activity_package_selection);
  }
}
