/*
 * Declares the data-binding type for a sent chat message row. It exposes a message TextView, a
 * time TextView and a bindable Message. Its static inflate and bind entry points all resolve the
 * list_item_chat_sent layout through ViewDataBinding. The subclass implements setMessage and fills
 * the views, while getMessage only returns what was last stored in mMessage.
 */
package com.go.flet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.go.flet.R;
import com.go.flet.models.Message;

public abstract class ListItemChatSentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageTime;

  /**
   * Set by the subclass's setMessage, and read by getMessage and by the subclass when it binds.
   */
  @Bindable
  protected Message mMessage;

  protected ListItemChatSentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMessage, TextView tvMessageTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
    this.tvMessageTime = tvMessageTime;
  }

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  public abstract void setMessage(@Nullable Message message);

  /**
   * Overloads without a component pass DataBindingUtil's default component on to the deprecated
   * variants.
   */
  @NonNull
  public static ListItemChatSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemChatSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemChatSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemChatSentBinding>inflateInternal(inflater, R.layout.list_item_chat_sent, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListItemChatSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the row is returned detached for the caller to place.
    return ViewDataBinding.<ListItemChatSentBinding>inflateInternal(inflater, R.layout.list_item_chat_sent, null, false, component);
  }

  @NonNull
  public static ListItemChatSentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemChatSentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a list_item_chat_sent row, and casts the generic bind result to
    // this type.
    return (ListItemChatSentBinding)bind(component, view, R.layout.list_item_chat_sent);
  }
}
