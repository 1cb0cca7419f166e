/*
 * Lets the user pick a transport type for a shipping request. For a new request it then collects
 * the recipient's details; when editing, it reprices packages. The request arrives as a sticky
 * EventRequestSelected, handled by onRequestSelected once onCreate registers with EventBus.
 * Meanwhile loadTransports fetches the allowed transport names and reveals the matching cards. A
 * card click goes through onClick, which needs selectedRequest, stores a TransportModel on it and
 * branches on the is_editing extra. New requests open the contact dialog, whose validateInputs
 * sends the details. Edits run calculatePrice and upload the packages before opening the summary
 * screen.
 */
package com.go.flet.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.go.flet.AppController;
import com.go.flet.R;
import com.go.flet.databinding.ActivityChooseTransportBinding;
import com.go.flet.databinding.LayoutAdditionalInformationDialogBinding;
import com.go.flet.eventbus.EventRequestChange;
import com.go.flet.eventbus.EventRequestSelected;
import com.go.flet.eventbus.GlobalBus;
import com.go.flet.models.AdditionalInformation;
import com.go.flet.models.Packages;
import com.go.flet.models.Request;
import com.go.flet.models.RequestLocation;
import com.go.flet.models.ResponseAddPackage;
import com.go.flet.models.SuccessResponse;
import com.go.flet.models.TransportModel;
import com.go.flet.models.TypeTransportResponseApi;
import com.go.flet.utils.FleteGlobals;
import com.go.flet.web.FleteNetworkHelper;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.GsonBuilder;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.ParsedRequestListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.Regex;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for all three transport cards, so onClick tells them apart by view
 * id.
 */
public class ChooseTransportActivity extends BaseActivity implements View.OnClickListener {


    private ActivityChooseTransportBinding binding;
    /**
     * Rebuilt on every matching card click; stays null until a click matches one of the three ids.
     */
    private TransportModel selectedTransport;
    /**
     * Filled only by the sticky subscriber onRequestSelected, so it can be null right after
     * onCreate.
     */
    private Request selectedRequest;
    /**
     * Background of the first visible card, captured before any card is highlighted; it is null if
     * no transport name matched.
     */
    private Drawable resetBackground;

