/*
 * Declares the typed handle for activity_choose_transport1: the btnContinue button, the transport
 * RecyclerView and a bindable Request. The factories all route to the ViewDataBinding machinery
 * with R.layout.activity_choose_transport1, which returns the concrete subclass holding these
 * views.
 */
package com.go.flet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.go.flet.R;
import com.go.flet.models.Request;

public abstract class ActivityChooseTransport1Binding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final RecyclerView recTransportList;

  /**
   * Holds the last Request passed to setRequest, which getRequest returns; it stays null until a
   * request is set.
   */
  @Bindable
  protected Request mRequest;

  protected ActivityChooseTransport1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnContinue, RecyclerView recTransportList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.recTransportList = recTransportList;
  }

  /**
   * Implemented by the subclass; null is accepted.
   */
  public abstract void setRequest(@Nullable Request request);

  @Nullable
  public Request getRequest() {
    return mRequest;
  }

  @NonNull
  public static ActivityChooseTransport1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseTransport1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and it receives the new view only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityChooseTransport1Binding>inflateInternal(inflater, R.layout.activity_choose_transport1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseTransport1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseTransport1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a detached tree with no parent.
    return ViewDataBinding.<ActivityChooseTransport1Binding>inflateInternal(inflater, R.layout.activity_choose_transport1, null, false, component);
  }

  @NonNull
  public static ActivityChooseTransport1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseTransport1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing tree. The layout id decides the binding type that the cast relies on.
    return (ActivityChooseTransport1Binding)bind(component, view, R.layout.activity_choose_transport1);
  }
}
