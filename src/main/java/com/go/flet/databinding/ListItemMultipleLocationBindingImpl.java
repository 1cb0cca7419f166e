/*
 * Concrete binding for the multiple-location row: it places the mapped views into the parent's
 * fields and copies a RequestLocation's end address, distance and start address into three
 * TextViews. All state lives in mDirtyFlags, guarded by synchronized(this). setRequestLocation ORs
 * in 0x1, invalidateAll resets the flags to 0x2, and both request a rebind. executeBindings later
 * snapshots and clears the flags, then writes the texts if either bit was set.
 */
package com.go.flet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.go.flet.BR;
import com.go.flet.R;
import com.go.flet.models.RequestLocation;

public class ListItemMultipleLocationBindingImpl extends ListItemMultipleLocationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression get fixed slots 4 to 6 of the bindings array;
        // slots 0 to 3 hold the root and the three text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLocationIcon, 4);
        sViewsWithIds.put(R.id.ivLocationIconEnd, 5);
        sViewsWithIds.put(R.id.view, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemMultipleLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 7-slot array in that index order, which
        // the private constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemMultipleLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that were used to locate these views during mapping.
        this.mboundView0.setTag(null);
        this.textView11.setTag(null);
        this.tvDistanceText.setTag(null);
        this.tvLocationTitle.setTag(null);
        setRootTag(root);
        // Puts the binding in a dirty state so the first pass fills the texts even if no location
        // was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because executeBindings tests the 0x3 mask and the
                // 0x2 bit alone already passes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll call until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows it was not taken.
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
            // The lock pairs with the snapshot in executeBindings, so a set that arrives during a
            // pass leaves its bit for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the requestLocation variable changed, before the
        // views refresh.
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
            // Reading and clearing under one lock means a bit set after this point schedules
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String requestLocationEndFullAddress = null;
        java.lang.String requestLocationDistanceInKm = null;
        java.lang.String requestLocationStartFullAddress = null;
        RequestLocation requestLocation = mRequestLocation;

        // Example: after setRequestLocation the flags are 0x1, and 0x1 & 0x3 is nonzero; after
        // invalidateAll they are 0x2, and 0x2 & 0x3 is also nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null location, all three strings stay null and that null is what the
                // three text views receive.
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
