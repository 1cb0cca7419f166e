/*
 * Main screen after login. It hosts the navigation drawer and controller, asks for location
 * permission and then checks the device location settings, and handles notification data that
 * arrives in the launch intent, in a new intent or in a local broadcast. A payload with a data_key
 * opens a chat, loads a request or budget over the network and navigates to it, or, for package
 * changes, opens a non-cancellable dialog where the user approves or rejects the listed packages.
 * Package-change data can also wait in Preferences under the pending_package_modified keys, and
 * onCreate replays it. packageModified clears those keys, and currentPackageDialog stops a second
 * dialog from opening while one is visible.
 */
package com.go.flet.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.facebook.login.LoginManager;
import com.go.flet.AppController;
import com.go.flet.LocationService;
import com.go.flet.R;
import com.go.flet.eventbus.EventBudgetSelected;
import com.go.flet.eventbus.EventRequestRemoved;
import com.go.flet.eventbus.EventRequestSelected;
import com.go.flet.eventbus.GlobalBus;
import com.go.flet.fragments.CouponMessageDialogFragment;
import com.go.flet.models.Budget;
import com.go.flet.models.MessageNotification;
import com.go.flet.models.Packages;
import com.go.flet.models.Request;
import com.go.flet.models.ResponseAddPackage;
import com.go.flet.models.SuccessResponse;
import com.go.flet.models.User;
import com.go.flet.utils.Preferences;
import com.go.flet.web.FleteNetworkHelper;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.ParsedRequestListener;

import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance owns one broadcast receiver, released in onDestroy, and at most one
 * package-confirmation dialog, whose field is cleared when it is dismissed.
 */
public class HomeActivity extends AppCompatActivity implements ServiceConnection {
    private static final String TAG = "HomeActivity";

    /**
     * onRequestPermissionsResult matches this code before it goes on to the location settings
     * check.
     */
    public static final int PERMISSION_REQUEST_CODE = 100;
    /**
     * Passed to startResolutionForResult. The user's answer to the system settings dialog comes
     * back through onActivityResult, which forwards it to the fragments in the nav host.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1;
    /**
     * Kept in a field so onDestroy can unregister the same receiver instance that
     * registerPackageModifiedReceiver created.
     */
    private BroadcastReceiver packageModifiedReceiver;
    TextView tvLogout, tvTerms;
    /**
     * Read once in onCreate. The drawer header fills its name, email, phone and avatar from it.
     */
    User loggedinUser;
    private AppBarConfiguration mAppBarConfiguration;
    private NavController navController;
    private LocationService service;
    private Intent locationServiceIntent;
    /**
     * The package dialog now on screen, or null. showConfirmPackageDialog sets it before showing,
     * and a successful approve or reject or the dismiss listener clears it. packageModified reads
     * it to drop duplicate calls.
     */
    private AlertDialog currentPackageDialog;

    /**
     * Binds the rows to the recycler view. A null total view skips the computed total;
     * showConfirmPackageDialog passes null because it chooses the total text itself.
     */
    @SuppressLint("SetTextI18n")
    private void showRequestedPackages(RecyclerView rvPackages, List<Packages> packages, @Nullable TextView tvPackageTotal) {
        rvPackages.setAdapter(new RequestPackageAdapter(packages));
        if (tvPackageTotal != null)
            calculateAndShowPackageTotal(packages, tvPackageTotal);
    }

