/*
 * Declares the typed views of dialog_rating and the User variable they display. Views are handed
 * in by a subclass, which implements setUser to store the value and schedule a rebind. Every
 * static factory ends in ViewDataBinding.bind or inflateInternal keyed by R.layout.dialog_rating,
 * and the overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.go.flet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.go.flet.R;
import com.go.flet.models.User;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public abstract class DialogRatingBinding extends ViewDataBinding {
    /**
     * CircleImageView and MaterialRatingBar are third-party widgets, so the layout must declare
     * these same classes for the subclass's casts to succeed.
     */
    public final CircleImageView ivFleteImage;

    public final MaterialRatingBar ratingBar;

    public final TextView textView5;

    public final TextView tvFleteName;

    public final TextView tvInfo;

    /**
     * Written only by the subclass's setUser; it is null until a user is set.
     */
    protected User mUser;

    /**
     * The view parameters are ordered by field name; the subclass maps each one from its own slot
     * in the located views.
     */
    protected DialogRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  CircleImageView ivFleteImage, MaterialRatingBar ratingBar,
                                  TextView textView5, TextView tvFleteName, TextView tvInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFleteImage = ivFleteImage;
        this.ratingBar = ratingBar;
        this.textView5 = textView5;
        this.tvFleteName = tvFleteName;
        this.tvInfo = tvInfo;
    }

    public static DialogRatingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogRatingBinding inflate(LayoutInflater inflater, ViewGroup root,
                                              boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The subclass stores the user and schedules a rebind, so the view changes appear only on the
     * next executeBindings, not inside this call.
     */
    public abstract void setUser(User user);

    /**
     * Returns the last value given to setUser, or null if none was set.
     */
    public User getUser() {
        return mUser;
    }

    @Deprecated
    public static DialogRatingBinding bind(View view, Object _bindingComponent) {
        // The cast assumes view is the root of a dialog_rating tree.
        return (DialogRatingBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.dialog_rating);
    }

    @Deprecated
    public static DialogRatingBinding inflate(LayoutInflater inflater, ViewGroup root,
                                              boolean attachToRoot, Object _bindingComponent) {
        // attachToRoot is handed to the inflater, so with true the tree is added to root.
        return ViewDataBinding.<DialogRatingBinding>inflateInternal(inflater, R.layout.dialog_rating, root, attachToRoot, _bindingComponent);
    }

    public static DialogRatingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRatingBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // A null parent and false give a detached tree for the caller to place, for example as
        // dialog content.
        return ViewDataBinding.<DialogRatingBinding>inflateInternal(inflater, R.layout.dialog_rating, null, false, _bindingComponent);
    }
}
