/*
 * Concrete binding for the transport choice screen: it locates the root, the button and the
 * RecyclerView once, and it keeps the Request passed in, but no view reads from that Request.
 * setRequest only stores the value, so it neither raises a dirty bit nor schedules a rebind.
 * executeBindings merely clears whatever bits invalidateAll set. getRequest therefore reflects the
 * latest setRequest call, while the views keep whatever state other code gives them.
 */
package com.go.flet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.go.flet.BR;
import com.go.flet.R;

public class ActivityChooseTransport1BindingImpl extends ActivityChooseTransport1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the RecyclerView and slot 2 the button; slot 0 is the root, found by its
        // binding tag.
        sViewsWithIds.put(R.id.rec_transport_list, 1);
        sViewsWithIds.put(R.id.btn_continue, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityChooseTransport1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityChooseTransport1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2. executeBindings has nothing to update, so this only makes
                // hasPendingBindings true until the next rebind.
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
        // Recognises only BR.request. A value that is not a Request makes the cast throw
        // ClassCastException.
        if (BR.request == variableId) {
            setRequest((com.go.flet.models.Request) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRequest(@Nullable com.go.flet.models.Request request) {
        // Stores the value only, with no dirty bit, property notification or rebind, because no
        // view depends on it.
        this.mRequest = request;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting the flags is the whole of the rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): request
        flag 1 (0x2L): null
    flag mapping end*/
}