    /**
     * Sums quantity × quantityBox × price over all packages. Example: 2×1×5.00 plus 1×3×2.50 gives
     * 10.00 + 7.50 = 17.50. An empty list gives 0.
     */
    private void calculateAndShowPackageTotal(List<Packages> packages, TextView tvPackageTotal) {
        double total = 0d;
        for (int i = 0; i < packages.size(); i++) {
            total += packages.get(i).getQuantity() *
                    packages.get(i).getQuantityBox() *
                    packages.get(i).getPrice();
        }
        // Two decimals after a euro sign, in the device locale, so 17.5 shows as "€17.50" or
        // "€17,50" depending on the decimal separator.
        tvPackageTotal.setText(String.format(Locale.getDefault(), "€%.2f", total));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Assumes the first fragment in the activity's manager is the NavHostFragment; the cast
        // relies on that.
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().getFragments().get(0);
        if (navHostFragment != null) {
            List<Fragment> fragments = navHostFragment.getChildFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the layout and user come first, then the toolbar and location check,
        // drawer and header, navigation, receiver registration and, last, any notification, coupon
        // and pending package dialogs, which depend on navController and the receiver being ready.
        super.onCreate(savedInstanceState);
        /*it is assumed that the user is currently logged in*/
        setContentView(R.layout.activity_home);
        // Must return a user with a non-empty full name, because the avatar below takes its first
        // character.
        loggedinUser = AppController.getLoggedInUser();

        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);

        // May show the permission prompt right away. When the permission is already granted, the
        // location settings check starts instead.
        startLocationTracking();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        tvLogout = navigationView.findViewById(R.id.tv_menu_logout);
        tvTerms = navigationView.findViewById(R.id.tv_menu_terms_conditions);

        // Does nothing while the availability views can't be found. The destination listener and
        // onResume run the check again later.
        checkNationalServiceAvailability();

        // Access the views in the drawer header
        View headerView = navigationView.getHeaderView(0); // Get the header view at index 0
        TextView tvName = headerView.findViewById(R.id.header_tv_name);
        TextView tvEmail = headerView.findViewById(R.id.header_tv_email);
        TextView tvPhone = headerView.findViewById(R.id.header_tv_phone);
        ImageView ivProfile = headerView.findViewById(R.id.iv_profile);

        // A 100×100 round badge with the upper-cased first letter of the name. It serves as both
        // placeholder and error image while the profile photo loads.
        TextDrawable drawable = TextDrawable.builder().beginConfig()
                .width(100)
                .height(100)
                .endConfig()
                .buildRound(String.valueOf(loggedinUser.getFullName().charAt(0)).toUpperCase(), Color.parseColor("#ff6f00"));

        // With no profile URL, Picasso is not called, so the image view keeps whatever its layout
        // sets and the badge is not shown.
        if (!TextUtils.isEmpty(loggedinUser.getProfileImgUrl()))
            Picasso.get().load(loggedinUser.getProfileImgUrl())
                    .placeholder(drawable)
                    .error(drawable)
                    .into(ivProfile);

        tvName.setText(loggedinUser.getFullName());
        tvEmail.setText(loggedinUser.getEmail());
        tvPhone.setText(loggedinUser.getPhone());


        // Logout first asks for confirmation, then calls the server. Local state is cleared only
        // when the server reports success. The onError body is empty, so a failed call leaves the
        // user logged in with no message.
        tvLogout.setOnClickListener(v -> {
            // Create the dialog
            AlertDialog dialog = new AlertDialog.Builder(HomeActivity.this)
                    .setTitle(getString(R.string.title_dialog_logout))
                    .setMessage(getString(R.string.logout_confirm_msg))

                    // Set the positive button
                    .setPositiveButton(getString(R.string.logout_positive_btn), (dialogInterface, i) -> {
                        // Handle the logout button click here

                        FleteNetworkHelper.getInstance(HomeActivity.this).logOut(new ParsedRequestListener<SuccessResponse>() {
                            @Override
                            public void onError(ANError error) {

                            }

                            @Override
                            public void onResponse(SuccessResponse successResponse) {
                                // On success, the stored user and token are removed and the social
                                // login and Firebase sessions are signed out. LoginActivity then
                                // opens and this activity finishes, so Back does not return to the
                                // home screen.
                                if (successResponse.isStatus()) {
                                    Preferences.getInstance().remove(HomeActivity.this, "user");
                                    Preferences.getInstance().remove(HomeActivity.this, "token");
                                    LoginManager.getInstance().logOut();
                                    FirebaseAuth.getInstance().signOut();
                                    Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                }

                            }
                        });
                    })

                    // Set the negative button
                    .setNegativeButton(R.string.logout_negative_btn, (dialogInterface, i) -> {
                        // Handle the Cancel button click here
                        dialogInterface.dismiss();
                    })

                    // Create and display the dialog
                    .create();
            dialog.show();
        });

        tvTerms.setOnClickListener(view -> {
            // The viewTerms extra tells TermsActivity to open for reading the terms.
            Intent intent = new Intent(HomeActivity.this, TermsActivity.class);
            intent.putExtra("viewTerms", true);
            startActivity(intent);
        });

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home, R.id.nav_quotes, R.id.nav_trips, R.id.nav_chats, R.id.nav_packages, R.id.nav_track_location)
                .setDrawerLayout(drawer)
                .build();
        // Kept in a field because onNewIntent and the notification callbacks navigate with it
        // later.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_home);

