/*
 * Gives callers typed access to the views of the list_item_multiple_location layout and to one
 * bindable RequestLocation. Every inflate overload ends in ViewDataBinding.inflateInternal, and
 * every bind overload ends in the framework bind, both keyed by
 * R.layout.list_item_multiple_location. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The location is read back by getRequestLocation and
 * written only through the abstract setter, which a subclass implements.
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
 * Abstract, so it is never built directly; callers get an instance from inflate or bind.
 */
public abstract class ListItemMultipleLocationBinding extends ViewDataBinding {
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
     * Holds the last value passed to the setter and may be null; it is protected so the subclass
     * can read it when it fills the text views.
     */
    @Bindable
    protected RequestLocation mRequestLocation;

    /**
     * The subclass hands in views it has already located, and each one is kept in a final field
     * for the life of the binding.
     */
    protected ListItemMultipleLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
    public static ListItemMultipleLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated tree is added to root, following LayoutInflater
        // rules.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemMultipleLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemMultipleLocationBinding>inflateInternal(inflater, R.layout.list_item_multiple_location, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemMultipleLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemMultipleLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attach, so the returned root gets no layout params from a
        // parent.
        return ViewDataBinding.<ListItemMultipleLocationBinding>inflateInternal(inflater, R.layout.list_item_multiple_location, null, false, component);
    }

    public static ListItemMultipleLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemMultipleLocationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from this layout, because the framework picks
        // the binding type by layout id.
        return (ListItemMultipleLocationBinding)bind(component, view, R.layout.list_item_multiple_location);
    }
}
