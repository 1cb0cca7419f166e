/*
 * Shows one request in detail: its bound data, a status bar, cancel, rate and pay buttons, a map
 * with its stops and route, and the position of the request's assigned user. The request arrives
 * through sticky bus events, which set selectedRequest and rebind the views. onCreate, the refresh
 * menu item and the broadcast receiver each re-fetch a request by id, and the fetch posts it as a
 * new event. onMapReady reads selectedRequest, so a request must already have been delivered. It
 * then adds stop markers, decodes the route on a background task into a polyline, and starts a
 * 10-second poll of the user's position. For statuses "1" and "2", realtime location messages
 * drive Animator, which slides a car marker between fixes while the camera follows.
 */
package com.go.flet.activity;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.blongho.country_data.World;
import com.go.flet.AppController;
import com.go.flet.R;
import com.go.flet.adapters.ApiRestClient;
import com.go.flet.databinding.ActivityTripDetailsBinding;
import com.go.flet.databinding.DialogRatingBinding;
import com.go.flet.eventbus.EventRequestChange;
import com.go.flet.eventbus.EventRequestRemoved;
import com.go.flet.eventbus.EventRequestSelected;
import com.go.flet.eventbus.GlobalBus;
import com.go.flet.models.Request;
import com.go.flet.models.RequestLocation;
import com.go.flet.models.StripeTokenResponse;
import com.go.flet.models.SuccessResponse;
import com.go.flet.models.User;
import com.go.flet.models.UserLocation;
import com.go.flet.models.UserLoginApi;
import com.go.flet.utils.CommonUtils;
import com.go.flet.utils.CompleteListener;
import com.go.flet.utils.datetimeutils.DateTimeUtils;
import com.go.flet.web.FleteNetworkHelper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.PaymentSheetResult;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.ParsedRequestListener;

import io.ably.lib.realtime.AblyRealtime;
import io.ably.lib.realtime.Channel;
import io.ably.lib.types.AblyException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the map-ready callback and one shared click listener; onClick picks the action by
 * view id.
 */
public class TripDetailsActivity extends BaseActivity implements OnMapReadyCallback, View.OnClickListener {

    ActivityTripDetailsBinding binding;
    final int flag = World.getFlagOf("ve");
    /**
     * Read from the "previous" intent extra; when true, subscribeForAblyEvents never subscribes to
     * live locations.
     */
    private boolean isPrevious;

    /**
     * Created and scheduled by trackConstantlyDriver when the map becomes ready; onDestroy cancels
     * it.
     */
    private Timer timer;
    /**
     * Makes startAnimation call Animator.initialize only once; the initial camera move's onCancel
     * clears it so the next location message can try again.
     */
    private boolean animatorInitialized;
    /**
     * Built in onCreate; its results go to onPaymentSheetResult.
     */
    private PaymentSheet paymentSheet;
    /**
     * This and the fields below are filled by each successful getTokenPayment call.
     * presentPaymentSheet uses them, and onPaymentSheetResult sends the client secret, payment id
     * and tax calculation back to the backend.
     */
    private String paymentIntentClientSecret;
    private PaymentSheet.CustomerConfiguration customerConfiguration;
    private String publicKey;
    private String keySecret;
    private String customerID;
    private String taxCalculation;
    private String paymentID;
    private ApiRestClient apiClient; // Utilizar Retrofit para API de pagos exclusivamente

    /**
     * Stays null until the dialog's rating bar changes, and the rate button sends nothing while it
     * is null. It keeps its value between dialog openings.
     */
    private String selectedRating;
    private KProgressHUD dialog;
    private KProgressHUD progressBar;
    /**
     * Null until onMapReady, so marker, camera and animator code must not run before then.
     */
    private GoogleMap mMap;
    /**
     * Created in onMapReady; updateCamera fits the view to every marker in it.
     */
    private List<Marker> markers;
    /**
     * currentLocation is the newest realtime fix. lastLocation is the start of the segment being
     * animated; the first message sets it, and camera onFinish callbacks move it up to
     * currentLocation.
     */
    private UserLocation currentLocation, lastLocation;
    /**
     * The single car marker. The polling code and Animator both remove the old marker before
     * adding a new one, so at most one is kept in this field.
     */
    private Marker userMarker;
    /**
     * A non-null listener means a subscription was already tried, so repeated request events do
     * not subscribe twice. onDestroy passes the same listener instance to unsubscribe.
     */
    private Channel.MessageListener listener;
    private Channel locationChannel;
    /**
     * Replaced by each bus event. Most methods read it without a null check.
     */
    Request selectedRequest;

    /**
     * lt and ln are parsed with Double.parseDouble, so null or non-numeric coordinates throw. Each
     * marker is also stored in markers, which is what lets updateCamera include it in the bounds.
     */
    private void addMarker(BitmapDescriptor bitmapDescriptor, String title, String lt, String ln) {
        MarkerOptions options = new MarkerOptions();
        options.title(title);
        options.position(new LatLng(Double.parseDouble(lt), Double.parseDouble(ln)));
        options.icon(bitmapDescriptor);
        Marker marker = mMap.addMarker(options);
        // Google Maps shows one info window at a time, so the last marker added keeps its window
        // open.
        marker.showInfoWindow();
        markers.add(marker);
    }

    // recibi la ruta de FleteNetworkHelper
    private void drawPath() {

        // Runs at the end of onMapReady, after markers are filled. On a response it first fits the
        // camera to the markers, then hands the raw route string to ParserTask, which decodes it
        // off the main thread. Errors are ignored, which leaves the map without a route.
        FleteNetworkHelper.getInstanceWithoutDialog(this).getRoute(selectedRequest.getId(), new ParsedRequestListener<String>() {
            @Override
            public void onError(ANError error) {}
    
            @Override
            public void onResponse(String result) {
                // LatLngBounds.Builder.build throws IllegalStateException when no point was
                // included, so this needs at least one marker.
                updateCamera();
                new ParserTask().execute(result);
            }
        });
    }
    

