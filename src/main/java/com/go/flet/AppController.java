/*
 * Acts as the process-wide application object. At start it sets up Firebase, networking, the
 * notification channel and the event bus, then keeps shared state in static and instance fields.
 * getAppConfiguration fetches server configuration, caches it in configItems and copies part of it
 * to preferences. getConfigItems serves that cache, and getRealtimeConnection builds a realtime
 * client from the cached key. Lifecycle callbacks count started activities to track foreground
 * state and close screens while a forced upgrade is pending, and sticky bus subscribers keep the
 * selected request, the selected budget and the user in step with change events.
 */
package com.go.flet;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.gsonparserfactory.GsonParserFactory;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.go.flet.activity.ForceUpgradeActivity;
import com.go.flet.activity.SplashActivity;
import com.go.flet.eventbus.EventBudgetChange;
import com.go.flet.eventbus.EventBudgetSelected;
import com.go.flet.eventbus.EventRequestChange;
import com.go.flet.eventbus.EventRequestSelected;
import com.go.flet.eventbus.EventUserChanged;
import com.go.flet.eventbus.GlobalBus;
import com.go.flet.models.AppConfigApi;
import com.go.flet.models.Budget;
import com.go.flet.models.ConfigItem;
import com.go.flet.models.Request;
import com.go.flet.models.User;
import com.go.flet.utils.CompleteListener;
import com.go.flet.utils.Preferences;
import com.go.flet.web.ApiClient;
import com.go.flet.web.FleteNetworkHelper;
import com.google.android.libraries.places.api.Places;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import io.ably.lib.realtime.AblyRealtime;
import io.ably.lib.types.AblyException;
import io.ably.lib.types.ClientOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

