/*
 * Completes the raw_packages binding. The constructor maps the layout's views into slots once, and
 * afterwards only the package name text depends on data. setPackages and invalidateAll set bits in
 * a shared flag word under the object's lock and request a rebind. executeBindings later takes and
 * clears those bits and writes the package name, or null, into tvPackageName.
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

public class RawPackagesBindingImpl extends RawPackagesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views take slots 2 to 5. Slot 0 is the root LinearLayout, and slot 1 is
        // tvPackageName, the one view that executeBindings writes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.packageDetails, 2);
        sViewsWithIds.put(R.id.ivTopRight, 3);
        sViewsWithIds.put(R.id.quantityPicker, 4);
        sViewsWithIds.put(R.id.tvPackageSize, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public RawPackagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root, one bound view and four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RawPackagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.flexbox.FlexboxLayout) bindings[2]
            , (it.sephiroth.android.library.numberpicker.NumberPicker) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the layout tags on the root and the bound text once they are mapped, then links
        // the root to this binding.
        this.tvPackageName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Assigning it also replaces the all-ones initial
                // value of the flags, so the first pass runs.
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
        // Any other id returns false.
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
            // Bit 0x1 marks the package as changed. It is ORed in under the lock, so a pending
            // refresh bit is kept.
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
            // The flags are taken and cleared together. A change made while this pass runs
            // therefore sets new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String packagesPackageName = null;
        com.go.flet.models.Packages packages = mPackages;

        // Mask 0x3 matches the package bit or the refresh bit, so both paths rewrite the text.
        // With a null package, the text is set to null.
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
