/*
 * Concrete binding for dialog_rating that shows the current User's name and profile image. setUser
 * stores the user, sets a dirty bit and requests a rebind; executeBindings later snapshots and
 * clears the flags under the lock and, if either relevant bit was set, pushes the name to
 * tvFleteName and the image through FleteUser.loadImage. Bit 1 marks a user change and bit 2 a
 * full invalidation, and the views are refreshed when either is set.
 */
package com.go.flet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.go.flet.BR;
import com.go.flet.R;
import com.go.flet.models.FleteUser;
import com.go.flet.models.User;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class DialogRatingBindingImpl extends DialogRatingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;

        // Only views without bound expressions are registered by ID; ivFleteImage and tvFleteName
        // take slots 1 and 2 through the layout's own tags, so these IDs start at slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView5, 3);
        sViewsWithIds.put(R.id.tvInfo, 4);
        sViewsWithIds.put(R.id.ratingBar, 5);
    }

    public DialogRatingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root, the two bound views and the three views listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    protected void executeBindings() {
        // The flags are copied and reset inside the lock, so a setUser arriving during this pass
        // sets a fresh bit and leads to another pass rather than being lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        User user = mUser;
        String userFullName = null;
        String userProfileImgUrl = null;

        // With a null user the getters are skipped and both strings stay null, so the views are
        // still updated, receiving nulls.
        if ((dirtyFlags & 3L) != 0L &&
                user != null) {
            userFullName = user.getFullName();
            userProfileImgUrl = user.getProfileImgUrl();
        }

        // Mask 3 covers both bits: after setUser the flags are 1 and 1 & 3 = 1, after
        // invalidateAll they are 2 and 2 & 3 = 2, so either case refreshes both views.
        if ((dirtyFlags & 3L) != 0L) {
            FleteUser.loadImage(ivFleteImage, userProfileImgUrl, userFullName);
            TextViewBindingAdapter.setText(tvFleteName, userFullName);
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
            // Sets only the full-invalidation bit; executeBindings treats it like a user change
            // because both fall under mask 3.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Only BR.user is accepted; any other ID returns false and leaves the binding unchanged.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.user == variableId) {
            setUser((User) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUser(User user) {
        // The field is written before the dirty bit is set, so a pass that sees the bit also reads
        // the new user.
        mUser = user;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // notifyPropertyChanged tells observers of this binding that BR.user changed;
        // requestRebind then schedules executeBindings instead of running it immediately.
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private DialogRatingBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 0, (CircleImageView) bindings[1],
                (MaterialRatingBar) bindings[5], (TextView) bindings[3], (TextView) bindings[2],
                (TextView) bindings[4]);
        // The tags on the bound views and the root are cleared, so they serve only to locate views
        // during mapping.
        ivFleteImage.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        tvFleteName.setTag(null);
        setRootTag(root);
        // With mDirtyFlags set to 2, the first executeBindings runs with mUser still null unless
        // setUser is called earlier.
        invalidateAll();
    }
}