        // The six IDs listed above count as top-level destinations, so the toolbar shows the
        // drawer icon for them instead of an up arrow.
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);

        // The pickup and household cards and the availability notice are looked up on every
        // destination change. Posting to the main looper runs the lookup after the current
        // navigation callback has returned.
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            new Handler(Looper.getMainLooper()).post(() -> {
                CardView cvRequestPickup = findViewById(R.id.fab_request_pickup);
                CardView cvRequestHouseHold = findViewById(R.id.fab_request_house_hold);
                TextView tvAvailability = findViewById(R.id.tv_national_availability);
                // If any of the three views is missing from the hierarchy at that moment, nothing
                // is changed.
                if (cvRequestPickup != null && cvRequestHouseHold != null && tvAvailability != null) {
                    // On home, both cards show and availability is checked again. On any other
                    // destination, both cards and the notice are hidden.
                    if (destination.getId() == R.id.nav_home) {
                        cvRequestPickup.setVisibility(View.VISIBLE);
                        cvRequestHouseHold.setVisibility(View.VISIBLE);
                        checkNationalServiceAvailability();
                    } else {
                        cvRequestPickup.setVisibility(View.GONE);
                        cvRequestHouseHold.setVisibility(View.GONE);
                        tvAvailability.setVisibility(View.GONE);
                    }
                }

            });

        });


        /*Attach the action view to the first six menu items*/
        navigationView.getMenu().getItem(0).setActionView(R.layout.menu_action_view);
        // getItem needs the drawer menu to have at least six items.
        navigationView.getMenu().getItem(1).setActionView(R.layout.menu_action_view);
        navigationView.getMenu().getItem(2).setActionView(R.layout.menu_action_view);
        navigationView.getMenu().getItem(3).setActionView(R.layout.menu_action_view);
        navigationView.getMenu().getItem(4).setActionView(R.layout.menu_action_view);
        navigationView.getMenu().getItem(5).setActionView(R.layout.menu_action_view);

        // Registered before notifications are processed so a package-modified broadcast is caught
        // from this point on.
        registerPackageModifiedReceiver();

        // A recreated activity (e.g. after rotation) has already handled its launch intent.
        if (savedInstanceState == null)
            processNotifications(getIntent());
        // Runs on every create, but shows something only while coupon data is stored and
        // unclaimed.
        showCouponDialog();
        // Replays a package change that was stored in Preferences instead of being delivered to a
        // running activity.
        checkPendingPackageModifiedNotification();
    }

    /**
     * Shows the coupon only when first_shipment_coupon_applied is not "true" and a coupon code is
     * stored. Example: code stored and flag "false" shows the dialog, then the three coupon keys
     * are removed, so the next onCreate shows nothing.
     */
    private void showCouponDialog() {
        String hasClaimedFirstShipment = Preferences.getInstance().getValue(this, "first_shipment_coupon_applied", "false");
        if (!"true".equals(hasClaimedFirstShipment)) {
            String couponCode = Preferences.getInstance().getValue(this, "coupon_code", "");
            String couponMessage = Preferences.getInstance().getValue(this, "coupon_description","");
            String validity = Preferences.getInstance().getValue(this, "coupon_validity","");
            if (!TextUtils.isEmpty(couponCode)) {
                CouponMessageDialogFragment fragment = CouponMessageDialogFragment.newInstance(couponCode, couponMessage, validity);
                fragment.show(getSupportFragmentManager(), "CouponMessageDialogFragment");
                Preferences.getInstance().remove(this,"coupon_code");
                Preferences.getInstance().remove(this,"coupon_description");
                Preferences.getInstance().remove(this,"coupon_validity");
            }
        }
    }

    /**
     * Needs the flag to equal "true" and title, body and data to be non-empty; request_total may
     * be empty. If any of the three is empty, the flag and keys stay as they are. packageModified
     * clears them once the dialog opens.
     */
    private void checkPendingPackageModifiedNotification() {
        boolean hasPending = "true".equals(Preferences.getInstance().getValue(this, "pending_package_modified", "false"));
        if (hasPending) {
            String title = Preferences.getInstance().getValue(this, "pending_package_modified_title", "");
            String body = Preferences.getInstance().getValue(this, "pending_package_modified_body", "");
            String data = Preferences.getInstance().getValue(this, "pending_package_modified_data", "");
            String requestTotal = Preferences.getInstance().getValue(this, "pending_package_modified_request_total", "");
            
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(body) && !TextUtils.isEmpty(data)) {
                // The 500 ms delay makes the dialog open after onCreate has returned rather than
                // during it.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    packageModified(title, body, data, requestTotal);
                }, 500);
            }
        }
    }

    /**
     * The stored country flag, default "1", is parsed as a short, so it must be a decimal short
     * value. 0 shows the fixed notice text and disables the household card. Any other value clears
     * and hides the notice and enables the card.
     */
    public void checkNationalServiceAvailability() {
        CardView cvNationalServicce = findViewById(R.id.fab_request_house_hold);
        TextView tvAvailability = findViewById(R.id.tv_national_availability);
        if (cvNationalServicce != null && tvAvailability != null) {
            String countryAvailability = Preferences.getInstance().getValue(getApplicationContext(), getString(R.string.key_country_code), "1");
            short availability = Short.valueOf(countryAvailability);
            if (availability == 0) {
                if (cvNationalServicce != null && tvAvailability != null) {
                    tvAvailability.setText("Pronto Disponible");
                    tvAvailability.setVisibility(View.VISIBLE);
                    cvNationalServicce.setEnabled(false);
                }
            } else {
                if (cvNationalServicce != null && tvAvailability != null) {
                    tvAvailability.setText("");
                    tvAvailability.setVisibility(View.GONE);
                    cvNationalServicce.setEnabled(true);
                }
            }
        }

    }

    private void isCityAvailable() {
        String countryCode = Preferences.getInstance().getValue(this, "current_country_code", "");
        String citiesConfig = Preferences.getInstance().getValue(this, getString(R.string.key_cities), "");
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(citiesConfig);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        try {
            JSONArray cities = new JSONArray(jsonObject.getString("cities"));
            for (int i = 0; i < cities.length(); i++) {
                if (cities.getString(i).equals(countryCode)) {
                    Toast.makeText(getApplicationContext(), "No Disponible en esta Cuidad", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Only coarse location is checked, but both coarse and fine are requested. Without coarse
     * permission, the method stops and onRequestPermissionsResult continues the flow.
     */
    private void startLocationTracking() {
        int locationPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        if (locationPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
            }, PERMISSION_REQUEST_CODE);
            return; /*wait for the results and doesn't go down to call the location request*/
        }

        /*call request for location services*/
        displayLocationSettingsRequest();
    }

    /**
     * Removes any notification shown under this fixed id, so its tray entry goes away once the
     * package dialog is being handled.
     */
    private void cancelPackageModifiedNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(-645960030);
        }
    }

    private void startLocationService() {
    }

    private void stopLocationTracking() {
    }

    /**
     * Only the first result, coarse location, decides. A denial ends the flow with no further
     * prompt here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            displayLocationSettingsRequest();
        }
    }

    /**
     * Asks whether current device settings allow high-accuracy location. Success needs no action.
     * A resolvable failure shows the system dialog, whose answer returns with
     * REQUEST_CHECK_SETTINGS. Any other failure is ignored.
     */
    private void displayLocationSettingsRequest() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        LocationSettingsRequest locationSettingsRequest = builder.build();

        // Get the settings client
        SettingsClient settingsClient = LocationServices.getSettingsClient(this);

        // Check the location settings
        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(locationSettingsRequest);

        // Handle the result of the check
        task.addOnSuccessListener(this, locationSettingsResponse -> {
            // Location settings are satisfied. The client can proceed to request location updates.
            /*nothing to be done on success of location service being triggered*/
        });

        task.addOnFailureListener(this, e -> {
            if (e instanceof ResolvableApiException) {
                // Location settings are not satisfied. However, we can fix this by showing the user a dialog.
                try {
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    // startResolutionForResult needs an activity, which is why the check is built
                    // here and not in a fragment.
                    resolvable.startResolutionForResult(this, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException sendEx) {
                    // Ignore the error.
                }
            }
        });
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder iBinder) {

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_home);
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops broadcasts reaching a destroyed activity. The
        // IllegalArgumentException is swallowed for when the receiver was never registered, for
        // example after the registration error was caught.
        super.onDestroy();
        if (packageModifiedReceiver != null) {
            try {
                unregisterReceiver(packageModifiedReceiver);
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    @Override
    protected void onResume() {
        // Preferences may have changed while another screen was in front, so the availability
        // notice is recomputed on every resume.
        super.onResume();
        checkNationalServiceAvailability();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent called");
        Log.d(TAG, "Intent has navigation: " + intent.hasExtra("navigation"));
        Log.d(TAG, "Intent has data_key: " + intent.hasExtra("data_key"));
        Log.d(TAG, "Intent has title: " + intent.hasExtra("title"));
        if (intent.hasExtra("navigation")) {
            int destination = intent.getIntExtra("navigation", 0);
            if (destination > 0)
                navController.navigate(destination);
        }
        processNotifications(intent);
    }

    /**
     * The receiver is not exported, so only broadcasts from this app reach it. It needs title,
     * body and data_value; request_total is optional and passed through as it is. A broadcast
     * missing any of the three is logged and dropped.
     */
    private void registerPackageModifiedReceiver() {
        Log.d(TAG, "Registering BroadcastReceiver for action: " + "com.cargonam.user.package_modified");
        packageModifiedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d(TAG, "=== BROADCAST RECEIVED in HomeActivity ===");
                Log.d(TAG, "Intent action: " + intent.getAction());
                Log.d(TAG, "Intent extras keys: " + intent.getExtras().keySet().toString());
                
                String title = intent.getStringExtra("title");
                String body = intent.getStringExtra("body");
                String dataValue = intent.getStringExtra("data_value");
                String requestTotal = intent.getStringExtra("request_total");

                Log.d(TAG, "Received title: " + title);
                Log.d(TAG, "Received body: " + body);
                Log.d(TAG, "Received data_value length: " + (dataValue != null ? dataValue.length() : "null"));
                Log.d(TAG, "Received request_total: " + requestTotal);

                if (title != null && body != null && dataValue != null) {
                    Log.d(TAG, "All data present, calling packageModified()");
                    packageModified(title, body, dataValue, requestTotal);
                } else {
                    Log.e(TAG, "Missing data! title=" + (title != null) + ", body=" + (body != null) + ", dataValue=" + (dataValue != null));
                }
                Log.d(TAG, "==========================================");
            }
        };
        IntentFilter intentFilter = new IntentFilter("com.cargonam.user.package_modified");
        try {
            // Registered on this activity's context, so it only works while the activity is alive
            // and must be unregistered in onDestroy.
            ContextCompat.registerReceiver(this, packageModifiedReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            Log.d(TAG, "BroadcastReceiver registered successfully");
        } catch (Exception e) {
            Log.e(TAG, "Error registering BroadcastReceiver: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on the data_key extra. Intents without it, or with a null value, return at once,
     * and keys not listed in the switch are ignored.
     */
    private void processNotifications(Intent intent) {
        Log.d(TAG, "processNotifications called");

        Log.d(TAG, "Intent has data_key: " + intent.hasExtra("data_key"));
        Log.d(TAG, "Intent has title: " + intent.hasExtra("title"));
        Log.d(TAG, "Intent has body: " + intent.hasExtra("body"));

        if (!intent.hasExtra("data_key"))
            return;
        String dataKey = intent.getStringExtra("data_key");
        String dataValue = intent.getStringExtra("data_value");

        Log.d(TAG, "Processing notification with key: " + dataKey);

        if (dataKey == null)
            return;

        // Built up front but used only inside the request-status network callback.
        Intent tripDetailsIntent = new Intent(this, TripDetailsActivity.class);

        switch (dataKey) {
            // data_value is JSON for a MessageNotification. Its user, as a string, and request_id
            // are passed to ChatActivity. CLEAR_TOP brings back an existing chat screen instead of
            // stacking another one.
            case "new_message":
                Intent chatIntent = new Intent(this, ChatActivity.class);
                chatIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                MessageNotification messageNotification = new Gson().fromJson(dataValue, MessageNotification.class);
                chatIntent.putExtra("user", messageNotification.getUser().toString());
                chatIntent.putExtra("request_id", messageNotification.getRequest_id());
                startActivity(chatIntent);
                break;
            // Takes the same route as the broadcast receiver. title and body come from the intent
            // extras, so a payload without them reaches packageModified with nulls.
            case "package_modified":
                String pmTitle = intent.getStringExtra("title");
                String pmBody = intent.getStringExtra("body");
                String requestTotal = intent.getStringExtra("request_total");
                Log.d(TAG, "Processing package_modified from intent");
                Log.d(TAG, "Title: " + pmTitle);
                Log.d(TAG, "Body: " + pmBody);
                Log.d(TAG, "Data value length: " + (dataValue != null ? dataValue.length() : "null"));
                Log.d(TAG, "Request total: " + requestTotal);
                packageModified(pmTitle, pmBody, dataValue, requestTotal);
                break;
            // data_value here is a request id. After the fetch, the app switches to the trips tab
            // and opens trip details on top with the request serialised to a string. Fetch errors
            // are ignored.
            case "request_status":
            case "instant_request_accepted":
                FleteNetworkHelper.getInstance(this)
                        .viewRequest(dataValue, new ParsedRequestListener<Request>() {
                            @Override
                            public void onError(ANError error) {

                            }

                            @Override
                            public void onResponse(Request request) {
                                navController.navigate(R.id.nav_trips);
                                startActivity(tripDetailsIntent.putExtra("request", request.toString()));
                            }
                        });
                break;
            case "budget_accepted":
            case "budget_sent":
            case "budget_rejected":
                // data_value is a budget id. The budget is posted as a sticky event before
                // navigating, because a sticky event stays available to subscribers that register
                // later, such as the budget details screen.
                FleteNetworkHelper.getInstance(this)
                        .viewBudget(dataValue, new ParsedRequestListener<Budget>() {
                            @Override
                            public void onError(ANError error) {

                            }

                            @Override
                            public void onResponse(Budget budget) {
                                GlobalBus.getBus().postSticky(new EventBudgetSelected(budget));
                                navController.navigate(R.id.nav_budget_details);
                            }
                        });
                break;
        }
    }

    /**
     * Ignores the call while a package dialog is showing. Otherwise it cancels the notification,
     * clears every pending key so the onCreate replay won't repeat it, and opens the dialog. data
     * must parse to a non-empty list, since the request id comes from its first package.
     */
    private void packageModified(String title, String body, String data, String requestTotal) {
        if (currentPackageDialog != null && currentPackageDialog.isShowing()) {
            Log.d(TAG, "Package dialog already showing, ignoring duplicate call");
            return;
        }
        cancelPackageModifiedNotification();
        Preferences.getInstance().remove(this, "pending_package_modified");
        Preferences.getInstance().remove(this, "pending_package_modified_title");
        Preferences.getInstance().remove(this, "pending_package_modified_body");
        Preferences.getInstance().remove(this, "pending_package_modified_data");
        Preferences.getInstance().remove(this, "pending_package_modified_request_total");
        // The TypeToken keeps the generic element type so Gson builds Packages objects instead of
        // plain maps.
        List<Packages> packages = new Gson().fromJson(data, new TypeToken<List<Packages>>(){}.getType());
        String requestId = packages.get(0).getRequestId();
        showConfirmPackageDialog(packages, requestId, title, body, requestTotal);
    }

    /**
     * Builds the package dialog. Reject sends status 2. Approve first saves the packages and then
     * sends status 1 through confirmPackages. Both buttons stay disabled while a request is in
     * flight.
     */
    private void showConfirmPackageDialog(List<Packages> packages, String requestId, String title, String body, String requestTotal) {
        if (currentPackageDialog != null && currentPackageDialog.isShowing()) {
            // Any dialog still open is closed before the new one replaces it in
            // currentPackageDialog.
            currentPackageDialog.dismiss();
        }
        
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_confirm_packages, null);

        Button btnReject = view.findViewById(R.id.btn_reject_package);
        Button btnApprove = view.findViewById(R.id.btn_confirm_package);
        TextView tvTitle = view.findViewById(R.id.tv_packages_pop_up_title);
        TextView tvBody = view.findViewById(R.id.tv_packages_pop_up_message);
        RecyclerView rvPackages = view.findViewById(R.id.rv_client_packages);
        TextView tvTotal = view.findViewById(R.id.tv_total_price);

        builder.setView(view);

        AlertDialog dialog = builder.create();
        // Not cancellable, so Back or an outside tap can't close it; only a successful approve or
        // reject dismisses it.
        dialog.setCancelable(false); 
        // Assigned before show so packageModified sees the dialog as active right away.
        currentPackageDialog = dialog;

        tvTitle.setText(title);
        tvBody.setText(body);

        // null keeps showRequestedPackages from writing the total, because the server total below
        // takes precedence.
        showRequestedPackages(rvPackages, packages, null);
        
        // A parseable request_total wins: "42.5" shows as "€42.50". An empty or unparsable value
        // falls back to the computed sum of the rows.
        if (!TextUtils.isEmpty(requestTotal)) {
            try {
                double totalPrice = Double.parseDouble(requestTotal);
                tvTotal.setText(String.format(Locale.getDefault(), "€%.2f", totalPrice));
                Log.d(TAG, "Displaying request_total: €" + totalPrice);
            } catch (NumberFormatException e) {
                Log.e(TAG, "Error parsing request_total: " + requestTotal, e);
                calculateAndShowPackageTotal(packages, tvTotal);
            }
        } else {
            calculateAndShowPackageTotal(packages, tvTotal);
        }
        
        // A one-element array so both click lambdas and the dismiss listener can read and change
        // the same flag. That one flag lets only one approve or reject run at a time.
        boolean[] isProcessing = {false};

        btnReject.setOnClickListener(v -> {
            if (isProcessing[0]) {
                Log.d(TAG, "Reject already processing, ignoring click");
                return;
            }
            isProcessing[0] = true;
            btnReject.setEnabled(false);
            btnApprove.setEnabled(false);
            
            Log.d(TAG, "Reject button clicked, calling approveRejectRequestPackageNotify");
            // Status 2 marks rejection. A network error or a false status clears the flag and
            // enables both buttons again so the user can retry.
            FleteNetworkHelper.getInstance(this).approveRejectRequestPackageNotify(requestId, 2, new ParsedRequestListener<SuccessResponse>() {
                @Override
                public void onError(ANError error) {
                    isProcessing[0] = false;
                    Log.e(TAG, "Reject error: " + error.getMessage());
                    btnReject.setEnabled(true);
                    btnApprove.setEnabled(true);
                }

                @Override
                public void onResponse(SuccessResponse res) {
                    isProcessing[0] = false;
                    if (res.isStatus()) {
                        Log.d(TAG, "Reject successful, dismissing dialog");
                        dialog.dismiss();
                        currentPackageDialog = null;
                    } else {
                        Log.e(TAG, "Reject failed: " + res.getMessage());
                        btnReject.setEnabled(true);
                        btnApprove.setEnabled(true);
                    }
                }
            });
        });

        btnApprove.setOnClickListener(v -> {
            if (isProcessing[0]) {
                Log.d(TAG, "Approve already processing, ignoring click");
                return;
            }
            isProcessing[0] = true;
            btnReject.setEnabled(false);
            btnApprove.setEnabled(false);
            
            Log.d(TAG, "Approve button clicked, calling confirmPackages");
            // The Runnable is the failure path for confirmPackages. It clears the flag and
            // re-enables the buttons; on success the dialog is dismissed instead.
            confirmPackages(packages, dialog, requestId, () -> {
                isProcessing[0] = false;
                btnReject.setEnabled(true);
                btnApprove.setEnabled(true);
            });
        });

        // Runs on every dismissal, successful or replaced, and resets the shared field and the
        // in-flight flag.
        dialog.setOnDismissListener(dialogInterface -> {
            currentPackageDialog = null;
            isProcessing[0] = false;
        });

        dialog.show();
    }

    /**
     * Approval takes two calls in order: first the packages are saved, and only after success the
     * approve notification with status 1 is sent. The dialog closes only when both succeed;
     * otherwise onFailure enables the buttons again, so the user can retry.
     */
    private void confirmPackages(List<Packages> packages, AlertDialog dialog, String requestId, Runnable onFailure) {
        Log.d(TAG, "confirmPackages called for requestId: " + requestId);
        // Serialises only the Packages fields marked with @Expose, so other fields stay out of the
        // payload sent to the server.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String stringPackages = gson.toJson(packages);

        // A Request carrying only the id is enough for the calls below. It is also posted sticky
        // before the network calls start.
        Request request = new Request();
        request.setId(requestId);
        GlobalBus.getBus().postSticky(new EventRequestSelected(request));

        FleteNetworkHelper.getInstance(this).addRequestPackages(request, stringPackages, false, new ParsedRequestListener<ResponseAddPackage>() {
            @Override
            public void onError(ANError error) {
                Log.e(TAG, "addRequestPackages error: " + error.getMessage());
                onFailure.run();
            }

            @Override
            public void onResponse(ResponseAddPackage responseAddPackage) {
                if (responseAddPackage.isStatus()) {
                    Log.d(TAG, "addRequestPackages successful, calling approveRejectRequestPackageNotify");
                    FleteNetworkHelper.getInstance(HomeActivity.this).approveRejectRequestPackageNotify(requestId, 1, new ParsedRequestListener<SuccessResponse>() {
                        @Override
                        public void onError(ANError error) {
                            Log.e(TAG, "Approve error: " + error.getMessage());
                            onFailure.run();
                        }

                        @Override
                        public void onResponse(SuccessResponse successResponse) {
                            if (successResponse.isStatus()) {
                                Log.d(TAG, "Approve successful, dismissing dialog");
                                // After both calls succeed, a sticky removal event for the same
                                // request is posted, then the dialog closes.
                                GlobalBus.getBus().postSticky(new EventRequestRemoved(request));
                                dialog.dismiss();
                                currentPackageDialog = null;
                            } else {
                                Log.e(TAG, "Approve failed: " + successResponse.getMessage());
                                onFailure.run();
                            }
                        }
                    });
                } else {
                    Log.e(TAG, "addRequestPackages failed: " + responseAddPackage.getMessage());
                    onFailure.run();
                }
            }
        });
    }

    /**
     * Caches the three text views of one package row so binding doesn't search the view tree
     * again.
     */
    private static class PackageViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPackageName, tvPackagePriceQuantity, tvPerPackageTotalPrice;

        public PackageViewHolder(View itemView) {
            super(itemView);
            tvPackageName = itemView.findViewById(R.id.tv_package_name);
            tvPackagePriceQuantity = itemView.findViewById(R.id.tv_package_quantity);
            tvPerPackageTotalPrice = itemView.findViewById(R.id.tv_package_total_price);
        }
    }

    /**
     * Wraps the caller's list directly, so changes to that list show up only after the adapter is
     * notified.
     */
    private static class RequestPackageAdapter extends RecyclerView.Adapter<PackageViewHolder> {
        private final List<Packages> packagesList;

        public RequestPackageAdapter(List<Packages> packagesList) {
            this.packagesList = packagesList;
        }

        /**
         * Returns the list size, which is 0 for an empty list either way.
         */
        @Override
        public int getItemCount() {
            if (!packagesList.isEmpty())
                return packagesList.size();
            return 0;
        }

        @Override
        public void onBindViewHolder(@NonNull PackageViewHolder holder, int position) {
            // Each row shows the package name, its quantity as text, and the per-package price
            // value as given by the model.
            Packages pack = packagesList.get(position);
            holder.tvPackageName.setText(pack.getPackageName());
            holder.tvPackagePriceQuantity.setText(String.valueOf(pack.getQuantity()));
            holder.tvPerPackageTotalPrice.setText(pack.getPerPackagePrice());
        }

        @NonNull
        @Override
        public PackageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches rows itself. Passing the parent
            // still gives the row the parent's layout parameters.
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.layout_pop_packages, parent, false
            );
            return new PackageViewHolder(view);
        }
    }

}
