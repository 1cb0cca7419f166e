package com.go.flet;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.EditText;

import com.go.flet.activity.MapActivity;
import com.go.flet.eventbus.GlobalBus;
import com.go.flet.models.User;
import com.go.flet.web.FleteNetworkHelper;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** Base of the tests that run the app against the backend stand-in of stubs/server. */
public abstract class BackendTest {

    /**
     * Started anew before each test and stopped after it, so no server state carries from one test
     * to the next.
     */
    protected Backend backend;

    /** A state file under src/test/resources to load, or null. */
    protected String stateFile() {
        return null;
    }

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(0, stateFile());
        // The app reads the server's address from this property, so it must be set before any
        // screen is built.
        System.setProperty("flet.api.base", backend.baseUrl());
        // A device always has an id; Robolectric's has none until one is set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "test-device");
        // The process-wide singletons outlive a test here, unlike an app's process.
        Field helper = FleteNetworkHelper.class.getDeclaredField("instance");
        // Clearing the cached helper makes the next call build a fresh one, not reuse the one an
        // earlier test built.
        helper.setAccessible(true);
        helper.set(null, null);
        Field places = com.google.android.libraries.places.api.Places.class.getDeclaredField("initialized");
        // Reset so the app's own Places setup runs again in this test instead of being skipped.
        places.setAccessible(true);
        places.set(null, false);
        // Sticky events posted in an earlier test would otherwise reach this test's subscribers
        // when they register.
        GlobalBus.getBus().removeAllStickyEvents();
        // Selections left by an earlier test would otherwise leak into this one.
        AppController.selectedRequest = null;
        AppController.selectedBudget = null;
    }

    @After
    public void stopBackend() {
        // The app keeps its progress dialog in a static field for later calls.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing()) dialog.dismiss();
        // Cleared before the stop so a later test never reads this server's address.
        System.clearProperty("flet.api.base");
        backend.stop();
    }

    /** Signs the server's user in as the app does after login. */
    protected void signIn(String id) {
        // Copied so removing the password leaves the server's row as it was; the app's stored user
        // carries no password.
        JsonObject user = backend.need("users", id).deepCopy();
        user.remove("password");
        AppController.setLoggedInUser(User.fromJson(user.toString()));
    }

    /** Taps the source or destination field and types a place in the Places picker it opens. */
    protected static Intent pick(MapActivity map, int field, String name, String country, double lat, double lng) {
        map.findViewById(field).performClick();
        // The picker starts only once the click's work runs on the main looper, so this waits
        // instead of reading at once.
        await(() -> Shadows.shadowOf(map).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = Shadows.shadowOf(map).getNextStartedActivityForResult();
        // The same start also sits in the plain started-activity queue; it is dropped so later
        // checks of that queue do not see the picker.
        Shadows.shadowOf(map).getNextStartedActivity();
        AutocompleteActivity picker = Robolectric.buildActivity(AutocompleteActivity.class, started.intent).setup().get();
        ViewGroup form = (ViewGroup) picker.findViewById(android.R.id.content);
        // The form is the content view's first child. Its first six children are the fields filled
        // below, in this order, and the seventh is the confirm button.
        form = (ViewGroup) form.getChildAt(0);
        String[] values = {name, name + " street", "28001", country, String.valueOf(lat), String.valueOf(lng)};
        for (int i = 0; i < values.length; i++) ((EditText) form.getChildAt(i)).setText(values[i]);
        form.getChildAt(6).performClick();
        // The shadow does not deliver the picker's result, so it is passed to the map here, and
        // the looper then runs the map's handling of it.
        Shadows.shadowOf(map).receiveResult(started.intent, Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return started.intent;
    }

    /** Runs the main looper until the condition holds, as the app's HTTP answers arrive. */
    protected static void await(BooleanSupplier condition) {
        // Ten seconds of wall time, not looper time, because the HTTP answers come from real
        // threads.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                // Gives the network threads time to post their answers before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interruption fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
