/*
 * Asks the server to send a password reset for a typed email address. The button checks first that
 * the field is not empty and then that it is a valid email, showing a separate toast for each
 * case, and only then calls forgetPassword. When the response status is true, a success dialog is
 * shown, and confirming it closes the activity.
 */
package com.go.flet.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.go.flet.R;
import com.go.flet.models.SuccessResponse;
import com.go.flet.web.FleteNetworkHelper;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.ParsedRequestListener;

public class ForgetPasswordActivity extends BaseActivity {

    EditText etEmail;
    Button btnForgetPassword;

    /**
     * Valid means the trimmed text is not empty and matches the Patterns.EMAIL_ADDRESS pattern.
     */
    boolean isEmail(EditText text) {
        String email = text.getText().toString().trim();
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        setupActionBar(R.string.forgot_password);

        etEmail = findViewById(R.id.et_email_activity_forgot_password);

        btnForgetPassword = findViewById(R.id.btn_forget_password);
        btnForgetPassword.setOnClickListener(view -> {
            // The emptiness check comes first, so a blank field gets the "required" message rather
            // than the "incorrect" one.
            if (isEmpty(etEmail)) {
                Toast.makeText(this, getString(R.string.error_email_required), Toast.LENGTH_SHORT).show();
                return;
            }
            if (!isEmail(etEmail)) {
                Toast.makeText(this, getString(R.string.error_email_inuorrect), Toast.LENGTH_SHORT).show();
                return;
            }
            FleteNetworkHelper.getInstance(this).forgetPassword(etEmail.getText().
                    toString().trim(), new ParsedRequestListener() {
                // Network errors and a false status both show nothing, so the user stays on the
                // form.
                @Override
                public void onError(ANError networkError) {

                }

                @Override
                public void onResponse(Object response) {
                    SuccessResponse successResponse = (SuccessResponse) response;
                    if (successResponse.isStatus()) {
                        new SweetAlertDialog(ForgetPasswordActivity.this, SweetAlertDialog.SUCCESS_TYPE).
                                setTitleText(getString(R.string.send_on_email)).
                                setConfirmClickListener(new
                                        SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismiss();
                                                // Closing the activity from the confirm button
                                                // returns the user to the previous screen only after
                                                // they have acknowledged the message.
                                                finish();
                                            }
                                        }).show();
                    }
                }
            });
        });

    }
}