    /**
     * Each press fetches a new customer, ephemeral key and payment intent secret from the backend,
     * then opens the payment sheet. An unsuccessful response or an empty body dismisses the
     * progress HUD and shows an error.
     */
    private void getTokenPayment() {
        // Shown before the request starts; every branch below dismisses it, including a successful
        // response with an empty body.
        progressBar.show();
        apiClient.getApiService(this).getTokenStripe(selectedRequest.getId())
        .enqueue(new retrofit2.Callback<StripeTokenResponse>() {
            @Override
            public void onFailure(Call<StripeTokenResponse> call, Throwable t) {
                progressBar.dismiss();
                Log.i("error99", String.valueOf(t.getMessage()));
            }

            @Override
            public void onResponse(Call<StripeTokenResponse> call, Response<StripeTokenResponse> result) {
                Log.i("call token ", String.valueOf(result.isSuccessful()));
                if (result.isSuccessful()) {
                    if (result.body() != null) {
                        StripeTokenResponse stripeApiResponse = result.body();
                        // Cached in fields because presentPaymentSheet and the later completion
                        // report in onPaymentSheetResult both read them.
                        customerID = stripeApiResponse.getResponse().getCustomerID();
                        paymentIntentClientSecret = stripeApiResponse.getResponse().getClientSecret();
                        keySecret = stripeApiResponse.getResponse().getKeySecret();
                        publicKey = stripeApiResponse.getResponse().getPublicKey();
                        taxCalculation = stripeApiResponse.getResponse().getTaxCalculation();
                        paymentID = stripeApiResponse.getResponse().getPaymentID();
                        customerConfiguration = new PaymentSheet.CustomerConfiguration(customerID, keySecret);
                        // The publishable key comes from the server on each press, and it must be
                        // set before the sheet is presented.
                        PaymentConfiguration.init(getApplicationContext(), publicKey);
                        presentPaymentSheet();
                        progressBar.dismiss();
                    }
                }
                // Catches both a failed status and a successful status with a null body, which the
                // block above passes over without any action.
                if (!result.isSuccessful() || result.body() == null) {
                    progressBar.dismiss();
                    runOnUiThread(() -> Toast.makeText(TripDetailsActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show());
                }
            }
        });
    }

    /**
     * The callback given to PaymentSheet in onCreate. A cancel or failure is only logged, and the
     * screen stays open so the user can press pay again. A completion reports the payment and then
     * closes the screen.
     */
    private void onPaymentSheetResult(PaymentSheetResult paymentSheetResult) {

        if (paymentSheetResult instanceof PaymentSheetResult.Canceled) {
            Log.d(ContentValues.TAG, "Canceled");
        } else if (paymentSheetResult instanceof PaymentSheetResult.Failed) {
            Log.e(ContentValues.TAG, "Got error: ", ((PaymentSheetResult.Failed) paymentSheetResult).getError());
        } else if (paymentSheetResult instanceof PaymentSheetResult.Completed) {

            //enviar la notificacion de pago
            apiClient.getApiService(this).stripePaymentSuccess(
                    selectedRequest.getId(),
                    paymentIntentClientSecret,
                    paymentID, taxCalculation)
                    .enqueue(new Callback<SuccessResponse>() {
                        @Override
                        public void onFailure(Call<SuccessResponse> call, Throwable t) {
                        }

                        @Override
                        public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> response) {
                        }
                    });

            // Runs right after the report is queued, without waiting for its response, and both
            // report callbacks are empty, so the user sees no result of the report.
            this.finish();
        }
    }


    /**
     * Needs getTokenPayment to have filled customerConfiguration and the client secret first.
     * allowsDelayedPaymentMethods lets the sheet offer methods whose outcome is settled later. The
     * result comes back through onPaymentSheetResult.
     */
    private void presentPaymentSheet() {

        final PaymentSheet.Configuration config = new PaymentSheet.Configuration.Builder("Example Freight Co")
                .customer(customerConfiguration)
                .allowsDelayedPaymentMethods(true)
                .build();

        paymentSheet.presentWithPaymentIntent(paymentIntentClientSecret, config);
    }

    /**
     * Fetches the request with the given id and posts it as a sticky EventRequestSelected, which
     * onRequestSelected receives to rebind everything. A null result or an error changes nothing.
     */
    private void refreshTripData(String id) {
        FleteNetworkHelper.getInstance(TripDetailsActivity.this).viewRequest(id, new ParsedRequestListener<Request>() {
            @Override
            public void onError(ANError error) {}

            @Override
            public void onResponse(Request result) {
                if (result != null) {
                    GlobalBus.getBus().postSticky(new EventRequestSelected(result));
                }
            }
        });
    }

    /**
     * Turns all four dots and three lines off. setStatus calls it first so that no stage lit for
     * an earlier status stays on.
     */
    private void resetStatusBar() {
        binding.startedDot.setBackgroundResource(R.drawable.status_circle);
        binding.loadedLine.setBackgroundResource(R.drawable.status_circle_off);
        binding.loadedDot.setBackgroundResource(R.drawable.status_circle);
        binding.unLoadedLine.setBackgroundResource(R.drawable.status_circle_off);
        binding.unloadedDot.setBackgroundResource(R.drawable.status_circle);
        binding.completedLine.setBackgroundResource(R.drawable.status_circle_off);
        binding.completedDot.setBackgroundResource(R.drawable.status_circle);
    }

