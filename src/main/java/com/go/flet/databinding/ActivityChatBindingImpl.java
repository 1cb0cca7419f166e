/*
 * Concrete chat binding: it maps the layout's views into slots once. On each rebind it copies the
 * user's full name into tvUserName and passes the name and the profile image URL to
 * FleteUser.loadImage for ivUserImage. setUser sets dirty bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings takes and clears both bits under the object lock before updating the two views.
 * The toolbar, lists and other text views are located but receive no values from this class.
 */
package com.go.flet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.go.flet.BR;
import com.go.flet.R;
import com.go.flet.models.FleteUser;

public class ActivityChatBindingImpl extends ActivityChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 7 hold views found by id. Slots 1 and 2 are the name text and the avatar,
        // found by their binding tags, and slot 0 is the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chat_toolbar, 3);
        sViewsWithIds.put(R.id.tv_online, 4);
        sViewsWithIds.put(R.id.rv_messages, 5);
        sViewsWithIds.put(R.id.tv_suggestion_title, 6);
        sViewsWithIds.put(R.id.rv_suggessions, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Removes the tags that mapBindings matched on for the expression views.
        this.ivUserImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, so the header views get values even if setUser is never
        // called; those values are null when no user has been given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. The assignment drops any pending 0x1 bit, which
                // the 0x3 mask in executeBindings covers anyway.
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
        // Accepts only BR.user; any other id returns false and changes nothing.
        if (BR.user == variableId) {
            setUser((com.go.flet.models.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.go.flet.models.User user) {
        this.mUser = user;
        // Marks the user dirty under the lock that executeBindings also takes.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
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
            dirtyFlags = mDirtyFlags;
            // Clearing the flags here means a setUser that arrives during the view updates raises
            // its bit again and causes another rebind.
            mDirtyFlags = 0;
        }
        java.lang.String fullName = null;
        com.go.flet.models.User user = mUser;
        java.lang.String profileImgUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user, both the name and the URL stay null, so tvUserName gets null
                // text and loadImage receives two nulls.
                if (user != null) {
                    // read user.fullName
                    fullName = user.getFullName();
                    // read user.profileImgUrl
                    profileImgUrl = user.getProfileImgUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            FleteUser.loadImage(this.ivUserImage, profileImgUrl, fullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, fullName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
