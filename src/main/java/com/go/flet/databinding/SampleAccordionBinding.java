/*
 * Binds the views of the sample accordion layout, whose root must be a RelativeLayout holding a
 * TextView with the collapsed-title id. The inflate methods build the layout and hand its root to
 * bind, which finds the title and wraps both.
 */
package com.go.flet.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.go.flet.R;

public final class SampleAccordionBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView sampleLayoutCollapsedTitle;

  private SampleAccordionBinding(RelativeLayout rootView, TextView sampleLayoutCollapsedTitle) {
    this.rootView = rootView;
    this.sampleLayoutCollapsedTitle = sampleLayoutCollapsedTitle;
  }

  /**
   * A missing title view throws NullPointerException naming the id's resource entry, so a layout
   * without it fails at bind time rather than later.
   */
  public static SampleAccordionBinding bind(View view) {
    String missingId;
    TextView sampleLayoutCollapsedTitle = ViewBindings.findChildViewById(view, R.id.sampleLayoutCollapsedTitle);
    if (sampleLayoutCollapsedTitle == null) {
      missingId = view.getResources().getResourceName(R.id.sampleLayoutCollapsedTitle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SampleAccordionBinding((RelativeLayout) view, sampleLayoutCollapsedTitle);
  }

  public static SampleAccordionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SampleAccordionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sample_accordion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
