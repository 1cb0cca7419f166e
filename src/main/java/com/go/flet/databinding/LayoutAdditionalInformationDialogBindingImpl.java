/*
 * Concrete binding for the additional-information dialog, whose layout has no variables or
 * expressions, so the only state is whether a rebind is pending. The static sViewsWithIds table
 * maps each view id to a slot in the array that mapBindings fills from the inflated tree. The
 * private constructor casts those slots into the parent's fields. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the object's lock.
 */
package com.go.flet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.go.flet.R;

public class LayoutAdditionalInformationDialogBindingImpl extends LayoutAdditionalInformationDialogBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings needs no include data.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 19 must match the indices the private constructor reads, or a view would be
        // cast into the wrong field. Slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvContactInfo, 1);
        sViewsWithIds.put(R.id.tvNameSurnameTitle, 2);
        sViewsWithIds.put(R.id.edNameSurname, 3);
        sViewsWithIds.put(R.id.tvDocumentIdentityTitle, 4);
        sViewsWithIds.put(R.id.edDocumentIdentity, 5);
        sViewsWithIds.put(R.id.tvEmailTitle, 6);
        sViewsWithIds.put(R.id.edEmail, 7);
        sViewsWithIds.put(R.id.tvPhoneTitle, 8);
        sViewsWithIds.put(R.id.lnrCountryPicker, 9);
        sViewsWithIds.put(R.id.countryPicker, 10);
        sViewsWithIds.put(R.id.edContact, 11);
        sViewsWithIds.put(R.id.tvDestinationTitle, 12);
        sViewsWithIds.put(R.id.lnrDestination, 13);
        sViewsWithIds.put(R.id.edDestination, 14);
        sViewsWithIds.put(R.id.tvPostalTitle, 15);
        sViewsWithIds.put(R.id.edPostal, 16);
        sViewsWithIds.put(R.id.guideline, 17);
        sViewsWithIds.put(R.id.btnBack, 18);
        sViewsWithIds.put(R.id.btnContinue, 19);
    }
    /**
     * The root ScrollView, taken from slot 0; it is not one of the parent's public fields.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public LayoutAdditionalInformationDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: root slot 0 plus the 19 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LayoutAdditionalInformationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[19]
            , (com.hbb20.CountryCodePicker) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears any tag on the root before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; any nonzero value means a rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, yet every id is reported as set, whatever its value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no bound expressions; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
