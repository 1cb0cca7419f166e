/*
 * Implements the single-location row: it casts the mapped views into the parent's fields and shows
 * a RequestLocation's end address, distance and start address in three TextViews. mDirtyFlags,
 * locked on this, is the only shared state. The setter ORs in 0x1, invalidateAll sets it to 0x2,
 * and each then asks for a rebind. executeBindings takes and zeroes the flags, and refreshes all
 * three texts when the 0x3 mask matches.
 */
package com.go.flet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.go.flet.BR;
import com.go.flet.R;
import com.go.flet.models.RequestLocation;

public class ListItemSingleLocationBindingImpl extends ListItemSingleLocationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fixes array slots 4, 5 and 6 for the id-only views; the root and the three text views
        // fill slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLocationIcon, 4);
        sViewsWithIds.put(R.id.ivLocationIconEnd, 5);
        sViewsWithIds.put(R.id.view, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemSingleLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the tree once into a 7-element array, which the private constructor
        // reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemSingleLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 leaves nothing observed, consistent with onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tags that the mapping step used to identify these views.
        this.mboundView0.setTag(null);
        this.textView11.setTag(null);
        this.tvDistanceText.setTag(null);
        this.tvLocationTitle.setTag(null);
        setRootTag(root);
        // Ensures the initial pass writes the texts even when no location has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x2 by itself already satisfies the 0x3
                // check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows the variable was not accepted.
        if (BR.requestLocation == variableId) {
            setRequestLocation((RequestLocation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRequestLocation(@Nullable RequestLocation requestLocation) {
        this.mRequestLocation = requestLocation;
        synchronized(this) {
            // Taking the same lock as executeBindings ensures a set made mid-pass keeps its bit
            // for the following pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding of the new value before the views refresh.
        notifyPropertyChanged(BR.requestLocation);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the snapshot and the reset share one lock, a later bit triggers a fresh
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String requestLocationEndFullAddress = null;
        java.lang.String requestLocationDistanceInKm = null;
        java.lang.String requestLocationStartFullAddress = null;
        RequestLocation requestLocation = mRequestLocation;

        // Example: flags 0x1 from the setter or 0x2 from invalidateAll both give a nonzero result
        // with 0x3, so the getters are called.
        if ((dirtyFlags & 0x3L) != 0) {



                // If no location is set, the three strings remain null and the text views are
                // given null.
                if (requestLocation != null) {
                    // read requestLocation.endFullAddress
                    requestLocationEndFullAddress = requestLocation.getEndFullAddress();
                    // read requestLocation.distanceInKm
                    requestLocationDistanceInKm = requestLocation.getDistanceInKm();
                    // read requestLocation.startFullAddress
                    requestLocationStartFullAddress = requestLocation.getStartFullAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView11, requestLocationEndFullAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistanceText, requestLocationDistanceInKm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationTitle, requestLocationStartFullAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): requestLocation
        flag 1 (0x2L): null
    flag mapping end*/
}
