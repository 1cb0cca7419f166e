/*
 * Robolectric tests of the trip screen and of the chat reached from it, run against the backend
 * loaded from trips.json with user 1 signed in. Tests open TripDetailsActivity with open, or reach
 * it from Home's in-progress row, and then check the map, the live driver position over the
 * realtime channel, payment, cancel, rating and chat. Every controller a test builds is kept in
 * opened, and close tears them all down after each test. Private activity fields such as mMap,
 * animator, progressBar and selectedRequest are read by reflection, and asynchronous results are
 * waited on with await.
 */
package com.go.flet.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.go.flet.BackendTest;
import com.go.flet.R;
import com.go.flet.activity.ChatActivity;
import com.go.flet.activity.HomeActivity;
import com.go.flet.activity.TripDetailsActivity;
import com.go.flet.models.UserLocation;
import com.go.flet.utils.FCMService;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.PaymentSheetResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.ably.lib.realtime.AblyRealtime;
import io.ably.lib.types.ClientOptions;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

@RunWith(RobolectricTestRunner.class)
public class TripDetailsTest extends BackendTest {

    /**
     * Every controller a test opens is recorded here so that close can pause, stop and destroy it
     * after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Set by tripRow so that a test can read the intents Home starts.
     */
    private HomeActivity home;

    @Override
    protected String stateFile() {
        return "src/test/resources/trip/trips.json";
    }

    @Before
    public void logIn() {
        signIn("1");
    }

    @After
    public void close() {
        // The teardown follows the lifecycle order of pause, then stop, then destroy.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    /** Opens a trip as Home does for a trip-status push: the request JSON in the intent. */
    private TripDetailsActivity open(String requestId) {
        // The request's stored row is passed as JSON in the "request" extra, the same shape that
        // Home forwards.
        ActivityController<TripDetailsActivity> c = Robolectric.buildActivity(TripDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TripDetailsActivity.class)
                        .putExtra("request", backend.need("requests", requestId).toString())).setup();
        opened.add(c);
        return c.get();
    }

    private static Marker car(GoogleMap map) {
        // The car is the marker titled with the driver's name; null when it is absent, which at
        // treats as not there.
        for (Marker m : map.markers) if ("Dan Driver".equals(m.getTitle())) return m;
        return null;
    }

    private static boolean at(Marker m, double lat, double lng) {
        // Positions match within 1e-6 degrees to absorb floating-point error.
        return m != null && Math.abs(m.getPosition().latitude - lat) < 1e-6 && Math.abs(m.getPosition().longitude - lng) < 1e-6;
    }

