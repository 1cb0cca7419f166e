package com.go.flet.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.go.flet.AppController;
import com.go.flet.BackendTest;
import com.go.flet.R;
import com.go.flet.activity.CompleteProfileActivity;
import com.go.flet.activity.ForgetPasswordActivity;
import com.go.flet.activity.HomeActivity;
import com.go.flet.activity.LoginActivity;
import com.go.flet.activity.PhoneAuthActivity;
import com.go.flet.activity.PhoneVerifyOtpActivity;
import com.go.flet.activity.SignUpActivity;
import com.go.flet.activity.TermsActivity;
import com.go.flet.activity.VerifyOtpActivity;
import com.go.flet.utils.Preferences;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest extends BackendTest {

    /**
     * Meets the sign-up password rules; the tests below show an all-lowercase variant is refused.
     */
    private static final String PASSWORD = "Secret123";

    /**
     * The password is stored as typed so login can compare it, and the token is built from the
     * e-mail so tests can predict the logged-in token. Returns the inserted row, which later
     * assertions read for the server's updates.
     */
    private JsonObject user(String email, String phone, boolean verified) {
        JsonObject row = new JsonObject();
        row.addProperty("full_name", "Ana Ruiz");
        row.addProperty("email", email);
        row.addProperty("phone", phone);
        row.addProperty("user_type", "0");
        row.addProperty("token", "tok-" + email);
        row.addProperty("password", PASSWORD);
        row.addProperty("verified", verified);
        return backend.insert("users", row);
    }

    /**
     * setup runs create, start, resume and makes the activity visible, so click handlers work
     * before any field is typed into.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the activity to start the next screen and checks which one it is. */
    private static Intent next(Activity from, Class<?> expected) {
        // A one-element array lets the lambda hand the intent out, since a lambda may capture only
        // effectively final locals.
        Intent[] started = new Intent[1];
        // Each poll consumes one started intent; if another screen starts first, the assertion
        // below fails on it instead of skipping it.
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Fails after the base class's ten-second timeout if the screen starts nothing.
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The last thing the server "sent" to this address (code or password): the log's last word. */
    private String sent(String email) {
        // Keeps the last matching line, so a resend or a new password replaces the earlier value;
        // the result is the text after the last space, for example "482913" from a line ending in
        // ": 482913".
        String found = null;
        for (String line : backend.log) if (line.startsWith("e-mail to " + email + ":")) found = line;
        assertNotNull("nothing sent to " + email, found);
        return found.substring(found.lastIndexOf(' ') + 1);
    }

    private boolean called(String route) {
        // The trailing space keeps a route from matching a longer route name that begins with it,
        // such as "auth" inside a longer name.
        return backend.log.stream().anyMatch(line -> line.contains("/Api/" + route + " "));
    }

    /** Waits until every answer has come back (the progress dialogs are gone). */
    private static void settled() {
        // Also ends at once when no dialog was ever shown, so it cannot tell a call that never
        // started from one that finished; tests pair it with called().
        await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /**
     * Only a showing SweetAlertDialog counts; the tests treat it as the success message.
     */
    private static boolean sweetAlertShown() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SweetAlertDialog && d.isShowing());
    }

    /**
     * Opens a fresh login screen with no intent each time and returns it, so callers can wait on
     * what it starts.
     */
    private LoginActivity logIn(String emailOrPhone, String password) {
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.et_username, emailOrPhone);
        type(login, R.id.et_password, password);
        click(login, R.id.sign_in);
        return login;
    }

    @Test
    public void logInByEmailOrPhoneStoresTheUserAndOpensHome() {
        user("ana@example.com", "+584121234567", true);
        next(logIn("ana@example.com", PASSWORD), HomeActivity.class);
        // The token of the inserted row shows the server's user was stored as the logged-in one.
        assertEquals("tok-ana@example.com", AppController.getLoggedInUser().getToken());

        // Removing the stored user lets the second login start from a logged-out state.
        Preferences.getInstance().remove(AppController.getInstance(), "user");
        LoginActivity login = open(LoginActivity.class, null);
        // Switches the username field to phone mode; the number is typed without its country
        // prefix yet must log in the user stored with it.
        click(login, R.id.tv_email_phone);
        type(login, R.id.et_username, "4121234567");
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.sign_in);
        next(login, HomeActivity.class);
        assertEquals("+584121234567", AppController.getLoggedInUser().getPhone());
        // Back to e-mail mode: the field takes text again, with the e-mail keyboard.
        click(login, R.id.tv_email_phone);
        // Toggling again restores text input with the e-mail variation.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                ((EditText) login.findViewById(R.id.et_username)).getInputType());
    }

    @Test
    public void wrongPasswordOrBadFieldsLeaveTheUserOnLogin() {
        user("ana@example.com", "+584121234567", true);
        // Differs from the real password only in its last digit.
        LoginActivity login = logIn("ana@example.com", "Secret124");
        // Waits for the refused login's answer before checking that nothing started and no user
        // was stored.
        settled();
        assertTrue(called("login"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(AppController.getLoggedInUser());

        // Clearing the log makes the final assertion cover only the three invalid attempts below.
        backend.log.clear();
        login = logIn("", PASSWORD);
        // The username errors sit on the EditText itself, while the password error sits on its
        // TextInputLayout.
        assertEquals(login.getString(R.string.email_required_), ((EditText) login.findViewById(R.id.et_username)).getError());
        login = logIn("ana@example", PASSWORD);
        assertEquals(login.getString(R.string.invalid_email), ((EditText) login.findViewById(R.id.et_username)).getError());
        login = logIn("ana@example.com", "");
        assertEquals(login.getString(R.string.password_length), ((TextInputLayout) login.findViewById(R.id.ti_password)).getError());
        assertFalse(called("login"));
    }

    @Test
    public void unverifiedLogInAnswers406ThenOnlyTheLoggedCodeVerifiesAndResendFollowsTheTimer() {
        JsonObject row = user("ana@example.com", "+584121234567", false);
        LoginActivity login = logIn("ana@example.com", PASSWORD);
        Intent toOtp = next(login, VerifyOtpActivity.class);
        // onlyVerify marks verification of an existing account rather than a sign-up; login
        // finishes as it hands over.
        assertTrue(toOtp.getBooleanExtra("onlyVerify", false));
        assertTrue(login.isFinishing());

        VerifyOtpActivity otp = open(VerifyOtpActivity.class, toOtp);
        String code = sent("ana@example.com");
        // Picks a six-digit code that is sure to differ from the one sent, so the attempt must
        // fail.
        type(otp, R.id.etOtp, code.equals("000000") ? "000001" : "000000");
        click(otp, R.id.btnVerifyOTP);
        settled();
        assertFalse(sweetAlertShown());
        // The server refused the code, so the row stays unverified.
        assertFalse(row.get("verified").getAsBoolean());

        View resend = otp.findViewById(R.id.btnResendOtp);
        // The resend button stays hidden while the countdown runs.
        assertEquals(View.GONE, resend.getVisibility());
        // Moving the clock 180 seconds makes the countdown's pending callbacks due, and idling
        // runs them so the button appears.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(180));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, resend.getVisibility());
        resend.performClick();
        // Waits first for a different code in the log, then for the button to hide as the
        // countdown restarts.
        await(() -> !sent("ana@example.com").equals(code));
        await(() -> resend.getVisibility() == View.GONE);

        // Only the newest code is typed, and it verifies the row.
        type(otp, R.id.etOtp, sent("ana@example.com"));
        click(otp, R.id.btnVerifyOTP);
        await(AccountsTest::sweetAlertShown);
        assertTrue(row.get("verified").getAsBoolean());
        next(logIn("ana@example.com", PASSWORD), HomeActivity.class);
    }

    @Test
    public void aCodeTheServerRefusesShowsNoSuccessInVerifyOnlyOrSignUpMode() {
        JsonObject row = user("ana@example.com", "+584121234567", false);
        // Overrides the verify_otp route so every code is refused with status false.
        backend.open("verify_otp", call -> {
            JsonObject body = new JsonObject();
            body.addProperty("status", false);
            body.addProperty("message", "Wrong code");
            return body;
        });
        // The verify-only mode carries the e-mail; the sign-up mode carries the pending user row
        // as JSON under userTemp.
        Intent[] modes = {
                new Intent(AppController.getInstance(), VerifyOtpActivity.class).putExtra("onlyVerify", true).putExtra("email", "ana@example.com"),
                new Intent(AppController.getInstance(), VerifyOtpActivity.class).putExtra("userTemp", row.toString())};
        for (Intent mode : modes) {
            VerifyOtpActivity otp = open(VerifyOtpActivity.class, mode);
            type(otp, R.id.etOtp, "123456");
            click(otp, R.id.btnVerifyOTP);
            settled();
            assertFalse(sweetAlertShown());
            // In neither mode may a refused code start a screen or log anyone in.
            assertNull(shadowOf(otp).getNextStartedActivity());
        }
        assertNull(AppController.getLoggedInUser());
    }

    /**
     * Reaches sign-up from the login's register button, fills every field, ticks the terms box and
     * submits; returns the screen so callers can read its errors or wait on it.
     */
    private SignUpActivity fillSignUp(String password, String repeat) {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.register);
        SignUpActivity signUp = open(SignUpActivity.class, next(login, SignUpActivity.class));
        type(signUp, R.id.etFullName, "Ana");
        type(signUp, R.id.etSurname, "Ruiz");
        type(signUp, R.id.edIdentity, "V12345678");
        type(signUp, R.id.etEmail, "ana@example.com");
        // Typed without the country prefix, which the stored row is expected to carry.
        type(signUp, R.id.etPhone, "4121234567");
        type(signUp, R.id.etPassword, password);
        type(signUp, R.id.etConfirmPassword, repeat);
        ((CheckBox) signUp.findViewById(R.id.cb)).setChecked(true);
        click(signUp, R.id.btnSignUp);
        return signUp;
    }

    @Test
    public void signUpByEmailVerifiesAcceptsTermsOpensHomeAndLogsInWithThatPasswordOnly() {
        SignUpActivity signUp = fillSignUp(PASSWORD, PASSWORD);
        VerifyOtpActivity otp = open(VerifyOtpActivity.class, next(signUp, VerifyOtpActivity.class));
        type(otp, R.id.etOtp, sent("ana@example.com"));
        click(otp, R.id.btnVerifyOTP);
        // A correct mailed code completes the sign-up and goes straight home.
        next(otp, HomeActivity.class);
        JsonObject row = backend.find("users", "email", "ana@example.com");
        // The server joins first name and surname into full_name and stores the terms as accepted.
        assertEquals("Ana Ruiz", row.get("full_name").getAsString());
        assertEquals("+584121234567", row.get("phone").getAsString());
        assertEquals("1", row.get("terms_status").getAsString());
        assertEquals(row.get("token").getAsString(), AppController.getLoggedInUser().getToken());

        Preferences.getInstance().remove(AppController.getInstance(), "user");
        // One extra digit: the stored password must match exactly.
        LoginActivity wrong = logIn("ana@example.com", "Secret1234");
        settled();
        assertNull(shadowOf(wrong).getNextStartedActivity());
        next(logIn("ana@example.com", PASSWORD), HomeActivity.class);
    }

    @Test
    public void signUpPasswordRulesMismatchAndTermsBoxSendNothing() {
        SignUpActivity signUp = fillSignUp("secret123", "secret123");
        TextInputLayout password = signUp.findViewById(R.id.tiPassword);
        // An all-lowercase password is refused with the error on the password layout.
        assertEquals(signUp.getString(R.string.please_enter_password), password.getError());
        signUp = fillSignUp(PASSWORD, "Secret124");
        assertEquals(signUp.getString(R.string.password_not_match), ((TextInputLayout) signUp.findViewById(R.id.tiRepeatPassword)).getError());
        // This submit goes out with the box ticked, so its answer is awaited and the log cleared
        // before the second click with the box unticked.
        signUp = fillSignUp(PASSWORD, PASSWORD);
        ((CheckBox) signUp.findViewById(R.id.cb)).setChecked(false);
        settled();
        backend.log.clear();
        click(signUp, R.id.btnSignUp);
        assertEquals(signUp.getString(R.string.please_tick_terms), ShadowToast.getTextOfLatestToast());
        assertFalse(called("sign_up"));
    }

    @Test
    public void signUpWithAnEmailAlreadyRegisteredSaysSoAndStays() {
        // Same e-mail as the form, different phone.
        user("ana@example.com", "+584129999999", true);
        SignUpActivity signUp = fillSignUp(PASSWORD, PASSWORD);
        settled();
        assertTrue(called("sign_up"));
        // The server's refusal shows only the generic error toast.
        assertEquals(signUp.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(signUp).getNextStartedActivity());
        assertFalse(signUp.isFinishing());
    }

    /** The stand-in account screens answer the sign-in requests with a typed e-mail. */
    private static void answerSocial(LoginActivity login, String email) {
        // startActivityForResult is recorded in both lists, so the plain entry is consumed too,
        // keeping next() from seeing the account picker; the result is then delivered by hand as
        // that picker would.
        Intent request = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).getNextStartedActivity();
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("email", email));
    }

    @Test
    public void newGoogleIdentityCompletesItsPhoneThenFacebookWithThatEmailGoesHome() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.google);
        answerSocial(login, "eva@example.com");
        Intent toComplete = next(login, CompleteProfileActivity.class);
        // Only the phone is required, and no row exists yet: the account is created only after
        // completion.
        assertEquals("[phone]", toComplete.getStringArrayListExtra("required").toString());
        assertNull(backend.find("users", "email", "eva@example.com"));

        CompleteProfileActivity complete = open(CompleteProfileActivity.class, toComplete);
        // The e-mail field is hidden because the identity already supplied it.
        assertEquals(View.GONE, complete.findViewById(R.id.etEmailLayout).getVisibility());
        backend.log.clear();
        // Clicking with the phone empty must send nothing to the auth route.
        click(complete, R.id.btn_verify_otp);
        assertFalse(called("auth"));
        type(complete, R.id.etPhone, "4127654321");
        click(complete, R.id.btn_verify_otp);
        // The completion screen finishes with RESULT_OK once the phone is accepted.
        await(complete::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(complete).getResultCode());
        // Robolectric does not deliver results between activities, so the completion's result is
        // passed to login by hand.
        shadowOf(login).receiveResult(toComplete, Activity.RESULT_OK, shadowOf(complete).getResultIntent());
        next(login, HomeActivity.class);
        JsonObject row = backend.find("users", "email", "eva@example.com");
        assertEquals("+584127654321", row.get("phone").getAsString());
        assertEquals("google", row.get("auth_provider").getAsString());
        assertEquals(row.get("id").getAsString(), AppController.getLoggedInUser().getId());

        Preferences.getInstance().remove(AppController.getInstance(), "user");
        login = open(LoginActivity.class, null);
        // Facebook with the same e-mail must reach the same account, shown by the matching token.
        click(login, R.id.facebook);
        answerSocial(login, "eva@example.com");
        next(login, HomeActivity.class);
        assertEquals(row.get("token").getAsString(), AppController.getLoggedInUser().getToken());
    }

    @Test
    public void phoneSignUpWithTheSmsCodeOfTheLogOpensHome() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.tv_register_with_phone);
        PhoneAuthActivity form = open(PhoneAuthActivity.class, next(login, PhoneAuthActivity.class));
        type(form, R.id.edPersonName, "Luis");
        type(form, R.id.edSurname, "Gil");
        type(form, R.id.edIdentity, "V7654321");
        type(form, R.id.edEmail, "luis@example.com");
        type(form, R.id.edPhoneNumber, "4120000001");
        type(form, R.id.etPassword, PASSWORD);
        type(form, R.id.etConfirmPassword, PASSWORD);
        click(form, R.id.btnSendOtp);
        // Without the agreement box ticked, only a toast appears and no code screen starts.
        assertEquals(form.getString(R.string.error_must_agree_terms), ShadowToast.getTextOfLatestToast());
        ((CheckBox) form.findViewById(R.id.checkBox)).setChecked(true);
        click(form, R.id.btnSendOtp);

        PhoneVerifyOtpActivity verify = open(PhoneVerifyOtpActivity.class, next(form, PhoneVerifyOtpActivity.class));
        // Idling lets the verification step send its code before the log is searched.
        shadowOf(Looper.getMainLooper()).idle();
        String code = null;
        // The SMS code is read from log lines tagged PhoneAuthProvider that pair the number with
        // six digits; a later match overwrites an earlier one.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PhoneAuthProvider")) {
            Matcher m = Pattern.compile("\\+584120000001: (\\d{6})").matcher(item.msg);
            if (m.find()) code = m.group(1);
        }
        type(verify, R.id.edOtp, code);
        click(verify, R.id.btnVerifyOtp);
        next(verify, HomeActivity.class);
        JsonObject row = backend.find("users", "phone", "+584120000001");
        assertEquals("luis@example.com", row.get("email").getAsString());
        assertEquals("Luis Gil", row.get("full_name").getAsString());
        // The row keeps the password exactly as typed on the form.
        assertEquals(PASSWORD, row.get("password").getAsString());
        assertEquals(row.get("token").getAsString(), AppController.getLoggedInUser().getToken());
    }

    @Test
    public void forgotPasswordSendsANewPasswordThatLogsIn() {
        user("ana@example.com", "+584121234567", true);
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.forget_password);
        ForgetPasswordActivity forgot = open(ForgetPasswordActivity.class, next(login, ForgetPasswordActivity.class));
        // An address the app's check refuses gives a toast and sends no request.
        type(forgot, R.id.et_email_activity_forgot_password, "ana@example");
        click(forgot, R.id.btn_forget_password);
        assertEquals(forgot.getString(R.string.error_email_inuorrect), ShadowToast.getTextOfLatestToast());
        assertFalse(called("forgot_password"));

        type(forgot, R.id.et_email_activity_forgot_password, "ana@example.com");
        click(forgot, R.id.btn_forget_password);
        await(AccountsTest::sweetAlertShown);
        // The new password the server mailed must be the one that now logs in.
        String password = sent("ana@example.com");
        next(logIn("ana@example.com", password), HomeActivity.class);
    }

    @Test
    public void termsOpenFromSignUpForReadingOnly() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.register);
        SignUpActivity signUp = open(SignUpActivity.class, next(login, SignUpActivity.class));
        TextView terms = signUp.findViewById(R.id.tvTerms);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        TermsActivity page = open(TermsActivity.class, next(signUp, TermsActivity.class));
        // Opened from sign-up, the page is for reading only: the accept button and box are hidden.
        assertEquals(View.GONE, page.findViewById(R.id.btnAccept).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.chkAccepted).getVisibility());
    }

    @Test
    public void termsAcceptedOnlyWithTheBoxTicked() {
        JsonObject row = user("ana@example.com", "+584121234567", true);
        // Stored without the password, as the app keeps a logged-in user.
        JsonObject stored = row.deepCopy();
        stored.remove("password");
        TermsActivity page = open(TermsActivity.class,
                new Intent(AppController.getInstance(), TermsActivity.class).putExtra("user", stored.toString()));
        click(page, R.id.btnAccept);
        // With the box unticked, accepting only shows a toast: no request is sent and no user is
        // logged in.
        assertEquals(page.getString(R.string.please_tick_terms), ShadowToast.getTextOfLatestToast());
        assertFalse(called("update_terms_status"));
        assertNull(AppController.getLoggedInUser());

        ((CheckBox) page.findViewById(R.id.chkAccepted)).setChecked(true);
        click(page, R.id.btnAccept);
        next(page, HomeActivity.class);
        // The server's row itself now records the terms as accepted.
        assertEquals("1", row.get("terms_status").getAsString());
    }
}
