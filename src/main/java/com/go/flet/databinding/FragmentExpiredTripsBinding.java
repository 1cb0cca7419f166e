/*
 * Declares the fragment_expired_trips data-binding class, exposing a loading indicator, the
 * expired trips list and an empty-state text. The inflate and bind factories all delegate to
 * ViewDataBinding with this layout ID, supplying DataBindingUtil's default component when the
 * caller gives none. The object returned is the layout's concrete subclass, which sets the three
 * fields through the protected constructor.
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

public abstract class FragmentExpiredTripsBinding extends ViewDataBinding {
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView rvExpiredTrips;

  @NonNull
  public final TextView tvNoData;

  protected FragmentExpiredTripsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLoadingProgressBar progressBar, RecyclerView rvExpiredTrips, TextView tvNoData) {
    // The subclass passes 0 for _localFieldCount, as the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rvExpiredTrips = rvExpiredTrips;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static FragmentExpiredTripsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null root and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExpiredTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpiredTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root as part
    // of inflation.
    return ViewDataBinding.<FragmentExpiredTripsBinding>inflateInternal(inflater, R.layout.fragment_expired_trips, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentExpiredTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExpiredTripsBinding>inflateInternal(inflater, R.layout.fragment_expired_trips, null, false, component);
  }

  public static FragmentExpiredTripsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExpiredTripsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding built for this layout ID to be of this type.
    return (FragmentExpiredTripsBinding)bind(component, view, R.layout.fragment_expired_trips);
  }
}
