/*
 * Shows one request and, depending on the launch extras, finishes a new request or manages a
 * stored one. onCreate reads the extras into the mode flags, takes the shared
 * AppController.selectedRequest, shows or hides the mode-specific controls and calls showRequest,
 * which binds the request and prices it through showTotals. Each input that affects the price
 * (coupon, electronic articles, declared value) writes into selectedRequest and calls showTotals
 * again. Saving goes through saveRequest, which chains an update and a publish call. Edits of a
 * stored request open other screens after a sticky EventRequestSelected, and onRestart reloads the
 * request from AppController when they return.
 */
package com.go.flet.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.go.flet.AppController;
import com.go.flet.R;
import com.go.flet.adapters.LocationAdapter;
import com.go.flet.databinding.ActivityOpportunityDetailBinding;
import com.go.flet.databinding.DialogArticlesElectronicBinding;
import com.go.flet.databinding.DialogSelectCouponBinding;
import com.go.flet.databinding.EditRequestDialogBinding;
import com.go.flet.databinding.LayoutConfirmPackagesBinding;
import com.go.flet.databinding.ListItemCouponBinding;
import com.go.flet.eventbus.EventRequestChange;
import com.go.flet.eventbus.EventRequestRemoved;
import com.go.flet.eventbus.EventRequestSelected;
import com.go.flet.eventbus.GlobalBus;
import com.go.flet.models.ActiveCouponsApi;
import com.go.flet.models.AdditionalInformation;
import com.go.flet.models.Coupon;
import com.go.flet.models.Packages;
import com.go.flet.models.Request;
import com.go.flet.models.RequestLocation;
import com.go.flet.models.SuccessResponse;
import com.go.flet.models.Taxes;
import com.go.flet.models.TransportModel;
import com.go.flet.utils.FleteGlobals;
import com.go.flet.utils.Preferences;
import com.go.flet.web.FleteNetworkHelper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Details of AppController.selectedRequest (set from the sticky EventRequestSelected). With
 * "isSummary" it is the last step of a new request: the date is picked, then the request is saved
 * and published, or asked for now ("Work now"); the summary also takes the notes, a coupon, the
 * electronic articles of an air trip and a declared value. With "VIEW_REQUEST" or
 * "EXPIRED_REQUEST" the schedule can be changed, and a viewed request can be deleted.
 */
public class OpportunityDetailActivity extends BaseActivity {

    /**
     * Marks the date screen's result in onActivityResult; both the ask-for-budget and the schedule
     * buttons start it with this code.
     */
    private static final int REQUEST_CODE_DATE_TIME = 101;
    private ActivityOpportunityDetailBinding binding;
    private Request selectedRequest;
    private boolean isSummary;
    private boolean isViewRequest;
    /** The coupon claimed in the summary; its discount follows the total. */
    private Coupon coupon;
    /**
     * Zero means no declared value: showTotals adds insurance only above zero, and unticking the
     * box sets it back to zero.
     */
    private double declaredAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOpportunityDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        isViewRequest = getIntent().getBooleanExtra("VIEW_REQUEST", false);
        boolean isExpiredRequest = getIntent().getBooleanExtra("EXPIRED_REQUEST", false);
        // Summary mode is refused when the view or expired flag is also set, so a stored request
        // never shows the save, coupon or declared-value controls.
        isSummary = getIntent().getBooleanExtra("isSummary", false) && !isViewRequest && !isExpiredRequest;
        setupActionBar(isSummary ? R.string.summary : R.string.request_details);
        selectedRequest = AppController.selectedRequest;

