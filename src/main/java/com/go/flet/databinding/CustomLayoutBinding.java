/*
 * Binds the custom_layout tree, a LinearLayout root holding an ImageView and a TextView, into
 * typed fields. inflate builds the tree and hands it to bind, which looks up each child by ID in a
 * fixed order and throws, naming the first ID it cannot find, before any binding object exists.
 */
package com.go.flet.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.go.flet.R;

public final class CustomLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imageView;

    public final TextView introTxt;

    private CustomLayoutBinding(LinearLayout rootView, ImageView imageView, TextView introTxt) {
        this.rootView = rootView;

        this.imageView = imageView;

        this.introTxt = introTxt;

    }

    public static CustomLayoutBinding bind(View rootView) {
        int id;

        // id is reassigned before each lookup so that, after a break out of this block, it still
        // holds the ID that failed; if imageView is found but introTxt is not, the message names
        // R.id.introTxt.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.introTxt;
            TextView introTxt = ViewBindings.findChildViewById(rootView, id);
            if (introTxt == null) {
                break missingId;
            }

            // The cast assumes the view passed in is the LinearLayout root; any other view type
            // throws ClassCastException here.
            return new CustomLayoutBinding((LinearLayout) rootView, imageView, introTxt);
        }

        // getResourceName turns the numeric ID into its readable resource name for the message;
        // only a failed lookup reaches this line.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CustomLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CustomLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating unattached and adding the view afterwards returns the layout's own root, not
        // the parent.
        View root = inflater.inflate(R.layout.custom_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