public class AppController extends Application implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "AppController";
    /**
     * Set in onCreate; the static getters below read preferences through it, so they need onCreate
     * to have run first.
     */
    private static AppController mInstance;
    /**
     * Filled lazily by onUserChanged; getLoggedInUser does not read it and parses preferences on
     * every call instead.
     */
    private static User loggedInUser;
    /**
     * Written by the request subscribers below: replaced outright on selection, and on change only
     * when the ids match.
     */
    public static Request selectedRequest;
    /**
     * Follows the same rules as selectedRequest, driven by the budget events.
     */
    public static Budget selectedBudget;
    public static double latitude, longitude;
    /**
     * Holds every key/value pair from successful configuration responses; getConfigItems serves it
     * while it is non-empty.
     */
    private HashMap<String, String> configItems = new HashMap<>();
    /**
     * Set by the minimum version check; while true, onActivityCreated finishes new activities
     * other than the upgrade screen.
     */
    private boolean isForceUpgrade;
    /**
     * Created at most once by getRealtimeConnection and then handed to every later caller.
     */
    private AblyRealtime realtime;
    private ClientOptions options;
    /**
     * Number of started but not yet stopped activities; onActivityStopped keeps it from going
     * below zero.
     */
    private static int activityCount;
    private static boolean isAppInForeground;

    public static User getLoggedInUser() {
        // Reads the stored JSON on each call, so it reflects the latest setLoggedInUser even while
        // the static field is null; it returns null when nothing is stored or the value is empty.
        String json = Preferences.getInstance().getValue(mInstance, "user", null);
        if (json != null && !TextUtils.isEmpty(json))
            return User.fromJson(json);
        else return null;
    }

    public static double getRateElectronic() {
        // The default of "0" gives 0.0 before configuration arrives, and a stored "12.5" gives
        // 12.5; a non-numeric value makes Double.parseDouble throw NumberFormatException.
        String rateString = Preferences.getInstance().getValue(mInstance, "RATE_AIR_ARTICLE_ELECTRONIC", "0");
        if (rateString != null && !TextUtils.isEmpty(rateString))
            return Double.parseDouble(rateString);
        else return 0;
    }

    public static boolean isAppInForeground() {
        return isAppInForeground;
    }

    public static void setLoggedInUser(User user) {
        // The static field is replaced only when it already holds a user, but preferences are
        // written either way, so user must not be null.
        if (loggedInUser != null) loggedInUser = user;
        // Stored through toString and read back by getLoggedInUser through User.fromJson, so the
        // two must agree on the format.
        Preferences.getInstance().put(mInstance, "user", user.toString());
    }

    /**
     * Kept under the key that getRateElectronic parses as a double, so rate should be numeric
     * text.
     */
    public static void setRateElectronic(String rate) {
        Preferences.getInstance().put(mInstance, "RATE_AIR_ARTICLE_ELECTRONIC", rate);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Firebase is initialised before the messaging token request below uses it.
        FirebaseApp.initializeApp(this);
        // Assigned before any step that can reach getInstance or the static preference helpers.
        mInstance = this;
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        AndroidNetworking.initialize(getApplicationContext(), ApiClient.getClient());
        AndroidNetworking.setParserFactory(new GsonParserFactory());
        // Registering here means every activity, the first one included, passes through the
        // lifecycle callbacks below.
        registerActivityLifecycleCallbacks(this);
        createNotificationChannel();
        // Each subscriber is sticky, so registering delivers at once the latest event of each type
        // that was posted as sticky.
        GlobalBus.getBus().register(this);

        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(s -> {
                    if (s != null) {
                        Preferences.getGlobalInstance().put(AppController.this, "token", s);
                        Locale locale = AppController.getInstance().getResources().getConfiguration().locale;
                        // Compares the token in the global store with the one in the per-user
                        // store.
                        String oldToken = Preferences.getGlobalInstance().getValue(AppController.this, "token", "");
                        String newToken = Preferences.getInstance().getValue(AppController.this, "token", "");
                        // When no language was ever stored, the default is the current language,
                        // so only the token comparison can trigger an update.
                        String oldLang = Preferences.getGlobalInstance().getValue(AppController.this, "device_lang", locale.getLanguage());
                        // Send the token to the server when it or the device language changed
                        if (!oldToken.equals(newToken) || !oldLang.equals(locale.getLanguage())) {
                            FleteNetworkHelper.getInstanceWithoutDialog(AppController.this)
                                    .updateToken(s);
                        }
                    }
                });

    }

    private void createNotificationChannel() {
        // Notification channels exist only from Android 8.0 (API 26); older versions skip this
        // block.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            CharSequence name = getString(R.string.fleter_noti);
            String description = getString(R.string.channel_description);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // The channel FCMService posts every message but package_modified to.
            android.app.NotificationChannel channel = NotificationChannelFactory.createChannel(NotificationChannelFactory.DEFAULT_CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(description);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static synchronized AppController getInstance() {
        // Returns null until onCreate has assigned it.
        return mInstance;
    }

    /**
     * Fetches the listed configuration keys, caches every returned pair in configItems, copies
     * some into preferences and acts on the maps key and the minimum version. A failed request
     * reaches the listener's onFailure.
     */
    public void getAppConfiguration(CompleteListener<HashMap<String, String>> listener) {

        // Each key is a string resource, so code reading values back from configItems or
        // preferences must use the same resources.
        List<String> configKeys = new ArrayList<>();
        configKeys.add(getString(R.string.Min_App_version));
        configKeys.add(getString(R.string.Maps_api_key));
        configKeys.add(getString(R.string.realTimeToken));
        configKeys.add(getString(R.string.Receipt_Without_Prefix));
        configKeys.add(getString(R.string.Receipt_Prefix));
        configKeys.add(getString(R.string.WhatsApp_Number_Prefix));
        configKeys.add(getString(R.string.WhatsApp_Number_Without_Prefix));
        configKeys.add(getString(R.string.Currency_Code));
        configKeys.add(getString(R.string.RATE_AIR_ARTICLE_ELECTRONIC));
        configKeys.add(getString(R.string.Department_Name));
        configKeys.add(getString(R.string.Department_Email));
        configKeys.add(getString(R.string.Department_Phone));
        configKeys.add(getString(R.string.Department_Address));
        configKeys.add(getString(R.string.Vat_Percentage));

        FleteNetworkHelper.getInstanceWithoutDialog(this).getConfiguration(configKeys, new ParsedRequestListener<AppConfigApi>() {
            @Override
            public void onError(ANError error) {
                // The error message is passed on as the failure text, and the cache keeps whatever
                // it held before.
                if (listener != null) listener.onFailure(error.getMessage());
            }

            @Override
            public void onResponse(AppConfigApi response) {
                // When status is false, the listener gets neither callback and configItems keeps
                // its earlier pairs.
                if (response.isStatus()) {
                    for (ConfigItem item : response.getResponse()) {
                        // A repeated key overwrites the earlier value, so the last one in the
                        // response wins.
                        configItems.put(item.getConfigKey(), item.getConfigValue());

                        // Matching keys are also copied into preferences under the same resource
                        // string, so code that reads preferences sees them without going through
                        // the cache.
                        if (item.getConfigKey().equals(getString(R.string.Receipt_Without_Prefix))) {
                            Preferences.getInstance().put(AppController.this, getString(R.string.Receipt_Without_Prefix), item.getConfigValue());

                        } else if (item.getConfigKey().equals(getString(R.string.Receipt_Prefix))) {
                            // Only this value gets a leading plus: a server value of 34 is stored
                            // as +34.
                            Preferences.getInstance().put(AppController.this, getString(R.string.Receipt_Prefix), "+" + item.getConfigValue());

                        }

                        if (item.getConfigKey().equals(getString(R.string.WhatsApp_Number_Prefix))) {
                            Preferences.getInstance().put(AppController.this, getString(R.string.WhatsApp_Number_Prefix), item.getConfigValue());
                        }

                        if (item.getConfigKey().equals(getString(R.string.WhatsApp_Number_Without_Prefix))) {
                            Preferences.getInstance().put(AppController.this, getString(R.string.WhatsApp_Number_Without_Prefix), item.getConfigValue());
                        }

                        if (item.getConfigKey().equals(getString(R.string.Currency_Code))) {
                            Preferences.getInstance().put(AppController.this, getString(R.string.Currency_Code), item.getConfigValue());
                        }

                        if (item.getConfigKey().equals(getString(R.string.RATE_AIR_ARTICLE_ELECTRONIC))) {
                            Preferences.getInstance().put(AppController.this, getString(R.string.RATE_AIR_ARTICLE_ELECTRONIC), item.getConfigValue());
                        }

                        if (item.getConfigKey().equals(getString(R.string.Department_Name))) {
                            Preferences.getInstance().put(AppController.this, getString(R.string.Department_Name), item.getConfigValue());
                        }

                        if (item.getConfigKey().equals(getString(R.string.Department_Email))) {
                            Preferences.getInstance().put(AppController.this, getString(R.string.Department_Email), item.getConfigValue());
                        }

                        if (item.getConfigKey().equals(getString(R.string.Department_Phone))) {
                            Preferences.getInstance().put(AppController.this, getString(R.string.Department_Phone), item.getConfigValue());
                        }

                        if (item.getConfigKey().equals(getString(R.string.Department_Address))) {
                            Preferences.getInstance().put(AppController.this, getString(R.string.Department_Address), item.getConfigValue());
                        }

                        if (item.getConfigKey().equals(getString(R.string.Vat_Percentage))) {
                            Preferences.getInstance().put(AppController.this, getString(R.string.Vat_Percentage), item.getConfigValue());
                        }

                        if (item.getConfigKey().equals(getString(R.string.Maps_api_key))) {
                            // Places is initialised once per process; later responses carrying a
                            // different key leave the first key in use.
                            if (!Places.isInitialized())
                                Places.initialize(getApplicationContext(), item.getConfigValue());
                        } else if (item.getConfigKey().equals(getString(R.string.Min_App_version))) {
                            // A non-numeric value makes Integer.parseInt throw
                            // NumberFormatException inside this callback.
                            int minVersion = Integer.parseInt(item.getConfigValue());
                            int currentVersion = BuildConfig.VERSION_CODE;

                            // For example, with VERSION_CODE 51, a minimum of 52 opens
                            // ForceUpgradeActivity, while a minimum of 51 clears the flag.
                            if (currentVersion < minVersion) {
                                isForceUpgrade = true;
                                // FLAG_ACTIVITY_NEW_TASK is required because the start comes from
                                // the application context rather than from an activity.
                                AppController.this.startActivity(new Intent(AppController.this, ForceUpgradeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                            } else {
                                isForceUpgrade = false;
                            }

                        }
                    }

                    // An empty result produces no success call, so the listener may not be called
                    // at all.
                    if (listener != null && configItems != null && !configItems.isEmpty()) {
                        listener.onSuccess(configItems);
                    }
                }
            }
        });

    }

    public void getConfigItems(boolean isNew, CompleteListener<HashMap<String, String>> listener) {
        // When isNew is true a new request is always made; otherwise the cache is used whenever it
        // holds a pair, and an empty cache still triggers a request.
        if (!isNew && configItems != null && !configItems.isEmpty()) {
            if (listener != null) listener.onSuccess(configItems);
        } else {
            getAppConfiguration(listener);
        }

    }

    /**
     * Returns the country of the first geocoder match, or null when nothing matches or the lookup
     * throws IOException.
     */
    public String getCountryName(double latitude, double longitude) {
        Geocoder gcd = new Geocoder(this, Locale.getDefault());
        String countryName = null;
        List<Address> addresses;
        try {
            addresses = gcd.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                countryName = address.getCountryName();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


        return countryName;
    }

    public void getRealtimeConnection(final CompleteListener<AblyRealtime> onComplete) {
        // Once the client exists, it is passed straight back without touching configuration.
        if (realtime != null) onComplete.onSuccess(realtime);
        else {
            // Cached configuration is used when present, so the realtime key comes from the last
            // successful fetch.
            getConfigItems(false, new CompleteListener<HashMap<String, String>>() {
                @Override
                public void onSuccess(HashMap<String, String> config) {
                    String key = config.get(AppController.this.getString(R.string.realTimeToken));
                    // With no key, or when AblyException is thrown, onComplete receives neither
                    // callback.
                    if (key != null) {
                        try {
                            options = new ClientOptions(key);
                            // The client id comes from the stored user, so a user must be saved
                            // before this runs.
                            options.clientId = getLoggedInUser().getId();
                            // A caller that asked while the configuration was loading finds
                            // the connection already made.
                            if (realtime == null) realtime = new AblyRealtime(options);
                            onComplete.onSuccess(realtime);
                        } catch (AblyException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(String error) {
                    onComplete.onFailure(error);
                }
            });
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

        if (activity instanceof SplashActivity && getLoggedInUser() != null) {
            // Starts a fresh fetch with no listener; its results land only in configItems,
            // preferences and the upgrade flag.
            getConfigItems(true, null);
        } else if (isForceUpgrade && !(activity instanceof ForceUpgradeActivity)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Only the step from zero to one marks the app as foreground; starting B while A is
        // started moves the count from 1 to 2 and changes nothing.
        if (++activityCount == 1) {
            isAppInForeground = true;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Stopping A after B moves the count from 2 to 1 and leaves the flag set; the last stop
        // moves it from 1 to 0 and clears it, and any negative count is reset to zero.
        if (--activityCount <= 0) {
            isAppInForeground = false;
            activityCount = 0;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }


    @Subscribe(sticky = true)
    public void onUserChanged(EventUserChanged event) {
        // Loaded from preferences on first use so that the id check below has a user to compare.
        if (loggedInUser == null) {
            loggedInUser = getLoggedInUser();
        }

        // Events about other users are ignored; a match updates both the field and the stored
        // JSON.
        if (loggedInUser != null && loggedInUser.getId().equals(event.getUser().getId())) {
            loggedInUser = event.getUser();
            setLoggedInUser(event.getUser());
        }
    }

    @Subscribe(sticky = true)
    public void onRequestChange(EventRequestChange event) {
        // Only a change to the currently selected request replaces it; changes to other requests
        // are dropped.
        if (selectedRequest != null && selectedRequest.getId().equals(event.getRequest().getId())) {
            selectedRequest = event.getRequest();
        }
    }

    @Subscribe(sticky = true)
    public void onRequestSelected(EventRequestSelected event) {
        // Replaces the selection with the request the event carries, whatever was selected before.
        selectedRequest = event.getRequest();
    }


    @Subscribe(sticky = true)
    public void onBudgetChange(EventBudgetChange event) {

        // Only a change to the currently selected budget replaces it; changes to other budgets are
        // dropped.
        if (selectedBudget != null && selectedBudget.getId().equals(event.getBudget().getId())) {
            selectedBudget = event.getBudget();
        }
    }

    @Subscribe(sticky = true)
    public void onBudgetSelected(EventBudgetSelected event) {
        // Replaces the selection with the budget the event carries, whatever was selected before.
        selectedBudget = event.getBudget();
    }
}
