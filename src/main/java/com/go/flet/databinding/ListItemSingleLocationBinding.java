/*
 * Exposes the views of the list_item_single_location layout plus one bindable RequestLocation. The
 * inflate overloads all reach ViewDataBinding.inflateInternal, and the bind overloads reach the
 * framework bind, with R.layout.list_item_single_location as the key. The short overloads pass
 * DataBindingUtil.getDefaultComponent(), and those accepting a component are deprecated. A
 * subclass supplies the setter; the getter only returns the stored field.
 */
package com.go.flet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.go.flet.R;
import com.go.flet.models.RequestLocation;

/**
 * Cannot be instantiated directly; inflate and bind return the concrete binding.
 */
public abstract class ListItemSingleLocationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLocationIcon;
    @NonNull
    public final ImageView ivLocationIconEnd;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView tvDistanceText;
    @NonNull
    public final TextView tvLocationTitle;
    @NonNull
    public final View view;

    /**
     * May be null until the setter runs; it is protected so the implementing class reads it during
     * its rebind.
     */
    @Bindable
    protected RequestLocation mRequestLocation;

    /**
     * Receives views already found by the subclass and keeps each in a final field, so they never
     * change after construction.
     */
    protected ListItemSingleLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivLocationIcon, ImageView ivLocationIconEnd, TextView textView11, TextView tvDistanceText,
            TextView tvLocationTitle, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLocationIcon = ivLocationIcon;
        this.ivLocationIconEnd = ivLocationIconEnd;
        this.textView11 = textView11;
        this.tvDistanceText = tvDistanceText;
        this.tvLocationTitle = tvLocationTitle;
        this.view = view;
    }

    public abstract void setRequestLocation(@Nullable RequestLocation requestLocation);

    @Nullable
    public RequestLocation getRequestLocation() {
        return mRequestLocation;
    }

    @NonNull
    public static ListItemSingleLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree becomes a child of root, as with
        // LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemSingleLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemSingleLocationBinding>inflateInternal(inflater, R.layout.list_item_single_location, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemSingleLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemSingleLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Uses no parent and no attach, so the root is created without a parent's layout params.
        return ViewDataBinding.<ListItemSingleLocationBinding>inflateInternal(inflater, R.layout.list_item_single_location, null, false, component);
    }

    public static ListItemSingleLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemSingleLocationBinding bind(@NonNull View view, @Nullable Object component) {
        // Succeeds only for a view built from this layout, since the framework resolves the
        // binding class by the layout id.
        return (ListItemSingleLocationBinding)bind(component, view, R.layout.list_item_single_location);
    }
}