        binding.rvLocations.setLayoutManager(new LinearLayoutManager(this));
        binding.rvRequestedPackages.setLayoutManager(new LinearLayoutManager(this));
        binding.btnAskForBudget.setVisibility(isSummary ? View.VISIBLE : View.GONE);
        // The schedule row and the summary controls belong to opposite modes; with no extra set,
        // neither appears.
        binding.lnrScheduleActivityOpportunityDetail.setVisibility(isViewRequest || isExpiredRequest ? View.VISIBLE : View.GONE);
        binding.btnWorkNowActivityOpportunityDetail.setVisibility(isSummary ? View.VISIBLE : View.GONE);
        binding.cvDeclaredAmount.setVisibility(isSummary ? View.VISIBLE : View.GONE);
        binding.etCouponCode.setVisibility(isSummary ? View.VISIBLE : View.GONE);
        binding.btnApplyCoupon.setVisibility(isSummary ? View.VISIBLE : View.GONE);
        // Notes are editable only in the summary; in the other modes showRequest fills them from
        // the stored request for reading.
        binding.edShipment.getEditText().setEnabled(isSummary);
        // Visibility depends only on the transport, so a stored air trip shows the row too, but
        // only the summary makes it clickable below.
        binding.linerArticlesElectrinic.setVisibility(isAirTrip() ? View.VISIBLE : View.GONE);
        binding.llRequestImages.setVisibility(View.GONE);

