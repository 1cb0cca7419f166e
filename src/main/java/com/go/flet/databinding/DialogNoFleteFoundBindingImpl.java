/*
 * Concrete binding for dialog_no_flete_found that locates its nine views and has no expressions or
 * variables. The public constructor maps the tree into a slot array using the ID table from the
 * static block, and the private one casts each slot into the parent's fields, clears the root's
 * tag and marks everything dirty. executeBindings only resets that dirty state.
 */
package com.go.flet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.go.flet.R;

public class DialogNoFleteFoundBindingImpl extends DialogNoFleteFoundBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;

        // Each view ID gets the slot it fills in the array from mapBindings; slot 0 is the root,
        // so the eight listed views take slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgCloseDialog, 1);
        sViewsWithIds.put(R.id.textView5, 2);
        sViewsWithIds.put(R.id.rpView, 3);
        sViewsWithIds.put(R.id.tvFleteName, 4);
        sViewsWithIds.put(R.id.llNotFound, 5);
        sViewsWithIds.put(R.id.tvInfo, 6);
        sViewsWithIds.put(R.id.btnSchedule, 7);
        sViewsWithIds.put(R.id.btnTryAgain, 8);
    }

    public DialogNoFleteFoundBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the slot count: the root plus the eight IDs registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, running the bindings only clears the dirty flags that
            // hasPendingBindings reads.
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
        // No variable IDs are examined; every call reports success and changes nothing.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private DialogNoFleteFoundBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // Slots must agree with the static table: btnSchedule is slot 7, btnTryAgain 8,
        // imgCloseDialog 1, llNotFound 5, rpView 3, textView5 2, tvFleteName 4 and tvInfo 6,
        // passed in the parent's parameter order.
        super(bindingComponent, root, 0, (Button) bindings[7], (Button) bindings[8],
                (AppCompatImageView) bindings[1], (LinearLayout) bindings[5], (ProgressBar) bindings[3],
                (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[6]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags and requests a rebind so the first pass of executeBindings is scheduled.
        invalidateAll();
    }
}
