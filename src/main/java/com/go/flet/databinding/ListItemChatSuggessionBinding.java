/*
 * Declares the data-binding type for a chat suggestion row. It holds a single message TextView and
 * a bindable ChatSuggestion. Static inflate and bind entry points resolve the
 * list_item_chat_suggession layout through ViewDataBinding. The subclass implements setSuggestion
 * and fills the view, while getSuggestion returns the value last stored in mSuggestion.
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
import com.go.flet.models.ChatSuggestion;

public abstract class ListItemChatSuggessionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;

  /**
   * Assigned by the subclass's setSuggestion; getSuggestion returns it as is.
   */
  @Bindable
  protected ChatSuggestion mSuggestion;

  protected ListItemChatSuggessionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
  }

  @Nullable
  public ChatSuggestion getSuggestion() {
    return mSuggestion;
  }

  public abstract void setSuggestion(@Nullable ChatSuggestion suggestion);

  /**
   * Supplies DataBindingUtil's default component and forwards to the deprecated overload that
   * takes one.
   */
  @NonNull
  public static ListItemChatSuggessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemChatSuggessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemChatSuggessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemChatSuggessionBinding>inflateInternal(inflater, R.layout.list_item_chat_suggession, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListItemChatSuggessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned row is not yet attached anywhere.
    return ViewDataBinding.<ListItemChatSuggessionBinding>inflateInternal(inflater, R.layout.list_item_chat_suggession, null, false, component);
  }

  @NonNull
  public static ListItemChatSuggessionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemChatSuggessionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a list_item_chat_suggession row; the generic result is cast to
    // this type.
    return (ListItemChatSuggessionBinding)bind(component, view, R.layout.list_item_chat_suggession);
  }
}
