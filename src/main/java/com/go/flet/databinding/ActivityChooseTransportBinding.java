/*
 * Gives typed access to the choose-transport layout's three card views, built either by inflating
 * that layout or by binding a view that was already inflated. Every inflate and bind overload ends
 * in a ViewDataBinding helper with the same layout resource. The overloads without a component
 * pass DataBindingUtil's default one. The card fields are final and set once in the constructor,
 * so callers read them straight after creation.
 */
package com.go.flet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.go.flet.R;

/**
 * Abstract, so callers get instances only through inflate or bind, which return a concrete
 * subclass.
 */
public abstract class ActivityChooseTransportBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewAirCargo;

  @NonNull
  public final CardView cardViewBoat;

  @NonNull
  public final CardView cardViewLocal;

  protected ActivityChooseTransportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardViewAirCargo, CardView cardViewBoat,
      CardView cardViewLocal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewAirCargo = cardViewAirCargo;
    this.cardViewBoat = cardViewBoat;
    this.cardViewLocal = cardViewLocal;
  }

  @NonNull
  public static ActivityChooseTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with root null, the XML layout params
    // of the top view are not applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; the overload above reaches it with the default component.
    return ViewDataBinding.<ActivityChooseTransportBinding>inflateInternal(inflater, R.layout.activity_choose_transport, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseTransportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, the form an activity passes to
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseTransportBinding>inflateInternal(inflater, R.layout.activity_choose_transport, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_choose_transport instead of inflating a new one.
   */
  public static ActivityChooseTransportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseTransportBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChooseTransportBinding)bind(component, view, R.layout.activity_choose_transport);
  }
}