    /**
     * Binds the request, then decides which buttons show. The order matters: setStatus can show
     * the cancel and rate buttons again, and the rating and paid checks after it can only hide
     * buttons. This method never makes the pay button visible.
     */
    private void setRequestDetails() {
        binding.setRequest(selectedRequest);
        // getRating() must be a numeric string; Float.parseFloat throws on null or non-numeric
        // text.
        binding.ratingBar.setRating(Float.parseFloat(selectedRequest.getRating()));

        java.util.Date selectedDay = selectedRequest.getServerTimeToLocalTime().getTime();
        java.util.Date currentDay = Calendar.getInstance(TimeZone.getDefault()).getTime();

        // Branches on whether the request's local time is already past.
        if (currentDay.getTime() > selectedDay.getTime()) {
            // && binds tighter than ||, so this reads (not instant and "0") or ("1" and a
            // different calendar day). Examples: a past non-instant "0" shows the button; a "1"
            // from earlier today hides it; a "1" from yesterday shows it.
            if (!selectedRequest.isInstantRequest() && selectedRequest.getStatus().equals("0")
                    || selectedRequest.getStatus().equals("1") &&
                    !DateTimeUtils.formatWithPattern(selectedDay, "yyyy/MM/dd")
                            .equals(DateTimeUtils.formatWithPattern(currentDay, "yyyy/MM/dd"))) {
                binding.btnCancelTrip.setVisibility(View.VISIBLE);
                binding.btnCancelTrip.setOnClickListener(this);
            } else {
                binding.btnCancelTrip.setVisibility(View.GONE);
            }
        } else {
            // A request still in the future can be cancelled while its status is "0" or "1".
            if (selectedRequest.getStatus().equals("0") || selectedRequest.getStatus().equals("1")) {
                binding.btnCancelTrip.setVisibility(View.VISIBLE);
                binding.btnCancelTrip.setOnClickListener(this);
            } else {
                binding.btnCancelTrip.setVisibility(View.GONE);
            }
        }

        // For "1" and "5", setStatus sets the cancel button visible itself, whatever the date
        // check above decided.
        setStatus(selectedRequest.getStatus());

        // Comes after setStatus, which shows the rate button for "4", so an already rated request
        // still ends with it hidden.
        if (Float.parseFloat(selectedRequest.getRating()) > 0) {
            binding.btnRateUser.setVisibility(View.GONE);
        }

        // getPaid() is compared with equals(true), so it must not return null.
        if (selectedRequest.getPaid().equals(true)) {
            binding.btnPayment.setVisibility(View.GONE);
        }

        // Oculta el botón de pago para los estados 0, 1, 5 y 6
        String status = selectedRequest.getStatus();
        if (status != null &&
                (status.equals("0") || status.equals("1") || status.equals("5") || status.equals("6"))) {
            binding.btnPayment.setVisibility(View.GONE);
        }
    }

    /**
     * The rating bar starts at the stored rating. The rate button closes the dialog and sends the
     * rating only if the user changed it. On success it posts the local request, not a fresh copy,
     * as a sticky selection and closes the screen. A failed request is ignored.
     */
    private void showRatingDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        DialogRatingBinding dialogRatingBinding = DialogRatingBinding.inflate(getLayoutInflater());
        dialogRatingBinding.setUser(selectedRequest.getRequestFleters().getUser());
        dialogRatingBinding.ratingBar.setRating(Float.parseFloat(selectedRequest.getRating()));
        dialogRatingBinding.ratingBar.setOnRatingChangeListener((ratingBar, rating) -> {
            selectedRating = String.valueOf(rating);
        });
        builder.setView(dialogRatingBinding.getRoot())
                .setPositiveButton(R.string.rate, (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    if (selectedRating != null) {
                        User selectedUser = selectedRequest.getRequestFleters().getUser();
                        FleteNetworkHelper.getInstance(this).rateUser(selectedUser.getId(),
                                selectedRequest.getId(), selectedRating, new ParsedRequestListener<SuccessResponse>() {
                                    @Override
                                    public void onError(ANError error) {}
    
                                    @Override
                                    public void onResponse(SuccessResponse result) {
    
                                        GlobalBus.getBus().postSticky(new EventRequestSelected(selectedRequest));
                                        Toast.makeText(TripDetailsActivity.this, R.string.rating_dialog_thank_you_text, Toast.LENGTH_SHORT).show();
                                        finish();
                                    }
                                });
                    }
                })
                .setNegativeButton(R.string.title_cancel, (dialogInterface, which) -> dialogInterface.dismiss()).create().show();
    }

    /**
     * Subscribes only once, only for live requests (not opened as previous) and only while the
     * status is "1" or "2". The listener is set before the connection is requested, so a
     * connection failure (ignored in onFailure) also blocks later tries.
     */
    private void subscribeForAblyEvents() {
        if (listener == null && !isPrevious &&
                ("2".equals(selectedRequest.getStatus()) || "1".equals(selectedRequest.getStatus()))) {
            // The first message seeds lastLocation too, so the first animated segment starts and
            // ends at the same point. Each message replaces currentLocation, and the running
            // animator picks it up.
            listener = message -> {
                UserLocation userLocation = UserLocation.fromJson(message.data.toString());
                if (lastLocation == null) {
                    lastLocation = userLocation;
                }

                currentLocation = userLocation;
                // Animator works with the map and markers, so the start is posted to the main
                // thread.
                runOnUiThread(() -> {
                    animator.startAnimation();
                });
            };
            AppController.getInstance().getRealtimeConnection(new CompleteListener<AblyRealtime>() {
                @Override
                public void onSuccess(AblyRealtime result) {
                    try {
                        // The channel name is built from the assigned user's id. get can throw
                        // AblyException, which is only printed.
                        locationChannel = result.channels.get("user-" +
                                selectedRequest.getRequestFleters().getUser().getId());
                        locationChannel.subscribe("location-updates", listener);
                    } catch (AblyException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String message) {}
            });
        }
    }

    //Rastrea el lugar donde el Flete o Driver se encuentra mandando la respectiva solicitud cada 10 segundos.
    private void trackConstantlyDriver() {
        // A new Timer is created each time onMapReady runs. With delay 0 and period 10000 the
        // first poll runs at once and then every 10 seconds.
        timer = new Timer();
        //10 seconds per refresh
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on a background thread; the body touches views and the map, so it
                // runs on the main thread.
                runOnUiThread(() -> {
                // The status is checked on every tick, so polling stops drawing once a later event
                // moves the request out of "1" or "2". The timer itself keeps running.
                if (selectedRequest.getStatus() != null &&
                        (selectedRequest.getStatus().equals("2") || selectedRequest.getStatus().equals("1"))
                ) {
                    binding.ivTrack.setVisibility(View.VISIBLE);
                    FleteNetworkHelper.getInstanceWithoutDialog(TripDetailsActivity.this).viewProfile(
                            selectedRequest.getRequestFleters().getUser().getId(), new ParsedRequestListener<UserLoginApi>() {
                        @Override
                        public void onError(ANError error) {}
    
                        @Override
                        public void onResponse(UserLoginApi result) {
                                    // A false status leaves the map unchanged. The old marker is
                                    // removed before parsing, so if parsing throws, no car marker
                                    // shows until the next successful poll.
                                    if (result.isStatus()) {
                                        if (userMarker != null) {
                                            userMarker.remove();
                                        }
                                        try {
                                            MarkerOptions options = new MarkerOptions();
                                            options.title(selectedRequest.getRequestFleters().getUser().getFullName());
                                            double latitude = Double.parseDouble(result.getUser().getLatitude());
                                            double longitude = Double.parseDouble(result.getUser().getLongitude());
                                            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                                                    .fromResource(R.drawable.ic_car);
                                            options.position(new LatLng(latitude, longitude));
                                            options.icon(bitmapDescriptor);
                                            userMarker = mMap.addMarker(options);
                                            userMarker.showInfoWindow();
        
                                            // Each successful poll centres on the car at zoom 18,
                                            // replacing the route-wide view set by updateCamera.
                                            CameraUpdate update = CameraUpdateFactory
                                                    .newLatLngZoom(userMarker.getPosition(), 18);
                                            mMap.animateCamera(update);
                                        } catch (RuntimeException exception) {
                                            exception.printStackTrace();
                                        }
                                    }
                        }
                    });
    
                }
                });
            }
        }, 0, 10000);

    }

