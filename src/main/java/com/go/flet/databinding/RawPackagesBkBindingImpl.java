/*
 * Implements the raw_packages_bk binding. The constructor resolves seven view slots from the
 * inflated layout, and the package name text is the only view that follows data. setPackages and
 * invalidateAll change a shared flag word under the object's lock and request a rebind.
 * executeBindings then takes the flags, clears them, and writes the package name, or null when no
 * package is set.
 */
package com.go.flet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.go.flet.BR;
import com.go.flet.R;
import com.go.flet.models.Packages;

public class RawPackagesBkBindingImpl extends RawPackagesBkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views fill slots 2 to 6: card, card layout, size, picker and price. Slot 0 is
        // the root, and slot 1 is the bound name text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.cardLayout, 3);
        sViewsWithIds.put(R.id.tvPackageSize, 4);
        sViewsWithIds.put(R.id.quantityPicker, 5);
        sViewsWithIds.put(R.id.tvPackagePrice, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public RawPackagesBkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, tvPackageName and the five views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RawPackagesBkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // cardLayout is slot 3 and cardView is slot 2.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (it.sephiroth.android.library.numberpicker.NumberPicker) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPackageName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since the full-refresh bit alone rewrites the only
                // bound view.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Unknown ids report false rather than throwing.
        if (BR.packages == variableId) {
            setPackages((Packages) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPackages(@Nullable Packages packages) {
        this.mPackages = packages;
        synchronized(this) {
            // ORing 0x1 under the lock keeps any refresh bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.packages);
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
            // The snapshot is taken and cleared in one locked step. Flags set while this method
            // runs therefore survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String packagesPackageName = null;
        com.go.flet.models.Packages packages = mPackages;

        // Mask 0x3 covers the package bit 0x1 and the refresh bit 0x2. After the constructor the
        // flags are 0x2, so the name is written once even with no package, as null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (packages != null) {
                    // read packages.packageName
                    packagesPackageName = packages.getPackageName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPackageName, packagesPackageName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): packages
        flag 1 (0x2L): null
    flag mapping end*/
}
