/*
 * Holds direct references to the views of the login layout so callers reach them as typed fields
 * instead of repeated id lookups. A binding is made either by inflate, which inflates the layout
 * and then hands the new view to bind, or by calling bind on a view already inflated from that
 * layout. bind resolves each child once, in a fixed order, and runs the private constructor only
 * after all of them were found, so every public field of a returned binding is non-null. After
 * that the instance only keeps the references and does no further lookups.
 */
package com.go.flet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.go.flet.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    public final CheckBox checkboxCompany;
    @NonNull
    public final TextView forgotPassword;
    @NonNull
    public final ImageView ivFacebook;
    @NonNull
    public final ImageView ivGoogle;
    @NonNull
    public final Button login;
    @NonNull
    public final TextInputEditText loginEmail;
    @NonNull
    public final TextInputEditText loginPassword;
    @NonNull
    public final ProgressBar progressbar;
    /**
     * The layout's view with id root, a RelativeLayout nested inside the hierarchy; it is a
     * different object from what getRoot returns, which is the outer ScrollView held in rootView.
     */
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final Button signup;
    @NonNull
    public final CountryCodePicker spnrCountryCode;
    @NonNull
    public final TextInputLayout textInputLayoutEmailOrPhone;
    @NonNull
    public final TextInputLayout tiPassword;
    @NonNull
    public final TextView tvLoginWithPhoneOrEmail;
    @NonNull
    public final TextView tvRegisterWithPhone;
    /**
     * Outermost view of the layout, filled by casting the view given to bind, so the layout's
     * top-level element has to be a ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Private, so bind is the only caller, and bind has already checked every argument for null;
     * the constructor just stores them.
     */
    private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull CheckBox checkboxCompany,
            @NonNull TextView forgotPassword, @NonNull ImageView ivFacebook,
            @NonNull ImageView ivGoogle, @NonNull Button login, @NonNull TextInputEditText loginEmail,
            @NonNull TextInputEditText loginPassword, @NonNull ProgressBar progressbar,
            @NonNull RelativeLayout root, @NonNull Button signup,
            @NonNull CountryCodePicker spnrCountryCode,
            @NonNull TextInputLayout textInputLayoutEmailOrPhone,
            @NonNull TextInputLayout tiPassword, @NonNull TextView tvLoginWithPhoneOrEmail,
            @NonNull TextView tvRegisterWithPhone) {
        this.rootView = rootView;
        this.checkboxCompany = checkboxCompany;
        this.forgotPassword = forgotPassword;
        this.ivFacebook = ivFacebook;
        this.ivGoogle = ivGoogle;
        this.login = login;
        this.loginEmail = loginEmail;
        this.loginPassword = loginPassword;
        this.progressbar = progressbar;
        this.root = root;
        this.signup = signup;
        this.spnrCountryCode = spnrCountryCode;
        this.textInputLayoutEmailOrPhone = textInputLayoutEmailOrPhone;
        this.tiPassword = tiPassword;
        this.tvLoginWithPhoneOrEmail = tvLoginWithPhoneOrEmail;
        this.tvRegisterWithPhone = tvRegisterWithPhone;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the outer ScrollView that bind received, not the RelativeLayout field named
        // root; this is the view a caller places on screen.
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere; the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can build the root's
        // layout params from it while leaving attachment to the step below; when attachToParent is
        // true the parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing child view throws only after the root has
        // already been added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its id.
        int id;
        // The labeled block lets each failed lookup jump with break to the error path after it,
        // while a complete lookup returns from inside; id always holds the last id tried, which is
        // the missing one when the block is left this way.
        missingId: {
            id = R.id.check_box;
            CheckBox checkboxCompany = ViewBindings.findChildViewById(rootView, id);
            if (checkboxCompany == null) {
                break missingId;
            }

            id = R.id.forgot_password;
            TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (forgotPassword == null) {
                break missingId;
            }

            id = R.id.iv_facebook;
            ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
            if (ivFacebook == null) {
                break missingId;
            }

            id = R.id.iv_google;
            ImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
            if (ivGoogle == null) {
                break missingId;
            }

            id = R.id.login;
            Button login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            id = R.id.login_email;
            TextInputEditText loginEmail = ViewBindings.findChildViewById(rootView, id);
            if (loginEmail == null) {
                break missingId;
            }

            id = R.id.login_password;
            TextInputEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
            if (loginPassword == null) {
                break missingId;
            }

            id = R.id.progressbar;
            ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            // Finds the inner RelativeLayout with id root by searching under rootView, so it is
            // distinct from rootView itself.
            id = R.id.root;
            RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }

            id = R.id.signup;
            Button signup = ViewBindings.findChildViewById(rootView, id);
            if (signup == null) {
                break missingId;
            }

            id = R.id.spnr_country_code;
            CountryCodePicker spnrCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (spnrCountryCode == null) {
                break missingId;
            }

            id = R.id.textInputLayoutEmailOrPhone;
            TextInputLayout textInputLayoutEmailOrPhone = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutEmailOrPhone == null) {
                break missingId;
            }

            id = R.id.ti_password;
            TextInputLayout tiPassword = ViewBindings.findChildViewById(rootView, id);
            if (tiPassword == null) {
                break missingId;
            }

            id = R.id.tv_login_with_phone_or_email;
            TextView tvLoginWithPhoneOrEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginWithPhoneOrEmail == null) {
                break missingId;
            }

            id = R.id.tv_register_with_phone;
            TextView tvRegisterWithPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisterWithPhone == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException
            // if the view passed to bind is not a ScrollView.
            return new ActivityLoginBinding((ScrollView) rootView, checkboxCompany, forgotPassword,
                    ivFacebook, ivGoogle, login, loginEmail, loginPassword, progressbar, root,
                    signup, spnrCountryCode, textInputLayoutEmailOrPhone, tiPassword,
                    tvLoginWithPhoneOrEmail, tvRegisterWithPhone);
        }
        // getResourceName turns the numeric id into its full package:type/entry name; for example,
        // if the email field is missing, id still holds R.id.login_email and the name ends in
        // id/login_email.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers that catch this exception see the readable resource name in the message instead
        // of a bare integer id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
