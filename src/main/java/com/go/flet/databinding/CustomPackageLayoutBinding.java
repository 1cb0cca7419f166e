/*
 * Declares the typed view fields of custom_package_layout for the data-binding library, while
 * binding logic lives in a subclass. Every static factory ends in ViewDataBinding.bind or
 * inflateInternal keyed by R.layout.custom_package_layout, which build the binding object for that
 * layout. The overloads without a component argument pass DataBindingUtil.getDefaultComponent(),
 * so the deprecated ones are only needed to supply a specific component.
 */
package com.go.flet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.go.flet.R;

public abstract class CustomPackageLayoutBinding extends ViewDataBinding {
    public final ImageView removePackage;

    public final TextView tvCustomPackageName;

    /**
     * The view arguments arrive already located by the subclass; _localFieldCount goes to
     * ViewDataBinding, and the subclass in this package passes 0 because the layout observes no
     * fields.
     */
    protected CustomPackageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageView removePackage, TextView tvCustomPackageName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.removePackage = removePackage;
        this.tvCustomPackageName = tvCustomPackageName;
    }

    public static CustomPackageLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CustomPackageLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomPackageLayoutBinding bind(View view, Object _bindingComponent) {
        // The cast assumes view is the root of a custom_package_layout tree.
        return (CustomPackageLayoutBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.custom_package_layout);
    }

    @Deprecated
    public static CustomPackageLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot, Object _bindingComponent) {
        // attachToRoot is handed to the inflater, so with true the inflated tree is added to root.
        return ViewDataBinding.<CustomPackageLayoutBinding>inflateInternal(inflater, R.layout.custom_package_layout, root, attachToRoot, _bindingComponent);
    }

    public static CustomPackageLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomPackageLayoutBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // A null parent with attachToRoot false yields a detached tree whose root layout params
        // are not resolved against any parent.
        return ViewDataBinding.<CustomPackageLayoutBinding>inflateInternal(inflater, R.layout.custom_package_layout, null, false, _bindingComponent);
    }
}
