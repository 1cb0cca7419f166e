/*
 * Declares the typed views of the fragment_budget_list data-binding layout, a budget list and an
 * empty-state text, and the static factories that create it. Every overload funnels into
 * ViewDataBinding, which inflates or binds by this layout ID and returns the concrete binding for
 * it; the overloads without a component argument fill in DataBindingUtil's default component. The
 * concrete subclass sets the two fields through the protected constructor.
 */
package com.go.flet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.go.flet.R;

public abstract class FragmentBudgetListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBudgets;

  @NonNull
  public final TextView tvNoData;

  protected FragmentBudgetListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvBudgets, TextView tvNoData) {
    // _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBudgets = rvBudgets;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static FragmentBudgetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBudgetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBudgetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBudgetListBinding>inflateInternal(inflater, R.layout.fragment_budget_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBudgetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentBudgetListBinding>inflateInternal(inflater, R.layout.fragment_budget_list, null, false, component);
  }

  public static FragmentBudgetListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBudgetListBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding to build a binding for view with this layout ID; the cast expects the
    // result to be this type.
    return (FragmentBudgetListBinding)bind(component, view, R.layout.fragment_budget_list);
  }
}
