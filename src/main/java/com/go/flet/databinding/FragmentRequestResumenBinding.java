/*
 * Gives typed access to the request summary layout, whose ConstraintLayout root holds a message
 * TextView. inflate builds the tree unattached, adds it to the parent if asked, and passes it to
 * bind. bind looks up message by ID and throws an exception with the resource name if it is
 * absent.
 */
package com.go.flet.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.go.flet.R;

public final class FragmentRequestResumenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView message;
    /**
     * Holds the same object as rootView; bind fills it by casting the root instead of searching
     * the children.
     */
    @NonNull
    public final ConstraintLayout requestResumen;

    private FragmentRequestResumenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView message,
                                          @NonNull ConstraintLayout requestResumen) {
        this.rootView = rootView;
        this.message = message;
        this.requestResumen = requestResumen;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRequestResumenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRequestResumenBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root itself. parent must be non-null when
        // attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_request_resumen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRequestResumenBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before the lookup, so the break path reports the name of the missing
            // message view.
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, R.id.message);
            if (message != null) {
                ConstraintLayout requestResumen = (ConstraintLayout) rootView;

                // Both casts need the root to be a ConstraintLayout, or a ClassCastException is
                // thrown.
                return new FragmentRequestResumenBinding((ConstraintLayout) rootView, message,
                        requestResumen);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException whose message carries the full resource name signals that a
        // required view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
