/*
 * Concrete binding for custom_package_layout that only locates its views and has no expressions or
 * variables to evaluate. The public constructor maps the view tree into a three-slot array, and
 * the private one casts the slots into the parent's fields, clears the root's tag and marks
 * everything dirty. executeBindings then just clears the dirty state.
 */
package com.go.flet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.go.flet.R;

public class CustomPackageLayoutBindingImpl extends CustomPackageLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view ID to its slot in the array built by mapBindings; slot 0 is the root, so
     * tvCustomPackageName is slot 1 and removePackage slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.tvCustomPackageName, 1);
        sViewsWithIds.put(R.id.removePackage, 2);
    }

    public CustomPackageLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count: the root plus the two views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    protected void executeBindings() {
        synchronized (this) {
            // With no bound expressions, running the bindings only has to reset the dirty flags.
            mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private CustomPackageLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // The slot indices here must match sViewsWithIds: removePackage comes from slot 2 and
        // tvCustomPackageName from slot 1.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }
}
