/*
 * Robolectric tests of FCMService, the handler for Firebase pushes, with every test starting as if
 * the app were in the background. They cover the token upload, chat and trip-status notifications,
 * package-change prompts with approve, reject and retry, the broadcast sent while in the
 * foreground, price formatting under a Persian locale, and unknown push types. Each test builds a
 * RemoteMessage with push, hands it to onMessageReceived, and then checks the last notification
 * through posted, the intent a tap would start, the broadcasts sent, and the backend rows. A tap
 * is played by building HomeActivity from the notification's saved intent. The package-change
 * tests share tappedPackageChange, which keeps the Home controller in home so that a test can
 * recreate it later.
 */
package com.go.flet.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.go.flet.AppController;
import com.go.flet.BackendTest;
import com.go.flet.R;
import com.go.flet.activity.ChatActivity;
import com.go.flet.activity.HomeActivity;
import com.go.flet.activity.TripDetailsActivity;
import com.go.flet.models.Request;
import com.go.flet.utils.FCMService;
import com.go.flet.utils.Preferences;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends BackendTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);
    /**
     * Created fresh for each test in logIn, after sign-in, so that the service starts with a
     * logged-in user.
     */
    private FCMService service;

    @Override
    protected String stateFile() {
        return "src/test/resources/trip/trips.json";
    }

    @Before
    public void logIn() {
        // No screen of the app is open: pushes arrive in the background.
        ReflectionHelpers.setStaticField(AppController.class, "activityCount", 0);
        ReflectionHelpers.setStaticField(AppController.class, "isAppInForeground", false);
        signIn("1");
        service = Robolectric.setupService(FCMService.class);
    }

    private static RemoteMessage.Builder push(String type, String value) {
        // Every push carries its type under data_key and its payload under data_value; callers add
        // more data or a notification block before calling build.
        return new RemoteMessage.Builder("server").addData("data_key", type).addData("data_value", value);
    }

    /** The last notification posted, after checking it went to a channel that exists. */
    private Notification posted() {
        // The newest notification is the last one in the list; with none posted, the get throws,
        // so callers must have caused a post first.
        List<Notification> all = shadowOf(notifications).getAllNotifications();
        Notification n = all.get(all.size() - 1);
        // A notification posted to a channel that was never created would not show on Android 8
        // and later, hence the non-null check on its channel.
        NotificationChannel channel = notifications.getNotificationChannel(n.getChannelId());
        assertNotNull("channel " + n.getChannelId(), channel);
        return n;
    }

    private static Intent nextStarted(android.app.Activity activity, Class<?> type) {
        // A one-element array lets the lambda keep the intent it found. Each poll takes the next
        // started intent and discards any that target another screen, until one targets type.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null && next[0].getComponent() != null
                && next[0].getComponent().getClassName().equals(type.getName()));
        return next[0];
    }

    @Test
    public void tokenAndPushesReachTheirScreens() {
        // The app first sends the token it got at start.
        await(() -> backend.need("users", "1").has("device_token"));
        service.onNewToken("fcm-new-token");
        await(() -> "fcm-new-token".equals(backend.need("users", "1").get("device_token").getAsString()));

        service.onMessageReceived(push("new_message",
                "{\"request_id\":\"10\",\"text\":\"Hi\",\"user\":{\"id\":\"2\",\"full_name\":\"Dan Driver\"}}").build());
        // getSavedIntent unwraps the PendingIntent into the intent that a tap would start.
        Intent chat = shadowOf(posted().contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10", chat.getStringExtra("request_id"));
        // An open chat hears of it; no other app does.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "com.cargonam.user.chat".equals(i.getAction())
                && app.getPackageName().equals(i.getPackage())));

        service.onMessageReceived(push("request_status", "10").setNotification("Trip", "Your trip started").build());
        Notification status = posted();
        assertEquals("Your trip started", shadowOf(status).getContentText());
        // Open request screens hear of it.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "10".equals(i.getStringExtra("request"))
                && app.getPackageName().equals(i.getPackage())));
        Intent tap = shadowOf(status.contentIntent).getSavedIntent();
        // Home, built from the tap intent, forwards to the trip screen; nextStarted polls because
        // that start comes after Home has loaded.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, tap).setup().get();
        Intent trip = nextStarted(home, TripDetailsActivity.class);
        // The forwarded intent carries the request as JSON, and its status is expected to be "2".
        assertEquals("2", Request.fromJson(trip.getStringExtra("request")).getStatus());
    }

    /**
     * Set by tappedPackageChange so that a test can recreate the same Home later.
     */
    private ActivityController<HomeActivity> home;

    /** A package change pushed while the app is in the background, then its notification tapped. */
    private AlertDialog tappedPackageChange() {
        // request_total travels as extra push data and is what the dialog shows as the new total.
        service.onMessageReceived(push("package_modified", change().get("packages").toString())
                .addData("title", "Packages changed").addData("body", "Your driver changed the packages")
                .addData("request_total", "95.59").build());
        Notification n = posted();
        assertEquals("package_modified_channel", n.getChannelId());
        // The pending flag is set when the notification is posted and cleared once Home shows the
        // dialog, so one tap prompts only once.
        assertEquals("true", Preferences.getInstance().getValue(app, "pending_package_modified", "false"));
        home = Robolectric.buildActivity(HomeActivity.class, shadowOf(n.contentIntent).getSavedIntent()).setup();
        // currentPackageDialog is read by reflection because the activity keeps the dialog in a
        // field the test cannot reach otherwise.
        AlertDialog dialog = ReflectionHelpers.getField(home.get(), "currentPackageDialog");
        assertTrue(dialog.isShowing());
        assertEquals("€95.59", ((TextView) dialog.findViewById(R.id.tv_total_price)).getText().toString());
        assertEquals("false", Preferences.getInstance().getValue(app, "pending_package_modified", "false"));
        return dialog;
    }

    private JsonObject change() {
        // The first package_changes row is the change under test; tests read and set its status
        // directly in the backend.
        return backend.table("package_changes").get(0);
    }

    @Test
    public void rejectedPackageChangeKeepsThePackages() {
        AlertDialog dialog = tappedPackageChange();
        dialog.findViewById(R.id.btn_reject_package).performClick();
        await(() -> !dialog.isShowing());
        assertEquals("rejected", change().get("status").getAsString());
        // After a rejection the request keeps its one original package.
        assertEquals(1, backend.need("requests", "11").getAsJsonArray("package_details").size());
    }

    @Test
    public void approvedPackageChangeSavesThePackages() {
        AlertDialog dialog = tappedPackageChange();
        dialog.findViewById(R.id.btn_confirm_package).performClick();
        await(() -> !dialog.isShowing());
        assertEquals("approved", change().get("status").getAsString());
        // After an approval the request holds the changed packages, two of them, along with the
        // pushed total.
        assertEquals(2, backend.need("requests", "11").getAsJsonArray("package_details").size());
        assertEquals(95.59, backend.need("requests", "11").get("total").getAsDouble(), 0.001);
        // Turning the screen does not bring the answered change back.
        home.recreate();
        // A recreated Home has no package dialog, so an answered change does not prompt again.
        assertNull(ReflectionHelpers.getField(home.get(), "currentPackageDialog"));
    }

    @Test
    public void failedApprovalCanBeTriedAgain() {
        AlertDialog dialog = tappedPackageChange();
        Button approve = dialog.findViewById(R.id.btn_confirm_package);
        // The change is briefly not open on the server: the approval fails and the dialog stays.
        change().addProperty("status", "approved");
        approve.performClick();
        await(approve::isEnabled);
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.btn_reject_package).isEnabled());
        // Putting the change back to pending lets the second tap succeed and close the dialog.
        change().addProperty("status", "pending");
        approve.performClick();
        await(() -> !dialog.isShowing());
        assertEquals("approved", change().get("status").getAsString());
    }

    @Test
    public void packageChangeInTheForegroundIsBroadcastOnlyToTheApp() {
        ReflectionHelpers.setStaticField(AppController.class, "isAppInForeground", true);
        service.onMessageReceived(push("package_modified", change().get("packages").toString())
                .addData("title", "Packages changed").addData("body", "Your driver changed the packages")
                .addData("request_total", "95.59").build());
        // findFirst().get() throws if no such broadcast was sent, which fails the test.
        Intent sent = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "com.cargonam.user.package_modified".equals(i.getAction())).findFirst().get();
        assertEquals(app.getPackageName(), sent.getPackage());
        assertEquals("95.59", sent.getStringExtra("request_total"));
    }

    @Test
    public void packageChangeShowsEachPackagesPriceInAPersianLocale() {
        Locale before = Locale.getDefault();
        // A Persian locale can format numbers with its own digits and separator, so the expected
        // text is made with String.format under the same locale rather than written as a literal.
        Locale.setDefault(new Locale("fa"));
        try {
            service.onMessageReceived(push("package_modified", change().get("packages").toString())
                    .addData("title", "Packages changed").addData("body", "Your driver changed the packages").build());
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(posted().contentIntent).getSavedIntent()).setup().get();
            AlertDialog dialog = ReflectionHelpers.getField(home, "currentPackageDialog");
            RecyclerView rows = dialog.findViewById(R.id.rv_client_packages);
            // Measuring and laying out the rows is needed before getChildAt(0) returns a row.
            rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);
            // Two small boxes at 12.
            assertEquals(String.format(Locale.getDefault(), "%.2f", 24.0),
                    ((TextView) rows.getChildAt(0).findViewById(R.id.tv_package_total_price)).getText().toString());
        } finally {
            // The default locale is restored in finally, so later tests run under the locale they
            // expect even if an assertion fails.
            Locale.setDefault(before);
        }
    }

    @Test
    public void unknownPushTypeIsShownWithoutTapOrBroadcast() {
        service.onMessageReceived(push("something_new", "42").setNotification("News", "Something happened").build());
        Notification n = posted();
        assertEquals("News", shadowOf(n).getContentTitle());
        // An unknown type still shows its title, but gets no tap action and sends no broadcast at
        // all.
        assertNull(n.contentIntent);
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }
}