    /** Home, My moves, the in-progress tab: the row of the one trip under way. */
    private View tripRow() {
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        opened.add(c);
        home = c.get();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_trips, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The nav host's primary navigation fragment is the moves screen whose child fragments are
        // the tabs.
        Fragment moves = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_home)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = null;
        for (Fragment tab : moves.getChildFragmentManager().getFragments())
            if (!tab.requireArguments().getBoolean("previous")) list = tab.requireView().findViewById(R.id.rv_main);
        RecyclerView progress = list;
        await(() -> count(progress) == 1);
        // The tall 4000-pixel layout makes sure row 0 is bound, so
        // findViewHolderForAdapterPosition(0) returns a holder instead of null.
        progress.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        progress.layout(0, 0, 480, 4000);
        return progress.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void tripShowsStatusRouteAndFollowsTheDriver() throws Exception {
        View row = tripRow();
        row.findViewById(R.id.iv_whatsapp).performClick();
        Intent whatsapp = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsapp.getAction());
        // The driver's number appears both in the WhatsApp send link and in the tel: URI for
        // dialling.
        assertEquals("https://api.whatsapp.com/send?phone=+34611222333", whatsapp.getDataString());
        row.findViewById(R.id.iv_phone).performClick();
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+34611222333", call.getDataString());
        row.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(TripDetailsActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<TripDetailsActivity> c = Robolectric.buildActivity(TripDetailsActivity.class, next).setup();
        opened.add(c);
        TripDetailsActivity activity = c.get();
        // For this trip, paying is offered and cancelling is not.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_payment).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_cancel_trip).getVisibility());
        // mMap is set once the map is ready, which happens after setup, so the test waits for it.
        await(() -> ReflectionHelpers.getField(activity, "mMap") != null);
        GoogleMap map = ReflectionHelpers.getField(activity, "mMap");
        // Route of GET_REQUEST_ROUTE drawn between the start and end markers.
        await(() -> !map.polylines.isEmpty());
        // Two markers whose titles end in Madrid are the route's start and end.
        assertEquals(2, map.markers.stream().filter(m -> m.getTitle().endsWith("Madrid")).count());
        // Polling VIEW_PROFILE puts the car where the server has the driver.
        await(() -> at(car(map), 40.43, -3.70));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_track).getVisibility());
    }

    /** How many runs of the runnable wait in the main thread's queue. */
    private static int queued(Runnable runnable) {
        // Walks the main looper's queue from its private mMessages head along the next links,
        // counting messages whose callback is this same runnable instance.
        int count = 0;
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null;
                m = ReflectionHelpers.getField(m, "next"))
            if (m.getCallback() == runnable) count++;
        return count;
    }

    @Test
    public void positionPublishedOnTheDriversChannelMovesTheCar() throws Exception {
        // Built directly rather than through open, because this test destroys the activity itself
        // partway through and it must not be destroyed a second time in close.
        ActivityController<TripDetailsActivity> c = Robolectric.buildActivity(TripDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TripDetailsActivity.class)
                        .putExtra("request", backend.need("requests", "10").toString())).setup();
        TripDetailsActivity activity = c.get();
        await(() -> ReflectionHelpers.getField(activity, "mMap") != null);
        GoogleMap map = ReflectionHelpers.getField(activity, "mMap");
        await(() -> at(car(map), 40.43, -3.70));
        // A second realtime client publishes as the driver would on channel user-2. Publishing
        // inside await repeats until the screen's subscription is up and the car moves.
        AblyRealtime driverSide = new AblyRealtime(new ClientOptions("local-realtime-key"));
        await(() -> {
            try {
                driverSide.channels.get("user-2").publish("location-updates", "{\"latitude\":40.44,\"longitude\":-3.69,\"bearing\":0}");
            } catch (Exception e) {
                // publish declares a checked exception, so it is wrapped in order to fit the
                // lambda.
                throw new AssertionError(e);
            }
            return at(car(map), 40.44, -3.69);
        });
        // Leg after leg, the car is moved by one running copy of the animation.
        Runnable animator = ReflectionHelpers.getField(activity, "animator");
        // Four idles of 1.6 s each let several legs of the animation run; a queue count of exactly
        // 1 shows that each leg reposts the runnable without stacking copies.
        for (int leg = 0; leg < 4; leg++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(1, queued(animator));
        // Once the screen is left, it neither hears the driver nor animates.
        c.pause().stop().destroy();
        driverSide.channels.get("user-2").publish("location-updates", "{\"latitude\":40.45,\"longitude\":-3.68,\"bearing\":0}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // After destroy, the later position is ignored and currentLocation keeps 40.44.
        assertEquals(40.44, ((UserLocation) ReflectionHelpers.getField(activity, "currentLocation")).getLatitude(), 1e-6);
        assertEquals(0, queued(animator));
    }

    @Test
    public void onlyAPaidSheetSettlesThePayment() {
        TripDetailsActivity activity = open("10");
        // The stand-in sheet answers unpaid: nothing is reported, the screen stays.
        activity.findViewById(R.id.btn_payment).performClick();
        KProgressHUD progress = ReflectionHelpers.getField(activity, "progressBar");
        // The HUD goes once the token has come and the sheet is presented; then the sheet answers.
        await(() -> backend.table("payments").size() == 1 && !progress.isShowing());
        // The idle delivers the sheet's answer; the payment stays unpaid and the screen stays
        // open.
        shadowOf(Looper.getMainLooper()).idle();
        JsonObject intent = backend.table("payments").get(0);
        assertEquals("requires_payment_method", intent.get("status").getAsString());
        assertFalse(backend.need("requests", "10").get("paid").getAsBoolean());
        assertFalse(activity.isFinishing());

        // The next presentation of the payment sheet answers Completed.
        PaymentSheet.answerNextPresentForTest(PaymentSheetResult.Completed.INSTANCE);
        activity.findViewById(R.id.btn_payment).performClick();
        await(() -> backend.need("requests", "10").get("paid").getAsBoolean());
        assertEquals(50.0, backend.need("requests", "10").get("paid_amount").getAsDouble(), 0);
        // The second payment gets a new intent row that succeeds, while the first one keeps its
        // status, so a failed intent is not reused.
        assertEquals("succeeded", backend.table("payments").get(1).get("status").getAsString());
        assertEquals("requires_payment_method", intent.get("status").getAsString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedPaymentTokenClosesTheProgressAndSaysSo() {
        TripDetailsActivity activity = open("10");
        // Paid meanwhile from another device: the server refuses a new payment.
        backend.need("requests", "10").addProperty("paid", true);
        activity.findViewById(R.id.btn_payment).performClick();
        KProgressHUD progress = ReflectionHelpers.getField(activity, "progressBar");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertFalse(progress.isShowing());
        // A refused token creates no payment row.
        assertTrue(backend.table("payments").isEmpty());
    }

    @Test
    public void pastTripThatGetsUnderWayNoLongerOffersCancel() {
        // Asked for a time already past and not taken yet: it can still be cancelled.
        backend.need("requests", "11").addProperty("date_time", "2024-05-01 10:00:00");
        TripDetailsActivity activity = open("11");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_cancel_trip).getVisibility());
        // The driver starts it; the refreshed screen offers no cancel.
        backend.need("requests", "11").addProperty("status", "2");
        // The refresh menu item reloads the request from the backend; the test waits for the new
        // status in selectedRequest before checking the button.
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        await(() -> "2".equals(((com.go.flet.models.Request) ReflectionHelpers.getField(activity, "selectedRequest")).getStatus()));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_cancel_trip).getVisibility());
    }

    @Test
    public void cancelAskedTripSetsCancelledStatus() {
        TripDetailsActivity activity = open("11");
        activity.findViewById(R.id.btn_cancel_trip).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(activity::isFinishing);
        // Confirming the cancel dialog stores status "5" and closes the screen.
        assertEquals("5", backend.need("requests", "11").get("status").getAsString());
    }

    @Test
    public void ratingTheDriverOfACompletedTrip() {
        TripDetailsActivity activity = open("12");
        // A completed trip no longer offers payment.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_payment).getVisibility());
        activity.findViewById(R.id.btn_rate_user).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((MaterialRatingBar) dialog.findViewById(R.id.ratingBar)).setRating(4f);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(activity::isFinishing);
        assertEquals("4", backend.need("requests", "12").get("rating").getAsString());
        // Besides the request's own rating, the driver's user row receives the rating as a
        // decimal, "4.0".
        assertEquals("4.0", backend.need("users", "2").get("rating").getAsString());
        assertEquals("Ana Customer", backend.table("reviews").get(0).get("review_comment").getAsString());
    }

    @Test
    public void tripRatedWithHalfStarsShowsItsRating() {
        // The rating dialog sends the stars as a decimal, e.g. "4.5".
        backend.need("requests", "12").addProperty("rating", "4.5");
        TripDetailsActivity activity = open("12");
        assertEquals(4.5f, ((MaterialRatingBar) activity.findViewById(R.id.ratingBar)).getRating(), 0);
        // A trip that already has a rating shows it and hides the rate button.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_rate_user).getVisibility());
    }

    /** The chat opens from the trip's driver icon, as the app joins them. */
    private ChatActivity openChat() {
        TripDetailsActivity trip = open("10");
        trip.findViewById(R.id.circleImageView).performClick();
        // A tap on the driver's image starts the chat; its intent is then built into a
        // ChatActivity that close will destroy.
        Intent intent = shadowOf(trip).getNextStartedActivity();
        ActivityController<ChatActivity> c = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static int count(RecyclerView list) {
        // A list without an adapter counts as 0, so awaits can poll before loading sets one.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void chatListsSendsAndSuggestsTexts() {
        ChatActivity chat = openChat();
        RecyclerView messages = chat.findViewById(R.id.rv_messages);
        RecyclerView suggestions = chat.findViewById(R.id.rv_suggessions);
        await(() -> count(messages) == 2 && count(suggestions) == 2);
        suggestions.measure(1000, 1000);
        // The suggestions list is laid out before getChildAt(0) is read, since that row only
        // exists after layout.
        suggestions.layout(0, 0, 1000, 1000);
        suggestions.getChildAt(0).performClick();
        // The sent text shows in the list at once, before the server has stored it, which the wait
        // below checks.
        assertEquals(3, count(messages));
        await(() -> backend.table("messages").size() == 4);
        JsonObject sent = backend.table("messages").get(3);
        assertEquals("Where are you?", sent.get("text").getAsString());
        assertEquals("1", sent.get("from_uid").getAsString());
        assertEquals("2", sent.get("to_uid").getAsString());
        assertEquals("10", sent.get("request_id").getAsString());
    }

    @Test
    public void pushedMessageShowsOnlyInTheChatOfItsRequest() {
        ChatActivity chat = openChat();
        RecyclerView messages = chat.findViewById(R.id.rv_messages);
        await(() -> count(messages) == 2);
        FCMService service = Robolectric.setupService(FCMService.class);
        String driver = "{\"id\":\"2\",\"full_name\":\"Dan Driver\"}";
        // A message from the same driver about another trip reloads the chat but is not shown.
        backend.insert("messages", message("12", "Second trip done"));
        // The current adapter is kept so that a new one shows that the reload has answered.
        RecyclerView.Adapter<?> shown = messages.getAdapter();
        service.onMessageReceived(new RemoteMessage.Builder("server").addData("data_key", "new_message")
                .addData("data_value", "{\"request_id\":\"12\",\"text\":\"Second trip done\",\"user\":" + driver + "}").build());
        // The reload's answer is in before the next message, so the two answers cannot cross.
        await(() -> messages.getAdapter() != shown);
        // The other trip's message is stored but not shown, so the count stays at 2.
        assertEquals(2, count(messages));
        // One about this trip appears.
        backend.insert("messages", message("10", "Arriving now"));
        service.onMessageReceived(new RemoteMessage.Builder("server").addData("data_key", "new_message")
                .addData("data_value", "{\"request_id\":\"10\",\"text\":\"Arriving now\",\"user\":" + driver + "}").build());
        await(() -> count(messages) == 3);
    }

    /**
     * Builds a stored message from user 2, the driver, to user 1, the signed-in customer, about
     * the given request.
     */
    private static JsonObject message(String requestId, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("request_id", requestId);
        m.addProperty("from_uid", "2");
        m.addProperty("to_uid", "1");
        m.addProperty("text", text);
        m.addProperty("created", "2024-05-01 10:00:00");
        return m;
    }
}
