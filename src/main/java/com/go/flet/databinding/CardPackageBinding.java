/*
 * Declares the view fields and the packages variable for the card_package data-binding layout,
 * leaving setPackages to a subclass. Each inflate or bind overload without a component argument
 * supplies DataBindingUtil.getDefaultComponent() and delegates to a deprecated overload. That
 * overload calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.card_package.
 */
package com.go.flet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.go.flet.R;
import com.go.flet.models.Packages;

public abstract class CardPackageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView personJob;
    @NonNull
    public final TextView tvPackageName;
    @NonNull
    public final TextView tvPackageSize;
    /**
     * Holds the value last given to setPackages. getPackages returns it unchanged, and it may be
     * null.
     */
    protected Packages mPackages;

    /**
     * _localFieldCount tells the base class how many observable fields to track. The view
     * arguments arrive already cast from the subclass's bindings array.
     */
    protected CardPackageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatar, CardView cardView, TextView personJob, TextView tvPackageName
        , TextView tvPackageSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.cardView = cardView;
        this.personJob = personJob;
        this.tvPackageName = tvPackageName;
        this.tvPackageSize = tvPackageSize;
    }
    /**
     * CardPackageBindingImpl stores the value, marks it dirty and schedules a rebind; null is
     * accepted.
     */
    public abstract void setPackages(@Nullable Packages packages);
    public Packages getPackages() {
        return mPackages;
    }
    @NonNull
    public static CardPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not use the deprecated overload that
        // takes it explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CardPackageBinding>inflateInternal(inflater, R.layout.card_package, root, attachToRoot, component);
    }
    @NonNull
    public static CardPackageBinding inflate(@NonNull LayoutInflater inflater) {
        // The non-deprecated form calls DataBindingUtil.getDefaultComponent() and then inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CardPackageBinding>inflateInternal(inflater, R.layout.card_package, null, false, component);
    }
    @NonNull
    public static CardPackageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CardPackageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from card_package, since ViewDataBinding.bind is
        // given that layout ID to choose the binding.
        return (CardPackageBinding) ViewDataBinding.bind(component, view, R.layout.card_package);
    }
}
