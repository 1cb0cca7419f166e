/*
 * Verifies a one-time code for an email in one of two modes chosen by the launch extras. After a
 * fresh sign-up, the "userTemp" extra carries the user; a correct code then stores that user,
 * accepts the terms, sends any saved push token and opens HomeActivity. With "onlyVerify", the
 * code is checked against the "email" extra, and a success dialog leads to LoginActivity. A
 * three-minute countdown hides the resend button, and a successful resend restarts it; pressing
 * back signs out of Facebook login and Firebase.
 */
package com.go.flet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.login.LoginManager;
import com.go.flet.R;
import com.go.flet.models.SuccessResponse;
import com.go.flet.models.User;
import com.go.flet.utils.Preferences;
import com.go.flet.web.FleteNetworkHelper;
import com.google.firebase.auth.FirebaseAuth;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.ParsedRequestListener;

import java.util.concurrent.TimeUnit;

public class VerifyOtpActivity extends BaseActivity {

    EditText etOtp;
    Button btnVerifyOTP;
    private TextView timer;
    private Button btnResendOtp;
    /**
     * Parsed from "userTemp" and left null in onlyVerify mode, where extraEmail is used instead,
     * so one of the two extras must be present for verify and resend to have an email.
     */
    private User user;
    /**
     * False unless the intent carries "onlyVerify"; selects extraEmail over the user's email for
     * both verifyOtp and sendOtp.
     */
    private boolean onlyVerify;
    private String extraEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_verify_otp);
        setupActionBar(getString(R.string.verify_your_account));
        etOtp = findViewById(R.id.etOtp);
        btnVerifyOTP = findViewById(R.id.btnVerifyOTP);
        timer = findViewById(R.id.timer);
        btnResendOtp = findViewById(R.id.btnResendOtp);
        btnResendOtp.setOnClickListener(v -> reSendOtp());
        // Started before the extras are read, so the resend button is hidden from the moment the
        // screen opens.
        startTimer();

        if (getIntent().hasExtra("userTemp")) {
            user = User.fromJson(getIntent().getStringExtra("userTemp"));
        }

        if (getIntent().hasExtra("onlyVerify")) {
            onlyVerify = getIntent().getBooleanExtra("onlyVerify", false);
            extraEmail = getIntent().getStringExtra("email");
        }

        btnVerifyOTP.setOnClickListener(v -> {

            if (isEmpty(etOtp)) {
                etOtp.setError(getString(R.string.please_enter_otp));
            } else {
                FleteNetworkHelper.getInstance(VerifyOtpActivity.this).verifyOtp(onlyVerify ? extraEmail : user.getEmail(), etOtp.getText().toString().trim(), new ParsedRequestListener<SuccessResponse>() {
                    @Override
                    public void onResponse(SuccessResponse response) {
                        // A failed verification shows neither the success dialog nor the next screen.
                        if (response.isStatus() && !onlyVerify) {
                            // The false-status and error branches of acceptTerms remove this
                            // value, so the user persists only once the terms are accepted.
                            Preferences.getInstance().put(VerifyOtpActivity.this, "user",user.toString());
                            FleteNetworkHelper.getInstance(VerifyOtpActivity.this).acceptTerms(new ParsedRequestListener<SuccessResponse>() {
                                @Override
                                public void onResponse(SuccessResponse response) {
                                    if (response.isStatus()) {
                                        String token = Preferences.getGlobalInstance().getValue(VerifyOtpActivity.this, "token", "");
                                        if (!TextUtils.isEmpty(token)) {
                                            FleteNetworkHelper.getInstanceWithoutDialog(VerifyOtpActivity.this).updateToken(token);
                                        }
                                        startActivity(new Intent(VerifyOtpActivity.this, HomeActivity.class));
                                        // finishAffinity closes this screen and those beneath it
                                        // in the task, so back from home does not return to
                                        // sign-up or verification.
                                        finishAffinity();
                                    } else {
                                        Preferences.getInstance().remove(VerifyOtpActivity.this, "user");
                                    }
                                }

                                @Override
                                public void onError(ANError networkError) {
                                    //  method when error occurred in sending request
                                    Preferences.getInstance().remove(VerifyOtpActivity.this, "user");
                                }
                            });
                        } else if (response.isStatus()) {
                            // Reached only in onlyVerify mode with a true status.
                            new SweetAlertDialog(VerifyOtpActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                    .setTitleText(getString(R.string.success))
                                    .setContentText(getString(R.string.account_successfully_verified))
                                    .setConfirmButton(getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismiss();
                                            finish();
                                            startActivity(new Intent(VerifyOtpActivity.this, LoginActivity.class));
                                        }
                                    }).show();
                        }
                    }

                    @Override
                    public void onError(ANError networkError) {
                        //  method when error occurred in sending request
                    }
                });
            }

        });
    }

    /**
     * Does not trim, unlike the sign-up form's check: input of only spaces counts as filled, and
     * the click handler then sends it trimmed, as an empty code.
     */
    boolean isEmpty(EditText etText) {
        return TextUtils.isEmpty(etText.getText().toString());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed has begun finishing the screen, and both sign-outs happen
        // on every back press.
        LoginManager.getInstance().logOut();
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Each call builds a new 180000 ms countdown that ticks every second. The resend button
     * reappears only in onFinish, so no second resend can start while a countdown runs.
     */
    private void startTimer() {
        btnResendOtp.setVisibility(View.GONE);
        timer.setVisibility(View.VISIBLE);
        new CountDownTimer(180000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Minutes and seconds are each padded to two digits: with 125000 ms left the
                // display reads "02:05", and with 9000 ms it reads "00:09". Minutes never exceed 3
                // here, so the modulo 60 has no effect.
                String min = String.valueOf((TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60));
                String sec = String.valueOf((TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60));
                if (min.length() == 1) {
                    if (sec.length() == 1) {
                        timer.setText(String.format("0%s:0%s", min, sec));
                    } else {
                        timer.setText(String.format("0%s:%s", min, sec));
                    }
                } else {
                    if (sec.length() == 1) {
                        timer.setText(String.format("%s:0%s", min, sec));
                    } else {
                        timer.setText(String.format("%s:%s", min, sec));
                    }
                }
            }

            @Override
            public void onFinish() {
                btnResendOtp.setVisibility(View.VISIBLE);
                timer.setVisibility(View.GONE);
            }
        }.start();

    }

    void reSendOtp() {
        // A false status or an error leaves the resend button visible, so the user can tap it
        // again.
        FleteNetworkHelper.getInstance(this).sendOtp(onlyVerify ? extraEmail : user.getEmail(), new ParsedRequestListener<SuccessResponse>() {
            @Override
            public void onResponse(SuccessResponse response) {
                if (response.isStatus()) {
                    startTimer();
                }
            }

            @Override
            public void onError(ANError networkError) {
                //  method when error occurred in sending request
            }
        });
    }
}
