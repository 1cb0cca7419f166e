/*
 * Gives typed access to the force-upgrade layout's update button and message text. Callers build
 * it through the inflate overloads or wrap an existing view with bind. Each one resolves to
 * activity_force_upgrade, and the component-less forms pass DataBindingUtil's default component.
 * Both fields are final and set once by the constructor.
 */
package com.go.flet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.go.flet.R;

public abstract class ActivityForceUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final TextView tvMessage;

  protected ActivityForceUpgradeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnUpdate, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static ActivityForceUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; otherwise it is only inflated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForceUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; reached from the overload above with the default component.
    return ViewDataBinding.<ActivityForceUpgradeBinding>inflateInternal(inflater, R.layout.activity_force_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForceUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, as an activity's content view needs.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForceUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForceUpgradeBinding>inflateInternal(inflater, R.layout.activity_force_upgrade, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_force_upgrade.
   */
  public static ActivityForceUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForceUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityForceUpgradeBinding)bind(component, view, R.layout.activity_force_upgrade);
  }
}