        // This path opens the date screen plainly; onActivityResult then saves and publishes. The
        // schedule button passes the edit-schedule extra instead.
        binding.btnAskForBudget.setOnClickListener(v ->
                startActivityForResult(new Intent(this, SelectDateTimeActivity.class), REQUEST_CODE_DATE_TIME));
        binding.btnScheduleActivityOpportunityDetail.setOnClickListener(v ->
                startActivityForResult(new Intent(this, SelectDateTimeActivity.class)
                        .putExtra(getString(R.string.isEditSchedule), true), REQUEST_CODE_DATE_TIME));
        // Work now: an instant request, dated now, published without the date screen.
        binding.btnWorkNowActivityOpportunityDetail.setOnClickListener(v -> {
            // These fields are set before saveRequest so the update carries them; onActivityResult
            // is not involved on this path.
            selectedRequest.setDateTime(Calendar.getInstance());
            selectedRequest.setRequestStatus(true);
            selectedRequest.setStatus("0");
            selectedRequest.setInstantRequest(true);
            saveRequest();
        });
        binding.btnApplyCoupon.setOnClickListener(v -> applyCoupon());
        binding.etCouponCode.setOnClickListener(v -> selectCoupon());
        binding.checkboxValueDeclared.setOnClickListener(v -> {
            if (binding.checkboxValueDeclared.isChecked()) {
                askDeclaredValue();
            } else {
                // Cleared in both this field and the request, so the next showTotals drops the
                // insurance.
                declaredAmount = 0;
                selectedRequest.setDeclaredAmount(0);
                showTotals();
            }
        });
        showRequest();
        // In the summary of an air trip the articles dialog opens at once, and the row reopens it
        // later.
        if (isSummary && isAirTrip()) {
            binding.linerArticlesElectrinic.setOnClickListener(v -> askElectronicArticles());
            askElectronicArticles();
        }
    }

    private boolean isAirTrip() {
        // When no TransportModel is set, the type-of-delivery name is compared instead, against
        // the name FleteGlobals.getTypeService gives for the air-cargo string.
        String type = selectedRequest.getTransportModel() != null ? selectedRequest.getTransportModel().getTransportName()
                : selectedRequest.getTypeOfDelivery();
        return FleteGlobals.getTypeService(getString(R.string.air_cargo)).equals(type);
    }

    private void showRequest() {
        binding.setRequest(selectedRequest);
        binding.setUser(AppController.getLoggedInUser());
        binding.rvLocations.setAdapter(new LocationAdapter(selectedRequest.getRequestLocation(), this, null));
        // A null package list is shown as an empty list.
        List<Packages> packages = selectedRequest.getPackages() != null ? selectedRequest.getPackages() : new ArrayList<>();
        binding.rvRequestedPackages.setAdapter(new RequestedPackageAdapter(packages));
        // In the summary the notes field holds what the user is typing; onRestart calls this
        // method on return from the date screen, and skipping this block keeps those notes.
        if (!isSummary) {
            binding.tvDateActivityOpportunityDetail.setText(selectedRequest.getDate());
            binding.tvTimeActivityOpportunityDetail.setText(selectedRequest.getTime());
            binding.edShipment.getEditText().setText(selectedRequest.getRequestNotes());
        }
        AdditionalInformation information = selectedRequest.getAdditionalInformation();
        if (information != null) {
            binding.tvLocationInfoDesc.setText(information.getLocationInformation());
            binding.tvLocationZipCodeDesc.setText(information.getLocationZipCode());
            binding.tvContactNameDesc.setText(information.getContactName());
            binding.tvContactEmailDesc.setText(information.getContactEmail());
            binding.tvPhoneDesc.setText(information.getContactPhone());
        }

        // Totals are recomputed on every show, so a change made on an edit screen is priced again.
        showTotals();
    }

    /**
     * Packages at price x quantity; the tax is the server's amount (or the IVA rate of the package
     * rates), customs use the customs rate of the package rates. Electronic articles, the insurance
     * of a declared value and the coupon's discount follow; in the summary the total becomes the
     * request's price.
     */
    private void showTotals() {
        List<Packages> packages = selectedRequest.getPackages() != null ? selectedRequest.getPackages() : new ArrayList<>();
        double totalPackage = 0;
        for (Packages pack : packages) {
            // Worked example: packages at 10.00 x 3 and 5.00 x 2 give 40.00; with no Taxes and a
            // rate of 16 the tax is 6.40, and a customs rate of 5 gives 2.00.
            totalPackage += pack.getPrice() * pack.getQuantity();
        }
        Taxes taxes = selectedRequest.getTaxes();
        double rateTax = selectedRequest.getRateTax() != null ? selectedRequest.getRateTax() : 0;
        // When Taxes is present its amount is used as given and the rate is ignored.
        double tax = taxes != null ? taxes.getTaxAmount() : totalPackage * rateTax / 100;
        double customs = totalPackage * selectedRequest.getRateTaxCustoms() / 100;
        // The IVA label changes only when the server supplies a description; otherwise the
        // layout's label stays.
        if (taxes != null && taxes.getDescription() != null) {
            binding.tvLabelIVA.setText(taxes.getDescription());
        }
        binding.tvTotalPackage.setText(formatAmount(totalPackage));
        binding.tvTotalIVA.setText(formatAmount(tax));
        binding.tvTax.setText(formatAmount(customs));
        // Article count times the app-wide rate, e.g. 3 articles at 2.50 add 7.50; a declared 1000
        // at an insurance rate of 2 adds 20.00.
        double electronic = selectedRequest.getArticleElectronic() * AppController.getRateElectronic();
        double insurance = declaredAmount > 0 ? declaredAmount * selectedRequest.getRateInsurance() / 100 : 0;
        binding.tvTotalElectronic.setText(formatAmount(electronic));
        binding.tvInsurance.setText(formatAmount(insurance));
        double total = totalPackage + tax + customs + electronic + insurance;
        // The discount is recomputed from the current total each time, so a percentage coupon
        // follows later changes; without a coupon claimed on this screen, the request's stored
        // discount is used unchanged.
        if (coupon != null) {
            selectedRequest.setCouponDiscount(couponDiscount(coupon, total));
        }
        // A null discount counts as zero, which also hides the discount row.
        double discount = selectedRequest.getCouponDiscount() != null ? selectedRequest.getCouponDiscount() : 0;
        binding.lnrDiscount.setVisibility(discount > 0 ? View.VISIBLE : View.GONE);
        binding.tvDiscountAmount.setText("-" + formatAmount(discount));
        binding.tvTotalRequest.setText(formatAmount(total - discount));
        if (isSummary) {
            // Locale.ROOT always writes a dot as the decimal separator, unlike the display text
            // from formatAmount; e.g. 48.4 is stored as "48.40".
            selectedRequest.setShipmentPrice(String.format(Locale.ROOT, "%.2f", total - discount));
        }
    }

    /** A percentage coupon takes its share of the amount, up to its maximum; another its value. */
    private static double couponDiscount(Coupon coupon, double amount) {
        // Worked example: a "percentage" coupon of 10 on 200 gives 20, cut to 15 when the maximum
        // is "15"; a fixed coupon of 50 on 30 gives 30, so a fixed discount never exceeds the
        // amount.
        double value = Double.parseDouble(coupon.getDiscountValue());
        if (!"percentage".equals(coupon.getDiscountType())) return Math.min(value, amount);
        double discount = amount * value / 100;
        String max = coupon.getMaxDiscountValue();
        // A missing or empty maximum means the percentage discount is not capped.
        return max != null && !max.isEmpty() ? Math.min(discount, Double.parseDouble(max)) : discount;
    }

    private void applyCoupon() {
        String code = binding.etCouponCode.getText().toString().trim();
        if (code.isEmpty()) {
            binding.etCouponCode.setError(getString(R.string.enter_coupon_code));
            return;
        }
        // Results go to the feedback text under the field rather than to a toast.
        FleteNetworkHelper.getInstanceWithoutDialog(this).couponClaim(code, new ParsedRequestListener<JSONObject>() {
            @Override
            public void onError(ANError error) {
                binding.tvDiscountFeedback.setText(error.getMessage() != null ? error.getMessage() : getString(R.string.something_went_wrong));
            }

            @Override
            public void onResponse(JSONObject response) {
                // A false or missing status only shows the server's message; a coupon claimed
                // earlier stays in place.
                if (!response.optBoolean("status")) {
                    binding.tvDiscountFeedback.setText(response.optString("message"));
                    return;
                }
                // The coupon is read from the "response" member and its code is stored on the
                // request.
                coupon = new Gson().fromJson(response.optJSONObject("response").toString(), Coupon.class);
                selectedRequest.setCouponCode(coupon.getCode());
                showTotals();
                // showTotals must run first, because it sets the coupon discount that this message
                // reads.
                binding.tvDiscountFeedback.setText(getString(R.string.coupon_applied, formatAmount(selectedRequest.getCouponDiscount())));
            }
        });
    }

    /** The user's active coupons; a tapped one fills the coupon field. */
    private void selectCoupon() {
        FleteNetworkHelper.getInstance(this).getActiveCoupons(new ParsedRequestListener<ActiveCouponsApi>() {
            @Override
            public void onError(ANError error) {
                showError(error.getMessage());
            }

            @Override
            public void onResponse(ActiveCouponsApi response) {
                // A null list is treated as empty, which shows the no-coupons text.
                List<Coupon> coupons = response.getResponse() != null ? response.getResponse() : new ArrayList<>();
                DialogSelectCouponBinding list = DialogSelectCouponBinding.inflate(getLayoutInflater());
                Dialog dialog = new Dialog(OpportunityDetailActivity.this);
                dialog.setContentView(list.getRoot());
                list.tvNoCoupons.setVisibility(coupons.isEmpty() ? View.VISIBLE : View.GONE);
                // The adapter gets the dialog so a tapped row can close it; choosing a coupon only
                // fills the field, and the discount is applied by the apply button.
                list.rvCoupons.setAdapter(new CouponAdapter(coupons, dialog));
                list.btnClose.setOnClickListener(v -> dialog.dismiss());
                dialog.show();
            }
        });
    }

    private void askElectronicArticles() {
        DialogArticlesElectronicBinding picker = DialogArticlesElectronicBinding.inflate(getLayoutInflater());
        picker.numberPickerElectronic.setMinValue(0);
        // The picker starts at the current count, so reopening it edits the count rather than
        // resetting it.
        picker.numberPickerElectronic.setValue(selectedRequest.getArticleElectronic());
        new AlertDialog.Builder(this)
                .setView(picker.getRoot())
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    selectedRequest.setArticleElectronic(picker.numberPickerElectronic.getValue());
                    showTotals();
                }).create().show();
    }

    /** The declared value must reach the request's minimum; cancelling unticks the box. */
    private void askDeclaredValue() {
        // A null minimum accepts any non-empty amount; with a minimum of 500, "499.99" shows the
        // error and "500" is accepted.
        double minimum = selectedRequest.getMinDeclaredValue() != null ? selectedRequest.getMinDeclaredValue() : 0;
        EditText amount = new EditText(this);
        amount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        amount.setHint(formatAmount(minimum));
        // The positive button gets no listener here because AlertDialog closes on a button click;
        // the real listener is set after show, once getButton can return it, so an invalid amount
        // keeps the dialog open.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.declared_value)
                .setView(amount)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.action_cancel, (d, which) -> binding.checkboxValueDeclared.setChecked(false))
                .setCancelable(false).create();
        // show must come before getButton, which has no button to return until the dialog is
        // shown.
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            String text = amount.getText().toString().trim();
            if (text.isEmpty() || Double.parseDouble(text) < minimum) {
                amount.setError(getString(R.string.declared_value_minimum, formatAmount(minimum)));
                return;
            }
            declaredAmount = Double.parseDouble(text);
            selectedRequest.setDeclaredAmount(declaredAmount);
            dialog.dismiss();
            showTotals();
        });
    }

    private String formatAmount(double amount) {
        // The request's own currency is used first, then the stored currency-code preference, or
        // an empty string if neither is set.
        String currency = selectedRequest.getRequestCurrency() != null ? selectedRequest.getRequestCurrency()
                : Preferences.getInstance().getValue(this, getString(R.string.Currency_Code), "");
        // The number uses the device locale, so some languages show a comma; e.g. "USD" and 48.4
        // give "USD 48.40" in English.
        return currency + " " + String.format(Locale.getDefault(), "%.2f", amount);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A rescheduled request is shown again by onRestart, which runs before this.
        if (requestCode != REQUEST_CODE_DATE_TIME || resultCode != RESULT_OK || !isSummary) return;
        // The date screen has put the chosen date in the selected request.
        selectedRequest = AppController.selectedRequest;
        saveRequest();
    }

    /**
     * Saves the dated request, then publishes it; on success the lists reload and Home comes back.
     */
    private void saveRequest() {
        // The notes are copied from the field just before the update, so the typed text is sent
        // with the request.
        selectedRequest.setRequestNotes(binding.edShipment.getEditText().getText().toString().trim());
        FleteNetworkHelper.getInstance(this).updateRequest(selectedRequest, new ParsedRequestListener<SuccessResponse>() {
            @Override
            public void onError(ANError error) {
                showError(error.getMessage());
            }

            @Override
            public void onResponse(SuccessResponse response) {
                if (!response.isStatus()) {
                    showError(response.getMessage());
                    return;
                }
                // Publishing runs only inside a successful update reply, so a failed save never
                // publishes.
                FleteNetworkHelper.getInstance(OpportunityDetailActivity.this).publishRequest(false, new ParsedRequestListener<SuccessResponse>() {
                    @Override
                    public void onError(ANError error) {
                        showError(error.getMessage());
                    }

                    @Override
                    public void onResponse(SuccessResponse published) {
                        if (!published.isStatus()) {
                            showError(published.getMessage());
                            return;
                        }
                        GlobalBus.getBus().postSticky(new EventRequestChange(selectedRequest));
                        Toast.makeText(OpportunityDetailActivity.this, R.string.request_sent_to_drivers, Toast.LENGTH_SHORT).show();
                        // CLEAR_TOP with SINGLE_TOP returns to an existing Home instead of
                        // stacking a new one, and finish removes this screen as well.
                        startActivity(new Intent(OpportunityDetailActivity.this, HomeActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        finish();
                    }
                });
            }
        });
    }

    private void showError(String message) {
        // Network and server errors may carry no message; the generic string is shown then.
        Toast.makeText(this, message != null ? message : getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only a viewed request gets this menu, and its edit item is hidden once the request is
        // accepted ("1"), leaving delete.
        if (isViewRequest) {
            getMenuInflater().inflate(R.menu.menu_opportunity_detail, menu);
            menu.findItem(R.id.action_edit).setVisible(!"1".equals(selectedRequest.getIsAccepted()));
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            deleteRequest();
            return true;
        }
        if (item.getItemId() == R.id.action_edit) {
            showEditDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void deleteRequest() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.title_confirmation_dialog)
                .setMessage(R.string.cancel_request)
                .setPositiveButton(R.string.text_yes, (dialog, which) ->
                        FleteNetworkHelper.getInstance(this).deleteRequest(selectedRequest.getId(), new ParsedRequestListener<SuccessResponse>() {
                            @Override
                            public void onError(ANError error) {
                                showError(error.getMessage());
                            }

                            @Override
                            public void onResponse(SuccessResponse response) {
                                // Posted sticky so lists that register after this screen closes
                                // still get the removal.
                                GlobalBus.getBus().postSticky(new EventRequestRemoved(selectedRequest));
                                finish();
                            }
                        }))
                .setNegativeButton(R.string.action_cancel, (dialog, which) -> dialog.dismiss()).create().show();
    }

    /** No screen adds images to a stored request, so that option stays hidden. */
    private void showEditDialog() {
        EditRequestDialogBinding edit = EditRequestDialogBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(this).setView(edit.getRoot()).create();
        edit.tvEditImages.setVisibility(View.GONE);
        edit.tvEditLocation.setOnClickListener(v -> {
            dialog.dismiss();
            editLocation();
        });
        edit.tvEditPackages.setOnClickListener(v -> {
            dialog.dismiss();
            startEdit(new Intent(this, PackageSelectionActivity.class).putExtra(getString(R.string.isComeFromUpdate), true));
        });
        edit.tvEditSchedule.setOnClickListener(v -> {
            dialog.dismiss();
            binding.btnScheduleActivityOpportunityDetail.performClick();
        });
        edit.tvEditTransport.setOnClickListener(v -> {
            dialog.dismiss();
            startEdit(new Intent(this, ChooseTransportActivity1.class).putExtra(getString(R.string.is_edit_transport), true));
        });
        dialog.show();
    }

    /**
     * The map's edit mode reads the ends as Places and the trip type, which only the map sets, so
     * they are made from the stored names, coordinates and countries.
     */
    private void editLocation() {
        // Only the first location is edited; its start and end Places are rebuilt from the stored
        // fields before the map opens.
        RequestLocation location = selectedRequest.getRequestLocation().get(0);
        location.setStartPlace(place(location.getStartLocation(), location.getStartLatitude(), location.getStartLongitude(), location.getStartCountry()));
        location.setEndPlace(place(location.getEndLocation(), location.getEndLatitude(), location.getEndLongitude(), location.getEndCountry()));
        // The trip is national when both countries are equal ignoring case, e.g. "MX" and "mx";
        // otherwise international.
        selectedRequest.setRequestTripType(getString(location.getStartCountry().equalsIgnoreCase(location.getEndCountry())
                ? R.string.transportNational : R.string.transportInterNational));
        startEdit(new Intent(this, MapActivity.class).putExtra(getString(R.string.label_is_edit_location), true));
    }

    private Place place(String name, String latitude, String longitude, String country) {
        // The country goes in as both name and short name, typed "country" and "political" as in
        // Places address components.
        AddressComponent component = AddressComponent.builder(country, Arrays.asList("country", "political")).setShortName(country).build();
        // The stored coordinates are strings and are parsed to build the LatLng.
        return Place.builder().setName(name).setLatLng(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)))
                .setAddressComponents(AddressComponents.newInstance(Collections.singletonList(component))).build();
    }

    /** The edit screens price and preselect by the request's transport, named by type_of_delivery. */
    private void startEdit(Intent intent) {
        // A transport model is built only when missing, so an existing one is kept.
        if (selectedRequest.getTransportModel() == null) {
            TransportModel transportModel = new TransportModel();
            transportModel.setTransportName(selectedRequest.getTypeOfDelivery());
            selectedRequest.setTransportModel(transportModel);
        }
        // Posted before the start so the event is already on the bus when the next screen
        // registers.
        GlobalBus.getBus().postSticky(new EventRequestSelected(selectedRequest));
        startActivity(intent);
    }

    /** Back from an edit screen, the request as it changed is shown. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Reading AppController again picks up a replaced request object as well as changes made
        // to the same one.
        selectedRequest = AppController.selectedRequest;
        showRequest();
    }

    static class RequestedPackageViewHolder extends RecyclerView.ViewHolder {
        LayoutConfirmPackagesBinding binding;

        RequestedPackageViewHolder(LayoutConfirmPackagesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * An inner class so rows can use formatAmount with the request's currency.
     */
    private class RequestedPackageAdapter extends RecyclerView.Adapter<RequestedPackageViewHolder> {
        private final List<Packages> packagesList;

        RequestedPackageAdapter(List<Packages> packagesList) {
            this.packagesList = packagesList;
        }

        @NonNull
        @Override
        public RequestedPackageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RequestedPackageViewHolder(LayoutConfirmPackagesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RequestedPackageViewHolder holder, int position) {
            Packages pack = packagesList.get(position);
            holder.binding.tvPackageName.setText(pack.getPackageName());
            // Dimensions show as whole centimetres and weight with one decimal, e.g. "30 x 20 x 10
            // cm, 2.5 kg".
            holder.binding.tvPackageDesc.setText(String.format(Locale.getDefault(), "%.0f x %.0f x %.0f cm, %.1f kg",
                    pack.getLength(), pack.getWidth(), pack.getHeight(), pack.getWeight()));
            // E.g. quantity 3 at 10.00 shows "3 x USD 10.00" beside a total of "USD 30.00".
            holder.binding.tvPackagePriceQuantity.setText(pack.getQuantity() + " x " + formatAmount(pack.getPrice()));
            holder.binding.tvPerPackageTotalPrice.setText(formatAmount(pack.getPrice() * pack.getQuantity()));
        }

        @Override
        public int getItemCount() {
            return packagesList.size();
        }
    }

    static class CouponViewHolder extends RecyclerView.ViewHolder {
        ListItemCouponBinding binding;

        CouponViewHolder(ListItemCouponBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * An inner class so a tapped row can write into the activity's coupon field.
     */
    private class CouponAdapter extends RecyclerView.Adapter<CouponViewHolder> {
        private final List<Coupon> coupons;
        private final Dialog dialog;

        CouponAdapter(List<Coupon> coupons, Dialog dialog) {
            this.coupons = coupons;
            this.dialog = dialog;
        }

        @NonNull
        @Override
        public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CouponViewHolder(ListItemCouponBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CouponViewHolder holder, int position) {
            Coupon item = coupons.get(position);
            holder.binding.tvCouponCode.setText(item.getCode());
            // A percentage shows the raw value with a percent sign, e.g. "10%"; a fixed discount
            // is formatted as money.
            holder.binding.tvDiscountValue.setText("percentage".equals(item.getDiscountType()) ? item.getDiscountValue() + "%"
                    : formatAmount(Double.parseDouble(item.getDiscountValue())));
            holder.binding.tvDescription.setText(item.getDescription());
            holder.binding.tvUsageType.setText(item.getUsageType());
            holder.binding.tvExpiresAt.setText(item.getExpiresAt());
            // Marks the coupon whose code is currently in the field; INVISIBLE keeps the
            // indicator's space so rows stay aligned.
            holder.binding.indicatorSelected.setVisibility(item.getCode().equals(binding.etCouponCode.getText().toString().trim())
                    ? View.VISIBLE : View.INVISIBLE);
            holder.itemView.setOnClickListener(v -> {
                binding.etCouponCode.setText(item.getCode());
                dialog.dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return coupons.size();
        }
    }
}