    /**
     * Only packages with id 4 or 5 are repriced. All others keep the price they already have. The
     * full package list is then sent, and on success the screen goes to the summary and closes. If
     * the request fails, a toast says so and the screen stays open.
     */
    private void changePriceOfCustomizePackages() {
        for (int i = 0; i < selectedRequest.getPackages().size(); i++) {
            if (selectedRequest.getPackages().get(i).getId() == 4 || selectedRequest.getPackages().get(i).getId() == 5) {
                calculatePrice(i);
            }
        }
        // With excludeFieldsWithoutExposeAnnotation, only Package fields marked @Expose end up in
        // the JSON sent to the server.
        String paquetes = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(selectedRequest.getPackages());
        Log.e("TAG", paquetes + "");
        FleteNetworkHelper.getInstance(ChooseTransportActivity.this).addRequestPackages(selectedRequest, paquetes, true, new ParsedRequestListener<ResponseAddPackage>() {
            @Override
            public void onError(ANError networkError) {
                Toast.makeText(ChooseTransportActivity.this, R.string.an_error_occurred, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ResponseAddPackage responseAddPackage) {
                // Replaces the local packages with the list the server returns, so any server-side
                // values win over the prices just computed.
                selectedRequest.setPackages(responseAddPackage.getPackaga());
                GlobalBus.getBus().postSticky(new EventRequestSelected(selectedRequest));
                // The TYPE extra is passed straight through from this activity's own intent.
                startActivity(new Intent(ChooseTransportActivity.this, OpportunityDetailActivity.class).putExtra("isSummary", true).putExtra("TYPE", ChooseTransportActivity.this.getIntent().getStringExtra("TYPE")));
                finish();
            }
        });

    }

    private void calculatePrice(int position) {
        // This is the price set in onClick: 10 for local and air cargo, 20 for maritime.
        long transportPrice = selectedRequest.getTransportModel().getPrice();
        if (selectedRequest.getTransportModel().getTransportName().equals(FleteGlobals.getTypeService(getString(R.string.air_cargo)))) {

            // Volumetric weight: the product of the three dimensions divided by 6000. For example,
            // 60 x 50 x 40 = 120000, and 120000 / 6000 gives 20 units.
            double volumetricWeight = ( selectedRequest.getPackages().get(position).getLength() *  selectedRequest.getPackages().get(position).getHeight() *  selectedRequest.getPackages().get(position).getWidth()) / 6000d;
            double volumetricPrice = volumetricWeight * transportPrice;
            // Chargeable price is the larger of the volumetric and actual-weight prices. At a
            // price of 10, weight 15 gives 150 and volumetric weight 20 gives 200, so 200 is
            // stored.
            double price = selectedRequest.getPackages().get(position).getWeight() * transportPrice;

            Packages pack = selectedRequest.getPackages().get(position);

            if (volumetricPrice > price) {
                pack.setPrice(volumetricPrice);
                selectedRequest.getPackages().set(position, pack);
            } else {
                pack.setPrice(price);
                selectedRequest.getPackages().set(position, pack);
            }
        } else if (selectedRequest.getTransportModel().getTransportName().equals(FleteGlobals.getTypeService(getString(R.string.maritime)))) {
            Packages pack = selectedRequest.getPackages().get(position);
            // Above 667 in weight, the volume is taken as weight divided by 667; otherwise it is
            // the product of the dimensions. For example, weight 1334 at price 20 gives 2 × 35.31
            // × 20 = 1412.4.
            double M3 = selectedRequest.getPackages().get(position).getWeight() > 667 ? selectedRequest.getPackages().get(position).getWeight() / 667 : selectedRequest.getPackages().get(position).getLength() * selectedRequest.getPackages().get(position).getWidth() * selectedRequest.getPackages().get(position).getHeight();
            pack.setPrice(M3 * 35.31f * transportPrice);
            selectedRequest.getPackages().set(position, pack);


        }
    }

    private void askAdditionalInfo() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutAdditionalInformationDialogBinding dialogBinding = LayoutAdditionalInformationDialogBinding.inflate(getLayoutInflater());
        builder.setView(dialogBinding.getRoot());
        AlertDialog alertDialog = builder.create();
        // Prefills the fields before the dialog is shown, so the user only edits the suggested
        // destination, postal code and country.
        setAdditionalItemsIfExists(dialogBinding);
        dialogBinding.btnBack.setOnClickListener(view -> alertDialog.dismiss());

        dialogBinding.btnContinue.setOnClickListener(v -> validateInputs(dialogBinding, alertDialog));

        // Not cancelable, so the back button in the layout is the only way to close the dialog
        // without continuing.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    private void setAdditionalItemsIfExists(LayoutAdditionalInformationDialogBinding dialogBinding) {
        // Expects at least one request location with an end place; get(0) throws on an empty list.
        Place place = selectedRequest.getRequestLocation().get(0).getEndPlace();
        dialogBinding.edDestination.setText(extractAddressFromPlace(place));
        dialogBinding.edPostal.setText(extractZipCodeFromPlace(place));
        dialogBinding.countryPicker.setDefaultCountryUsingNameCode(extractCountryFromPlace(place));
        // Applies the default country just set, so the picker shows the destination's country.
        dialogBinding.countryPicker.resetToDefaultCountry();
    }

    private String extractCountryFromPlace(Place place) {
        String countryCode = "";
        AddressComponents addressComponents = place.getAddressComponents();
        if (addressComponents != null) {
            // If several components are tagged country, the last one wins; with no address
            // components, an empty string is returned.
            for (AddressComponent component : place.getAddressComponents().asList()) {
                if (component.getTypes().contains("country")) {
                    countryCode = component.getShortName(); // Short name gives the country code, like "US", "IN", etc.
                }
            }
        }
        return countryCode;
    }

    private String extractAddressFromPlace(Place place) {
        // Use StringBuilder to construct the full location string
        StringBuilder fullLocationString = new StringBuilder();

        // Append the name of the place
        if (place.getName() != null) {
            fullLocationString.append(place.getName());
        }

        // Append address components (locality, state, etc.)
        if (place.getAddressComponents() != null) {
            // Joins the place name and every non-country component's short name with ", ". A name
            // N with components A, B and country C gives "N, A, B".
            for (AddressComponent component : place.getAddressComponents().asList()) {
                // Skip the country component
                if (!component.getTypes().contains("country")) {
                    // The separator is added only after existing text, so a place without a name
                    // gets no leading comma.
                    if (!TextUtils.isEmpty(fullLocationString)) {
                        fullLocationString.append(", ");
                    }
                    fullLocationString.append(component.getShortName());
                }
            }
        }
        return fullLocationString.toString().trim();
    }

    private String extractZipCodeFromPlace(Place place) {
        String zipCode = "";
        AddressComponents addressComponents = place.getAddressComponents();
        if (addressComponents != null) {
            // The last component tagged postal_code wins; the result is empty when there is none.
            for (AddressComponent component : place.getAddressComponents().asList()) {
                if (component.getTypes().contains("postal_code")) {
                    zipCode = component.getShortName();
                }
            }
        }
        return zipCode;
    }

