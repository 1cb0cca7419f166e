/*
 * Binds the dialog_coupon_message tree, a LinearLayout root with a close button, a gift image and
 * four text views, into typed fields. inflate builds the tree and passes it to bind, which checks
 * the six children one by one by ID and throws on the first missing one. A caller therefore either
 * receives a binding whose view fields are all non-null or an exception naming the absent view.
 */
package com.go.flet.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.go.flet.R;

public final class DialogCouponMessageBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Each public view field is final and set once in the constructor, so it refers to the same
     * view for the life of the binding.
     */
    public final ImageButton btnClose;

    public final ImageView ivGift;

    public final TextView tvCouponCode;

    public final TextView tvDescription;

    public final TextView tvTitle;

    public final TextView tvValidity;

    private DialogCouponMessageBinding(LinearLayout rootView, ImageButton btnClose, ImageView ivGift,
                                       TextView tvCouponCode, TextView tvDescription, TextView tvTitle,
                                       TextView tvValidity) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.ivGift = ivGift;
        this.tvCouponCode = tvCouponCode;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.tvValidity = tvValidity;
    }

    public static DialogCouponMessageBinding bind(View rootView) {
        int id;

        // The lookups run in a fixed order (btnClose, ivGift, tvCouponCode, tvDescription,
        // tvTitle, tvValidity) and id is updated before each, so the error names the first missing
        // view in that order; if both tvTitle and tvValidity were absent, only R.id.tvTitle is
        // reported.
        missingId: {
            id = R.id.btnClose;
            // findChildViewById searches the children of rootView for the ID.
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.ivGift;
            ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.tvCouponCode;
            TextView tvCouponCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponCode == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvValidity;
            TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
            if (tvValidity == null) {
                break missingId;
            }

            // The cast assumes the view passed in is this layout's LinearLayout root; another type
            // throws ClassCastException.
            return new DialogCouponMessageBinding((LinearLayout) rootView, btnClose, ivGift,
                    tvCouponCode, tvDescription, tvTitle, tvValidity);
        }

        // getResourceName gives the readable resource name of the ID that broke out of the block
        // above.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogCouponMessageBinding inflate(LayoutInflater inflater) {
        // Delegating with a null parent and false yields a detached tree that the caller must
        // place itself, for example as dialog content.
        return inflate(inflater, null, false);
    }

    public static DialogCouponMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflating unattached and adding afterwards returns the layout's own root; attachToParent
        // true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_coupon_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
