/*
 * Declares the fragment_moves data-binding class with a loading indicator, the moves list and an
 * empty-state text. Each static factory hands the layout ID to ViewDataBinding, using
 * DataBindingUtil's default component when none is passed. The result is the layout's concrete
 * subclass, which fills the three fields via the protected constructor.
 */
package com.go.flet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.go.flet.R;

public abstract class FragmentMovesBinding extends ViewDataBinding {
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMoves;

  @NonNull
  public final TextView tvNoData;

  protected FragmentMovesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLoadingProgressBar progressBar, RecyclerView rvMoves, TextView tvNoData) {
    // The count passed here sizes the observable-field tracking kept by ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rvMoves = rvMoves;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static FragmentMovesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMovesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component overload below, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMovesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMovesBinding>inflateInternal(inflater, R.layout.fragment_moves, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMovesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is detached and gets no container layout params.
    return ViewDataBinding.<FragmentMovesBinding>inflateInternal(inflater, R.layout.fragment_moves, null, false, component);
  }

  public static FragmentMovesBinding bind(@NonNull View view) {
    // Unlike the inflate factories, bind is not marked @NonNull.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMovesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells ViewDataBinding which binding to build; the cast expects this type.
    return (FragmentMovesBinding)bind(component, view, R.layout.fragment_moves);
  }
}
