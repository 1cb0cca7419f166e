/*
 * Holds the RelativeLayout root and its two ImageViews for the list_item_request_image layout,
 * with no data variables. Both inflate overloads end in bind. bind looks up each required child by
 * id and either builds the holder or throws NullPointerException naming the id that was not found.
 */
package com.go.flet.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.go.flet.R;

public final class ListItemRequestImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivRemoveImage;
    @NonNull
    public final ImageView ivRequestImage;

    private ListItemRequestImageBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivRemoveImage, @NonNull ImageView ivRequestImage) {
        this.rootView = rootView;
        this.ivRemoveImage = ivRemoveImage;
        this.ivRequestImage = ivRequestImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemRequestImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemRequestImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards, so bind always receives the
        // layout's own root and never the parent. The parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.list_item_request_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemRequestImageBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends each failed lookup to one error path, while id still holds the
        // id that was not found.
        missingId: {
            id = R.id.ivRemoveImage;
            ImageView ivRemoveImage = ViewBindings.findChildViewById(rootView, id);
            if (ivRemoveImage == null) {
                break missingId;
            }

            id = R.id.ivRequestImage;
            ImageView ivRequestImage = ViewBindings.findChildViewById(rootView, id);
            if (ivRequestImage == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new ListItemRequestImageBinding((RelativeLayout) rootView, ivRemoveImage,
                    ivRequestImage);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
