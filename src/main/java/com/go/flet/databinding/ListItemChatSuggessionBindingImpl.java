/*
 * Shows a ChatSuggestion's message in one TextView. setSuggestion or setVariable stores the
 * suggestion and marks bit 0x1, and invalidateAll marks bit 0x2. requestRebind schedules
 * executeBindings, which takes and clears the bits under the lock and sets the text when either
 * bit was set. No observable fields are tracked, so only these calls cause a rebind.
 */
package com.go.flet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.go.flet.BR;

public class ListItemChatSuggessionBindingImpl extends ListItemChatSuggessionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views exist, so mapBindings fills just two slots: the root and tvMessage.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemChatSuggessionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 1 feeds tvMessage. Tags are cleared after the lookup, setRootTag stores this binding on
     * the root, and invalidateAll schedules the first bind.
     */
    private ListItemChatSuggessionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are reset to just 0x2, which the 0x3 mask accepts, so the next pass
                // rebinds from mSuggestion.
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
        // A value of another type throws ClassCastException; other ids return false.
        if (BR.suggestion == variableId) {
            setSuggestion((com.go.flet.models.ChatSuggestion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The suggestion is stored before listeners hear of BR.suggestion and before the rebind is
     * requested. A null suggestion leaves the text null.
     */
    public void setSuggestion(@Nullable com.go.flet.models.ChatSuggestion suggestion) {
        this.mSuggestion = suggestion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.suggestion);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since no observable field is registered.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags inside the lock lets a setSuggestion during this pass schedule another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.go.flet.models.ChatSuggestion suggestion = mSuggestion;
        java.lang.String suggestionMessage = null;

        // After setSuggestion, 0x1 & 0x3 = 1, so the message is read; it stays null when the
        // suggestion is null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (suggestion != null) {
                    // read suggestion.message
                    suggestionMessage = suggestion.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text is written only when the read phase ran under the same mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, suggestionMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): suggestion
        flag 1 (0x2L): null
    flag mapping end*/
}
