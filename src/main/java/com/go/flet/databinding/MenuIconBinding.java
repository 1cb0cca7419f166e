/*
 * Wraps the menu icon layout, whose only held view is its LinearLayout root. inflate builds the
 * layout, and bind just checks and casts that root without any child lookups.
 */
package com.go.flet.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.go.flet.R;

public final class MenuIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MenuIconBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent set to true the parent must be non-null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.menu_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuIconBinding bind(@NonNull View rootView) {
    // An explicit null check gives an exception naming rootView. A root of another type fails
    // instead with ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MenuIconBinding((LinearLayout) rootView);
  }
}
