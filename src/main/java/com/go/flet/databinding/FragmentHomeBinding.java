/*
 * Wraps the fragment_home layout, a FrameLayout holding a fragment container for the map, a
 * continue button and source and destination texts. inflate builds the tree from the layout and
 * passes the root to bind, which resolves the four children by ID in order and builds the binding
 * only if all are found. The first missing ID stops the lookup and is reported by resource name in
 * a NullPointerException. getRoot returns the FrameLayout.
 */
package com.go.flet.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentContainerView;

import com.go.flet.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnContinueFragmentHome;

  /**
   * A FragmentContainerView; the binding exposes only the container, not any fragment placed in
   * it.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvSource;

  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnContinueFragmentHome, @NonNull FragmentContainerView map,
      @NonNull TextView tvDestination, @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.btnContinueFragmentHome = btnContinueFragmentHome;
    this.map = map;
    this.tvDestination = tvDestination;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // parent is @Nullable, but this branch needs it non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // If map is absent the block is left with id set to R.id.map, so the message names it and the
    // two text views are never checked.
    missingId: {
      id = R.id.btn_continue_fragment_home;
      AppCompatButton btnContinueFragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueFragmentHome == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.tv_destination;
      TextView tvDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      // Needs a FrameLayout root; other types throw ClassCastException.
      return new FragmentHomeBinding((FrameLayout) rootView, btnContinueFragmentHome, map,
          tvDestination, tvSource);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
