/*
 * Fills a sent chat row from a Message. setMessage or setVariable stores it and marks bit 0x1, and
 * invalidateAll marks bit 0x2. The scheduled executeBindings takes and clears the bits under this
 * object's lock, then writes the message's text and creation time into the two TextViews when
 * either bit was set. Nothing else marks the binding dirty, because no observable fields are
 * registered.
 */
package com.go.flet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.go.flet.BR;

public class ListItemChatSentBindingImpl extends ListItemChatSentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id alone, so mapBindings needs only three slots: the root and the
        // two text views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemChatSentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 1 feeds tvMessage and slot 2 feeds tvMessageTime. Tags are cleared after the lookup,
     * the binding is recorded on the root, and invalidateAll schedules the first bind.
     */
    private ListItemChatSentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessage.setTag(null);
        this.tvMessageTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves just bit 0x2, which passes the 0x3 mask and forces a full rebind from
                // mMessage.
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
        // A non-Message value throws ClassCastException; other ids return false.
        if (BR.message == variableId) {
            setMessage((com.go.flet.models.Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The stored message is visible to the pass that requestRebind schedules. Null is accepted and
     * yields null text in both views.
     */
    public void setMessage(@Nullable com.go.flet.models.Message message) {
        this.mMessage = message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are cleared while the lock is held, so bits set during the bind survive for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageCreated = null;
        com.go.flet.models.Message message = mMessage;
        java.lang.String messageText = null;

        // For example, a pending invalidateAll plus a setMessage gives 0x3, and 0x3 & 0x3 = 3, so
        // one pass serves both.
        if ((dirtyFlags & 0x3L) != 0) {



                if (message != null) {
                    // read message.created
                    messageCreated = message.getCreated();
                    // read message.text
                    messageText = message.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text and the creation time are written only in a pass that has just read them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, messageText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessageTime, messageCreated);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
}
