package com.go.flet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.go.flet.activity.ForceUpgradeActivity;
import com.go.flet.activity.HomeActivity;
import com.go.flet.activity.IntroActivity;
import com.go.flet.activity.LoginActivity;
import com.go.flet.activity.SplashActivity;
import com.go.flet.utils.Preferences;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** J1 (start and splash), J2 (intro and the location gate), J20 (forced upgrade). */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends BackendTest {

    /**
     * The application whose preferences and record of started screens every test here reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The same intent a home screen would start, so each test enters the app by the component the
     * manifest declares.
     */
    private Intent launcher() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** A user the server knows, stored as the app keeps the logged-in user. */
    private JsonObject logIn() {
        // The row goes both into the server's users table and, as JSON under the user key, into
        // the app's preferences, so the app starts logged in while its calls carry a token the
        // server knows.
        JsonObject user = new JsonObject();
        user.addProperty("id", "7");
        user.addProperty("token", "tok-7");
        user.addProperty("email", "ana@example.com");
        user.addProperty("full_name", "Ana Ruiz");
        backend.insert("users", user);
        Preferences.getInstance().put(app, "user", user.toString());
        return user;
    }

    /**
     * Each call removes the intent it returns, so successive calls walk through the started
     * screens in order and give null once none is left.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Advances the main looper's clock by the splash delay, which runs the delayed hand-off
     * without real waiting, then returns the next screen started since the last read.
     */
    private Intent splashDelayPasses(SplashActivity splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.DELAY_MILLIS));
        return nextStarted();
    }

    /**
     * The intro is built from the very intent the splash started, so any extras the splash put on
     * it reach the intro.
     */
    private IntroActivity intro() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        return Robolectric.buildActivity(IntroActivity.class, splashDelayPasses(splash)).setup().get();
    }

    /**
     * The splash must store the lookup's country code, country name and city before its delay
     * ends, then start the intro and finish itself.
     */
    @Test
    public void splashStoresTheCountryOfTheLookupThenOpensIntro() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        // The lookup answer arrives asynchronously, so the test polls until the country code is
        // stored before checking all three values.
        await(() -> Preferences.getInstance().getValue(app, "current_country_code", null) != null);
        assertEquals("ES", Preferences.getInstance().getValue(app, "current_country_code", null));
        assertEquals("Spain", Preferences.getInstance().getValue(app, "current_country_name", null));
        assertEquals("Madrid", Preferences.getInstance().getValue(app, "current_city", null));
        Intent next = splashDelayPasses(splash);
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aLookupWithoutTheCityKeepsTheCountryAndOpensIntro() {
        // An empty city setting makes the lookup answer without a city; the test expects the city
        // key to stay unset rather than hold an empty string.
        backend.settings.setProperty("city", "");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        // Waits on the country name, not the city, because the city is expected never to be stored
        // here.
        await(() -> Preferences.getInstance().getValue(app, "current_country_name", null) != null);
        assertEquals("ES", Preferences.getInstance().getValue(app, "current_country_code", null));
        assertNull(Preferences.getInstance().getValue(app, "current_city", null));
        Intent next = splashDelayPasses(splash);
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void failedLookupStillOpensIntro() {
        // Stopping the server before the splash is built makes the lookup fail; the delayed
        // hand-off still runs, so the intro opens with no country stored.
        backend.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        Intent next = splashDelayPasses(splash);
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertNull(Preferences.getInstance().getValue(app, "current_country_code", null));
    }

    @Test
    public void loggedInUserFromANotificationGoesHomeWithConfigurationAndToken() {
        JsonObject user = logIn();
        // The request_id extra marks a notification tap; home must receive it unchanged.
        Intent tap = launcher().putExtra("request_id", "12");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        // Read at once with no delay passed: for a stored user the splash starts home during setup
        // instead of waiting.
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("12", home.getStringExtra("request_id"));
        assertTrue(splash.isFinishing());
        // The configuration arrives and the device token reaches the server.
        await(() -> Preferences.getInstance().getValue(app, "token", null) != null
                && "EUR".equals(Preferences.getInstance().getValue(app, "Currency_Code", null)));
        // Reads the device token from the object handed to insert, so this check relies on the
        // server writing the token into that same row.
        assertEquals(user.get("device_token").getAsString(), Preferences.getInstance().getValue(app, "token", null));
        assertEquals("+34", Preferences.getInstance().getValue(app, "Receipt_Prefix", null));
        // Min_App_version 51 equals VERSION_CODE: no upgrade screen.
        assertNull(nextStarted());
    }

    @Test
    public void minimumVersionAboveThisBuildForcesTheUpgrade() {
        logIn();
        // One above the build's version code, so the server's minimum is not met.
        backend.settings.setProperty("config.Min_App_version", String.valueOf(BuildConfig.VERSION_CODE + 1));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        // Each poll consumes one started intent and drops any that is not the upgrade screen, so
        // only its arrival ends the wait.
        await(() -> {
            Intent next = nextStarted();
            return next != null && next.getComponent().getClassName().equals(ForceUpgradeActivity.class.getName());
        });
        // Built without an intent; it must stay open while the screens opened after it close.
        Activity upgrade = Robolectric.buildActivity(ForceUpgradeActivity.class).setup().get();
        assertFalse(upgrade.isFinishing());
        // Any other new screen, like the intro after the splash, closes at once.
        assertTrue(Robolectric.buildActivity(IntroActivity.class, splashDelayPasses(splash)).create().get().isFinishing());
    }

    @Test
    public void introPagesThenNextAsksLocationAndDenialWarns() {
        IntroActivity intro = intro();
        ViewPager pager = intro.findViewById(R.id.view_pager);
        // The intro has three pages, indexed 0 to 2.
        assertEquals(3, pager.getAdapter().getCount());
        TextView first = pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.slide_desc);
        assertEquals(intro.getString(R.string.intro_description_first), first.getText().toString());
        // Two taps move from page 0 to page 2; the third tap, on the last page, asks for coarse
        // location instead of paging.
        intro.findViewById(R.id.nextBtn).performClick();
        intro.findViewById(R.id.nextBtn).performClick();
        assertEquals(2, pager.getCurrentItem());
        intro.findViewById(R.id.nextBtn).performClick();
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION,
                shadowOf(intro).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the permission request but shows no system dialog, so the test
        // delivers the denial to the callback itself.
        intro.onRequestPermissionsResult(IntroActivity.PERMISSION_REQUEST_CODE,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        SweetAlertDialog warning = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertEquals(intro.getString(R.string.msg_location_access_required), warning.getTitleText());
        // A denial must leave introComplete false in the global preferences, unlike the granted
        // case at the end of the file.
        assertFalse(Preferences.getGlobalInstance().getValue(app, "introComplete", false));
    }

    @Test
    public void settingsAfterADenialAsksAgainThenOpensTheAppSettingsOnceDeniedForGood() {
        IntroActivity intro = intro();
        intro.findViewById(R.id.tv_skip).performClick();
        // Kept to tell whether a fresh request follows: a new request yields a different record
        // object.
        Object asked = shadowOf(intro).getLastRequestedPermission();
        String[] location = {Manifest.permission.ACCESS_COARSE_LOCATION};
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // With the rationale flag true the system would still show its dialog, so confirming the
        // warning asks again rather than leaving for the settings.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(location[0], true);
        intro.onRequestPermissionsResult(IntroActivity.PERMISSION_REQUEST_CODE, location, denied);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertNotSame(asked, shadowOf(intro).getLastRequestedPermission());
        assertEquals(location[0], shadowOf(intro).getLastRequestedPermission().requestedPermissions[0]);
        // Besides checking, this drains every start recorded so far, so the read after the second
        // confirm sees only what that confirm started.
        assertFalse(startedActions().contains(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS));

        // Denied for good: the system refuses a new request at once, so Settings leaves for the app's settings.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(location[0], false);
        intro.onRequestPermissionsResult(IntroActivity.PERMISSION_REQUEST_CODE, location, denied);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        // Once the rationale flag is false, confirming starts the application details screen as
        // the next recorded start.
        Intent settings = nextStarted();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The package URI points the details screen at this app rather than at the settings list.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    /** The actions of the screens started since the last look, the system's permission dialogs among them. */
    private java.util.List<String> startedActions() {
        // Loops until nextStarted gives null, emptying the record; explicit component intents
        // contribute a null action to the list.
        java.util.List<String> actions = new java.util.ArrayList<>();
        for (Intent next = nextStarted(); next != null; next = nextStarted()) actions.add(next.getAction());
        return actions;
    }

    @Test
    public void skipWithLocationGrantedOpensLoginAndRemembersTheIntro() {
        IntroActivity intro = intro();
        intro.findViewById(R.id.tv_skip).performClick();
        // The skip button asks under the intro's own request code, the same code the callback
        // below is given so the intro recognises the answer.
        assertEquals(IntroActivity.PERMISSION_REQUEST_CODE, shadowOf(intro).getLastRequestedPermission().requestCode);
        // Granting in the shadow application too makes any permission check by the app agree with
        // the result passed to the callback.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        intro.onRequestPermissionsResult(IntroActivity.PERMISSION_REQUEST_CODE,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(intro.isFinishing());
        // The flag is kept in the global preferences instance, not the per-user one the other keys
        // of these tests use.
        assertTrue(Preferences.getGlobalInstance().getValue(app, "introComplete", false));
    }
}
