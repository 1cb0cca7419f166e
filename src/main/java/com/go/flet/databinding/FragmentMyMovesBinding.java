/*
 * Wraps the my-moves layout, a RelativeLayout holding a TabLayout and a ViewPager, in a
 * view-binding object with typed references. inflate creates the tree, optionally attaches it, and
 * passes the root to bind. bind looks up each required child by ID in a fixed order and either
 * builds the binding or throws an exception naming the first missing ID.
 */
package com.go.flet.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.go.flet.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMyMovesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewpager;

    private FragmentMyMovesBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout tabLayout,
                                   @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }

    @NonNull
    public static FragmentMyMovesBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload has no parent and no attachment, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyMovesBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root instead of the parent, so bind
        // receives the RelativeLayout. When attachToParent is true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_my_moves, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyMovesBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is updated before each lookup, so when the block is left by break it holds the ID
            // that was not found. For example, if tabLayout exists but viewpager does not, the
            // message names viewpager.
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
            if (tabLayout != null) {
                id = R.id.viewpager;
                ViewPager viewpager = ViewBindings.findChildViewById(rootView, R.id.viewpager);
                if (viewpager != null) {
                    // The cast needs the root to be a RelativeLayout; any other root type throws
                    // ClassCastException.
                    return new FragmentMyMovesBinding((RelativeLayout) rootView, tabLayout,
                            viewpager);
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric ID into its package:type/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
