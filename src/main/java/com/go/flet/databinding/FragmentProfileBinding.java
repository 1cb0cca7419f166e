/*
 * Declares the abstract data-binding type for the profile form. It holds public final references
 * to two buttons, the address and contact inputs, the profile image and the title, plus a bindable
 * User kept in mUser. Subclasses implement setUser and pass every resolved view into the protected
 * constructor. The static inflate and bind methods defer to ViewDataBinding with
 * R.layout.fragment_profile. The non-deprecated overloads supply DataBindingUtil's default
 * component and forward to the deprecated ones, which take the component explicitly.
 */
package com.go.flet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.go.flet.R;
import com.go.flet.models.User;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentProfileBinding extends ViewDataBinding{
    @NonNull
    public final Button btnChangePassword;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final TextInputEditText etBuilding;
    @NonNull
    public final TextInputEditText etCountry;
    @NonNull
    public final TextInputEditText etDocumentIdentity;
    @NonNull
    public final TextInputEditText etEmail;
    @NonNull
    public final TextInputEditText etFlat;
    @NonNull
    public final TextInputEditText etMunicipality;
    @NonNull
    public final TextInputEditText etName;
    @NonNull
    public final TextInputEditText etPhone;
    /**
     * Unlike the neighbouring et fields, this one is a TextInputLayout container rather than an
     * edit field, so its text is reached through its inner EditText.
     */
    @NonNull
    public final TextInputLayout etPortalZone;
    @NonNull
    public final TextInputEditText etSector;
    @NonNull
    public final TextInputEditText etState;
    @NonNull
    public final TextInputEditText etStreet;
    @NonNull
    public final CircleImageView ivProfileImage;
    @NonNull
    public final TextView titleprofile;
    @Bindable
    protected User mUser;

    protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     Button btnChangePassword, Button btnSave, TextInputEditText etBuilding,
                                     TextInputEditText etCountry, TextInputEditText etDocumentIdentity,
                                     TextInputEditText etEmail, TextInputEditText etFlat,
                                     TextInputEditText etMunicipality, TextInputEditText etName,
                                     TextInputEditText etPhone, TextInputLayout etPortalZone,
                                     TextInputEditText etSector, TextInputEditText etState,
                                     TextInputEditText etStreet, CircleImageView ivProfileImage,
                                     TextView titleprofile) {
        // _localFieldCount tells the base class how many observable slots to track; the
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChangePassword = btnChangePassword;
        this.btnSave = btnSave;
        this.etBuilding = etBuilding;
        this.etCountry = etCountry;
        this.etDocumentIdentity = etDocumentIdentity;
        this.etEmail = etEmail;
        this.etFlat = etFlat;
        this.etMunicipality = etMunicipality;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etPortalZone = etPortalZone;
        this.etSector = etSector;
        this.etState = etState;
        this.etStreet = etStreet;
        this.ivProfileImage = ivProfileImage;
        this.titleprofile = titleprofile;
    }

    /**
     * In the implementation, this stores the user, sets a dirty bit and schedules a rebind; a null
     * user makes the next pass give null to every field.
     */
    public abstract void setUser(@Nullable User user);

    @Nullable
    public User getUser() {
        // Returns the last value given to setUser, or null before any call.
        return mUser;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains through the two-argument deprecated overload, which inflates with no parent and
        // no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, attaches it to root when attachToRoot is true, and
        // returns the binding created for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // With a null root and false, the view stays detached and gets no layout params from a
        // parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
    }

    public static FragmentProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view tree having been inflated from R.layout.fragment_profile, so
        // the binding returned for it is this type.
        return (FragmentProfileBinding)ViewDataBinding.bind(component, view, R.layout.fragment_profile);
    }
}
