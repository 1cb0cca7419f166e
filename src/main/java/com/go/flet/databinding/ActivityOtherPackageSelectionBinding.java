/*
 * Gives typed access to the views of a form with four EditText fields for height, long, weight and
 * width, each inside its own LinearLayout, plus add and cancel buttons and a guideline. inflate
 * builds the layout and passes it to bind; bind resolves the eleven required children in a fixed
 * order and constructs the binding only when none is missing, so every public field of a returned
 * binding is non-null.
 */
package com.go.flet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.go.flet.R;

public final class ActivityOtherPackageSelectionBinding implements ViewBinding {
    @NonNull
    public final Button btnAddActivityOtherPackageSelection;
    @NonNull
    public final Button btnCancelActivityOtherPackageSelection;
    @NonNull
    public final EditText edtHeight;
    @NonNull
    public final EditText edtLong;
    @NonNull
    public final EditText edtWeight;
    @NonNull
    public final EditText edtWidth;
    /**
     * A ConstraintLayout guideline that is required like the visible views, so removing it from
     * the layout makes bind throw.
     */
    @NonNull
    public final Guideline guidelineActivityOtherPackageSelection;
    @NonNull
    public final LinearLayout lnrHeight;
    @NonNull
    public final LinearLayout lnrLong;
    @NonNull
    public final LinearLayout lnrWeight;
    @NonNull
    public final LinearLayout lnrWidth;
    /**
     * Outermost layout view, filled by casting the view that bind receives to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so a binding can only come from bind, after all arguments were checked for null.
     */
    private ActivityOtherPackageSelectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnAddActivityOtherPackageSelection,
            @NonNull Button btnCancelActivityOtherPackageSelection, @NonNull EditText edtHeight,
            @NonNull EditText edtLong, @NonNull EditText edtWeight, @NonNull EditText edtWidth,
            @NonNull Guideline guidelineActivityOtherPackageSelection,
            @NonNull LinearLayout lnrHeight, @NonNull LinearLayout lnrLong,
            @NonNull LinearLayout lnrWeight, @NonNull LinearLayout lnrWidth) {
        this.rootView = rootView;
        this.btnAddActivityOtherPackageSelection = btnAddActivityOtherPackageSelection;
        this.btnCancelActivityOtherPackageSelection = btnCancelActivityOtherPackageSelection;
        this.edtHeight = edtHeight;
        this.edtLong = edtLong;
        this.edtWeight = edtWeight;
        this.edtWidth = edtWidth;
        this.guidelineActivityOtherPackageSelection = guidelineActivityOtherPackageSelection;
        this.lnrHeight = lnrHeight;
        this.lnrLong = lnrLong;
        this.lnrWeight = lnrWeight;
        this.lnrWidth = lnrWidth;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the outer ConstraintLayout, which is the view that inflate attaches when asked
        // to.
        return rootView;
    }

    @NonNull
    public static ActivityOtherPackageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Standalone inflation: no parent is used and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOtherPackageSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here even when attachToParent is true; the parent only supplies layout
        // params, and addView below does the attaching, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_other_package_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Because attachment comes first, a missing child makes bind throw after the root may
        // already be inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityOtherPackageSelectionBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its id.
        int id;
        // Each failed lookup breaks out to the throw below with id still set to the id that
        // failed; a complete set of lookups returns from inside the block.
        missingId: {
            // R.id field names follow the layout ids exactly, so the capital S in Selection must
            // match the layout.
            id = R.id.btn_add_activity_other_package_Selection;
            Button btnAddActivityOtherPackageSelection = ViewBindings.findChildViewById(rootView, id);
            if (btnAddActivityOtherPackageSelection == null) {
                break missingId;
            }

            id = R.id.btn_cancel_activity_other_package_Selection;
            Button btnCancelActivityOtherPackageSelection = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelActivityOtherPackageSelection == null) {
                break missingId;
            }

            id = R.id.edt_height;
            EditText edtHeight = ViewBindings.findChildViewById(rootView, id);
            if (edtHeight == null) {
                break missingId;
            }

            id = R.id.edt_long;
            EditText edtLong = ViewBindings.findChildViewById(rootView, id);
            if (edtLong == null) {
                break missingId;
            }

            id = R.id.edt_weight;
            EditText edtWeight = ViewBindings.findChildViewById(rootView, id);
            if (edtWeight == null) {
                break missingId;
            }

            id = R.id.edt_width;
            EditText edtWidth = ViewBindings.findChildViewById(rootView, id);
            if (edtWidth == null) {
                break missingId;
            }

            id = R.id.guideline_activity_other_package_Selection;
            Guideline guidelineActivityOtherPackageSelection = ViewBindings.findChildViewById(rootView, id);
            if (guidelineActivityOtherPackageSelection == null) {
                break missingId;
            }

            id = R.id.lnr_height;
            LinearLayout lnrHeight = ViewBindings.findChildViewById(rootView, id);
            if (lnrHeight == null) {
                break missingId;
            }

            id = R.id.lnr_long;
            LinearLayout lnrLong = ViewBindings.findChildViewById(rootView, id);
            if (lnrLong == null) {
                break missingId;
            }

            id = R.id.lnr_weight;
            LinearLayout lnrWeight = ViewBindings.findChildViewById(rootView, id);
            if (lnrWeight == null) {
                break missingId;
            }

            id = R.id.lnr_width;
            LinearLayout lnrWidth = ViewBindings.findChildViewById(rootView, id);
            if (lnrWidth == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new ActivityOtherPackageSelectionBinding((ConstraintLayout) rootView,
                    btnAddActivityOtherPackageSelection, btnCancelActivityOtherPackageSelection,
                    edtHeight, edtLong, edtWeight, edtWidth, guidelineActivityOtherPackageSelection,
                    lnrHeight, lnrLong, lnrWeight, lnrWidth);
        }
        // For example, if edt_weight is missing, id still holds R.id.edt_weight and the message
        // ends with the full resource name ending in id/edt_weight.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
