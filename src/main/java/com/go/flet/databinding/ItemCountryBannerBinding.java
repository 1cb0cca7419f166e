/*
 * Binds a country banner row: a LinearLayout root with a flag ImageView and a country name
 * TextView. inflate always inflates unattached and attaches manually if asked. bind then finds
 * both children by ID, flag first, and either builds the binding or throws a NullPointerException
 * naming the first missing child.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.go.flet.R;

public final class ItemCountryBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivCountryFlag;
    @NonNull
    public final TextView tvCountryName;

    private ItemCountryBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCountryFlag,
                                     @NonNull TextView tvCountryName) {
        this.rootView = rootView;
        this.ivCountryFlag = ivCountryFlag;
        this.tvCountryName = tvCountryName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCountryBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row gets no layout params from a container, which suits callers that
        // add it themselves later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCountryBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the row root itself. parent must be non-null when
        // attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.item_country_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCountryBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is updated before each lookup. For example, if the flag is found but the name
            // view is missing, the error reports tv_country_name.
            id = R.id.iv_country_flag;
            ImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, R.id.iv_country_flag);
            if (ivCountryFlag != null) {
                id = R.id.tv_country_name;
                TextView tvCountryName = ViewBindings.findChildViewById(rootView, R.id.tv_country_name);
                if (tvCountryName != null) {
                    // The cast needs the root to be a LinearLayout, or a ClassCastException is
                    // thrown.
                    return new ItemCountryBannerBinding((LinearLayout) rootView, ivCountryFlag,
                            tvCountryName);
                }
            }
            break missingId;
        }
        // Turns the numeric ID into its resource name so the exception message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
