/*
 * Wraps the content_home layout, whose root is a ConstraintLayout, in a ViewBinding that exposes
 * only that root. Both inflate overloads end in bind, which also serves a view tree that already
 * exists.
 */
package com.go.flet.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.go.flet.R;

public final class ContentHomeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ContentHomeBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static ContentHomeBinding bind(View rootView) {
        if (rootView == null) {
            // Only null is rejected here; a non-null view of another type fails at the cast below
            // with ClassCastException.
            throw new NullPointerException(
                    "rootView");
        }

        return new ContentHomeBinding((ConstraintLayout) rootView);
    }

    public static ContentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // The root is always inflated unattached so the layout's own root is returned;
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.content_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
