/*
 * Fills the card_package views from a Packages object. mapBindings collects five slots: the root
 * CardView and the two text views at 0 to 2, and the avatar and personJob views from sViewsWithIds
 * at 3 and 4. setPackages or invalidateAll sets bits in mDirtyFlags and requests a rebind.
 * executeBindings copies and clears those bits under the lock. When a relevant bit is set, it
 * reads the package name once and writes it to both text views, or writes null when no Packages is
 * set.
 */
package com.go.flet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import com.go.flet.BR;
import com.go.flet.R;
import com.go.flet.models.Packages;

public class CardPackageBindingImpl extends CardPackageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without expressions are listed. Their slots start at 3 because 0 to 2 hold
        // the root and the two text views.
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.personJob, 4);
    }

    public CardPackageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count, covering indices 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardPackageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (CardView) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the tags on the three views this binding writes to. setRootTag then ties the root
        // to this binding.
        this.cardView.setTag(null);
        this.tvPackageName.setTag(null);
        this.tvPackageSize.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so pending bits are replaced by 0x2.
                // That still makes the next executeBindings rewrite both text views.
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
        // Any other ID returns false.
        if (BR.packages == variableId) {
            setPackages((Packages) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPackages(@Nullable Packages packages) {
        this.mPackages = packages;
        synchronized(this) {
            // Bit 0x1 marks the variable as changed. Together with 0x2 it forms the 0x3 mask
            // checked in executeBindings.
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
        // Reading and clearing under the lock means a setPackages call made during the bind keeps
        // its bit for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Packages packages = mPackages;
        String packagesPackageName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null Packages leaves the name null, which clears both text views.
                if (packages != null) {
                    // read packages.packageName
                    packagesPackageName = packages.getPackageName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same value goes to both text views, and setText skips a view whose text is
            // already equal to it.
            TextViewBindingAdapter.setText(this.tvPackageName, packagesPackageName);
            TextViewBindingAdapter.setText(this.tvPackageSize, packagesPackageName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): packages
        flag 1 (0x2L): null
      flag mapping end*/
}
