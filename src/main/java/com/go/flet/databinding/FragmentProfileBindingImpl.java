/*
 * Fills the profile form from a User. setUser stores the object and raises a dirty bit, and
 * executeBindings later reads each User getter and writes the values into the edit fields and the
 * profile image. mDirtyFlags uses bit 0x1 for a changed user and 0x2 for a full invalidation, and
 * both are set and cleared under the object's monitor. The constructor maps 18 slots: 0 is the
 * ScrollView root, 1 to 13 are the views written by executeBindings, and 14 to 17 are ID-only
 * views listed in sViewsWithIds.
 */
package com.go.flet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import com.go.flet.BR;
import com.go.flet.R;
import com.go.flet.models.FleteUser;
import com.go.flet.models.User;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views that have an ID but no bound expression are listed here. mapBindings places
        // them at indexes 14 to 17, after the thirteen bound views.
        sViewsWithIds.put(R.id.titleprofile, 14);
        sViewsWithIds.put(R.id.etPortalZone, 15);
        sViewsWithIds.put(R.id.btnSave, 16);
        sViewsWithIds.put(R.id.btnChangePassword, 17);
    }
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final TextInputEditText mboundView13;

    /**
     * Starts at -1L, with all bits set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[17]
                , (Button) bindings[16]
                , (TextInputEditText) bindings[11]
                , (TextInputEditText) bindings[6]
                , (TextInputEditText) bindings[3]
                , (TextInputEditText) bindings[4]
                , (TextInputEditText) bindings[12]
                , (TextInputEditText) bindings[8]
                , (TextInputEditText) bindings[2]
                , (TextInputEditText) bindings[5]
                , (TextInputLayout) bindings[15]
                , (TextInputEditText) bindings[9]
                , (TextInputEditText) bindings[7]
                , (TextInputEditText) bindings[10]
                , (CircleImageView) bindings[1]
                , (TextView) bindings[14]
        );
        // initialize components
        this.etBuilding.setTag(null);
        this.etCountry.setTag(null);
        this.etDocumentIdentity.setTag(null);
        this.etEmail.setTag(null);
        this.etFlat.setTag(null);
        this.etMunicipality.setTag(null);
        this.etName.setTag(null);
        this.etPhone.setTag(null);
        this.etSector.setTag(null);
        this.etState.setTag(null);
        this.etStreet.setTag(null);
        this.ivProfileImage.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 13 has no field in the parent, so it is kept privately; executeBindings gives it
        // the user's portal zone text.
        this.mboundView13 = (TextInputEditText) bindings[13];
        this.mboundView13.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidate bit. executeBindings tests the mask 0x3, so either this
            // bit or the setUser bit triggers the same refresh of every field.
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
        // Any other ID is rejected by returning false.
        if (BR.user == variableId) {
            // The cast throws ClassCastException if the value given for BR.user is not a User.
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable User user) {
        this.mUser = user;
        synchronized(this) {
            // OR-ing keeps any pending invalidate bit. For example, flags of 0x2 become 0x3, which
            // still selects the full refresh.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that the user property changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.user);
        // requestRebind schedules executeBindings instead of running it here. Several setUser
        // calls before that pass are merged, because their bits are ORed into the same flags.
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
            // Copying and clearing the flags in one locked step means a setUser that arrives later
            // in this method sets a new bit and causes another pass, so that change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userPortal_zone = null;
        String userEmail = null;
        String userCountry = null;
        String userSector = null;
        String userState = null;
        String userStreet = null;
        String userHome_building = null;
        String userIdCode = null;
        String userPhone = null;
        String userFlat = null;
        String userFullName = null;
        // mUser is read once into a local, so every field in this pass comes from the same object.
        User user = mUser;
        String userMunicipality = null;
        String userProfileImgUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user, every string stays null and each view below receives null.
                if (user != null) {
                    // read user.portal_zone
                    userPortal_zone = user.getPortal_zone();
                    // read user.email
                    userEmail = user.getEmail();
                    // read user.country
                    userCountry = user.getCountry();
                    // read user.sector
                    userSector = user.getSector();
                    // read user.state
                    userState = user.getState();
                    // read user.street
                    userStreet = user.getStreet();
                    // read user.home_building
                    userHome_building = user.getHome_building();
                    // read user.idCode
                    userIdCode = user.getIdCode();
                    // read user.phone
                    userPhone = user.getPhone();
                    // read user.flat
                    userFlat = user.getFlat();
                    // read user.fullName
                    userFullName = user.getFullName();
                    // read user.municipality
                    userMunicipality = user.getMunicipality();
                    // read user.profileImgUrl
                    userProfileImgUrl = user.getProfileImgUrl();
                }


        }
        // This tests the same mask as the read block, so the two blocks run together. Flags of
        // 0x1, 0x2 or 0x3 read and write every field, while 0x0 does nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.etBuilding, userHome_building);
            TextViewBindingAdapter.setText(this.etCountry, userCountry);
            TextViewBindingAdapter.setText(this.etDocumentIdentity, userIdCode);
            TextViewBindingAdapter.setText(this.etEmail, userEmail);
            TextViewBindingAdapter.setText(this.etFlat, userFlat);
            TextViewBindingAdapter.setText(this.etMunicipality, userMunicipality);
            TextViewBindingAdapter.setText(this.etName, userFullName);
            TextViewBindingAdapter.setText(this.etPhone, userPhone);
            TextViewBindingAdapter.setText(this.etSector, userSector);
            TextViewBindingAdapter.setText(this.etState, userState);
            TextViewBindingAdapter.setText(this.etStreet, userStreet);
            // The image view is filled by FleteUser.loadImage from the URL and the full name,
            // instead of through setText like the other fields.
            FleteUser.loadImage(this.ivProfileImage, userProfileImgUrl, userFullName);
            TextViewBindingAdapter.setText(this.mboundView13, userPortal_zone);
        }
    }
}
