/*
 * Declares the typed view fields of dialog_no_flete_found for the data-binding library: two
 * buttons, a close image, a LinearLayout, a ProgressBar and three text views. Binding logic lives
 * in a subclass. Every static factory ends in ViewDataBinding.bind or inflateInternal keyed by
 * R.layout.dialog_no_flete_found, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The deprecated overloads differ only in taking an
 * explicit binding component.
 */
package com.go.flet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.go.flet.R;

public abstract class DialogNoFleteFoundBinding extends ViewDataBinding {
    /**
     * Like the other view fields, this is final and assigned once from the view the subclass
     * located.
     */
    public final Button btnSchedule;

    public final Button btnTryAgain;

    public final AppCompatImageView imgCloseDialog;

    public final LinearLayout llNotFound;

    public final ProgressBar rpView;

    public final TextView textView5;

    public final TextView tvFleteName;

    public final TextView tvInfo;

    /**
     * The parameters are ordered by field name, not by position in the layout, so the subclass
     * must pass each located view into the matching argument; a swap of two same-typed views such
     * as the buttons would not be caught by the compiler.
     */
    protected DialogNoFleteFoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        Button btnSchedule, Button btnTryAgain,
                                        AppCompatImageView imgCloseDialog, LinearLayout llNotFound,
                                        ProgressBar rpView, TextView textView5, TextView tvFleteName,
                                        TextView tvInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSchedule = btnSchedule;
        this.btnTryAgain = btnTryAgain;
        this.imgCloseDialog = imgCloseDialog;
        this.llNotFound = llNotFound;
        this.rpView = rpView;
        this.textView5 = textView5;
        this.tvFleteName = tvFleteName;
        this.tvInfo = tvInfo;
    }

    public static DialogNoFleteFoundBinding bind(View view) {
        // bind uses the default component and assumes view is the root of a dialog_no_flete_found
        // tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogNoFleteFoundBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                    boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogNoFleteFoundBinding bind(View view, Object _bindingComponent) {
        // The cast assumes the layout binding built for this layout ID is a subclass of this type.
        return (DialogNoFleteFoundBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.dialog_no_flete_found);
    }

    @Deprecated
    public static DialogNoFleteFoundBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                    boolean attachToRoot, Object _bindingComponent) {
        // attachToRoot is handed to the inflater, so with true the tree is added to root.
        return ViewDataBinding.<DialogNoFleteFoundBinding>inflateInternal(inflater, R.layout.dialog_no_flete_found, root, attachToRoot, _bindingComponent);
    }

    public static DialogNoFleteFoundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogNoFleteFoundBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // With a null parent and attachToRoot false, the returned tree is detached and the caller
        // must attach it, for example as dialog content.
        return ViewDataBinding.<DialogNoFleteFoundBinding>inflateInternal(inflater, R.layout.dialog_no_flete_found, null, false, _bindingComponent);
    }
}
