/*
 * Declares the typed handle for the activity_chat layout: final references to the toolbar, the
 * user avatar, the message and suggestion lists and three text views, plus the bindable User shown
 * in the header. The inflate and bind factories all route to the ViewDataBinding machinery with
 * R.layout.activity_chat. That machinery supplies a concrete subclass that fills these fields and
 * implements setUser.
 */
package com.go.flet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.go.flet.R;
import com.go.flet.models.User;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar chatToolbar;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final RecyclerView rvSuggessions;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvSuggestionTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Holds the last User passed to setUser. getUser returns it as-is, and it stays null until a
   * user is set.
   */
  @Bindable
  protected User mUser;

  /**
   * The views arrive already located. _localFieldCount tells the base class how many observable
   * fields need change listeners.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar chatToolbar, CircleImageView ivUserImage, RecyclerView rvMessages,
      RecyclerView rvSuggessions, TextView tvOnline, TextView tvSuggestionTitle,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatToolbar = chatToolbar;
    this.ivUserImage = ivUserImage;
    this.rvMessages = rvMessages;
    this.rvSuggessions = rvSuggessions;
    this.tvOnline = tvOnline;
    this.tvSuggestionTitle = tvSuggestionTitle;
    this.tvUserName = tvUserName;
  }

  /**
   * The subclass stores the user and schedules a rebind of the name and avatar. Null is accepted.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller places the returned root itself.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree inflated from activity_chat. The cast relies on the layout id
    // deciding which binding type is created.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
