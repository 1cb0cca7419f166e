/*
 * Gives typed access to the map layout, whose outer ConstraintLayout holds one required
 * FrameLayout container; inflate builds the layout and passes it to bind, which looks that
 * container up and only then constructs the binding.
 */
package com.go.flet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.go.flet.R;

public final class ActivityMapBinding implements ViewBinding {
    @NonNull
    public final FrameLayout mapContainer;
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityMapBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout mapContainer) {
        this.rootView = rootView;
        this.mapContainer = mapContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, using parent only for layout params, then adds the root
        // itself only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMapBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.map_container;
            FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
            if (mapContainer == null) {
                break missingId;
            }

            // With a single lookup, map_container is the only id that can be reported; the cast
            // requires the bound view to be a ConstraintLayout.
            return new ActivityMapBinding((ConstraintLayout) rootView, mapContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
