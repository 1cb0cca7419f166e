/*
 * Concrete binding for the trip request layout that only resolves views. The constructor maps ten
 * slots from sViewsWithIds, passes slots 1 to 9 to the parent in its parameter order, and keeps
 * slot 0, the LinearLayout root, privately. There are no variables or observed fields, so the
 * dirty-flag cycle (set by invalidateAll and cleared by executeBindings) never writes to a view.
 */
package com.go.flet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.go.flet.R;

public class FragmentRequestTripBindingImpl extends FragmentRequestTripBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the constructor. For example, btnContinue is slot 9
        // and is cast to Button as the first view argument.
        sViewsWithIds.put(R.id.cardViewInterNational, 1);
        sViewsWithIds.put(R.id.imgInterNational, 2);
        sViewsWithIds.put(R.id.tvInterNational, 3);
        sViewsWithIds.put(R.id.rvCountryBanner, 4);
        sViewsWithIds.put(R.id.cardViewNational, 5);
        sViewsWithIds.put(R.id.imgNational, 6);
        sViewsWithIds.put(R.id.tvNational, 7);
        sViewsWithIds.put(R.id.tvNationalAvailable, 8);
        sViewsWithIds.put(R.id.btnContinue, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts at -1L, so any nonzero value means a pass is pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentRequestTripBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 is the root plus the nine views listed with IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentRequestTripBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[9]
                , (CardView) bindings[1]
                , (CardView) bindings[5]
                , (ImageView) bindings[2]
                , (ImageView) bindings[6]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
        );
        // initialize components
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marking the binding dirty at construction makes the first pass run, and that pass only
        // clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit in use here.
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
        boolean variableSet = true;
        // No variables exist, so true is returned for any ID and the value is ignored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock makes hasPendingBindings false after the pass.
            mDirtyFlags = 0;
        }
    }
}
