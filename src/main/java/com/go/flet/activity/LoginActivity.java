/*
 * Runs the login screen, which offers a password login by email or phone and Facebook or Google
 * sign-in through Firebase. A social sign-in goes from its button, through the result intent, to a
 * Firebase credential sign-in and then to the backend `authenticate` call. That call reports back
 * to this activity's own `onResponse`/`onError`, because the activity is the
 * `ParsedRequestListener`. If the backend asks for more profile data, CompleteProfileActivity is
 * started for a result and the user it returns is handled by `loginWithResponse`; otherwise
 * `loginWithResponse` handles the response directly. The password login uses its own listener,
 * which also ends in `loginWithResponse`. Shared state includes the progress dialog, the
 * `token`/`provider` pair stored before `authenticate`, and the `isPhone`/`isCompany` flags set by
 * UI toggles.
 */
package com.go.flet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.go.flet.AppController;
import com.go.flet.R;
import com.go.flet.models.UserLoginApi;
import com.go.flet.utils.Preferences;
import com.go.flet.web.FleteNetworkHelper;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.hbb20.CountryCodePicker;
import com.kaopiz.kprogresshud.KProgressHUD;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.ParsedRequestListener;

import java.util.ArrayList;

public class LoginActivity extends BaseActivity implements ParsedRequestListener<UserLoginApi> {


    /**
     * Request code for CompleteProfileActivity; `onActivityResult` parses the returned user when
     * this code comes back.
     */
    public static final int REQUEST_CODE_COMPLETE_PROFILE = 265;
    EditText etEmailOrPhone, etPassword;
    private  CountryCodePicker countryCodePicker;
    TextView tvForgetPassword, tvRegisterWithPhone;
    private TextView tvPhoneOrEmail;
    TextInputLayout tiPassword , textInputLayoutEmailOrPhone;
    /**
     * Request code for the Google sign-in intent; `onActivityResult` treats any code other than
     * this one or `REQUEST_CODE_COMPLETE_PROFILE` as a Facebook result.
     */
    static final int REQUEST_CODE_GOOGLE_SIGN = 123;
    ImageView ivFaceBook, ivGoogle;
    /**
     * Created anew on each `signInFacebook` call and stays null until the first Facebook attempt,
     * which is why `onActivityResult` checks it before forwarding.
     */
    CallbackManager callbackManager;
    GoogleSignInClient mGoogleSignInClient;
    FirebaseAuth mAuth;
    private static final String TAG = "LoginActivity";
    private static final int REQUEST_CODE_GOOGLE_SIGN_IN = 1;
    ProgressBar progressBar;
    KProgressHUD dialog;
    private LoginButton loginButton;
    /**
     * Set only after a successful Firebase sign-in and read later by `onResponse`, which passes
     * them to CompleteProfileActivity.
     */
    private String token, provider;
    private CheckBox checkBox;
    /**
     * Follows the checkbox and is sent as the "isCompany" extra to the phone and sign-up screens.
     */
    private boolean isCompany = false;