//Rastrea el lugar donde el Flete o Driver se encuentra.
    private void trackUser() {
        // Runs the same marker update as one polling tick, but only when the track icon is tapped.
        if (selectedRequest.getStatus() != null && (selectedRequest.getStatus().equals("2") || selectedRequest.getStatus().equals("1"))) {
            binding.ivTrack.setVisibility(View.VISIBLE);
            FleteNetworkHelper.getInstance(TripDetailsActivity.this).viewProfile(selectedRequest.getRequestFleters().getUser().getId(), new ParsedRequestListener<UserLoginApi>() {
                @Override
                public void onError(ANError error) {

                }
    
                @Override
                public void onResponse(UserLoginApi result) {
                            if (result.isStatus()) {
                                if (userMarker != null) {
                                    userMarker.remove();
                                }
                                try {
                                    MarkerOptions options = new MarkerOptions();
                                    options.title(selectedRequest.getRequestFleters().getUser().getFullName());
                                    double latitude = Double.parseDouble(result.getUser().getLatitude());
                                    double longitude = Double.parseDouble(result.getUser().getLongitude());
                                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                                            .fromResource(R.drawable.ic_car);
                                    options.position(new LatLng(latitude, longitude));
                                    options.icon(bitmapDescriptor);
                                    userMarker = mMap.addMarker(options);
                                    userMarker.showInfoWindow();
    
                                    CameraUpdate update = CameraUpdateFactory
                                            .newLatLngZoom(userMarker.getPosition(), 18);
                                    mMap.animateCamera(update);
                                } catch (RuntimeException exception) {
                                    exception.printStackTrace();
                                }
                    
                            }
                        }
            });
        }
    }

    //Se adapta al tamaño de la ruta para mostrar una vista clara de la ruta.
    private void updateCamera() {
        // Example: markers at two stops give a box with those stops at opposite corners, and the
        // camera fits that box inside the map with 150 dp left at each edge.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker m : markers) {
            builder.include(m.getPosition());
        }
        int padding = CommonUtils.dpToPx(150); // offset from edges of the map in pixels
        CameraUpdate update = CameraUpdateFactory.newLatLngBounds(builder.build(), padding);
        mMap.animateCamera(update);
    }

    /**
     * Confirms first, then sends status "5", the value that setStatus draws as cancelled. Only a
     * response with a true status removes the request through the bus and closes the screen; an
     * error or a false status leaves the screen as it was.
     */
    void cancelTrip() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.title_confirmation_dialog))
                .setMessage(getString(R.string.cancel_request))
                .setPositiveButton(getString(R.string.text_yes), (dialog, which) -> {
                    FleteNetworkHelper.getInstance(TripDetailsActivity.this).updateStatus(
                            selectedRequest.getId(), "5", new ParsedRequestListener<SuccessResponse>() {
                        @Override
                        public void onError(ANError error) {}
    
                        @Override
                        public void onResponse(SuccessResponse result) {
                            
                        if (result.isStatus()) {
                                GlobalBus.getBus().postSticky(new EventRequestRemoved(selectedRequest));
                                finish();
                            }
                    }
                    });
                })
                .setNegativeButton(R.string.action_cancel, (dialog, which) -> dialog.dismiss()).create().show();
    }

    /**
     * The payment sheet is built here because it registers for activity results, which must happen
     * before the activity starts. The click listener for the cancel button is attached in
     * setRequestDetails, not here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiClient = new ApiRestClient();
        dialog = CommonUtils.getProgressDialog(getApplicationContext());
        progressBar = CommonUtils.getProgressDialog(TripDetailsActivity.this);
        this.paymentSheet = new PaymentSheet(this, paymentSheetResult ->
                onPaymentSheetResult(paymentSheetResult));


        binding = ActivityTripDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActionBar(R.string.action_booking_details);
        binding.btnRateUser.setOnClickListener(this);
        binding.ivTrack.setOnClickListener(this);
        binding.btnPayment.setOnClickListener(this);

        // Opens the chat with the assigned user's string form and the request id as extras.
        binding.circleImageView.setOnClickListener(view -> {
            startActivity(new Intent(this, ChatActivity.class)
                    .putExtra("user", selectedRequest.getRequestFleters().getUser().toString())
                    .putExtra("request_id", selectedRequest.getId()));
        });

        // Changes the shared selectedRequest before posting it; the sticky post lets the opened
        // activity receive it when it subscribes.
        binding.btnViewRequest.setOnClickListener(view -> {
            selectedRequest.setRequestStatus(true);
            GlobalBus.getBus().postSticky(new EventRequestSelected(selectedRequest));
            startActivity(new Intent(this, OpportunityDetailActivity.class)
                    .putExtra("VIEW_REQUEST", true)
                    .putExtra("REMOVE_WORKNOW_BTN", true));
        });

        // Without the extra, isPrevious stays false and live tracking is allowed.
        if (getIntent().hasExtra("previous")) {
            isPrevious = getIntent().getBooleanExtra("previous", false);
        }

        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map_user_booking_details);
        if (supportMapFragment != null) {
            supportMapFragment.getMapAsync(this);
        }
        // The request from the intent is shown right away through a sticky post. The server copy
        // fetched next posts a second event that replaces it.
        if (getIntent().hasExtra("request")) {
            Request request = Request.fromJson(getIntent().getStringExtra("request"));
            GlobalBus.getBus().postSticky(new EventRequestSelected(request));
            refreshTripData(request.getId());
        }
    }

    /**
     * Created with the activity on the main thread, so Animator frames posted here run on the main
     * thread.
     */
    private final Handler mHandler = new Handler();
    /**
     * One shared instance. Its run method posts itself again every frame, and onDestroy removes it
     * from mHandler.
     */
    private Animator animator = new Animator();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_trip, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Stops the poll timer, the realtime subscription and any pending animator frames.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if (locationChannel != null) {
            locationChannel.unsubscribe("location-updates", listener);
        }
        mHandler.removeCallbacks(animator);
    }

    /**
     * Example with three locations: entries 0 and 1 each add a start-icon marker at both their
     * start and end addresses, and the last entry adds only its end with the end icon, giving five
     * markers. One location gives a start marker and an end marker. An empty list gives no
     * markers.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        List<RequestLocation> requestLocationList = selectedRequest.getRequestLocation();

        markers = new ArrayList<>();
        int endPointIndex = requestLocationList.size() - 1;
        int pointIndex = 0;
        BitmapDescriptor startMarkerDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.marker_start);
        BitmapDescriptor endMarkerDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.marker_end);
        if (requestLocationList.size() == 1) {
            RequestLocation requestLocation = requestLocationList.get(0);
            addMarker(startMarkerDescriptor, requestLocation.getStartFullAddress(),
                    requestLocation.getStartLatitude(), requestLocation.getStartLongitude());
            addMarker(endMarkerDescriptor, requestLocation.getEndFullAddress(),
                    requestLocation.getEndLatitude(), requestLocation.getEndLongitude());
        } else {
            for (RequestLocation requestLocation : requestLocationList) {
                if (pointIndex == endPointIndex) {
                    addMarker(endMarkerDescriptor, requestLocation.getEndFullAddress(),
                            requestLocation.getEndLatitude(), requestLocation.getEndLongitude());
                    pointIndex++;
                    continue;
                }
                addMarker(startMarkerDescriptor, requestLocation.getStartFullAddress(),
                        requestLocation.getStartLatitude(), requestLocation.getStartLongitude());
                addMarker(startMarkerDescriptor, requestLocation.getEndFullAddress(),
                        requestLocation.getEndLatitude(), requestLocation.getEndLongitude());
                pointIndex++;
            }
        }
        // drawPath fits the camera to the markers just added, then the ten-second position poll
        // begins.
        drawPath();
        trackConstantlyDriver();
    }

    /**
     * Home acts as back and refresh re-fetches the current request; both then fall through to
     * super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.action_refresh){
            refreshTripData(selectedRequest.getId());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces the request and rebinds the views, but does not start a realtime subscription as
     * onRequestSelected does.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN, sticky = true)
    public void onRequestChange(EventRequestChange event) {
        selectedRequest = event.getRequest();
        setRequestDetails();
    }

    /**
     * Delivered on the main thread, including the last sticky event when the subscriber registers.
     * The request must be present with a non-null status.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN, sticky = true)
    public void onRequestSelected(EventRequestSelected event) {

        selectedRequest = event.getRequest();
        setRequestDetails();
        subscribeForAblyEvents();

        if (event.getRequest().getStatus().equals("4")){

        }else if(event.getRequest().getStatus().equals("5")) {

        }else{

        }

    }

    /**
     * The cancel case only fires after setRequestDetails has attached the listener; status "5"
     * removes it again.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel_trip:
                cancelTrip();
                break;
            case R.id.btn_rate_user:
                showRatingDialog();
                break;
            case R.id.iv_track:
                trackUser();
                break;
                case R.id.btn_payment:
                    getTokenPayment();
                    break;
        }
    }


    /**
     * Registered as not exported, so broadcasts with this action from outside the app are not
     * delivered to it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Receive broadcast notification
        IntentFilter filter = new IntentFilter("com.cargonam.user.requests");
        ContextCompat.registerReceiver(
                this,
                mMessageReceiver,
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED
        );
    }


    /**
     * Unregisters the receiver that onResume registered.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Unregister since the activity is not visible
        unregisterReceiver(mMessageReceiver);
    }


    /**
     * Re-fetches the request id carried in the broadcast. The fetched request then replaces the
     * one on screen, even if it has a different id.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.hasExtra("request")){
                String requestId = intent.getStringExtra("request");
                refreshTripData(requestId);
            }
        }
    };


    /**
     * Lights the stages in order. Example: "2" lights the first three dots and the two lines
     * between them and leaves the last stage off. "4" lights everything and shows the rate button.
     * "5" marks every dot as cancelled and turns the cancel button into a label with no click
     * action. Other values stay fully reset, and a null status throws in the switch.
     */
    void setStatus(String status) {
        resetStatusBar();
        switch (status) {
            case "0":
                binding.startedDot.setBackgroundResource(R.drawable.status_circle_active);
                binding.startedDot.setBackgroundResource(R.drawable.status_circle_active);
                binding.loadedLine.setBackgroundResource(R.drawable.status_circle_on);
                binding.loadedDot.setBackgroundResource(R.drawable.status_circle_active);
                break;
            case "1":
                binding.btnCancelTrip.setVisibility(View.VISIBLE);
                binding.startedDot.setBackgroundResource(R.drawable.status_circle_active);
                binding.loadedLine.setBackgroundResource(R.drawable.status_circle_on);
                binding.loadedDot.setBackgroundResource(R.drawable.status_circle_active);
                binding.unLoadedLine.setBackgroundResource(R.drawable.status_circle_on);
                binding.unloadedDot.setBackgroundResource(R.drawable.status_circle_active);
                break;
            case "2":
                binding.startedDot.setBackgroundResource(R.drawable.status_circle_active);
                binding.loadedLine.setBackgroundResource(R.drawable.status_circle_on);
                binding.loadedDot.setBackgroundResource(R.drawable.status_circle_active);
                binding.unLoadedLine.setBackgroundResource(R.drawable.status_circle_on);
                binding.unloadedDot.setBackgroundResource(R.drawable.status_circle_active);
                break;
            case "4":
                binding.startedDot.setBackgroundResource(R.drawable.status_circle_active);
                binding.loadedLine.setBackgroundResource(R.drawable.status_circle_on);
                binding.loadedDot.setBackgroundResource(R.drawable.status_circle_active);
                binding.unLoadedLine.setBackgroundResource(R.drawable.status_circle_on);
                binding.unloadedDot.setBackgroundResource(R.drawable.status_circle_active);
                binding.completedLine.setBackgroundResource(R.drawable.status_circle_on);
                binding.completedDot.setBackgroundResource(R.drawable.status_circle_active);
                binding.btnRateUser.setVisibility(View.VISIBLE);
                break;
            case "5":
                binding.startedDot.setBackgroundResource(R.drawable.status_circle_cancel);
                binding.loadedLine.setBackgroundResource(R.drawable.status_circle_off);
                binding.loadedDot.setBackgroundResource(R.drawable.status_circle_cancel);
                binding.unloadedDot.setBackgroundResource(R.drawable.status_circle_cancel);
                binding.unLoadedLine.setBackgroundResource(R.drawable.status_circle_off);
                binding.completedDot.setBackgroundResource(R.drawable.status_circle_cancel);
                binding.completedLine.setBackgroundResource(R.drawable.status_circle_off);
                binding.btnCancelTrip.setVisibility(View.VISIBLE);
                binding.btnCancelTrip.setText(R.string.status_report_header_cancelled);
                binding.btnCancelTrip.setOnClickListener(null);
                binding.btnCancelTrip.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_green_rounded_background));
                break;
            default:
                resetStatusBar();
        }
    }

    /**
     * doInBackground parses the route JSON off the main thread and returns null if anything
     * throws. onPostExecute then builds polylines from the lat/lng strings on the main thread.
     */
    private class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {
        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {

            JSONObject jObject;
            List<List<HashMap<String, String>>> routes = null;

            try {
                jObject = new JSONObject(jsonData[0]);
                Log.d("ParserTask", jsonData[0]);
                DataParser parser = new DataParser();
                Log.d("ParserTask", parser.toString());

                // Starts parsing data
                routes = parser.parse(jObject);
                Log.d("ParserTask", "Executing routes");
                Log.d("ParserTask", routes.toString());

            } catch (Exception e) {
                Log.d("ParserTask", e.toString());
                e.printStackTrace();
            }
            return routes;
        }

        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {
            ArrayList<LatLng> points;
            PolylineOptions lineOptions = null;
            try {
                if (result != null) {
                    // Traversing through all the routes
                    for (int i = 0; i < result.size(); i++) {
                        points = new ArrayList<>();
                        lineOptions = new PolylineOptions();
                        // Fetching i-th route
                        List<HashMap<String, String>> path = result.get(i);
                        // Fetching all the points in i-th route
                        for (int j = 0; j < path.size(); j++) {
                            HashMap<String, String> point = path.get(j);
                            // The strings came from Double.toString in DataParser, so parsing
                            // gives back the same doubles.
                            double lat = Double.parseDouble(point.get("lat"));
                            double lng = Double.parseDouble(point.get("lng"));
                            LatLng position = new LatLng(lat, lng);
                            points.add(position);
                        }
                        // Adding all the points in the route to LineOptions
                        lineOptions.addAll(points);
                        lineOptions.width(10f);
                        lineOptions.color(ContextCompat.getColor(TripDetailsActivity.this, R.color.color_primary));
                    }
                    Log.d("onPostExecute", "onPostExecute lineoptions decoded");
                }
                // Drawing the last route's polyline in the Google Map
                if (lineOptions != null) {
                    mMap.addPolyline(lineOptions);
                } else {
                    Log.d("onPostExecute", "without Polylines drawn");
                }
            } catch (RuntimeException exception) {
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
        }
    }

    // Parser with polyline
    class DataParser {
        /**
         * Expects routes, then legs, then steps, each step with an encoded polyline under points.
         * Every decoded point becomes a map with lat and lng strings. A JSON or runtime error is
         * recorded, and the routes built up to that point are returned.
         */
        List<List<HashMap<String, String>>> parse(JSONObject jObject) {

            List<List<HashMap<String, String>>> routes = new ArrayList<>();
            JSONArray jRoutes;
            JSONArray jLegs;
            JSONArray jSteps;

            try {
                jRoutes = jObject.getJSONArray("routes");

                /* Traversing all routes */
                for (int i = 0; i < jRoutes.length(); i++) {
                    jLegs = ((JSONObject) jRoutes.get(i)).getJSONArray("legs");
                    List<HashMap<String, String>> path = new ArrayList<>();

                    /* Traversing all legs */
                    for (int j = 0; j < jLegs.length(); j++) {
                        jSteps = ((JSONObject) jLegs.get(j)).getJSONArray("steps");

                        /* Traversing all steps */
                        for (int k = 0; k < jSteps.length(); k++) {
                            String polyline;
                            polyline = (String) ((JSONObject) ((JSONObject) jSteps.get(k)).get("polyline")).get("points");
                            List<LatLng> list = decodePoly(polyline);

                            /* Traversing all points */
                            for (int l = 0; l < list.size(); l++) {
                                HashMap<String, String> hm = new HashMap<>();
                                hm.put("lat", Double.toString(list.get(l).latitude));
                                hm.put("lng", Double.toString(list.get(l).longitude));
                                path.add(hm);
                            }
                        }
                        routes.add(path);
                    }
                }
            } catch (RuntimeException | JSONException exception) {
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
            return routes;
        }

        // Decodes an encoded polyline string into its points
        private List<LatLng> decodePoly(String encoded) {

            // lat and lng hold running totals in units of 1e-5 degrees, because every encoded
            // value is a delta from the previous point.
            List<LatLng> poly = new ArrayList<>();
            int index = 0, len = encoded.length();
            int lat = 0, lng = 0;
            try {
                while (index < len) {
                    int b, shift = 0, result = 0;
                    // Each character minus 63 gives a 6-bit chunk: the low 5 bits are data, taken
                    // lowest first, and 0x20 means another chunk follows. Example: 'A' gives 2,
                    // one chunk, value 2.
                    do {
                        b = encoded.charAt(index++) - 63;
                        result |= (b & 0x1f) << shift;
                        shift += 5;
                    } while (b >= 0x20);
                    // The low bit marks the sign: 2 becomes +1 and 1 becomes ~0, which is -1. So
                    // "AA" decodes to (0.00001, 0.00001) and "@@" to (-0.00001, -0.00001).
                    int dLat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
                    lat += dLat;
                    shift = 0;
                    result = 0;
                    do {
                        b = encoded.charAt(index++) - 63;
                        result |= (b & 0x1f) << shift;
                        shift += 5;
                    } while (b >= 0x20);
                    int dLng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
                    lng += dLng;
                    LatLng p = new LatLng(lat / 1E5, lng / 1E5);
                    poly.add(p);
                }
            } catch (RuntimeException exception) {
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
            return poly;
        }
    }

    /**
     * Moves userMarker in straight-line steps from beginLatLng to endLatLng, posting itself on
     * mHandler about every 16 ms. When a segment ends, the camera follows the car, and the
     * camera's onFinish moves lastLocation up so the next segment starts at the previous end
     * point.
     */
    public class Animator implements Runnable {

        /**
         * Degrees added to the reported bearing for every follow-camera move.
         */
        private static final int BEARING_OFFSET = 20;
        /**
         * Camera animation length in milliseconds; ANIMATE_SPEEED is how long one marker segment
         * lasts.
         */
        private static final int ANIMATE_SPEEED_TURN = 1000;
        private static final int ANIMATE_SPEEED = 1500;
        private final Interpolator interpolator = new LinearInterpolator();
        float tilt = 90;
        /**
         * Start time of the current segment; run measures elapsed time from it.
         */
        long start = SystemClock.uptimeMillis();
        LatLng endLatLng = null;
        LatLng beginLatLng = null;

        /**
         * Restarts the segment clock and copies the endpoints from lastLocation and
         * currentLocation, both of which must be non-null.
         */
        public void reset() {
            start = SystemClock.uptimeMillis();
            endLatLng = getEndLatLng();
            beginLatLng = getBeginLatLng();
        }

        /**
         * Needs userMarker to be non-null.
         */
        public void stop() {
            userMarker.remove();
            mHandler.removeCallbacks(animator);
        }

        /**
         * After reset, places the car at lastLocation and swings the camera; the frame loop starts
         * only when that camera move finishes.
         */
        public void initialize() {
            reset();

            LatLng beginLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            LatLng endLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());

            setupCameraPositionForMovement(beginLatLng, endLatLng);

        }

        /**
         * Example for the zoom: a current zoom of 12 becomes 16, and 17 stays 17. Bearing comes
         * from the newest fix plus the offset.
         */
        private void setupCameraPositionForMovement(LatLng beginLatLng, LatLng endLatLng) {

            float bearing = currentLocation.getBearing();

            if (userMarker != null) {
                userMarker.remove();
            }

            MarkerOptions options = new MarkerOptions();

            options.title(selectedRequest.getRequestFleters().getUser().getFullName());
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                    .fromResource(R.drawable.ic_car);
            options.position(beginLatLng);
            options.icon(bitmapDescriptor);
            userMarker = mMap.addMarker(options);
            userMarker.showInfoWindow();

            CameraPosition cameraPosition =
                    new CameraPosition.Builder()
                            .target(beginLatLng)
                            .bearing(bearing + BEARING_OFFSET)
                            .tilt(tilt)
                            .zoom(mMap.getCameraPosition().zoom >= 16 ? mMap.getCameraPosition().zoom : 16)
                            .build();

            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), ANIMATE_SPEEED_TURN,
                    new GoogleMap.CancelableCallback() {
                        @Override
                        public void onFinish() {
                            System.out.println("finished camera");
                            Log.e("animator before reset", "" + animator);
                            animator.reset();
                            Log.e("animator after reset", "" + animator);
                            new Handler().post(animator);
                            // Same hand-off as in run(): the start point advances only after the
                            // first camera animation completes, and onCancel leaves lastLocation
                            // unchanged so the animation is not started; the next location
                            // message tries again.
                            lastLocation = currentLocation;
                        }

                        @Override
                        public void onCancel() {
                            System.out.println("cancelling camera");
                            animatorInitialized = false;
                        }
                    });
        }

        public void stopAnimation() {
            animator.stop();
        }

        /**
         * Called on the main thread for every location message.
         */
        public void startAnimation() {
            // Only the first call (or the first after a cancelled camera move) does anything: later
            // location messages just update currentLocation and rely on the running loop to pick it
            // up. lastLocation is set by the listener before this is called, so it is non-null
            // after the first message.
            if (lastLocation != null && !animatorInitialized) {
                animator.initialize();
                animatorInitialized = true;
            }

        }

        /**
         * Any map type other than normal, such as hybrid or terrain, switches to normal.
         */
        public void toggleStyle() {
            int mapType = mMap.getMapType();
            mMap.setMapType(mapType == GoogleMap.MAP_TYPE_NORMAL
                    ? GoogleMap.MAP_TYPE_SATELLITE
                    : GoogleMap.MAP_TYPE_NORMAL);
        }

        public void navigateToPoint(LatLng latLng, boolean animated) {

            CameraPosition position =
                    new CameraPosition.Builder().target(latLng).build();

            changeCameraPosition(position, animated);

        }

        private void changeCameraPosition(CameraPosition position, boolean animated) {

            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(position);

            if (animated) {
                mMap.animateCamera(cameraUpdate);
            } else {
                mMap.moveCamera(cameraUpdate);
            }
        }

        /**
         * Location.bearingTo returns the initial bearing in degrees east of true north, from -180
         * to 180.
         */
        private float bearingBetweenLatLngs(LatLng beginLatLng, LatLng endLatLng) {
            Location beginLocation = convertLatLngToLocation(beginLatLng);
            Location endLocation = convertLatLngToLocation(endLatLng);

            return beginLocation.bearingTo(endLocation);
        }

        private Location convertLatLngToLocation(LatLng latLng) {
            // The provider name is only a label; only latitude and longitude matter for the
            // bearing.
            Location location = new Location("someLoc");
            location.setLatitude(latLng.latitude);
            location.setLongitude(latLng.longitude);
            return location;
        }

        private LatLng getEndLatLng() {
            return new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        }

        private LatLng getBeginLatLng() {
            return new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        }

        /**
         * One frame: places the marker at the interpolated point, then either schedules the next
         * frame or, once the segment is done, begins the follow-camera step.
         */
        @Override
        public void run() {

            long elapsed = SystemClock.uptimeMillis() - start;
            // LinearInterpolator returns its input, so v equals elapsed / 1500. Example: after 750
            // ms v is 0.5, and a move from latitude 10.000 to 10.002 puts the marker at 10.001.
            double t = (float) elapsed / ANIMATE_SPEEED;
            double v = interpolator.getInterpolation((float) t);
            double lat = v * endLatLng.latitude + (1 - v) * beginLatLng.latitude;
            double lng = v * endLatLng.longitude + (1 - v) * beginLatLng.longitude;
            LatLng newPosition = new LatLng(lat, lng);

            userMarker.setPosition(newPosition);

            // About 60 frames per second until the segment is complete.
            if (v < 1) {
                mHandler.postDelayed(this, 16);
            } else {
                // lastLocation only moves in the camera callback, so with no new message begin and
                // end are the same point and the marker stays still. A new fix in currentLocation
                // makes the next segment run from the old point to the new one.
                endLatLng = getEndLatLng();
                beginLatLng = getBeginLatLng();

                start = SystemClock.uptimeMillis();

                LatLng end = getEndLatLng();

                // Unlike the first camera move, this keeps the user's current zoom without a
                // minimum of 16.
                float bearing = currentLocation.getBearing();

                CameraPosition cameraPosition =
                        new CameraPosition.Builder()
                                .target(end)
                                .bearing(bearing + BEARING_OFFSET)
                                .tilt(tilt)
                                .zoom(mMap.getCameraPosition().zoom)
                                .build();

                mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), ANIMATE_SPEEED_TURN,
                        new GoogleMap.CancelableCallback() {
                            @Override
                            public void onFinish() {
                                System.out.println("finished camera");
                                Log.e("animator before reset", "" + animator);
                                animator.reset();
                                Log.e("animator after reset", "" + animator);
                                // The copy posted below on mHandler is replaced, so one
                                // copy of this runnable runs.
                                mHandler.removeCallbacks(animator);
                                new Handler().post(animator);
                                lastLocation = currentLocation;
                            }

                            @Override
                            public void onCancel() {
                                System.out.println("cancelling camera");
                            }
                        });
                // The runnable is posted again here on mHandler; the camera callback replaces this
                // copy with its own when the camera move finishes.
                start = SystemClock.uptimeMillis();
                mHandler.postDelayed(animator, 16);

            }
        }
    }

}
