/*
 * Lets the user choose a trip's start and end points, then hands the request on to the next step.
 * An end can be chosen in the Places autocomplete screen, proposed from the device's current
 * place, or set by dragging its map marker. The shared request arrives through a sticky
 * EventRequestSelected event and is changed in place. Each end is held three ways: a Place, a
 * plain geocoded text (set only by a drag, which clears the Place), and coordinates. Continue
 * calls sendRequest. For a new request it writes the locations into the request, reposts it and
 * opens transport selection. In edit mode it opens the additional-information dialog, whose
 * validation runs a chain of network saves. Markers are added to mMap, so the map must be ready
 * before any end is placed.
 */
package com.go.flet.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.go.flet.AppController;
import com.go.flet.R;
import com.go.flet.activity.ChooseTransportActivity;
import com.go.flet.activity.HomeActivity;
import com.go.flet.activity.PackageSelectionActivity;
import com.go.flet.adapters.UserAddressAdapter;
import com.go.flet.databinding.LayoutAdditionalInformationDialogBinding;
import com.go.flet.eventbus.EventRequestChange;
import com.go.flet.eventbus.EventRequestRemoved;
import com.go.flet.eventbus.EventRequestSelected;
import com.go.flet.eventbus.GlobalBus;
import com.go.flet.models.AdditionalInformation;
import com.go.flet.models.PackageListApi;
import com.go.flet.models.Request;
import com.go.flet.models.RequestLocation;
import com.go.flet.models.ResponseAddPackage;
import com.go.flet.models.SuccessResponse;
import com.go.flet.models.UserAddress;
import com.go.flet.models.UserAddressResponse;
import com.go.flet.utils.CommonUtils;
import com.go.flet.utils.CompleteListener;
import com.go.flet.utils.Preferences;
import com.go.flet.web.FleteNetworkHelper;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.ParsedRequestListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.text.Regex;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements OnMapReadyCallback, View.OnClickListener, GoogleMap.OnMarkerDragListener {


    /**
     * Created in onCreateView and read in onMapReady, where the last known location is sent to the
     * server and centers the camera.
     */
    private FusedLocationProviderClient fusedLocationClient;
    private static final String TAG = "HomeFragment";
    /**
     * onActivityResult handles a result only when it carries this code, so results from other
     * activities are ignored.
     */
    private static final int AUTOCOMPLETE_REQUEST_CODE = 1;
    /**
     * Read once from the fragment arguments. When true, Continue opens the additional-information
     * dialog instead of transport selection, setEditValues restores both ends, and
     * showCurrentPlace proposes no source.
     */
    private boolean isEditLocation;
    /**
     * At most one marker per end is kept. A new autocomplete pick removes the old marker before
     * adding the new one, and updateCamera fits the view to whichever of the two exist.
     */
    private Marker sourceMarker, destinationMarker;
    /**
     * Set by the sticky event subscription and changed in place before being reposted.
     * isServiceAvailable sets it to null, and startAutoComplete then returns without opening the
     * picker.
     */
    private Request selectedRequest;
    private GoogleMap mMap;
    private TextView tvSource, tvDestination, tvNationalAvailable;
    private CardView cvNational;
    /**
     * Places chosen in autocomplete, proposed as the current place, or restored in edit mode. A
     * tap on a field or a marker drag sets the matching one back to null.
     */
    private Place startPlace, endPlace;
    /**
     * Geocoded address text, set only after a marker drag. sendRequest treats an end as chosen
     * when either its Place or this text is non-null.
     */
    private String source, destination;
    /**
     * Coordinates written into the RequestLocation. Every path that picks an end sets them, and
     * they stay unchanged when a field is tapped.
     */
    private LatLng sourceLocation, destinationLocation;
    /**
     * Decides which field a pending autocomplete result fills. onClick sets it before the picker
     * opens, and new markers take it as their tag.
     */
    private boolean isSelectingSource;
    /**
     * Country code used to limit the autocomplete search on national trips. onClick clears it only
     * when the other end is also unset.
     */
    private String selectedCountry = "";

    public HomeFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_home, container, false);
        Button btnNext = view.findViewById(R.id.btnContinue);
        tvSource = view.findViewById(R.id.ed_source);
        tvDestination = view.findViewById(R.id.ed_destination);
        // requireArguments throws when the fragment was created without an arguments bundle, so
        // every caller must pass one, even when the flag is false.
        isEditLocation = requireArguments().getBoolean(getString(R.string.label_is_edit_location), false);


        // EventBus throws when an object registers twice. onCreateView can run again on the same
        // instance, while onDestroy unregisters only once, so the guard is needed. Registering
        // delivers the sticky request at once.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // Continue always passes false.
        btnNext.setOnClickListener(v -> sendRequest(false));


        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        if (getActivity() != null) {
            // The map lives in a child fragment of this layout. getMapAsync calls onMapReady
            // later, and mMap stays null until then.
            SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                    .findFragmentById(R.id.mapview);

            if (mapFragment != null)
                mapFragment.getMapAsync(this);
        }

        // Asked after the map, so the current-place marker finds the map ready.
        showCurrentPlace();

        tvSource.setOnClickListener(this);
        tvDestination.setOnClickListener(this);

        // The client is built from the host activity.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());

        // Bound here because checkNationalServiceAvailability runs in onViewCreated, which the
        // fragment lifecycle calls after onCreateView returns.
        cvNational = view.findViewById(R.id.cv_national);
        tvNationalAvailable = view.findViewById(R.id.available_tv);
        return view;
    }

    /**
     * Left empty. The location permission is requested through the activity in onMapReady, so the
     * last-location step does not run again on a grant.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * Builds the contact and delivery dialog shown before an edited request is saved. Only its
     * Continue button leads on, through validateInputs.
     */
    private void askAdditionalInfo() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutAdditionalInformationDialogBinding dialogBinding = LayoutAdditionalInformationDialogBinding.inflate(getLayoutInflater());
        builder.setView(dialogBinding.getRoot());
        final AlertDialog dialog = builder.create();
        if (!isEditLocation) {
            // setAdditionalItemsIfExists reads endPlace directly, so this path needs an end Place
            // to be set.
            setAdditionalItemsIfExists(dialogBinding);
        } else {
            // Both the stored end place and endPlace go through extractAddressFromPlace, which
            // dereferences its argument. This branch therefore expects the request's first
            // location to hold an end Place and the current destination to come from a Place. When
            // the two built addresses match, the zip code and country are prefilled.
            RequestLocation data = selectedRequest.getRequestLocation().get(0);
            Place place = data.getEndPlace();
            String existingAddress = extractAddressFromPlace(place);
            String selectLocation = extractAddressFromPlace(endPlace);

            if (existingAddress.equals(selectLocation))
                setAdditionalItemsIfExists(dialogBinding);
            else {
                //if user choose different location then fall back to the default country
                dialogBinding.countryPicker.setDefaultCountryUsingNameCode("VE");
                // Switches the picker's current selection to the default just set. Setting the
                // default alone is not enough to change what the picker shows.
                dialogBinding.countryPicker.resetToDefaultCountry();
            }

        }

        // Back only closes the dialog, and nothing already sent is undone.
        dialogBinding.btnBack.setOnClickListener(v -> dialog.dismiss());
        // validateInputs closes this dialog only at the end of a successful edit chain. In the
        // new-request path it leaves the dialog open.
        dialogBinding.btnContinue.setOnClickListener(v -> validateInputs(dialogBinding, dialog));

        // With cancel turned off, the back key and outside taps do not close the dialog. Only its
        // Back button does.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Loads the user's saved addresses, keeps those in the picked country, and lists them.
     * Choosing one fills the additional-information fields and closes the list.
     */
    private void showAddressSelectionDialog(String selectedCountryAlpha2, LayoutAdditionalInformationDialogBinding dialogBinding) {
        FleteNetworkHelper.getInstance(requireActivity()).getUserAddress(new ParsedRequestListener<UserAddressResponse>() {
            @Override
            public void onError(ANError networkError) {
                Toast.makeText(requireContext(), R.string.label_error_address_loading, Toast.LENGTH_SHORT).show();
                Log.e(TAG, "onError: ", networkError);
            }

            @Override
            public void onResponse(UserAddressResponse userAddressResponse) {
                List<UserAddress> addressList = new ArrayList<>();
                List<UserAddress> allAddresses = userAddressResponse.getResponse();
                if (allAddresses != null) {
                    for (UserAddress address : allAddresses) {
                        // Addresses with no country code are skipped. The match ignores case, so a
                        // stored "gb" matches a picker code of "GB".
                        if (address.countryCode != null && address.countryCode.equalsIgnoreCase(selectedCountryAlpha2)) {
                            addressList.add(address);
                        }
                    }
                }
                // When no address matches, a toast appears and no list dialog is built.
                if (addressList.isEmpty()) {
                    Toast.makeText(requireContext(), R.string.label_empty_address_by_country, Toast.LENGTH_SHORT).show();
                    return;
                }

                Dialog dialogUserAddress = new Dialog(requireContext());
                dialogUserAddress.setContentView(R.layout.layout_address_selection);
                dialogUserAddress.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialogUserAddress.setCancelable(true);

                RecyclerView recyclerView = dialogUserAddress.findViewById(R.id.rcView);
                ImageButton btnClose = dialogUserAddress.findViewById(R.id.btn_close);

                recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
                UserAddressAdapter adapter = new UserAddressAdapter(addressList, selectedDeliveryAddress -> {
                    dialogBinding.edDestination.setText(selectedDeliveryAddress.getFormattedAddress());
                    dialogBinding.edPostal.setText(selectedDeliveryAddress.getZipCode());

                    UserAddress.Consignee consignee = selectedDeliveryAddress.consignee;
                    if (consignee != null) {
                        // A missing field writes an empty string, so text left from an earlier
                        // pick is overwritten rather than kept.
                        dialogBinding.edNameSurname.setText(consignee.fullName != null ? consignee.fullName : "");
                        dialogBinding.edEmail.setText(selectedDeliveryAddress.consignee.email != null ? selectedDeliveryAddress.consignee.email : "");
                        // Strips an optional "+" and then the picker's calling code. The stored
                        // number is treated as carrying that prefix, and validation and saving put
                        // the picker's code back in front of what remains.
                        dialogBinding.edContact.setText(consignee.phone != null ? consignee.phone.replaceFirst("^\\+?" + dialogBinding.countryPicker.getSelectedCountryCode(), "") : "");
                        dialogBinding.edDocumentIdentity.setText(consignee.dni != null ? consignee.dni : "");
                    } else {
                        // A pick without a consignee clears all four contact fields, so no details
                        // from a previously chosen address remain.
                        dialogBinding.edNameSurname.setText("");
                        dialogBinding.edEmail.setText("");
                        dialogBinding.edContact.setText("");
                        dialogBinding.edDocumentIdentity.setText("");
                    }
                    dialogUserAddress.dismiss();
                });
                recyclerView.setAdapter(adapter);
                btnClose.setOnClickListener(v -> dialogUserAddress.dismiss());
                dialogUserAddress.show();
            }
        });
    }

    /**
     * The text is trimmed first. Empty text fails, and anything else must match the platform's
     * EMAIL_ADDRESS pattern.
     */
    boolean isEmail(EditText text) {
        CharSequence email = text.getText().toString().trim();
        return (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches());
    }

    /**
     * Checks the fields in a fixed order: name, email present, email format, phone present,
     * destination details, zip code, phone format. The first failure marks its field, takes focus
     * and stops. The document number is never checked and may be empty.
     */
    private void validateInputs(LayoutAdditionalInformationDialogBinding dialogBinding, AlertDialog dialog) {
        String locationInformation = dialogBinding.edDestination.getText().toString().trim();
        String locationZipCode = dialogBinding.edPostal.getText().toString().trim();
        String contactEmail = dialogBinding.edEmail.getText().toString().trim();
        String contactName = dialogBinding.edNameSurname.getText().toString().trim();
        String contactDocumentNumber = dialogBinding.edDocumentIdentity.getText().toString().trim();
        String contactPhone = dialogBinding.edContact.getText().toString().trim();

        if (contactName.isEmpty()) {
            dialogBinding.edNameSurname.setError(getString(R.string.lbl_err_empty_name));
            dialogBinding.edNameSurname.requestFocus();
            return;
        }
        if (contactEmail.isEmpty()) {
            dialogBinding.edEmail.setError(getString(R.string.lbl_err_empty_email));
            dialogBinding.edEmail.requestFocus();
            return;
        }
        if (!isEmail(dialogBinding.edEmail)) {
            dialogBinding.edEmail.setError(getString(R.string.lbl_err_invalid_email));
            dialogBinding.edEmail.requestFocus();
            return;
        }
        if (contactPhone.isEmpty()) {
            dialogBinding.edContact.setError(getString(R.string.label__error_contactphone));
            dialogBinding.edContact.requestFocus();
            return;
        }
        if (locationInformation.isEmpty()) {
            dialogBinding.edDestination.setError(getString(R.string.label_empty_destination));
            dialogBinding.edDestination.requestFocus();
            return;
        }
        if (locationZipCode.isEmpty()) {
            dialogBinding.edPostal.setError(getString(R.string.label_addittional_dialog_error_zipcode));
            dialogBinding.edPostal.requestFocus();
            return;
        }
        // The number is checked with the picker's calling code in front. Example: code "44" and
        // field "7700900123" give "+447700900123". That is 12 digits and passes phoneValidation.
        if (!phoneValidation("+" + dialogBinding.countryPicker.getSelectedCountryCode() + contactPhone)) {
            dialogBinding.edContact.setError(getString(R.string.label_contact_phone_not_valid));
            dialogBinding.edContact.requestFocus();
            return;
        }

        List<RequestLocation> requestLocations = new ArrayList<>();
        // Needs both coordinates to be non-null. The constructor takes longitude before latitude
        // for each end.
        RequestLocation mRequestLocation = new RequestLocation(sourceLocation.longitude, sourceLocation.latitude, destinationLocation.longitude, destinationLocation.latitude);
        // With a Place, the short name and the built address fill separate fields. Without one,
        // after a drag, the geocoded text fills both. The Place stays null and the country comes
        // out as "".
        if (startPlace != null) {
            mRequestLocation.setStartLocation(startPlace.getName());
            mRequestLocation.setStartFullAddress(extractAddressFromPlace(startPlace));
            mRequestLocation.setStartPlace(startPlace);
            mRequestLocation.setStartCountry(extractCountryFromPlace(startPlace));
        } else {
            mRequestLocation.setStartLocation(source);
            mRequestLocation.setStartFullAddress(source);
            mRequestLocation.setStartPlace(startPlace);
            mRequestLocation.setStartCountry(extractCountryFromPlace(startPlace));
        }

        if (endPlace != null) {
            mRequestLocation.setEndLocation(endPlace.getName());
            mRequestLocation.setEndFullAddress(extractAddressFromPlace(endPlace));
            mRequestLocation.setEndPlace(endPlace);
            mRequestLocation.setEndCountry(extractCountryFromPlace(endPlace));
        } else {
            mRequestLocation.setEndLocation(destination);
            mRequestLocation.setEndFullAddress(destination);
            mRequestLocation.setEndPlace(endPlace);
            mRequestLocation.setEndCountry(extractCountryFromPlace(endPlace));
        }

        requestLocations.add(mRequestLocation);
        // The request's location list is replaced by this single entry.
        selectedRequest.setRequestLocation(requestLocations);

        if (isEditLocation) {
            // First step of the edit chain: the whole request is sent with its new location.
            FleteNetworkHelper.getInstance(requireActivity()).updateRequest(selectedRequest, new ParsedRequestListener<SuccessResponse>() {
                @Override
                public void onError(ANError networkError) {
                    Toast.makeText(getActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(SuccessResponse successResponse) {
                    // A false status here ends the chain with no message.
                    if (successResponse.isStatus()) {
                        // Only fields marked with Gson's Expose annotation are written into the
                        // package JSON.
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        String jsonData = gson.toJson(selectedRequest.getPackages());
                        Log.e(TAG, "updatePackages===" + jsonData);
                        // Posted before the packages are saved, so subscribers get the new
                        // location even if a later step fails.
                        GlobalBus.getBus().postSticky(new EventRequestChange(selectedRequest));
                        // Edit mode saves in a fixed chain: request, then packages, then
                        // additional information, then a re-read of the request. Each step starts
                        // only if the previous one reported status true, and errors stop the chain
                        // with a toast.
                        FleteNetworkHelper.getInstance(requireActivity()).addRequestPackages(selectedRequest, jsonData,false, new ParsedRequestListener<ResponseAddPackage>() {
                            @Override
                            public void onError(ANError networkError) {
                                Toast.makeText(getActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(ResponseAddPackage responseAddPackage) {
                                if (!responseAddPackage.isStatus()) {
                                    // When the package save fails, the server's own response text
                                    // is shown.
                                    Toast.makeText(getActivity(), responseAddPackage.getResponse(), Toast.LENGTH_SHORT).show();
                                } else {
                                    AdditionalInformation mInformation = new AdditionalInformation();
                                    mInformation.setLocationInformation(locationInformation);
                                    mInformation.setLocationZipCode(locationZipCode);
                                    mInformation.setContactName(contactName);
                                    mInformation.setContactDocumentNumber(contactDocumentNumber);
                                    mInformation.setContactEmail(contactEmail);
                                    // The phone is stored in the same "+", code and number form
                                    // that was validated.
                                    mInformation.setContactPhone("+" + dialogBinding.countryPicker.getSelectedCountryCode() + contactPhone);
                                    selectedRequest.setAdditionalInformation(mInformation);
                                    FleteNetworkHelper.getInstance(requireActivity()).updateRequestAdditionalInfo(selectedRequest.getId(), mInformation, new ParsedRequestListener<SuccessResponse>() {

                                        @Override
                                        public void onError(ANError networkError) {
                                            Toast.makeText(getActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onResponse(SuccessResponse successResponse) {
                                            // A false status stops the chain here with no message,
                                            // and the dialog stays open.
                                            if (successResponse.isStatus()) {
                                                // The request is read back from the server. Its
                                                // first location's distance and its package list
                                                // replace the local ones.
                                                FleteNetworkHelper.getInstance(requireActivity()).viewRequest(selectedRequest.getId(), new ParsedRequestListener<Request>() {
                                                    @Override
                                                    public void onError(ANError networkError) {
                                                        Toast.makeText(getActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                                                    }

                                                    @Override
                                                    public void onResponse(Request response) {
                                                        // Expects both the local and the returned request to
                                                        // have at least one location.
                                                        selectedRequest.getRequestLocation().get(0).setDistance(response.getRequestLocation().get(0).getDistance());
                                                        selectedRequest.setPackages(response.getPackages());
                                                        dialog.dismiss();
                                                        GlobalBus.getBus().postSticky(new EventRequestSelected(selectedRequest));
                                                        // Package selection opens with the update flag set.
                                                        // The host activity finishes, so going back does not
                                                        // return to this screen.
                                                        startActivity(new Intent(getActivity(), PackageSelectionActivity.class).putExtra(getString(R.string.isComeFromUpdate), true));
                                                        requireActivity().finish();
                                                    }
                                                });

                                            }
                                        }
                                    });
                                }

                            }
                        });
                    }
                }
            });
        } else {
            // A new request starts with employee count "0", no vehicle capacity and status false
            // before it is saved.
            selectedRequest.setEmployeeCount(String.valueOf(0));
            selectedRequest.setVehicleCapacity(null);
            selectedRequest.setRequestStatus(false);

            AdditionalInformation mInformation = new AdditionalInformation();
            mInformation.setLocationInformation(locationInformation);
            mInformation.setLocationZipCode(locationZipCode);
            mInformation.setContactName(contactName);
            mInformation.setContactDocumentNumber(contactDocumentNumber);
            mInformation.setContactEmail(contactEmail);
            mInformation.setContactPhone("+" + dialogBinding.countryPicker.getSelectedCountryCode() + contactPhone);


            selectedRequest.setAdditionalInformation(mInformation);

            // Only the additional information is sent. On success the response value becomes the
            // request's id, and the request is reposted for package selection.
            FleteNetworkHelper.getInstance(requireActivity()).addRequestWithoutDate(mInformation, new ParsedRequestListener<SuccessResponse>() {
                @Override
                public void onError(ANError networkError) {
                    Toast.makeText(getActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(SuccessResponse successResponse) {
                    // A false status shows nothing. On success this screen and its dialog stay in
                    // place under the new activity.
                    if (successResponse.isStatus()) {
                        selectedRequest.setId(successResponse.getResponse());
                        GlobalBus.getBus().postSticky(new EventRequestSelected(selectedRequest));
                        startActivity(new Intent(getActivity(), PackageSelectionActivity.class));

                    }

                }
            });
        }

    }

    /**
     * Prefills the zip code and sets the country picker from endPlace, which must be non-null
     * because both helpers read it.
     */
    private void setAdditionalItemsIfExists(LayoutAdditionalInformationDialogBinding dialogBinding) {
        dialogBinding.edPostal.setText(extractZipCodeFromPlace(endPlace));
        dialogBinding.countryPicker.setDefaultCountryUsingNameCode(extractCountryFromPlace(endPlace));
        dialogBinding.countryPicker.resetToDefaultCountry();
    }

    /**
     * Gets the country code from a Place object.
     * First tries to get it from address components, and if not found,
     * falls back to calculating it from the LatLng coordinates using Geocoder.
     *
     * @param place The Place object, may be null.
     * @return The two-letter country code, or an empty string if not found.
     */
    private String extractCountryFromPlace(Place place) {
        String countryCode = "";
        if (place == null)
            return countryCode;
        AddressComponents address = place.getAddressComponents();
        if (address != null) {
            if (place.getAddressComponents() != null) {
                List<AddressComponent> components = place.getAddressComponents().asList();
                for (AddressComponent component : components) {
                    // When several components are typed as a country, the last one found wins.
                    if (component.getTypes().contains("country")) {
                        countryCode = component.getShortName(); // might be "VE", "GB", etc.
                    }
                }
            }
        }
        // Falls back to reverse geocoding the place's coordinates. Geocoder.getFromLocation is a
        // blocking call made on the caller's thread. An IOException leaves the list null, and the
        // result stays "". Address.getCountryCode can return null, and that null is returned as
        // is.
        if (TextUtils.isEmpty(countryCode)) {
            LatLng latLng = place.getLatLng();
            if (latLng != null) {
                Geocoder geocoder = new Geocoder(requireActivity(), Locale.getDefault());
                List<Address> addressList = null;
                try {
                    addressList = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (addressList != null && !addressList.isEmpty()) {
                    countryCode = addressList.get(0).getCountryCode();
                }
            }
        }
        return countryCode;
    }

    /**
     * Reverse geocodes one result and returns its first address line. It returns null when there
     * are no results or an IOException occurs. onMarkerDragEnd uses it for dragged markers.
     */
    private String getLocation(double latitude, double longitude) {
        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(requireActivity(), Locale.getDefault());
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1); // 1 = maximum number of results
            if (!addresses.isEmpty()) {
                return addresses.get(0).getAddressLine(0); // To get address line 0, which contains Full Address
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Joins the place name with the short name of every component except the country, separated by
     * ", ". Example: name "Central Station" with components locality "Springfield", postal_code
     * "12345" and country "US" gives "Central Station, Springfield, 12345". The same-address
     * checks and the edit comparison compare these strings, so equal text counts as the same
     * place.
     */
    private String extractAddressFromPlace(Place place) {
        StringBuilder addressBuilder = new StringBuilder();
        addressBuilder.append(place.getName());
        if (place.getAddressComponents() != null) {
            List<AddressComponent> components = place.getAddressComponents().asList();
            for (AddressComponent component : components) {
                if (!component.getTypes().contains("country")) {
                    // The name is already in the builder, so a separator comes before each
                    // component unless the name added no text.
                    if (!TextUtils.isEmpty(addressBuilder)) {
                        addressBuilder.append(", ");
                    }
                    addressBuilder.append(component.getShortName());
                }
            }
        }
        return addressBuilder.toString().trim();
    }

    /**
     * Returns the short name of the last postal_code component, or "" when there is none. The
     * place argument must be non-null.
     */
    private String extractZipCodeFromPlace(Place place) {
        System.out.println("place: " + endPlace);
        String zipCode = "";
        AddressComponents address = place.getAddressComponents();
        if (address != null) {
            if (place.getAddressComponents() != null) {
                List<AddressComponent> components = place.getAddressComponents().asList();
                for (AddressComponent component : components) {
                    if (component.getTypes().contains("postal_code")) {
                        zipCode = component.getShortName();
                    }
                }
            }
        }
        return zipCode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    // This local shadows the selectedCountry field, which this method leaves
                    // unchanged.
                    String selectedCountry = extractCountryFromPlace(place); // get selected country

                    // Get current start and end countries
                    String startCountry = startPlace != null ? extractCountryFromPlace(startPlace) : "";
                    String endCountry = endPlace != null ? extractCountryFromPlace(endPlace) : "";

                    // Prevent a same-country selection for trip type "international" if selected country is same as start or end country
                    boolean isInternationalTrip = selectedRequest.getRequestTripType().equals(getString(R.string.transportInterNational));
                    // For an international trip, a pick whose country equals either chosen end is
                    // rejected and nothing changes. The field tapped was already cleared in
                    // onClick, so that field stays empty after the toast.
                    if (isInternationalTrip && (selectedCountry.equals(startCountry) || selectedCountry.equals(endCountry))) {
                        Toast.makeText(getActivity(), R.string.label_only_international, Toast.LENGTH_LONG).show();
                        return; // Abort selection
                    }


                    // Both ends share these options. Markers are draggable so onMarkerDragEnd can
                    // move an end.
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.snippet(getString(R.string.price_dummy));
                    markerOptions.draggable(true);

                    if (isSelectingSource) {
                        String selectedSource = extractAddressFromPlace(place);
                        String selectedDestination = tvDestination.getText().toString();
                        // The comparison uses the displayed text, so equal address strings are
                        // refused even when their coordinates differ. A refused pick stores
                        // nothing.
                        if (selectedSource.equals(selectedDestination)) {
                            Toast.makeText(getActivity(), getString(R.string.label_source_destination_same), Toast.LENGTH_SHORT).show();
                        } else {
                            startPlace = place;
                            sourceLocation = startPlace.getLatLng();
                            tvSource.setText(extractAddressFromPlace(place));

                            BitmapDescriptor mIcon = BitmapDescriptorFactory.fromResource(R.drawable.pin_from);
                            markerOptions.title(getString(R.string.label_source));
                            markerOptions.position(sourceLocation);
                            markerOptions.icon(mIcon);
                            if (sourceMarker != null)
                                sourceMarker.remove();
                            // mMap must already be ready here. The tag records true for the source
                            // marker and false for the destination marker.
                            sourceMarker = mMap.addMarker(markerOptions);
                            sourceMarker.setTag(isSelectingSource);
                            sourceMarker.showInfoWindow();
                        }
                    } else {
                        String selectedDestination = extractAddressFromPlace(place);
                        String selectedSource = tvSource.getText().toString();
                        if (selectedSource.equals(selectedDestination)) {
                            Toast.makeText(getActivity(), getString(R.string.label_source_destination_same), Toast.LENGTH_SHORT).show();
                        } else {
                            endPlace = place;
                            destinationLocation = endPlace.getLatLng();
                            tvDestination.setText(extractAddressFromPlace(place));

                            BitmapDescriptor mIcon = BitmapDescriptorFactory.fromResource(R.drawable.pin_to);
                            markerOptions.title(getString(R.string.label_destination));
                            markerOptions.position(destinationLocation);
                            markerOptions.icon(mIcon);
                            if (destinationMarker != null)
                                destinationMarker.remove();
                            destinationMarker = mMap.addMarker(markerOptions);
                            destinationMarker.setTag(isSelectingSource);
                            destinationMarker.showInfoWindow();
                        }
                    }
                    // Runs even after a refused pick and refits the markers already on the map.
                    updateCamera();
                }
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR && data != null) {
                Status status = Autocomplete.getStatusFromIntent(data);
                Log.i(TAG, status.getStatusMessage());
            }
        }
    }


    /**
     * Opens the Places autocomplete screen for the end onClick chose. It returns at once when no
     * request has been received.
     */
    void startAutoComplete() {
        if (selectedRequest == null)
            return;
        // Opening the picker always discards the packages already on the request.
        if (selectedRequest.getPackages() != null && !selectedRequest.getPackages().isEmpty())
            selectedRequest.getPackages().clear();

        // Places is initialized by loading the app configuration. On success the method runs again
        // and then takes the else branch. If loading fails, a toast says so and no picker opens.
        if (!Places.isInitialized()) {
            AppController.getInstance().getAppConfiguration(new CompleteListener<HashMap<String, String>>() {
                @Override
                public void onSuccess(HashMap<String, String> configuration) {
                    startAutoComplete();
                }

                @Override
                public void onFailure(String error) {
                    Toast.makeText(getActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Set the fields to specify which types of place data to
            // return after the user has made a selection.
            List<Place.Field> fields = Arrays.asList(Place.Field.NAME, Place.Field.ADDRESS_COMPONENTS, Place.Field.LAT_LNG);

            // onClick has already cleared the tapped end, so this takes the other end's country. A
            // national search then stays inside it.
            if (this.startPlace != null)
                selectedCountry = extractCountryFromPlace(this.startPlace);
            else if (this.endPlace != null) {
                selectedCountry = extractCountryFromPlace(this.endPlace);
            }

            // A country restriction is applied only when the trip type is the national one.
            // Every other type passes "", which is meant to leave the search unrestricted. The
            // country comes from whichever end is already chosen, start first.
            Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).setCountry(!selectedRequest.getRequestTripType().equals(getString(R.string.transportNational)) ? "" : selectedCountry).build(requireActivity());
            startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ed_source:
                this.isSelectingSource = true;
                this.startPlace = null;
                source = null;
                tvSource.setText("");

                // The restriction is cleared only when neither end remains. Otherwise the value is
                // recomputed from the remaining end in startAutoComplete.
                if (this.endPlace == null)
                    selectedCountry = "";

                startAutoComplete();

                break;

            case R.id.ed_destination:

                this.isSelectingSource = false;
                this.endPlace = null;
                destination = null;
                tvDestination.setText("");
                if (this.startPlace == null)
                    selectedCountry = "";

                startAutoComplete();

                break;
        }
    }

    /**
     * Loads the package prices and applies the tax, customs, insurance and minimum declared value
     * rates to the selected request before moving to the transport selection.
     */
    private void isServiceAvailable() {
        FleteNetworkHelper.getInstance(requireActivity()).getPackagePrices(new ParsedRequestListener<PackageListApi>() {
            @Override
            public void onError(ANError networkError) {

            }

            @Override
            public void onResponse(PackageListApi packageListResponse) {
                if (!packageListResponse.isStatus()) {
                    // When the service reports a false status, the server message is shown.
                    // Pressing OK posts EventRequestRemoved for the request, sets selectedRequest
                    // to null and starts HomeActivity.
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.title_connecting)
                            .setMessage(packageListResponse.getMessage())
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    if (selectedRequest != null) {
                                        GlobalBus.getBus().postSticky(new EventRequestRemoved(selectedRequest));
                                        selectedRequest = null;
                                        startActivity(new Intent(getActivity(), HomeActivity.class));
                                    }
                                }
                            }).show();
                } else {
                    // The rates are copied from the price response into the request, which is then
                    // reposted for transport selection.
                    selectedRequest.setRateTax(packageListResponse.getTaxIva());
                    selectedRequest.setRateTaxCustoms(packageListResponse.getTaxCustoms());
                    selectedRequest.setRateInsurance(packageListResponse.getRateInsurance());
                    selectedRequest.setMinDeclaredValue(packageListResponse.getMinDeclaredValue());
                    GlobalBus.getBus().postSticky(new EventRequestSelected(selectedRequest));
                    startActivity(new Intent(getActivity(), ChooseTransportActivity.class));
                }
            }
        });
    }


    /**
     * Uses the device's current place as the source location, once Places is initialized.
     */
    private void showCurrentPlace() {
        if (getActivity() == null || !isAdded()) {
            //Check if fragment exist in activity and isadded in fragment manager
            return;
        }

        // In edit mode no source is proposed, because setEditValues restores it. When Places is
        // not yet initialized, the app configuration is loaded and this method runs again.
        // HomeActivity is also asked to refresh its national availability.
        if (isEditLocation || !Places.isInitialized()) {
            if (!Places.isInitialized()) {
                AppController.getInstance().getAppConfiguration(new CompleteListener<HashMap<String, String>>() {
                    @Override
                    public void onSuccess(HashMap<String, String> configuration) {
                        showCurrentPlace();
                        if (getActivity() instanceof HomeActivity)
                            ((HomeActivity) getActivity()).checkNationalServiceAvailability();
                    }

                    @Override
                    public void onFailure(String error) {

                    }
                });
            }
            return;
        }

        // Only fine location permission starts the lookup. With coarse permission alone, nothing
        // happens.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // ADDRESS is requested here because the source text below shows it.
            FindCurrentPlaceRequest request = FindCurrentPlaceRequest.newInstance(Arrays.asList(Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG));
            PlacesClient placesClient = Places.createClient(requireActivity());
            Task<FindCurrentPlaceResponse> placeResult = placesClient.findCurrentPlace(request);

            placeResult.addOnCompleteListener(task -> {
                // The task finishes later, so the fragment may have been detached by then. It is
                // checked again before any view or map is touched.
                if (getActivity() == null || !isAdded()) {
                    //Check if fragment exist in activity and isadded in fragment manager
                    return;
                }
                if (task.isSuccessful() && task.getResult() != null) {
                    FindCurrentPlaceResponse likelyPlaces = task.getResult();
                    // Takes the first likelihood only; with none, no source is proposed. The
                    // displayed text is the place's ADDRESS field, while other paths show
                    // extractAddressFromPlace, so the source text can differ in format depending
                    // on how it was chosen.
                    if (likelyPlaces.getPlaceLikelihoods().isEmpty())
                        return;
                    startPlace = likelyPlaces.getPlaceLikelihoods().get(0).getPlace();
                    tvSource.setText(startPlace.getAddress());
                    sourceLocation = startPlace.getLatLng();
                    selectedCountry = extractCountryFromPlace(startPlace);

                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.snippet(getString(R.string.price_dummy));
                    markerOptions.draggable(true);
                    BitmapDescriptor mIcon = BitmapDescriptorFactory.fromResource(R.drawable.pin_from);
                    markerOptions.title(getString(R.string.label_source));
                    markerOptions.position(sourceLocation);
                    markerOptions.icon(mIcon);
                    // Unlike a picker result, an earlier source marker is not removed first. mMap
                    // must be ready by now.
                    sourceMarker = mMap.addMarker(markerOptions);
                    sourceMarker.setTag(isSelectingSource);
                    sourceMarker.showInfoWindow();
                } else {
                    // On failure the method calls itself again. The lookup repeats until it
                    // succeeds, the permission is gone, or the fragment is detached.
                    showCurrentPlace();
                    Log.e(TAG, "Exception: %s", task.getException());
                }
            });
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the card and label are already bound.
        checkNationalServiceAvailability();
    }

    private void checkNationalServiceAvailability() {
        if (getContext() == null || cvNational == null || tvNationalAvailable == null) {
            Log.e(TAG, "Views not found for availability check!");
            return;
        }

        // The flag is stored as text and defaults to "1", enabled, when unset. Short.valueOf
        // throws NumberFormatException on text that is not numeric.
        String isNationalServiceEnabled = Preferences.getInstance().getValue(getContext(), getString(R.string.national_service_enabled), "1");
        // Only the value 0 disables the national card and shows a fixed label. Values such as "1"
        // or "2" enable the card and hide the label.
        if (Short.valueOf(isNationalServiceEnabled) == 0) {
            tvNationalAvailable.setText("Pronto Disponible");
            tvNationalAvailable.setVisibility(View.VISIBLE);
            cvNational.setEnabled(false);
        } else {
            tvNationalAvailable.setText("");
            tvNationalAvailable.setVisibility(View.GONE);
            cvNational.setEnabled(true);
        }
    }

    /**
     * Validates that both ends are set. In edit mode it defers to the additional-information
     * dialog. Otherwise it writes the ends into the request and moves on to transport selection.
     */
    private void sendRequest(boolean skipCategory) {
        if (startPlace == null && source == null) {
            Toast.makeText(getActivity(), R.string.label_empty_source, Toast.LENGTH_SHORT).show();
            return;
        }

        if (endPlace == null && destination == null) {
            Toast.makeText(getActivity(), R.string.label_empty_destination, Toast.LENGTH_SHORT).show();
            return;
        }

        // An edited request asks the additional information, whose Continue saves the edit.
        if (isEditLocation) {
            askAdditionalInfo();
            return;
        }

        List<RequestLocation> requestLocations = new ArrayList<>();
        // Both coordinates must be non-null, and each selection path sets them. Longitude comes
        // before latitude.
        RequestLocation mRequestLocation = new RequestLocation(sourceLocation.longitude, sourceLocation.latitude, destinationLocation.longitude, destinationLocation.latitude);

        if (startPlace != null) {
            mRequestLocation.setStartLocation(startPlace.getName());
            mRequestLocation.setStartFullAddress(extractAddressFromPlace(startPlace));
        } else {
            mRequestLocation.setStartLocation(source);
            mRequestLocation.setStartFullAddress(source);
        }
        // After a drag the Place is null, and extractCountryFromPlace then returns "" for that
        // end.
        mRequestLocation.setStartPlace(startPlace);

        mRequestLocation.setStartCountry(extractCountryFromPlace(startPlace));

        if (endPlace != null) {
            mRequestLocation.setEndLocation(endPlace.getName());
            mRequestLocation.setEndFullAddress(extractAddressFromPlace(endPlace));
        } else {
            mRequestLocation.setEndLocation(destination);
            mRequestLocation.setEndFullAddress(destination);
        }
        mRequestLocation.setEndPlace(endPlace);
        mRequestLocation.setEndCountry(extractCountryFromPlace(endPlace));

        requestLocations.add(mRequestLocation);
        selectedRequest.setRequestLocation(requestLocations);

        // Posted sticky so the next activity receives the updated request when it subscribes.
        GlobalBus.getBus().postSticky(new EventRequestSelected(selectedRequest));
        startActivity(new Intent(getActivity(), ChooseTransportActivity.class));
    }

    /**
     * In edit mode, restores both ends from the request's first location: the Places, shown texts,
     * coordinates and markers. The stored start and end places must be non-null, since their
     * addresses and coordinates are read directly.
     */
    private void setEditValues() {
        if (isEditLocation) {

            startPlace = selectedRequest.getRequestLocation().get(0).getStartPlace();
            endPlace = selectedRequest.getRequestLocation().get(0).getEndPlace();

            tvSource.setText(extractAddressFromPlace(startPlace));
            tvDestination.setText(extractAddressFromPlace(endPlace));

            sourceLocation = startPlace.getLatLng();
            destinationLocation = endPlace.getLatLng();
            // One MarkerOptions is reused for both markers. The second changes only the title,
            // position and icon, while snippet and draggable carry over. Only the destination
            // marker gets a tag and an open info window.
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.snippet(getString(R.string.price_dummy));
            markerOptions.draggable(true);

            BitmapDescriptor mIcon;
            mIcon = BitmapDescriptorFactory.fromResource(R.drawable.pin_from);
            markerOptions.title(getString(R.string.label_source));
            markerOptions.position(sourceLocation);
            markerOptions.icon(mIcon);
            sourceMarker = mMap.addMarker(markerOptions);

            mIcon = BitmapDescriptorFactory.fromResource(R.drawable.pin_to);
            markerOptions.title(getString(R.string.label_destination));
            markerOptions.position(destinationLocation);
            markerOptions.icon(mIcon);
            destinationMarker = mMap.addMarker(markerOptions);
            destinationMarker.setTag(isSelectingSource);
            destinationMarker.showInfoWindow();


        }
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        // Adds 10 dp on the left and 60 dp at the bottom, in left, top, right, bottom order. The
        // camera keeps its center and bounds clear of those edges.
        googleMap.setPadding(CommonUtils.dpToPx(10), 0, 0, CommonUtils.dpToPx(60));
        this.mMap = googleMap;
        // Runs before anything else uses mMap, so the edit markers exist before any later pick
        // replaces them.
        setEditValues();

        this.mMap.setOnMarkerDragListener(this);
        int locationPermissionRequestCode = 100;
        // Checking if access fine location permission is granted or not.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            final String[] permissionsString = {
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION};

            ActivityCompat.requestPermissions(requireActivity(), permissionsString, locationPermissionRequestCode);

        } else {
            fusedLocationClient.getLastLocation().addOnSuccessListener(requireActivity(), location -> {
                // Got last known location. In some rare situations this can be null.
                if (location != null) {
                    // Sends longitude, latitude and altitude in that order, matching the call's
                    // parameters.
                    FleteNetworkHelper.getInstanceWithoutDialog(requireActivity()).updateLocation(location.getLongitude(), location.getLatitude(), location.getAltitude());

                    // Centers on the location first, then animates the zoom to level 11.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                    googleMap.animateCamera(CameraUpdateFactory.zoomTo(11));

                }
            });
        }

    }

    @Override
    public void onMarkerDrag(@NonNull Marker marker) {

    }

    @Override
    public void onMarkerDragEnd(@Nullable Marker marker) {
        if (marker == null)
            return;

        if (marker.getTitle().equals(getString(R.string.label_source))) {
            // The new position is reverse geocoded. If its address equals the other field's text,
            // a toast appears and nothing is stored, though the marker stays where it was dropped.
            String dragged = getLocation(marker.getPosition().latitude, marker.getPosition().longitude);
            if (tvDestination.getText().toString().equals(dragged)) {
                Toast.makeText(getActivity(), getString(R.string.label_source_destination_same), Toast.LENGTH_SHORT).show();
                return;
            }
            source = dragged;
            // Clearing the Place makes later steps use the plain text and "" as the country. When
            // geocoding returns null, both are null, and sendRequest reports this end as empty.
            startPlace = null;
            sourceLocation = marker.getPosition();
            tvSource.setText(source);
        } else {
            String dragged = getLocation(marker.getPosition().latitude, marker.getPosition().longitude);
            if (tvSource.getText().toString().equals(dragged)) {
                Toast.makeText(getActivity(), getString(R.string.label_source_destination_same), Toast.LENGTH_SHORT).show();
                return;
            }
            destination = dragged;
            endPlace = null;
            destinationLocation = marker.getPosition();
            tvDestination.setText(destination);
        }
        updateCamera();
    }

    @Override
    public void onMarkerDragStart(@NonNull Marker marker) {
        // Shows the info window while the marker is being dragged.
        marker.showInfoWindow();
    }

    /**
     * LatLngBounds.Builder.build throws IllegalStateException when no point was included, so at
     * least one marker must exist. With a single marker the bounds shrink to that point.
     */
    private void updateCamera() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (sourceMarker != null)
            builder.include(sourceMarker.getPosition());
        if (destinationMarker != null)
            builder.include(destinationMarker.getPosition());

        LatLngBounds bounds = builder.build();
        int padding = CommonUtils.dpToPx(50);
        mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
    }

    /**
     * The subscription is sticky, so the last EventRequestSelected posted before this fragment
     * registered is delivered right after registration. That gives selectedRequest a value before
     * any user action, and before the map is ready, where setEditValues runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onRequestSelected(EventRequestSelected event) {
        this.selectedRequest = event.getRequest();
    }

    private boolean phoneValidation(String text) {
        // Accepts "+" followed by 7 to 17 digits. Six to eight groups of one or two digits give 6
        // to 16 digits, and one more digit follows. Spaces, dashes or a missing "+" fail.
        return new Regex("^\\+(?:[0-9]?[0-9]){6,8}[0-9]$").matches(text);
    }

    @Override
    public void onDestroy() {
        // Pairs with the guarded registration in onCreateView and stops sticky request events from
        // reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
