/*
 * Concrete binding for the requested-packages row: it maps the inflated views into slots, tracks
 * changes with two dirty bits, and on each binding pass writes the package name into
 * tvPackageName. setPackages, and setVariable through it, set bit 0x1; invalidateAll sets bit 0x2.
 * executeBindings copies and clears the flags under the object's lock before reading mPackages.
 * Only tvPackageName receives data; the other views are just stored as fields.
 */
package com.go.flet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.go.flet.BR;
import com.go.flet.R;

public class LayoutHorizontalRequestedPackagesBindingImpl extends LayoutHorizontalRequestedPackagesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tvPackageName has no entry here yet fills slot 1: mapBindings finds it through a tag on
        // the view rather than by id, and the constructor then clears that tag.
        sViewsWithIds.put(R.id.packageDetails, 2);
        sViewsWithIds.put(R.id.tvPackagePriceQuantity, 3);
        sViewsWithIds.put(R.id.tvPackageLenght, 4);
        sViewsWithIds.put(R.id.tvPackageHeight, 5);
        sViewsWithIds.put(R.id.tvPackageWidth, 6);
        sViewsWithIds.put(R.id.tvPackageWeight, 7);
        sViewsWithIds.put(R.id.editPackage, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutHorizontalRequestedPackagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: root 0, tvPackageName 1, and the seven ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutHorizontalRequestedPackagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.flexbox.FlexboxLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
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
                // 0x2 falls inside the 0x3 mask in executeBindings, so the name is written on the
                // first pass even if setPackages was never called.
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
        // Any id other than BR.packages returns false, telling the caller the value was not
        // applied.
        if (BR.packages == variableId) {
            setPackages((com.go.flet.models.Packages) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPackages(@Nullable com.go.flet.models.Packages packages) {
        this.mPackages = packages;
        synchronized(this) {
            // OR keeps a pending 0x2 bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners on this binding; requestRebind schedules
        // executeBindings.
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
            // Copying and then clearing under the lock means a change made during this pass sets
            // fresh flags and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.go.flet.models.Packages packages = mPackages;
        java.lang.String packagesPackageName = null;

        // Either bit means the name must be recomputed; after invalidateAll the flags are 0x2, and
        // 0x2 & 0x3 = 0x2, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null package the name stays null, so tvPackageName is given null text.
                if (packages != null) {
                    // read packages.packageName
                    packagesPackageName = packages.getPackageName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPackageName, packagesPackageName);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): packages
        flag 1 (0x2L): null
    flag mapping end*/
}
