/*
 * Drives the trip-request screens end to end under Robolectric against the backend inherited from
 * BackendTest, checking both what the views show and what rows the backend stores. Shared helpers
 * form one path: logIn seeds and signs in user 7, openMap goes from Home to the map, summary walks
 * the transport card, contact dialog and package quantities to the summary screen, and
 * askNationalTrip prices, dates and publishes one national trip, returning the Home intent that
 * later tests reopen. Screens built through open are kept in opened and destroyed after each test
 * so they stop hearing bus events. After clicks that post work, the tests drain the main looper
 * with idle or wait with await before asserting.
 */
package com.go.flet.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.go.flet.AppController;
import com.go.flet.BackendTest;
import com.go.flet.R;
import com.go.flet.activity.BudgetDetailsActivity;
import com.go.flet.activity.ChatActivity;
import com.go.flet.activity.ChooseTransportActivity;
import com.go.flet.activity.ChooseTransportActivity1;
import com.go.flet.activity.ChooseVehicleActivity;
import com.go.flet.activity.HomeActivity;
import com.go.flet.activity.MapActivity;
import com.go.flet.activity.OpportunityDetailActivity;
import com.go.flet.activity.PackageSelectionActivity;
import com.go.flet.activity.PackageSelectionActivity1;
import com.go.flet.activity.RequestResumenActivity;
import com.go.flet.activity.SelectDateTimeActivity;
import com.go.flet.activity.TripDetailsActivity;
import com.go.flet.eventbus.EventRequestChange;
import com.go.flet.eventbus.EventRequestSelected;
import com.go.flet.eventbus.GlobalBus;
import com.go.flet.models.Request;
import com.go.flet.models.RequestLocation;
import com.go.flet.utils.FCMService;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * J10 (asking for a trip from the drawer), J11 (the other transport and vehicle screens) and the trip
 * asked so in Quotes, My moves, Booking details and the chat (J13-J16).
 */
@RunWith(RobolectricTestRunner.class)
public class TripsTest extends BackendTest {

    /**
     * The application whose permissions, location service and strings the tests use.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers of the screens built with open; close drives each one to destroyed after the
     * test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Seeds user 7 with a token and password, then signs that id in; later checks such as uid 7 on
     * the stored request depend on this id.
     */
    private void logIn() {
        JsonObject user = new JsonObject();
        user.addProperty("id", "7");
        user.addProperty("token", "tok-7");
        user.addProperty("full_name", "Marta Ruiz");
        user.addProperty("email", "marta@example.com");
        user.addProperty("phone", "+34611000222");
        backend.insert("users", user).addProperty("password", "Secret123");
        signIn("7");
    }

    /** From the drawer's home destination: tap a trip type, open the map it starts. */
    private MapActivity openMap(int card) {
        // setup() takes Home through its lifecycle to resumed, so the trip cards exist and respond
        // to clicks.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(card).performClick();
        // getNextStartedActivity consumes the recorded intent, so later reads on Home only see
        // starts made after this one.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), next.getComponent().getClassName());
        // The map is built from the exact intent Home sent, so the extras the card put on it reach
        // MapActivity.
        MapActivity map = Robolectric.buildActivity(MapActivity.class, next).setup().get();
        // Runs the work queued during setup before the caller reads the map.
        idle();
        return map;
    }

    /**
     * Reads the private map field of the map fragment by reflection; callers then inspect its
     * cameraMoves and markers fields.
     */
    private static GoogleMap googleMap(MapActivity map) throws Exception {
        // The map fragment is a child of the fragment tagged HomeFragment, found by id mapview; if
        // either lookup gives null, this line throws NullPointerException.
        SupportMapFragment fragment = (SupportMapFragment) map.getSupportFragmentManager().findFragmentByTag("HomeFragment")
                .getChildFragmentManager().findFragmentById(R.id.mapview);
        // If the field is absent, NoSuchFieldException leaves through the throws clause and fails
        // the test.
        Field field = SupportMapFragment.class.getDeclaredField("map");
        field.setAccessible(true);
        return (GoogleMap) field.get(fragment);
    }