    /**
     * The listener only fires on a change, so the starting state (false, Google button visible)
     * must match the layout default; while the box is checked Google sign-in is hidden.
     */
    private void checkCompany() {
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                isCompany = true;
                ivGoogle.setVisibility(View.GONE);
            } else {
                isCompany = false;
                ivGoogle.setVisibility(View.VISIBLE);
            }
        });
    }

    private void handleFacebookToken(AccessToken token) {
        Log.d(TAG, "handleFacebookAccessToken:" + token);

        // The raw token string is passed on as well, because the backend receives it together with
        // the provider name "facebook".
        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        signInWithCredentials(credential, token.getToken(), "facebook");
    }

    private void handleGoogleToken(String idToken) {

        // Only the ID token is used; the access-token argument is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        signInWithCredentials(credential, idToken, "google");

    }

    private void signInWithCredentials(AuthCredential credential, String token, String type) {
        // Because the listener is bound to this activity, the Task API drops it when the activity
        // stops.
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {
                        // Sign in success, authenticate with the backend

                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // Stored before `authenticate`, since `onResponse` may need them to start
                        // CompleteProfileActivity.
                        this.token = token;
                        this.provider = type;
                        // Passing `this` sends the backend result to this activity's `onResponse`
                        // and `onError`.
                        FleteNetworkHelper.getInstance(this).authenticate(this.token, this.provider, this);

                    } else {

                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        // On a Firebase failure the backend is never called, so only this snackbar
                        // reports it.
                        Snackbar.make(findViewById(R.id.cl_main), "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * On a true status, stores the user string under "user", pushes any non-empty saved global
     * "token" to the backend, then opens Home and finishes. On a false status it signs out of
     * Facebook and Firebase, so the next attempt starts without an old session.
     */
    private void loginWithResponse(UserLoginApi response) {
        Log.d("***login", "loginWithResponse llamado");
        Log.d("***login", "response = " + (response == null ? "null" : response.toString()));
        if (response!= null) {
            Log.d("***login", "isStatus = " + response.isStatus());
        }
        if (response.isStatus()) {
            Preferences.getInstance().put(LoginActivity.this, "user", response.getUser().toString());
            // Read from the global preferences rather than the per-user instance used for "user",
            // and skipped when it is empty.
            String token = Preferences.getGlobalInstance().getValue(this, "token", "");
            if (!TextUtils.isEmpty(token))
                FleteNetworkHelper.getInstanceWithoutDialog(this).updateToken(token);
            Log.i("***login", "true");
            startActivity(new Intent(LoginActivity.this, HomeActivity.class));
            finish();
        } else {
            logoutFbGoogle();
        }
    }

    /**
     * Covers Facebook and Firebase only; the Google client is signed out separately at the start
     * of `signInGoogle`.
     */
    private void logoutFbGoogle() {
        LoginManager.getInstance().logOut();
        FirebaseAuth.getInstance().signOut();
    }

    @Override
    public void onBackPressed() {
        // After the default handling, the launcher home screen is opened as a new task, which
        // sends the user out of the app.
        super.onBackPressed();

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored logged-in user goes straight to Home.
        if (AppController.getLoggedInUser() != null) {
            startActivity(new Intent(LoginActivity.this, HomeActivity.class));
            finish();
        }
        setContentView(R.layout.activity_login);
        etEmailOrPhone = findViewById(R.id.et_username);
        tvPhoneOrEmail = findViewById(R.id.tv_email_phone);
        textInputLayoutEmailOrPhone = findViewById(R.id.til_email);
        countryCodePicker = findViewById(R.id.ccp);
        etPassword = findViewById(R.id.et_password);
        tiPassword = findViewById(R.id.ti_password);
        ivGoogle = findViewById(R.id.google);
        progressBar = findViewById(R.id.progress_bar);
        ivFaceBook = findViewById(R.id.facebook);
        tvForgetPassword = findViewById(R.id.forget_password);
        tvRegisterWithPhone = findViewById(R.id.tv_register_with_phone);
       checkBox = findViewById(R.id.checkbox);
        tvForgetPassword.setOnClickListener(v -> {
            startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
        });
        tvRegisterWithPhone.setOnClickListener(v -> {
            startActivity(new Intent(LoginActivity.this, PhoneAuthActivity.class).putExtra("isCompany", isCompany));
        });
        findViewById(R.id.register).setOnClickListener(v -> startActivity(new Intent(LoginActivity.this, SignUpActivity.class).putExtra
                ("isCompany", isCompany)));
        // Validation runs first, and only valid input reaches the login API.
        findViewById(R.id.sign_in).setOnClickListener(v -> validateInputs());
        // Switches between phone and email mode. Both branches clear the field, so text typed in
        // one mode is never sent in the other, and `isPhone` is flipped last.
        tvPhoneOrEmail.setOnClickListener(v -> {
            if (!isPhone) {
                etEmailOrPhone.setInputType(InputType.TYPE_CLASS_PHONE);
                tvPhoneOrEmail.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.phone, 0, 0, 0);
                etEmailOrPhone.setHint(getString(R.string.phone));
                etEmailOrPhone.setText(null);
                textInputLayoutEmailOrPhone.setHint(getString(R.string.phone));
                countryCodePicker.setVisibility(View.VISIBLE);
                // Each time phone mode is entered the picker is reset to this default country,
                // dropping any earlier choice.
                countryCodePicker.setDefaultCountryUsingNameCode("VE");
                countryCodePicker.resetToDefaultCountry();
                tvPhoneOrEmail.setText(getString(R.string.use_email));
                isPhone = true;
            } else {
                etEmailOrPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                tvPhoneOrEmail.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_message, 0, 0, 0);
                etEmailOrPhone.setHint(getString(R.string.email_address));
                etEmailOrPhone.setText(null);
                textInputLayoutEmailOrPhone.setHint(getString(R.string.email_address));
                tvPhoneOrEmail.setText(getString(R.string.use_phone));
                countryCodePicker.setVisibility(View.GONE);
                isPhone = false;
            }
        });

        mAuth = FirebaseAuth.getInstance();

        // Cannot be cancelled. It is shown by the social sign-in methods and dismissed in their
        // callbacks or once Firebase finishes.
        dialog = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(getString(R.string.please_wait))
                .setDetailsLabel(getString(R.string.signing_in))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        ivFaceBook.setOnClickListener(v -> {
            signInFacebook();

        });


        ivGoogle.setOnClickListener(v -> {
            signInGoogle();
        });

        // Signing out on every creation clears any Facebook/Firebase session left from before, so
        // social login always starts from a clean state.
        logoutFbGoogle();

        checkCompany();
    }

    /**
     * The backend rejected the social login; the dialog was already dismissed before
     * `authenticate`, so only the social sessions are cleared here.
     */
    @Override
    public void onError(ANError error) {
        logoutFbGoogle();
    }

    /**
     * An off-screen LoginButton asking for email and public_profile is clicked in code to start
     * the Facebook flow. Its result comes back through `onActivityResult`'s last branch into
     * `callbackManager`, which calls the callback below.
     */
    public void signInFacebook() {
        dialog.show();
        callbackManager = CallbackManager.Factory.create();
        loginButton = new LoginButton(this);

        // Set permissions
        loginButton.setPermissions("email", "public_profile");
// Callback registration
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The dialog stays visible here; it is dismissed when `signInWithCredentials`
                // finishes.
                handleFacebookToken(loginResult.getAccessToken());

            }

            @Override
            public void onCancel() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Log.d(TAG, "facebook:onCancel");
            }

            @Override
            public void onError(FacebookException error) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                Log.d(TAG, "facebook:onError", error);
            }
        });
        loginButton.performClick();

    }


    boolean isEmail(EditText text) {
        CharSequence email = text.getText().toString();
        return (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches());
    }

    boolean isEmpty(EditText text) {
        return TextUtils.isEmpty(text.getText().toString());
    }

    /**
     * Signing out of the Google client before getting the sign-in intent clears the cached
     * account, so the account chooser appears on every attempt. The result returns under
     * `REQUEST_CODE_GOOGLE_SIGN`.
     */
    void signInGoogle() {
        dialog.show();

        // Configure Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        mGoogleSignInClient.signOut();

        GoogleSignIn.getLastSignedInAccount(this);
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, REQUEST_CODE_GOOGLE_SIGN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_GOOGLE_SIGN) {
            Log.i("Gooogle requestCode", String.valueOf(REQUEST_CODE_GOOGLE_SIGN));

            // `getResult` throws ApiException when sign-in failed or was cancelled; the catch
            // dismisses the dialog and records the error in Crashlytics.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                if (account != null) {
                    String idToken = account.getIdToken();
                    handleGoogleToken(idToken);
                }
            } catch (ApiException e) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        } else if (requestCode == REQUEST_CODE_COMPLETE_PROFILE) {
            Log.i("Gooogle", "02");
            // CompleteProfileActivity returns the user as JSON in the "user" extra; if no data
            // comes back, nothing happens.
            if (data != null) {
                loginWithResponse(UserLoginApi.fromJson(data.getStringExtra("user")));
            }
        } else {
            Log.i("Gooogle", "03");

            // Only a Facebook attempt creates `callbackManager`, so any other unmatched result is
            // ignored.
            if (callbackManager != null)
                callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

   /**
    * Current input mode, flipped by the phone/email toggle. It picks the error messages, turns off
    * the email format check, and adds the country prefix.
    */
   private boolean isPhone = false;
    /**
     * Checks run in order: empty identifier, empty password, then email format (email mode only).
     * The first failure sets an error and stops; phone numbers get no format check.
     */
    void validateInputs() {
        if (isEmpty(etEmailOrPhone)) {
            if (!isPhone) {
                etEmailOrPhone.setError(getString(R.string.email_required_));
            } else {
                etEmailOrPhone.setError(getString(R.string.phone_required));
            }
        } else if (isEmpty(etPassword)) {
            tiPassword.setError(getString(R.string.password_length));
        } else if (!isEmail(etEmailOrPhone) && !isPhone) {
            etEmailOrPhone.setError(getString(R.string.invalid_email));
        } else {

            // In phone mode the number becomes "+", the country code, then the trimmed digits; for
            // example, code "1" with "5551234" gives "+15551234".
            String emailOrPhone = (isPhone)?
                    "+" + countryCodePicker.getSelectedCountryCode() + etEmailOrPhone.getText().toString().trim()
                    : etEmailOrPhone.getText().toString().trim();

            // Clears a password error left by an earlier attempt before the request is sent.
            tiPassword.setError(null);
          Log.d("***login", "call Api llamado");
          FleteNetworkHelper.getInstance(this).login(isPhone, emailOrPhone,
                etPassword.getText().toString().trim(), new ParsedRequestListener<UserLoginApi>() {
                    @Override
                    public void onError(ANError error) {
                        Log.d("***login", error.toString());
                        // A 406 opens VerifyOtpActivity in verify-only mode with the typed
                        // identifier, without any country prefix, under "email", then closes this
                        // screen; any other error is only logged.
                        if (error.getErrorCode() == 406) {
                            startActivity(new Intent(LoginActivity.this, VerifyOtpActivity.class).
                                            putExtra("onlyVerify", true).
                                            putExtra("email", etEmailOrPhone.getText().toString().trim()));
                            LoginActivity.this.finish();
                        }
                    }


                    // The password-login result skips the required-items check in this activity's
                    // `onResponse` and goes straight to `loginWithResponse`.
                    public void onResponse(UserLoginApi response) {
                        Log.d("***login", "ApiReponnse llamado");
                        loginWithResponse(response);
                    }
                });
        }
    }

    /**
     * Handles the social-auth result. A true status with a non-empty required-items list starts
     * CompleteProfileActivity with token, provider and a copy of that list in an ArrayList, as
     * `putStringArrayListExtra` needs. A null or empty list, or a false status, goes to
     * `loginWithResponse`.
     */
    @Override
    public void onResponse(UserLoginApi response) {

        if (response.isStatus() && response.getRequiredItems() != null && !response.getRequiredItems().isEmpty()) {

            startActivityForResult(
                    new Intent(LoginActivity.this, CompleteProfileActivity.class).putExtra("token", token)
                            .putExtra("provider", provider)
                            .putStringArrayListExtra("required", new ArrayList<>(response.getRequiredItems()))
                    , REQUEST_CODE_COMPLETE_PROFILE);
        } else {
            loginWithResponse(response);
        }
    }
}
