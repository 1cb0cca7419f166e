/*
 * Robolectric tests that drive the home screen against the in-process backend that BackendTest
 * provides, checking the drawer, the header, the availability label, the coupon dialog, logout and
 * the contact screen. Each test stores a logged-in user in Preferences and puts the same user,
 * with its password, into the backend's users table. It then builds HomeActivity with location
 * already granted and moves between destinations by triggering drawer menu items. Server replies
 * arrive asynchronously, so tests either await a visible change or, when nothing should change,
 * settle for a second.
 */
package com.go.flet.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.amulyakhare.textdrawable.TextDrawable;
import com.go.flet.BackendTest;
import com.go.flet.R;
import com.go.flet.activity.HomeActivity;
import com.go.flet.activity.LoginActivity;
import com.go.flet.activity.SplashActivity;
import com.go.flet.activity.TermsActivity;
import com.go.flet.fragments.BudgetListFragment;
import com.go.flet.fragments.ContactFragment;
import com.go.flet.fragments.CouponMessageDialogFragment;
import com.go.flet.fragments.ExpiredTripsFragment;
import com.go.flet.fragments.MovesFragment;
import com.go.flet.fragments.MyMovesFragment;
import com.go.flet.fragments.MyRequestsFragment;
import com.go.flet.fragments.ProfileFragment;
import com.go.flet.fragments.RequestTripFragment;
import com.go.flet.utils.Preferences;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J9 (the home shell: drawer, destinations, availability, coupon popup, terms, logout) and J18 (contact). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends BackendTest {

    /**
     * The application Robolectric runs the activities in, so values written to Preferences here
     * are the ones HomeActivity reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A user the server knows, stored as the app keeps the logged-in user after login. */
    static JsonObject logIn(Application app, JsonObject backendUser) {
        // Default user with id 5 and token tok-5; the caller's properties are applied on top of
        // these defaults.
        JsonObject user = new JsonObject();
        user.addProperty("id", "5");
        user.addProperty("token", "tok-5");
        user.addProperty("full_name", "lucia Gomez");
        user.addProperty("email", "lucia@example.com");
        user.addProperty("phone", "+34611000111");
        user.addProperty("password", "Secret123");
        // A property of backendUser with the same name replaces the default, so passing {"id":"7"}
        // gives id 7; other properties, such as ProfileTest's street, are added.
        backendUser.entrySet().forEach(e -> user.add(e.getKey(), e.getValue()));
        // Removing the password from a deep copy keeps it on the returned object, which the caller
        // inserts into the backend so logins can be checked against it.
        JsonObject stored = user.deepCopy();
        stored.remove("password");
        Preferences.getInstance().put(app, "user", stored.toString());
        return user;
    }

    /**
     * Stores the user locally and inserts the full object, token tok-5 included, into the backend,
     * so the server accepts the app's requests for user 5.
     */
    private JsonObject logIn() {
        JsonObject user = logIn(app, new JsonObject());
        backend.insert("users", user);
        return user;
    }

    private HomeActivity home() {
        // Location is granted before setup so the activity finds both permissions already held.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static Fragment open(HomeActivity home, int destination) {
        NavigationView nav = home.findViewById(R.id.nav_view);
        // Acts as if the drawer item with this id had been selected.
        nav.getMenu().performIdentifierAction(destination, 0);
        // Runs the queued navigation work so the new destination is in place before it is looked
        // up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_home);
        // In the NavHostFragment's child manager, the primary navigation fragment is the
        // destination currently shown.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void drawerShowsTheUserAndOpensEveryDestinationAndTerms() {
        logIn();
        HomeActivity home = home();
        View header = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("lucia Gomez", ((TextView) header.findViewById(R.id.header_tv_name)).getText().toString());
        assertEquals("lucia@example.com", ((TextView) header.findViewById(R.id.header_tv_email)).getText().toString());
        assertEquals("+34611000111", ((TextView) header.findViewById(R.id.header_tv_phone)).getText().toString());
        // With no country code stored, the availability label stays hidden and the request button
        // is enabled, unlike the case of code "0" below.
        assertEquals(View.GONE, home.findViewById(R.id.tv_national_availability).getVisibility());
        assertTrue(home.findViewById(R.id.fab_request_house_hold).isEnabled());

        // Entry i of ids must show entry i of fragments; nav_home is last, so the loop also checks
        // the return to RequestTripFragment after the other screens.
        int[] ids = {R.id.nav_quotes, R.id.nav_trips, R.id.nav_packages, R.id.nav_track_location, R.id.nav_chats,
                R.id.nav_expired_trips, R.id.nav_profile, R.id.nav_home};
        Class<?>[] fragments = {BudgetListFragment.class, MyMovesFragment.class, MyRequestsFragment.class, MovesFragment.class,
                ContactFragment.class, ExpiredTripsFragment.class, ProfileFragment.class, RequestTripFragment.class};
        for (int i = 0; i < ids.length; i++) assertEquals(fragments[i], open(home, ids[i]).getClass());

        home.findViewById(R.id.tv_menu_terms_conditions).performClick();
        Intent terms = shadowOf(app).getNextStartedActivity();
        assertEquals(TermsActivity.class.getName(), terms.getComponent().getClassName());
        // The terms link opens TermsActivity with viewTerms set to true.
        assertTrue(terms.getBooleanExtra("viewTerms", false));
    }

    @Test
    public void headerPhotoIsLoadedFromItsUrlWithTheInitialMeanwhile() throws Exception {
        JsonObject user = logIn();
        // A real 4x4 PNG, so the image loader has bytes it can decode.
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        // The value keepUpload returns is used as the photo URL, and the whole user is stored
        // again so HomeActivity reads the URL at start.
        user.addProperty("profile_img_url", backend.keepUpload(png.toByteArray(), ".png"));
        Preferences.getInstance().put(app, "user", user.toString());
        // As the platform creates the manifest's providers at start; Picasso takes its context from it.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.go.flet.com.squareup.picasso");
        ImageView photo = ((NavigationView) home().findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.iv_profile);
        // Before the download finishes, the header shows a TextDrawable, the initial, in place of
        // the photo.
        assertTrue(photo.getDrawable() instanceof TextDrawable);
        // Picasso hands its decoded batch back after a short delay on the (simulated) clock.
        await(() -> {
            // Each check moves the simulated clock forward 250 ms, then tests whether the
            // TextDrawable has been replaced.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            return !(photo.getDrawable() instanceof TextDrawable);
        });
    }

    @Test
    public void availabilityAndCouponFollowTheStoredValuesAndTheCouponShowsOnce() {
        logIn();
        // Country code "0" makes HomeActivity show the "Pronto Disponible" label and disable the
        // request button.
        Preferences.getInstance().put(app, app.getString(R.string.key_country_code), "0");
        // All three coupon values are stored before start, so the first HomeActivity shows the
        // coupon dialog.
        Preferences.getInstance().put(app, "coupon_code", "FIRST10");
        Preferences.getInstance().put(app, "coupon_description", "10% off your first shipment");
        Preferences.getInstance().put(app, "coupon_validity", "2030-01-01");
        HomeActivity home = home();
        TextView label = home.findViewById(R.id.tv_national_availability);
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals("Pronto Disponible", label.getText().toString());
        assertFalse(home.findViewById(R.id.fab_request_house_hold).isEnabled());
        open(home, R.id.nav_quotes);
        // Moving to another destination hides the availability label.
        assertEquals(View.GONE, label.getVisibility());

        CouponMessageDialogFragment coupon = (CouponMessageDialogFragment)
                home.getSupportFragmentManager().findFragmentByTag("CouponMessageDialogFragment");
        assertEquals("FIRST10", ((TextView) coupon.getView().findViewById(R.id.tv_coupon_code)).getText().toString());
        assertEquals("2030-01-01", ((TextView) coupon.getView().findViewById(R.id.tv_coupon_validity)).getText().toString());
        // A second HomeActivity built with the same stored values shows no coupon dialog, so the
        // coupon appears only once.
        assertNull(home().getSupportFragmentManager().findFragmentByTag("CouponMessageDialogFragment"));
    }

    /** Lets an answer already on its way arrive. */
    static void settle() {
        // Idles the main looper for one real second with no stop condition, so replies posted from
        // other threads run even when the test expects nothing to change.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Clicks logout in the drawer, then presses the positive button of the confirmation dialog
     * that appears.
     */
    private AlertDialog confirmLogout(HomeActivity home) {
        home.findViewById(R.id.tv_menu_logout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() {
        JsonObject user = logIn();
        HomeActivity home = home();
        confirmLogout(home);
        // The stored user is removed only after the server answers, so the test waits for it.
        await(() -> Preferences.getInstance().getValue(app, "user", null) == null);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        // The server replaced the token of user 5 on logout.
        assertNotEquals("tok-5", backend.find("users", "id", "5").get("token").getAsString());
    }

    @Test
    public void refusedLogoutKeepsTheUser() {
        logIn();
        // The backend's token no longer matches the app's tok-5, so the server refuses the logout.
        backend.find("users", "id", "5").addProperty("token", "signed-in-elsewhere");
        HomeActivity home = home();
        confirmLogout(home);
        // Nothing should appear, so there is no condition to await; settle gives the refused
        // answer a second to arrive.
        settle();
        assertNotNull(Preferences.getInstance().getValue(app, "user", null));
        assertFalse(home.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void contactShowsTheConfiguredSupportAndStartsMailAndWhatsApp() {
        logIn();
        // A logged-in start refreshes the configuration, which AppController stores.
        Robolectric.buildActivity(SplashActivity.class).create();
        await(() -> Preferences.getInstance().getValue(app, app.getString(R.string.Department_Email), null) != null);
        // Clears whatever the splash started, so the next started activity checked below comes
        // from the contact screen.
        shadowOf(app).clearNextStartedActivities();
        View contact = open(home(), R.id.nav_chats).getView();
        TextView email = contact.findViewById(R.id.tvEmail);
        TextView whatsapp = contact.findViewById(R.id.tvContactWhatsapp);
        // The email and the WhatsApp number come from the configuration stored on the splash
        // start.
        assertEquals("support@freight-service.example", email.getText().toString());
        assertEquals("34611222333", whatsapp.getText().toString());
        email.performClick();
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Mail opens as SENDTO with a mailto URI built from the shown address.
        assertEquals(Uri.parse("mailto:support@freight-service.example"), mail.getData());
        whatsapp.performClick();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // WhatsApp opens as VIEW on the api.whatsapp.com send link with the shown number as phone.
        assertEquals("https://api.whatsapp.com/send?phone=34611222333", chat.getDataString());
    }
}
