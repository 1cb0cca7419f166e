/*
 * Collects whichever of email and phone the caller lists in the "required" extra, then sends them
 * with the "provider" and "token" extras to authenticateWithEmailAndPhone, with this activity as
 * the listener. The screen finishes at once when that list is missing or empty. On a successful
 * response with email required, it opens VerifyOtpActivity with the user and leaves
 * RESULT_CANCELED; otherwise it returns RESULT_OK with the response in the "user" extra. Backing
 * out or a network error signs the user out of both Facebook login and Firebase.
 */
package com.go.flet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.facebook.login.LoginManager;
import com.go.flet.R;
import com.go.flet.databinding.ActivityCompleteProfileBinding;
import com.go.flet.models.UserLoginApi;
import com.go.flet.web.FleteNetworkHelper;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.ParsedRequestListener;

import java.util.ArrayList;

public class CompleteProfileActivity extends BaseActivity implements View.OnClickListener, ParsedRequestListener {

    ActivityCompleteProfileBinding binding;
    /**
     * These are set only from the "required" extra, and they decide both which inputs are made
     * visible and which are checked before sending.
     */
    private boolean emailRequired, phoneRequired;

    /**
     * Initialize the country code spinner
     */
    private void initSpinner() {
        // Presets the country picker to the country with name code "VE" and selects it.
        binding.spnrCountryCodeActivityCompleteProfile.setDefaultCountryUsingNameCode("VE");
        binding.spnrCountryCodeActivityCompleteProfile.resetToDefaultCountry();
    }

    /**
     * Text made only of whitespace counts as empty, because it is trimmed before the check.
     */
    boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Leaving the screen without completing abandons the social sign-in, so both sessions are
        // closed.
        LoginManager.getInstance().logOut();
        FirebaseAuth.getInstance().signOut();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCompleteProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActionBar(R.string.complete_profile);

        ArrayList<String> list = getIntent().getStringArrayListExtra("required");
        // Nothing to collect, so the activity closes without showing the form.
        if (list == null || list.isEmpty()) {
            finish();
        } else {
            if (list.contains("email")) {
                emailRequired = true;
                binding.etEmailLayout.setVisibility(View.VISIBLE);
            }
            if (list.contains("phone")) {
                phoneRequired = true;
                binding.etPhoneLayout.setVisibility(View.VISIBLE);
            }
        }

        binding.btnVerifyOtp.setOnClickListener(this);
        initSpinner();
    }

    @Override
    public void onClick(View view) {
        if (emailRequired && isEmpty(binding.etEmail)) {
            Snackbar.make(binding.root, R.string.error_email_required, Snackbar.LENGTH_SHORT).show();
            return;
        }
        if (phoneRequired && isEmpty(binding.etPhone)) {
            Snackbar.make(binding.root, R.string.msg_phone_number_required, Snackbar.LENGTH_SHORT).show();
            return;
        }
        String provider = getIntent().getStringExtra("provider");
        String secret = getIntent().getStringExtra("token");
        // The phone is built as "+" plus the picker code plus the trimmed digits; for example,
        // code "58" and "4121234567" give "+584121234567". The email is always sent trimmed, and
        // it may be empty when it was not required.
        FleteNetworkHelper.getInstance(this).authenticateWithEmailAndPhone(secret, provider,
                binding.etEmail.getText().toString().trim(),
                "+" + binding.spnrCountryCodeActivityCompleteProfile.getSelectedCountryCode() +
                        binding.etPhone.getText().toString().trim(), this);
    }

    @Override
    public void onError(ANError networkError) {
        LoginManager.getInstance().logOut();
        FirebaseAuth.getInstance().signOut();
    }

    @Override
    public void onResponse(Object response) {
        UserLoginApi api = (UserLoginApi) response;
        // A response with a false status is ignored, so the screen stays open for another try.
        if (api.isStatus()) {
            if (phoneRequired) {
                // The locally entered values are copied onto the returned user, the same way they
                // were sent.
                api.getUser().setPhone("+" + binding.spnrCountryCodeActivityCompleteProfile.getSelectedCountryCode() +
                        binding.etPhone.getText().toString().trim());
            }
            if (emailRequired) {
                api.getUser().setEmail(binding.etEmail.getText().toString().trim());
                // RESULT_CANCELED tells the caller that the flow continues in VerifyOtpActivity
                // rather than ending here.
                setResult(RESULT_CANCELED);
                startActivity(new Intent(CompleteProfileActivity.this, VerifyOtpActivity.class).
                        putExtra("userTemp", api.getUser().toString()));
            } else {
                setResult(RESULT_OK, new Intent().putExtra("user", api.toString()));
            }
            finish();
        }
    }

}