    private boolean phoneValidation(String phoneString) {
        // After the plus sign, six to eight groups of one or two digits plus a final digit allow 7
        // to 17 digits in total. For example, a country code 34 followed by a nine-digit number
        // gives 11 digits and matches.
        String expression = "^\\+(?:[0-9]?[0-9]){6,8}[0-9]$";
        final Regex regex = new Regex(expression);
        return regex.matches(phoneString);
    }

    private void setSelectedTransport(long price, String transportName) {
        // A fresh object each time, so a later click fully replaces the earlier choice.
        selectedTransport = new TransportModel();
        selectedTransport.setTransportName( transportName);
        selectedTransport.setPrice(price);
    }

    private void loadTransports() {
        FleteNetworkHelper.getInstance(this).getTypeTransportByService(new ParsedRequestListener<TypeTransportResponseApi>() {
            @Override
            public void onError(ANError networkError) {
                // Both the network error and an empty or unsuccessful reply end in the alert that
                // closes this screen.
                showNoTransportsAlert(getString(R.string.an_error_occurred));
            }

            @Override
            public void onResponse(TypeTransportResponseApi typeTransportResponseApi) {
                if (!typeTransportResponseApi.isStatus() || typeTransportResponseApi.getResponse() == null || typeTransportResponseApi.getResponse().isEmpty()) {
                    showNoTransportsAlert(getString(R.string.error_loading_transports));
                } else {
                    List<CardView> cardViews = new ArrayList<>();
                    // Names are matched case-insensitively. Names that match none of the three
                    // cards are ignored, and their cards keep their layout visibility.
                    for (String transportName : typeTransportResponseApi.getResponse()) {
                        if (transportName.equalsIgnoreCase(FleteGlobals.getTypeService( getString(R.string.local)))) {
                            binding.cardViewLocal.setVisibility(View.VISIBLE);
                            cardViews.add(binding.cardViewLocal);
                        } else if (transportName.equalsIgnoreCase(FleteGlobals.getTypeService( getString(R.string.air_cargo)))) {
                            binding.cardViewAirCargo.setVisibility(View.VISIBLE);
                            cardViews.add(binding.cardViewAirCargo);
                        } else if (transportName.equalsIgnoreCase(FleteGlobals.getTypeService( "Maritimo"))) {
                            binding.cardViewBoat.setVisibility(View.VISIBLE);
                            cardViews.add(binding.cardViewBoat);
                        }
                    }
                    if (!cardViews.isEmpty()) {
                        // Taken before onClick changes any background, so it holds the unselected
                        // look used to reset the cards.
                        resetBackground = cardViews.get(0).getBackground();
                    }
                }
            }

        });
    }

