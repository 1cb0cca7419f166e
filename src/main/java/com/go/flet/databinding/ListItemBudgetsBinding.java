/*
 * Data binding base for one budget list item: it keeps typed references to the item's views,
 * including a nested RecyclerView named rvLocations, and one bindable Budget variable. setBudget
 * is abstract, so how the views react to a Budget is decided by a subclass. getBudget returns the
 * stored mBudget, which is null until set. The static inflate and bind factories route to
 * ViewDataBinding with R.layout.list_item_budgets and DataBindingUtil's default component when
 * none is passed.
 */
package com.go.flet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.go.flet.R;
import com.go.flet.models.Budget;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public abstract class ListItemBudgetsBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleImageView2;

  @NonNull
  public final ConstraintLayout gridLayout;

  @NonNull
  public final MaterialRatingBar materialRatingBar;

  /**
   * A list nested inside the item; this class sets neither its adapter nor its layout manager.
   */
  @NonNull
  public final RecyclerView rvLocations;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final View view1;

  @Bindable
  protected Budget mBudget;

  /**
   * Each view argument is stored unchanged; _localFieldCount is the number of observable fields
   * the subclass tracks.
   */
  protected ListItemBudgetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circleImageView2, ConstraintLayout gridLayout,
      MaterialRatingBar materialRatingBar, RecyclerView rvLocations, TextView textView6,
      TextView textView7, TextView textView8, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImageView2 = circleImageView2;
    this.gridLayout = gridLayout;
    this.materialRatingBar = materialRatingBar;
    this.rvLocations = rvLocations;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.view1 = view1;
  }

  public abstract void setBudget(@Nullable Budget budget);

  @Nullable
  public Budget getBudget() {
    return mBudget;
  }

  @NonNull
  public static ListItemBudgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false gives the item parent layout params without
    // adding it to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemBudgetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBudgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil and casts the result to this type.
    return ViewDataBinding.<ListItemBudgetsBinding>inflateInternal(inflater, R.layout.list_item_budgets, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListItemBudgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemBudgetsBinding>inflateInternal(inflater, R.layout.list_item_budgets, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ListItemBudgetsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBudgetsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type; the layout id selects
    // the matching subclass.
    return (ListItemBudgetsBinding)bind(component, view, R.layout.list_item_budgets);
  }
}