    /**
     * Runs every task queued on the main looper, so work posted by clicks and callbacks has taken
     * effect before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Measures and lays out the list at an exact 1080 by 1920 so the adapter binds the rows that
     * fit; position is a child index, which equals the adapter position only while the list sits
     * at the top.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Gives null for an index past the last laid-out child.
        return list.getChildAt(position);
    }

    /**
     * Casts to TextView, so the id must name a TextView or a subclass such as EditText; an id not
     * found in the screen throws NullPointerException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void pickDate(Activity screen, Calendar day, int hour) {
        // The date dialog opens on a click of the dateOfBirth view.
        screen.findViewById(R.id.dateOfBirth).performClick();
        // Relies on that click having shown a DatePickerDialog as the latest alert dialog; any
        // other dialog fails the cast.
        DatePickerDialog date = (DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Calendar.MONTH is zero-based, as updateDate expects, so it passes through unchanged.
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        screen.findViewById(R.id.timeOfBirth).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Minutes are always 0, so hour 0 picks midnight and 10 picks 10:00.
        time.updateTime(hour, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Continue is pressed on every call, and the screen decides whether to accept the chosen
        // moment.
        screen.findViewById(R.id.btn_continue).performClick();
    }

    /** J10's path: a national trip asked from the drawer, priced, dated and published; gives the Home it goes back to. */
    private Intent askNationalTrip() throws Exception {
        logIn();
        // Both location permissions are granted before the map opens, so the screen can read the
        // last known fix set below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.4168);
        here.setLongitude(-3.7038);
        here.setTime(System.currentTimeMillis());
        // The fix 40.4168, -3.7038 is checked twice below, as the stored user latitude and as the
        // first camera target.
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        MapActivity map = openMap(R.id.cardViewNational);
        // The device's last location centres the map and becomes the proposed source.
        await(() -> !text(map, R.id.ed_source).isEmpty());
        // The position is kept on the user.
        await(() -> backend.need("users", "7").has("latitude"));
        // The latitude is compared as text, so the stored value must format as exactly "40.4168".
        assertEquals("40.4168", backend.need("users", "7").get("latitude").getAsString());
        assertEquals(40.4168, googleMap(map).cameraMoves.get(0).target.latitude, 1e-6);
        // Replaces the proposed source with a picked place.
        pick(map, R.id.ed_source, "Atocha", "ES", 40.4065, -3.6893);
        // A national trip looks for the destination in the source's country.
        Intent destination = pick(map, R.id.ed_destination, "Valencia Nord", "ES", 39.4667, -0.3773);
        assertEquals("ES", destination.getStringExtra(AutocompleteActivity.EXTRA_COUNTRY));
        List<com.google.android.gms.maps.model.Marker> markers = googleMap(map).markers;
        // Exactly two markers are expected, and the second one is the destination, as its title
        // and latitude checks show.
        assertEquals(2, markers.size());
        assertEquals(app.getString(R.string.label_destination), markers.get(1).getTitle());
        assertEquals(39.4667, markers.get(1).getPosition().latitude, 1e-6);
        map.findViewById(R.id.btnContinue).performClick();
        // cvLocal is the transport card chosen for this national trip.
        OpportunityDetailActivity summary = summary(map, R.id.cvLocal);
        // Index 0 is taken as this trip's row, so the table must hold no earlier request.
        JsonObject row = backend.table("requests").get(0);
        assertEquals("7", row.get("uid").getAsString());
        // Until a date is chosen, the row holds the literal pending_date, which is replaced on
        // publishing.
        assertEquals("pending_date", row.get("date_time").getAsString());
        assertEquals("Terrestre", row.get("type_of_delivery").getAsString());
        assertEquals("Pablo Ruiz", row.getAsJsonObject("additional_info").get("contact_name").getAsString());
        JsonArray stored = row.getAsJsonArray("package_details");
        // One package_details entry with quantity 2, from the two taps on the second package row
        // in summary.
        assertEquals(1, stored.size());
        assertEquals(2, stored.get(0).getAsJsonObject().get("quantity").getAsInt());

        // The summary: 2 small boxes at 12, IVA 21 % as the server worked it out, no customs at home.
        assertTrue(text(summary, R.id.tvTotalPackage).endsWith("24.00"));
        assertTrue(text(summary, R.id.tvTotalIVA).endsWith("5.04"));
        assertTrue(text(summary, R.id.tvTax).endsWith("0.00"));
        assertEquals(View.GONE, summary.findViewById(R.id.linerArticlesElectrinic).getVisibility());
        // 24.00 for the boxes plus 5.04 IVA (21 % of 24.00) plus 0.00 customs gives 29.04.
        assertTrue(text(summary, R.id.tvTotalRequest).endsWith("29.04"));

        // A coupon: none typed, an unknown one, then one picked from the user's list.
        summary.findViewById(R.id.btnApplyCoupon).performClick();
        // An empty code is refused on the field itself with the enter_coupon_code error.
        assertEquals(app.getString(R.string.enter_coupon_code), ((EditText) summary.findViewById(R.id.etCouponCode)).getError().toString());
        ((EditText) summary.findViewById(R.id.etCouponCode)).setText("NOPE");
        summary.findViewById(R.id.btnApplyCoupon).performClick();
        // The unknown-coupon answer arrives later, hence the await; the total stays 29.04.
        await(() -> "Unknown coupon".equals(text(summary, R.id.tvDiscountFeedback)));
        assertTrue(text(summary, R.id.tvTotalRequest).endsWith("29.04"));
        // Clicking the code field opens a dialog listing the user's coupons; the await lasts until
        // that dialog holds the rv_coupons list.
        summary.findViewById(R.id.etCouponCode).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_coupons) != null);
        RecyclerView coupons = ShadowDialog.getLatestDialog().findViewById(R.id.rv_coupons);
        assertEquals(2, coupons.getAdapter().getItemCount());
        // Tapping the first coupon fills its code into the field without applying it.
        row(coupons, 0).performClick();
        assertEquals("WELCOME5", text(summary, R.id.etCouponCode));
        summary.findViewById(R.id.btnApplyCoupon).performClick();
        await(() -> summary.findViewById(R.id.lnrDiscount).getVisibility() == View.VISIBLE);
        // 29.04 minus 5.00 gives 24.04, so applying WELCOME5 takes 5 off the total and shows the
        // discount line.
        assertTrue(text(summary, R.id.tvTotalRequest).endsWith("24.04"));

        summary.findViewById(R.id.btnAskForBudget).performClick();
        // Asking for a budget starts the date screen for a result.
        ShadowActivity.IntentForResult asked = shadowOf(summary).getNextStartedActivityForResult();
        // Also drains the same start from the plain started-activity queue, so the later peek for
        // Home cannot find the date screen instead.
        shadowOf(summary).getNextStartedActivity();
        assertEquals(SelectDateTimeActivity.class.getName(), asked.intent.getComponent().getClassName());
        SelectDateTimeActivity when = Robolectric.buildActivity(SelectDateTimeActivity.class, asked.intent).setup().get();
        // Today at 00:00 is past.
        pickDate(when, Calendar.getInstance(), 0);
        // The past moment is refused with a toast and the screen stays open.
        assertEquals(app.getString(R.string.please_select_feature_time), ShadowToast.getTextOfLatestToast());
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Tomorrow at 10:00 is accepted and the date screen finishes.
        pickDate(when, tomorrow, 10);
        assertTrue(when.isFinishing());
        // The result is handed over by hand: receiveResult gives the summary RESULT_OK as if the
        // date screen had returned, and the summary then publishes.
        shadowOf(summary).receiveResult(asked.intent, Activity.RESULT_OK, null);
        // The await rereads the row object fetched before publishing, so it relies on the backend
        // updating that object in place.
        await(() -> "1".equals(row.get("published").getAsString()));
        // date_time now holds the chosen moment in place of pending_date.
        assertEquals(AppController.selectedRequest.getDateTime(), row.get("date_time").getAsString());
        assertEquals("WELCOME5", row.get("coupon_code").getAsString());
        // The stored total is the discounted 24.04.
        assertEquals(24.04, row.get("total").getAsDouble(), 1e-9);
        // Converting the server time back to local time gives the 10:00 that was picked;
        // SimpleDateFormat uses the default time zone, as that conversion does.
        assertEquals("10:00", new java.text.SimpleDateFormat("HH:mm").format(AppController.selectedRequest.getServerTimeToLocalTime().getTime()));
        // After publishing, the summary returns to Home; that intent is returned so later tests
        // can reopen Home from it.
        await(() -> shadowOf(summary).peekNextStartedActivity() != null);
        Intent home = shadowOf(summary).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        return home;
    }

    @Test
    public void nationalTripIsAskedFromTheDrawerPricedDatedAndPublished() throws Exception {
        askNationalTrip();

        // The request is in the user's list, in the shape the app reads.
        List<Request>[] mine = new List[1];
        // Reads the list through the app's own network helper, in the instance that shows no
        // progress dialog.
        com.go.flet.web.FleteNetworkHelper.getInstanceWithoutDialog(app).getMyRequestList(
                new com.androidnetworking.interfaces.ParsedRequestListener<com.go.flet.models.RequestListApi>() {
                    @Override
                    public void onResponse(com.go.flet.models.RequestListApi response) {
                        mine[0] = response.getResponse();
                    }

                    @Override
                    public void onError(com.androidnetworking.error.ANError error) {
                        // Any error fails the test with the ANError attached.
                        throw new AssertionError(error);
                    }
                });
        await(() -> mine[0] != null);
        assertEquals(1, mine[0].size());
        assertEquals("Small box", mine[0].get(0).getPackages().get(0).getPackageName());
        // The listed request carries the total after the coupon, 24.04.
        assertEquals(24.04, mine[0].get(0).getTotal(), 1e-9);
    }

    /** From the map's Continue to the summary: the transport card, its contact, two of the second package. */
    private OpportunityDetailActivity summary(MapActivity map, int transportCard) {
        // Consumes the transport screen that the map's Continue started.
        Intent next = shadowOf(map).getNextStartedActivity();
        assertEquals(ChooseTransportActivity.class.getName(), next.getComponent().getClassName());
        ChooseTransportActivity transport = Robolectric.buildActivity(ChooseTransportActivity.class, next).setup().get();
        // The card is clicked only once it is VISIBLE, after the screen has shown its transport
        // options.
        await(() -> transport.findViewById(transportCard).getVisibility() == View.VISIBLE);
        transport.findViewById(transportCard).performClick();
        // Clicking the card opens the contact dialog, read back as the latest alert dialog.
        AlertDialog contact = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) contact.findViewById(R.id.edNameSurname)).setText("Pablo Ruiz");
        ((EditText) contact.findViewById(R.id.edEmail)).setText("pablo@example.com");
        ((EditText) contact.findViewById(R.id.edContact)).setText("611222333");
        // Continue in the dialog leads to the package screen; the await covers a start that
        // happens after posted work.
        contact.findViewById(R.id.btnContinue).performClick();
        await(() -> shadowOf(transport).peekNextStartedActivity() != null);

        PackageSelectionActivity packages = Robolectric.buildActivity(PackageSelectionActivity.class,
                shadowOf(transport).getNextStartedActivity()).setup().get();
        RecyclerView list = packages.findViewById(R.id.rec_packages_customize);
        // The adapter is set only once the packages have loaded.
        await(() -> list.getAdapter() != null);
        // Continuing with no quantity is refused.
        packages.findViewById(R.id.btn_continue).performClick();
        assertEquals(app.getString(R.string.please_select_package), ShadowToast.getTextOfLatestToast());
        // Row 1 is the second package; two taps on the third child of its quantity picker raise
        // the quantity to 2, as the stored quantity shows.
        ViewGroup picker = row(list, 1).findViewById(R.id.quantityPicker);
        picker.getChildAt(2).performClick();
        picker.getChildAt(2).performClick();
        packages.findViewById(R.id.btn_continue).performClick();
        await(() -> shadowOf(packages).peekNextStartedActivity() != null);
        Intent summaryIntent = shadowOf(packages).getNextStartedActivity();
        // The summary intent carries isSummary true.
        assertTrue(summaryIntent.getBooleanExtra("isSummary", false));
        return Robolectric.buildActivity(OpportunityDetailActivity.class, summaryIntent).setup().get();
    }

    @Test
    public void airSummaryTakesNotesElectronicArticlesAndADeclaredValueAndWorksNow() {
        logIn();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MapActivity map = openMap(R.id.cardViewInterNational);
        pick(map, R.id.ed_source, "Atocha", "ES", 40.4065, -3.6893);
        // The destination is in PT, another country than the ES source, as an international trip
        // needs.
        pick(map, R.id.ed_destination, "Rossio", "PT", 38.7139, -9.1394);
        map.findViewById(R.id.btnContinue).performClick();
        // cvAirCargo picks air transport, which opens the electronic-articles dialog at once.
        OpportunityDetailActivity summary = summary(map, R.id.cvAirCargo);
        // An air trip asks at once how many electronic articles go, at 5 each.
        AlertDialog articles = ShadowAlertDialog.getLatestAlertDialog();
        ((com.shawnlin.numberpicker.NumberPicker) articles.findViewById(R.id.numberPickerElectronic)).setValue(2);
        articles.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(text(summary, R.id.tvTotalElectronic).endsWith("10.00"));
        ((com.google.android.material.textfield.TextInputLayout) summary.findViewById(R.id.edShipment)).getEditText().setText("Fragile, keep upright");
        // A declared value below the minimum of 50 is refused; 100 insures 2 % of it.
        summary.findViewById(R.id.checkboxValueDeclared).performClick();
        AlertDialog declared = ShadowAlertDialog.getLatestAlertDialog();
        // The amount field is the first child of the dialog's custom view container.
        EditText amount = (EditText) ((ViewGroup) declared.findViewById(android.R.id.custom)).getChildAt(0);
        amount.setText("20");
        declared.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 20 is below the minimum of 50, so the field gets an error and no insurance is set.
        assertNotNull(amount.getError());
        amount.setText("100");
        declared.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 2 % of 100 gives 2.00 insurance.
        assertTrue(text(summary, R.id.tvInsurance).endsWith("2.00"));
        // 2 small boxes at 30 by air, IVA 12.60, customs 5 % 3.00, articles 10, insurance 2.
        assertTrue(text(summary, R.id.tvTotalRequest).endsWith("87.60"));

        // Work now publishes at once, without the date screen.
        summary.findViewById(R.id.btnWorkNowActivityOpportunityDetail).performClick();
        await(() -> shadowOf(summary).peekNextStartedActivity() != null);
        JsonObject row = backend.table("requests").get(0);
        assertEquals("1", row.get("published").getAsString());
        // The air trip is stored with request_type 2.
        assertEquals(2, row.get("request_type").getAsInt());
        assertEquals("Fragile, keep upright", row.get("request_notes").getAsString());
        assertEquals(2, row.get("articles_electronic").getAsInt());
        // The price is stored as the text "87.60".
        assertEquals("87.60", row.get("price").getAsString());
    }

    /** A screen started with the intent, closed after the test so that it no longer hears the bus. */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // The controller is kept, not only the activity, so close can take the screen down its
        // lifecycle later.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent);
        opened.add(screen);
        return screen.setup().get();
    }

    @After
    public void close() {
        // Each screen goes through pause, stop and destroy in that order; screens built directly
        // with Robolectric.buildActivity are not in the list and are left alone.
        for (ActivityController<?> screen : opened) screen.pause().stop().destroy();
    }

    /** Home at a drawer destination: taps the first row of its list once filled, gives the screen that row starts. */
    private <T extends Activity> T firstRow(Intent home, int destination, int list, Class<T> next) {
        HomeActivity screen = open(HomeActivity.class, home);
        ((NavigationView) screen.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(destination, 0);
        idle();
        RecyclerView rows = screen.findViewById(list);
        // Waits until the destination's list has at least one row.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        row(rows, 0).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(next.getName(), started.getComponent().getClassName());
        // Opened through open, so the started screen is destroyed after the test too.
        return open(next, started);
    }

    /** A driver's quote for the asked trip, put on the server and accepted in Quotes. */
    private BudgetDetailsActivity acceptedQuote(Intent home) {
        // Seeds a second user, id 8, with user_type 1, who gives the quote.
        JsonObject driver = new JsonObject();
        driver.addProperty("id", "8");
        driver.addProperty("full_name", "Dan Driver");
        driver.addProperty("phone", "+34611222333");
        driver.addProperty("user_type", "1");
        backend.insert("users", driver);
        JsonObject quote = new JsonObject();
        quote.addProperty("uid", "8");
        // The quote points at the first stored request, so askNationalTrip must have run before.
        quote.addProperty("request_id", backend.table("requests").get(0).get("id").getAsString());
        quote.addProperty("budget_amount", "35");
        backend.insert("budgets", quote);
        // Quotes lists the seeded budget, whose first row opens its details.
        BudgetDetailsActivity details = firstRow(home, R.id.nav_quotes, R.id.rvBudgets, BudgetDetailsActivity.class);
        details.findViewById(R.id.btn_accept).performClick();
        // The success panel becomes visible once the acceptance has gone through.
        await(() -> details.findViewById(R.id.rl_budget_success).getVisibility() == View.VISIBLE);
        return details;
    }

    private static int background(Activity screen, int id) {
        // Gives the drawable resource the view's background was inflated from, so callers compare
        // it with R.drawable ids.
        return shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void askedTripShowsItsStatusInBookingDetailsAndOnceCompletedTheRateButton() throws Exception {
        Intent home = askNationalTrip();
        acceptedQuote(home);
        // A device hands a starting screen its sticky events in method-name order, so the trip row's
        // request comes after the quote's older one; the JVM's order varies.
        GlobalBus.getBus().removeStickyEvent(EventRequestChange.class);
        JsonObject trip = backend.table("requests").get(0);
        // Status 2 is set before the details screen loads the trip.
        trip.addProperty("status", "2");
        TripDetailsActivity details = firstRow(home, R.id.nav_trips, R.id.rv_main, TripDetailsActivity.class);
        // At status 2 the unloaded dot is lit and the completed dot is not.
        assertEquals(R.drawable.status_circle_active, background(details, R.id.unloadedDot));
        assertEquals(R.drawable.status_circle, background(details, R.id.completedDot));
        // The driver completes the trip; the server's request_status push refreshes the screen.
        trip.addProperty("status", "4");
        // Creates the messaging service and delivers a request_status message whose data_value is
        // the trip id.
        Robolectric.setupService(FCMService.class).onMessageReceived(new RemoteMessage.Builder("server")
                .addData("data_key", "request_status").addData("data_value", trip.get("id").getAsString()).build());
        // At status 4 the refreshed screen shows the rate button and lights the completed dot.
        await(() -> details.findViewById(R.id.btn_rate_user).getVisibility() == View.VISIBLE);
        assertEquals(R.drawable.status_circle_active, background(details, R.id.completedDot));
    }

    @Test
    public void chatOfAnAcceptedQuoteSendsASuggestedTextOfTheServer() throws Exception {
        BudgetDetailsActivity quote = acceptedQuote(askNationalTrip());
        quote.findViewById(R.id.btn_chat_now).performClick();
        // Opened through open so the chat stops hearing the bus after the test.
        ChatActivity chat = open(ChatActivity.class, shadowOf(quote).getNextStartedActivity());
        RecyclerView suggestions = chat.findViewById(R.id.rv_suggessions);
        await(() -> suggestions.getAdapter() != null);
        // The server offers two suggested texts.
        assertEquals(2, suggestions.getAdapter().getItemCount());
        // Tapping the first suggestion sends it straight away as one message to the driver, user
        // 8.
        row(suggestions, 0).performClick();
        await(() -> backend.table("messages").size() == 1);
        assertEquals("Where are you?", backend.table("messages").get(0).get("text").getAsString());
        assertEquals("8", backend.table("messages").get(0).get("to_uid").getAsString());
    }

    @Test
    public void mapRefusesTheSamePlaceTwiceAndAHomeCountryOnAnInternationalTrip() {
        logIn();
        // No location permissions are granted here; only picked places are used.
        MapActivity map = openMap(R.id.cardViewInterNational);
        pick(map, R.id.ed_source, "Atocha", "ES", 40.4065, -3.6893);
        // Same coordinates as the source, so the map refuses the pick, even though the country
        // differs.
        pick(map, R.id.ed_destination, "Atocha", "PT", 40.4065, -3.6893);
        assertEquals(app.getString(R.string.label_source_destination_same), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(map, R.id.ed_destination));
        Intent destination = pick(map, R.id.ed_destination, "Valencia Nord", "ES", 39.4667, -0.3773);
        // On an international trip the autocomplete intent carries an empty country filter, unlike
        // the national case.
        assertEquals("", destination.getStringExtra(AutocompleteActivity.EXTRA_COUNTRY));
        // A destination in the source's own country is refused on an international trip, and the
        // field is cleared.
        assertEquals(app.getString(R.string.label_only_international), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(map, R.id.ed_destination));
        // Without a destination the map does not go on.
        map.findViewById(R.id.btnContinue).performClick();
        assertEquals(app.getString(R.string.label_empty_destination), ShadowToast.getTextOfLatestToast());
        // Drains every started intent and checks that none is a transport screen; String.valueOf
        // turns a null component into "null" instead of throwing.
        for (Intent started; (started = shadowOf(map).getNextStartedActivity()) != null; )
            assertFalse(String.valueOf(started.getComponent()).contains("ChooseTransport"));
    }

    @Test
    public void otherTransportAndVehicleScreensLeadToTheBoxesAndTheSummaryLayout() {
        logIn();
        // An empty request row for user 7 is inserted only to get an id from the backend.
        JsonObject row = new JsonObject();
        row.addProperty("uid", "7");
        backend.insert("requests", row);
        Request request = new Request();
        request.setId(row.get("id").getAsString());
        // Start in ES and end in PT, as set below, make this an international request.
        RequestLocation location = new RequestLocation(-3.70, 40.41, -9.14, 38.72);
        location.setStartCountry("ES");
        location.setEndCountry("PT");
        request.setRequestLocation(Collections.singletonList(location));
        // Posted as sticky, so screens created after this line still receive the selected request.
        GlobalBus.getBus().postSticky(new EventRequestSelected(request));

        // Between two countries the server offers air and sea.
        ChooseTransportActivity1 transports = Robolectric.buildActivity(ChooseTransportActivity1.class).setup().get();
        RecyclerView list = transports.findViewById(R.id.rec_transport_list);
        // Between ES and PT two transports are expected.
        await(() -> list.getAdapter().getItemCount() == 2);
        transports.findViewById(R.id.btn_continue).performClick();
        // Continue is refused while no transport is selected.
        assertEquals(app.getString(R.string.error_select_transport), ShadowToast.getTextOfLatestToast());
        row(list, 0).performClick();
        transports.findViewById(R.id.btn_continue).performClick();
        assertEquals(MapActivity.class.getName(), shadowOf(transports).getNextStartedActivity().getComponent().getClassName());
        // The first row is Aereo, and selecting it sets the transport on the very Request object
        // that was posted.
        assertEquals("Aereo", request.getTransportModel().getTransportName());

        ChooseVehicleActivity vehicles = Robolectric.buildActivity(ChooseVehicleActivity.class,
                new Intent(app, ChooseVehicleActivity.class).putExtra("TYPE", "move")).setup().get();
        RecyclerView capacities = vehicles.findViewById(R.id.rv_vehicle_capacity);
        // Three capacities are listed, and the second one is Van.
        await(() -> capacities.getAdapter().getItemCount() == 3);
        row(capacities, 1).performClick();
        vehicles.findViewById(R.id.btn_next).performClick();
        assertEquals("Van", request.getVehicleCapacity().getTitle());
        Intent boxes = shadowOf(vehicles).getNextStartedActivity();
        assertEquals(PackageSelectionActivity1.class.getName(), boxes.getComponent().getClassName());
        assertEquals("move", boxes.getStringExtra("TYPE"));

        PackageSelectionActivity1 choice = Robolectric.buildActivity(PackageSelectionActivity1.class, boxes).setup().get();
        // Tapping the small box sets its quantity to 1 and goes straight to the summary screen.
        choice.findViewById(R.id.lnr_small_box).performClick();
        assertEquals(1, request.getPackages().get(0).getQuantity());
        Intent resumen = shadowOf(choice).getNextStartedActivity();
        assertEquals(RequestResumenActivity.class.getName(), resumen.getComponent().getClassName());
        RequestResumenActivity opened = Robolectric.buildActivity(RequestResumenActivity.class, resumen).setup().get();
        // Only checks that the summary layout inflated.
        assertNotNull(opened.findViewById(R.id.main));
    }
}