    private void showNoTransportsAlert(String message) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.no_transport_available_title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    // Finishes the activity, because without transports there is nothing to choose
                    // on this screen.
                    finish();
                })
                .setCancelable(false)
                .show();
    }

    boolean isEmail(EditText text) {
        CharSequence email = text.getText().toString().trim();
        // Trims before checking, so input made only of spaces counts as empty and fails.
        return (!TextUtils.isEmpty(email) && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches());
    }


    private void validateInputs(LayoutAdditionalInformationDialogBinding dialogBinding, AlertDialog alertDialog) {
        String destination = dialogBinding.edDestination.getText().toString().trim();
        String postal = dialogBinding.edPostal.getText().toString().trim();
        String email = dialogBinding.edEmail.getText().toString().trim();
        String name = dialogBinding.edNameSurname.getText().toString().trim();
        String documentNumber = dialogBinding.edDocumentIdentity.getText().toString().trim();
        String phone = dialogBinding.edContact.getText().toString().trim();

        // Checks run in a fixed order, and only the first failing field gets an error and focus.
        // The document number is never required.
        if (name.isEmpty()) {
            dialogBinding.edNameSurname.setError(getString(R.string.required_data));
            dialogBinding.edNameSurname.requestFocus();
        } else if (email.isEmpty()) {
            dialogBinding.edEmail.setError(getString(R.string.email_obligatory));
            dialogBinding.edEmail.requestFocus();
        } else if (!isEmail(dialogBinding.edEmail)) {
            dialogBinding.edEmail.setError(getString(R.string.invalid_email));
            dialogBinding.edEmail.requestFocus();
        } else if (phone.isEmpty()) {
            dialogBinding.edContact.setError(getString(R.string.contact_name_obligatory));
            dialogBinding.edContact.requestFocus();
        } else if (destination.isEmpty()) {
            dialogBinding.edDestination.setError(getString(R.string.inserire_destinazione));
            dialogBinding.edDestination.requestFocus();
        } else if (postal.isEmpty()) {
            dialogBinding.edPostal.setError(getString(R.string.cap_mandatory));
            dialogBinding.edPostal.requestFocus();
        } else if (!phoneValidation("+" + dialogBinding.countryPicker.getSelectedCountryCode() + phone)) {
            dialogBinding.edContact.setError(getString(R.string.invalid_phone));
            dialogBinding.edContact.requestFocus();
        } else {
            // Writes the typed destination into the first location's end address and end location,
            // replacing what the place lookup gave.
            RequestLocation requestLocation = selectedRequest.getRequestLocation().get(0);
            requestLocation.setEndFullAddress(destination);
            requestLocation.setEndLocation(destination);
            AdditionalInformation additionalInformation = new AdditionalInformation();
            additionalInformation.setLocationInformation(destination);
            additionalInformation.setLocationZipCode(postal);
            additionalInformation.setContactName(name);
            additionalInformation.setContactDocumentNumber(documentNumber);
            additionalInformation.setContactEmail(email);
            additionalInformation.setContactPhone("+" + dialogBinding.countryPicker.getSelectedCountryCode() + phone);
            selectedRequest.setAdditionalInformation(additionalInformation);
            FleteNetworkHelper.getInstance(this).addRequestWithoutDate(additionalInformation, new ParsedRequestListener<SuccessResponse>() {
                @Override
                public void onError(ANError networkError) {
                    Toast.makeText(ChooseTransportActivity.this, R.string.an_error_occurred, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(SuccessResponse successResponse) {
                    // The dialog stays open, and nothing happens when the status is false; a
                    // failed call shows a toast.
                    if (successResponse.isStatus()) {
                        // The server's response value becomes the request id. The request is also
                        // kept in the static AppController field for later screens.
                        selectedRequest.setId(successResponse.getResponse());
                        AppController.selectedRequest = selectedRequest;
                        // Swaps the sticky selection event for a change event, so subscribers that
                        // register later see the updated request.
                        GlobalBus.getBus().removeStickyEvent(EventRequestSelected.class);
                        GlobalBus.getBus().postSticky(new EventRequestChange(selectedRequest));
                        startActivity(new Intent(ChooseTransportActivity.this, PackageSelectionActivity.class));
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // The request comes from a sticky event; until it arrives, no transport can be attached.
        if (selectedRequest == null) {
            Toast.makeText(this, "Por favor, espere un momento mientras se cargan los datos.", Toast.LENGTH_SHORT).show();
            return;
        }
        // All three cards are reset first, so only the clicked card ends up highlighted.
        binding.cardViewAirCargo.setBackground(resetBackground);
        binding.cardViewBoat.setBackground(resetBackground);
        binding.cardViewLocal.setBackground(resetBackground);
        v.setBackground(ContextCompat.getDrawable(ChooseTransportActivity.this, R.drawable.drawable_setected_transport));
        if (v.getId() == R.id.cvLocal) {
            setSelectedTransport(10, FleteGlobals.getTypeService( getString(R.string.local)));
        } else if (v.getId() == R.id.cvAirCargo) {
            setSelectedTransport(10, FleteGlobals.getTypeService( getString(R.string.air_cargo)));
        } else if (v.getId() == R.id.cvBoat) {
            setSelectedTransport(20, FleteGlobals.getTypeService( getString(R.string.maritime)));
        }
        // If the view id matches none of the three cards, selectedTransport keeps its earlier
        // value, and the toast appears only while that value is still null.
        if (selectedTransport == null) {
            Toast.makeText(ChooseTransportActivity.this, R.string.sel_transport, Toast.LENGTH_SHORT).show();
            return;
        }
        selectedRequest.setTransportModel(selectedTransport);
        // The extra's key is the text of a string resource, so callers must use the same resource
        // as the key.
        boolean isEditing = getIntent().getBooleanExtra(getString(R.string.is_editing), false);
        if (!isEditing) {
            // Posted before the dialog opens, so the transport choice is shared even if the user
            // backs out of the dialog.
            GlobalBus.getBus().postSticky(new EventRequestSelected(selectedRequest));
            askAdditionalInfo();
        } else {
            changePriceOfCustomizePackages();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChooseTransportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActionBar(R.string.service_type);
        // EventBus throws if a subscriber registers twice, hence the check. Registering also
        // delivers any sticky EventRequestSelected at once.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        binding.cardViewLocal.setOnClickListener(this);
        binding.cardViewAirCargo.setOnClickListener(this);
        binding.cardViewBoat.setOnClickListener(this);
        // Runs after the listeners are set, so cards can be tapped as soon as the reply makes them
        // visible.
        loadTransports();

    }


    /**
     * Sticky with delivery on the main thread, so the latest request posted before this screen
     * opened still arrives and can safely drive the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onRequestSelected(EventRequestSelected event) {
        selectedRequest = event.getRequest();
    }

}
