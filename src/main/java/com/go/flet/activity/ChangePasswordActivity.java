/*
 * Lets the logged-in user change the password. The button runs validateData, which clears old
 * errors, checks the three fields in order and marks only the first bad one. Only when every check
 * passes does changePassword send the trimmed current and new passwords through the network
 * helper. A successful status shows a toast and closes the screen; any other outcome shows the
 * server's or a generic message and leaves the form open for another try.
 */
package com.go.flet.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.go.flet.R;
import com.go.flet.databinding.ActivityChangePasswordBinding;
import com.go.flet.models.SuccessResponse;
import com.go.flet.web.FleteNetworkHelper;

/**
 * Changes the logged-in user's password: current, new and repeated new password, the new one
 * checked with the sign-up rules.
 */
public class ChangePasswordActivity extends BaseActivity {

    private ActivityChangePasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActionBar(R.string.change_password);
        binding.btnUpdatePassword.setOnClickListener(v -> validateData());
    }

    /**
     * Runs before each check so an error from an earlier tap does not stay on a field that is now
     * valid.
     */
    private void clearError() {
        binding.tiCurrentPassword.setError(null);
        binding.tiNewPassword.setError(null);
        binding.tiConfirmPassword.setError(null);
    }

    boolean isEmpty(EditText etText) {
        // Trimming first means a field holding only spaces counts as empty.
        return TextUtils.isEmpty(etText.getText().toString().trim());
    }

    /**
     * Same rule as sign-up: 8 to 20 characters after trimming, with an uppercase letter and a digit.
     */
    private boolean validPassword(EditText etPassword) {
        String passwordVal = etPassword.getText().toString().trim();
        // Worked example: "Abcdefg1" passes (8 characters, uppercase A, digit 1); "abcdefg1" fails
        // the uppercase test; "Abcdef1" passes both pattern tests but fails the final length test
        // at 7 characters.
        if (passwordVal.length() > 20) {
            return false;
        }
        // String.matches needs the whole string to match, hence the .* on both sides of the
        // character class.
        if (!passwordVal.matches(".*[A-Z].*")) {
            return false;
        }
        if (!passwordVal.matches(".*[0-9].*")) {
            return false;
        }
        return passwordVal.length() >= 8;
    }

    /**
     * Checks top to bottom and stops at the first failure, as the sign-up form does.
     */
    void validateData() {
        clearError();
        if (isEmpty(binding.etCurrentPassword)) {
            binding.tiCurrentPassword.setError(getString(R.string.please_enter_password));
        } else if (isEmpty(binding.etNewPassword) || !validPassword(binding.etNewPassword)) {
            binding.tiNewPassword.setError(getString(R.string.please_enter_password));
        } else if (isEmpty(binding.etConfirmPassword) || !validPassword(binding.etConfirmPassword)) {
            binding.tiConfirmPassword.setError(getString(R.string.please_confirm_password));
        } else if (!binding.etNewPassword.getText().toString().trim().equals(binding.etConfirmPassword.getText().toString().trim())) {
            // A mismatch marks both fields, since either could be the mistyped one.
            binding.tiNewPassword.setError(getString(R.string.password_not_match));
            binding.tiConfirmPassword.setError(getString(R.string.password_not_match));
        } else {
            changePassword();
        }
    }

    private void changePassword() {
        FleteNetworkHelper.getInstance(this).changePassword(binding.etCurrentPassword.getText().toString().trim(),
                binding.etNewPassword.getText().toString().trim(), new ParsedRequestListener<SuccessResponse>() {
            @Override
            public void onError(ANError error) {
                // The error's message can be null; the generic string is shown then.
                String err = error.getMessage() != null ? error.getMessage() : getString(R.string.something_went_wrong);
                Toast.makeText(ChangePasswordActivity.this, err, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(SuccessResponse response) {
                if (response.isStatus()) {
                    Toast.makeText(ChangePasswordActivity.this, R.string.password_changed_successfully, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    String err = response.getMessage() != null ? response.getMessage() : getString(R.string.something_went_wrong);
                    Toast.makeText(ChangePasswordActivity.this, err, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
