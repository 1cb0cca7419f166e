/*
 * Collects sign-up details for a person or, when the "isCompany" extra is true, for a company,
 * checks them in a fixed order and sends them to the server. onCreate binds the views, adapts the
 * name fields to the mode and wires the button to validateData. validateData stops at the first
 * failing field, builds the user field only when every check passes, and then calls signUp. signUp
 * hands off to VerifyOtpActivity in one of two ways: with the returned user for a new account, or,
 * on HTTP status 406, with the entered email and the onlyVerify flag. The picker's default country
 * comes from the "current_country_code" preference that SplashActivity fills.
 */
package com.go.flet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.go.flet.R;
import com.go.flet.models.User;
import com.go.flet.models.UserLoginApi;
import com.go.flet.utils.Preferences;
import com.go.flet.web.FleteNetworkHelper;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.ParsedRequestListener;

import java.util.regex.Pattern;

import kotlin.text.Regex;

public class SignUpActivity extends BaseActivity {

    private TextInputEditText etIdentity;
    private EditText etFullName;
    private TextInputEditText etSurname;
    private EditText etPassword;
    private EditText etConfirmPassword;
    private EditText etEmail;
    private Button btnSignUp;
    /**
     * Built from the form only after validateData passes; signUp and its 406 branch read its
     * email, so it must be set before signUp runs.
     */
    private User user;
    private EditText etPhone;
    private CountryCodePicker countryCodePicker;
    private TextInputLayout tiRepeatPassword;
    private TextInputLayout tiPassword;
    private TextInputLayout edSurname;
    private TextInputLayout edIdentity;
    private CheckBox checkBox;
    private TextView tvTerms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sign_up);

        setupActionBar(R.string.sign_up);

        etPhone = findViewById(R.id.etPhone);
        etFullName = findViewById(R.id.etFullName);
        etSurname = findViewById(R.id.etSurname);
        etEmail = findViewById(R.id.etEmail);
        etIdentity = findViewById(R.id.edIdentity);
        etPassword = findViewById(R.id.etPassword);
        etConfirmPassword = findViewById(R.id.etConfirmPassword);
        btnSignUp = findViewById(R.id.btnSignUp);
        tiRepeatPassword = findViewById(R.id.tiRepeatPassword);
        countryCodePicker = findViewById(R.id.ccp);
        edSurname = findViewById(R.id.edSurname);
        tiPassword = findViewById(R.id.tiPassword);
        tvTerms = findViewById(R.id.tvTerms);
        checkBox = findViewById(R.id.cb);

        // validateData reads the same extra again to skip the surname check, so a company form
        // never needs the hidden field.
        if (getIntent().getBooleanExtra("isCompany", false)) {
            etFullName.setHint(getString(R.string.company));
            edSurname.setVisibility(View.GONE);
        } else {
            etFullName.setHint(getString(R.string.first_name));
        }

        btnSignUp.setOnClickListener(v -> {
            validateData();
        });

        clickOnTerms();
        initSpinner();
    }

    /**
     * Runs at the start of each validation and again before sending, so errors from an earlier
     * attempt do not linger; password errors go on the TextInputLayout wrappers rather than the
     * inner fields.
     */
    private void clearError() {
        etFullName.setError(null);
        etEmail.setError(null);
        etSurname.setError(null);
        etIdentity.setError(null);
        tiPassword.setError(null);
        tiRepeatPassword.setError(null);
    }

    private void clickOnTerms() {
        SpannableString ss = new SpannableString(getString(R.string.i_have_read_and_accept_the_terms_of_use_and_the_privacy_policy));

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The viewTerms extra makes TermsActivity show the page read-only, without its
                // accept button and checkbox.
                startActivity(new Intent(SignUpActivity.this, TermsActivity.class).putExtra("viewTerms", true));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(SignUpActivity.this, R.color.colorPrimary));
                ds.setUnderlineText(true);
            }
        };

        // Only characters from index 30 to the end become the link, so the clickable part depends
        // on the wording and length of the string resource in the active locale.
        ss.setSpan(clickableSpan, 30, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTerms.setText(ss);
        tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initSpinner() {
        // SplashActivity stores this key from an IP lookup that finishes on its own schedule;
        // until then the value can be empty and the fixed fallback code is used. Both branches
        // reset the picker, so the new default also becomes the selected country.
        String value = Preferences.getInstance().getValue(this, "current_country_code", "");

        if (value.isEmpty()) {
            countryCodePicker.setDefaultCountryUsingNameCode("VE");
            countryCodePicker.resetToDefaultCountry();
        }else{
            countryCodePicker.setDefaultCountryUsingNameCode(value);
            countryCodePicker.resetToDefaultCountry();
        }
    }

    /**
     * Checks the trimmed text for 8 to 20 characters with at least one uppercase ASCII letter and
     * one digit. For example, "Secret12" passes, "secret12" fails for lack of an uppercase letter,
     * and "Ab1" fails on length. The same check is used for the password and its confirmation.
     */
    private boolean validPassword(EditText etPassword) {
        String passwordVal = etPassword.getText().toString().trim();
        if (passwordVal.length() > 20) {
            return false;
        }
        if (!passwordVal.matches(".*[A-Z].*")) {
            return false;
        }
        if (!passwordVal.matches(".*[0-9].*")) {
            return false;
        }

        return passwordVal.length() >= 8;
    }

    /**
     * Whole-string match of 8 to 24 characters taken from ASCII letters, digits and ! @ # $, so a
     * space or any other symbol fails; null or empty input returns false before the pattern runs.
     */
    public static boolean isValidPassword(String password) {
        Pattern pattern;
        String PASSWORD_PATTERN = "[a-zA-Z0-9\\!\\@\\#\\$]{8,24}";
        pattern = Pattern.compile(PASSWORD_PATTERN);
        return !TextUtils.isEmpty(password) && pattern.matcher(password).matches();
    }

    private boolean phoneValidation(EditText etPhone) {
        // The check covers the picker's dialing code plus the typed digits. The group takes one or
        // two digits six to eight times, then one final digit, so 7 to 17 digits must follow the
        // plus. For example, code 1 with "5551234567" gives "+15551234567", which has 11 digits
        // and passes; a space or dash inside the field fails.
        String phoneNumber = "+" + countryCodePicker.getSelectedCountryCode() + etPhone.getText().toString().trim();
        String regexStr = "^\\+(?:[0-9]?[0-9]){6,8}[0-9]$";
        return new Regex(regexStr).matches(phoneNumber);
    }

    /**
     * Whitespace-only input counts as empty because the text is trimmed first.
     */
    boolean isEmpty(EditText etText) {
        return (TextUtils.isEmpty(etText.getText().toString().trim()));
    }

    boolean isEmail(EditText etText) {
        String email = etText.getText().toString().trim();
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    void signUp() {
        FleteNetworkHelper.getInstance(this).signUp(user, etPassword.getText().toString().trim(), new ParsedRequestListener<UserLoginApi>() {
            @Override
            public void onResponse(UserLoginApi response) {
                if (response.isStatus()) {
                    // The user travels as a string that VerifyOtpActivity turns back into a User
                    // with User.fromJson; a false status with no error leaves this screen open and
                    // shows no message.
                    startActivity(new Intent(SignUpActivity.this, VerifyOtpActivity.class).putExtra("userTemp", response.getUser().toString()));
                    finish();
                }
            }

            @Override
            public void onError(ANError networkError) {
                //method when error occurred in sending request
                if (networkError.getErrorCode() == 406) {
                    // Status 406 opens verification with only the entered email and the onlyVerify
                    // flag, so VerifyOtpActivity checks the code and then leads to login rather
                    // than home.
                    startActivity(new Intent(SignUpActivity.this, VerifyOtpActivity.class).putExtra("onlyVerify", true).putExtra("email", user.getEmail()));
                    finish();
                } else {
                    // Falls back to the generic text when the error carries no message.
                    String err = networkError.getMessage() != null ? networkError.getMessage() : getString(R.string.something_went_wrong);
                    Toast.makeText(SignUpActivity.this, err, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Runs the checks in screen order, and each failure sets one error and returns, so a tap shows
     * only the first problem. Both passwords must pass validPassword before they are compared, and
     * a mismatch marks both layouts.
     */
    void validateData() {
        clearError();
        if (isEmpty(etFullName)) {
            etFullName.setError(getString(R.string.please_enter_first_name));
            return;
        }
        if (!getIntent().getBooleanExtra("isCompany", false)) {
            if (isEmpty(etSurname)) {
                etSurname.setError(getString(R.string.please_enter_last_name));
                return;
            }
        }
        if (isEmpty(etIdentity)) {
            etIdentity.setError(getString(R.string.please_enter_identification));
            return;
        }

        if (isEmpty(etEmail)) {
            etEmail.setError(getString(R.string.please_enter_email));
            return;
        } else if (!isEmail(etEmail)) {
            etEmail.setError(getString(R.string.please_enter_valid_email));
            return;
        } else if (isEmpty(etPhone)) {
            etPhone.setError(getString(R.string.please_enter_phone));
            return;
        } else if (!phoneValidation(etPhone)) {
            etPhone.setError(getString(R.string.please_enter_correct_phone));
            return;
        } else if (isEmpty(etPassword)) {
            tiPassword.setError(getString(R.string.please_enter_password));
            return;
        } else if (!validPassword(etPassword)) {
            tiPassword.setError(getString(R.string.please_enter_password));
            return;
        } else if (isEmpty(etConfirmPassword)) {
            tiRepeatPassword.setError(getString(R.string.please_confirm_password));
            return;
        } else if (!validPassword(etConfirmPassword)) {
            tiRepeatPassword.setError(getString(R.string.please_confirm_password));
            return;
        } else if (!etPassword.getText().toString().trim().equals(etConfirmPassword.getText().toString().trim())) {
            tiPassword.setError(getString(R.string.password_not_match));
            tiRepeatPassword.setError(getString(R.string.password_not_match));
            return;
        } else if (!checkBox.isChecked()) {
            Toast.makeText(this, getString(R.string.please_tick_terms), Toast.LENGTH_SHORT).show();
            return;
        } else {
            clearError();
            user = new User();
            // The user gets the picker's name code here, while the phone below gets the numeric
            // dialing code from the same selection.
            user.setCountryCode(countryCodePicker.getSelectedCountryNameCode());
            // For a company the hidden surname field is usually empty, and the name is kept alone.
            user.setFullName((etFullName.getText().toString().trim() + " " + etSurname.getText().toString().trim()).trim());
            user.setEmail(etEmail.getText().toString().trim());
            // The stored phone is built the same way as in phoneValidation, so it is exactly the
            // string that passed the check.
            user.setPhone("+" + countryCodePicker.getSelectedCountryCode() + etPhone.getText().toString().trim());
            user.setIdCode(etIdentity.getText().toString().trim());
            signUp();
        }
    }
}
