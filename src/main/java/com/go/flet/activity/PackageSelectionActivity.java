/*
 * Drives a pick-quantities-then-save step for the request held in AppController.selectedRequest.
 * onCreate takes that shared request and the edit flag, then loadPackages fetches the rates into
 * packagesList and attaches PackageAdapter only once they arrive, so the list stays empty until
 * the server answers. Each row's NumberPicker writes its count straight into the Packages object
 * it shows, which makes packagesList the one place quantities live. savePackages reads those same
 * objects, sends the ones above zero and, on success, updates the request, posts it as a sticky
 * EventRequestSelected, and then either closes the screen or opens OpportunityDetailActivity in
 * summary mode.
 */
package com.go.flet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.go.flet.AppController;
import com.go.flet.R;
import com.go.flet.databinding.ActivityPackageSelectionBinding;
import com.go.flet.databinding.RawPackagesBkBinding;
import com.go.flet.eventbus.EventRequestSelected;
import com.go.flet.eventbus.GlobalBus;
import com.go.flet.models.PackageListApi;
import com.go.flet.models.Packages;
import com.go.flet.models.Request;
import com.go.flet.models.ResponseAddPackage;
import com.go.flet.utils.Preferences;
import com.go.flet.web.FleteNetworkHelper;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import it.sephiroth.android.library.numberpicker.NumberPicker;

/**
 * Lists the server's package rates for AppController.selectedRequest with a quantity each. The
 * packages with a quantity are saved to the request, then the summary opens; when an existing
 * request is edited (isComeFromUpdate, or is_edit_packages from the transport edit) the screen
 * goes back to it instead.
 */
public class PackageSelectionActivity extends BaseActivity {

    private ActivityPackageSelectionBinding binding;
    /**
     * Same object as AppController.selectedRequest, not a copy, so the rates and packages set here
     * are visible through that shared reference too.
     */
    private Request selectedRequest;
    /**
     * Decides in savePackages whether a successful save finishes this screen or opens the summary.
     */
    private boolean isComeFromUpdate;
    /**
     * Starts empty and is replaced wholesale by the server list; pressing continue before the load
     * ends finds no quantity above zero and shows the please-select toast.
     */
    private List<Packages> packagesList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPackageSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActionBar(R.string.select_packages);
        selectedRequest = AppController.selectedRequest;
        // Either extra being true counts as editing; both default to false, so a plain launch goes
        // on to the summary.
        isComeFromUpdate = getIntent().getBooleanExtra(getString(R.string.isComeFromUpdate), false)
                || getIntent().getBooleanExtra(getString(R.string.is_edit_packages), false);
        binding.recPackagesCustomize.setLayoutManager(new LinearLayoutManager(this));
        binding.btnContinue.setOnClickListener(v -> savePackages());
        loadPackages();
    }

    /**
     * Quantities already on the request (editing) are carried over to the matching rates.
     */
    private void loadPackages() {
        FleteNetworkHelper.getInstance(this).getPackagePrices(new ParsedRequestListener<PackageListApi>() {
            @Override
            public void onError(ANError error) {
                // A failed fetch leaves packagesList and the recycler empty; nothing retries the
                // call.
                Toast.makeText(PackageSelectionActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(PackageListApi response) {
                // A false status or a null list both stop here with the server's message, and the
                // request's rates are then left as they were.
                if (!response.isStatus() || response.getResponse() == null) {
                    Toast.makeText(PackageSelectionActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                packagesList = response.getResponse();
                // The server's tax, customs, insurance and minimum declared value rates go on the
                // request, as the summary computes with them.
                selectedRequest.setRateTax(response.getTaxIva());
                selectedRequest.setRateTaxCustoms(response.getTaxCustoms());
                selectedRequest.setRateInsurance(response.getRateInsurance());
                selectedRequest.setMinDeclaredValue(response.getMinDeclaredValue());
                // Carry-over matches by id, checking every package already on the request for each
                // server rate, with the last match winning; e.g. a request holding id 7 at
                // quantity 3 opens the id 7 row at 3, while ids the server no longer lists are not
                // shown and are not sent on the next save.
                if (selectedRequest.getPackages() != null) {
                    for (Packages pack : packagesList) {
                        for (Packages chosen : selectedRequest.getPackages()) {
                            if (chosen.getId() == pack.getId()) pack.setQuantity(chosen.getQuantity());
                        }
                    }
                }
                // The adapter reads packagesList directly rather than a copy, so a later change to
                // that list would also need a notify call to show.
                binding.recPackagesCustomize.setAdapter(new PackageAdapter());
            }
        });
    }

    private void savePackages() {
        List<Packages> chosenPackages = new ArrayList<>();
        // Quantities come from the pickers writing into these same objects; e.g. rows at 0, 2 and
        // 1 give a two-item list in display order.
        for (Packages pack : packagesList) {
            if (pack.getQuantity() > 0) chosenPackages.add(pack);
        }
        if (chosenPackages.isEmpty()) {
            Toast.makeText(this, R.string.please_select_package, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only fields marked with @Expose are sent.
        String packages = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(chosenPackages);
        // Sends the request with the JSON text of the chosen packages; the request itself is only
        // changed after the server confirms.
        FleteNetworkHelper.getInstance(this).addRequestPackage(selectedRequest, packages, true, new ParsedRequestListener<ResponseAddPackage>() {
            @Override
            public void onError(ANError error) {
                // On failure the request keeps its old packages and the screen stays open for
                // another try.
                Toast.makeText(PackageSelectionActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ResponseAddPackage responseAddPackage) {
                if (!responseAddPackage.isStatus()) {
                    Toast.makeText(PackageSelectionActivity.this, responseAddPackage.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The server's package list and tax replace the local ones.
                selectedRequest.setPackages(responseAddPackage.getPackaga() != null ? responseAddPackage.getPackaga() : chosenPackages);
                selectedRequest.setTaxes(responseAddPackage.getRateTax());
                GlobalBus.getBus().postSticky(new EventRequestSelected(selectedRequest));
                // Editing returns to the screen that opened this one; a new request goes on to
                // OpportunityDetailActivity with isSummary set, and this screen stays on the back
                // stack.
                if (isComeFromUpdate) {
                    finish();
                } else {
                    startActivity(new Intent(PackageSelectionActivity.this, OpportunityDetailActivity.class).putExtra("isSummary", true));
                }
            }
        });
    }

    static class PackageViewHolder extends RecyclerView.ViewHolder {
        RawPackagesBkBinding binding;

        PackageViewHolder(RawPackagesBkBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Inner rather than static because it reads packagesList and calls the activity's getString;
     * the row count follows the list's current size.
     */
    private class PackageAdapter extends RecyclerView.Adapter<PackageViewHolder> {

        @NonNull
        @Override
        public PackageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PackageViewHolder(RawPackagesBkBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PackageViewHolder holder, int position) {
            Packages pack = packagesList.get(position);
            holder.binding.setPackages(pack);
            // E.g. 30, 20 and 10 cm at 2.5 kg show as "30 x 20 x 10 cm, 2.5 kg"; the default
            // locale picks the decimal mark, so some devices show "2,5".
            holder.binding.tvPackageSize.setText(String.format(Locale.getDefault(), "%.0f x %.0f x %.0f cm, %.1f kg",
                    pack.getLength(), pack.getWidth(), pack.getHeight(), pack.getWeight()));
            // The price is the currency code stored in Preferences, a space, then two decimals;
            // e.g. 12.5 shows as 12.50 after the code.
            holder.binding.tvPackagePrice.setText(Preferences.getInstance().getValue(PackageSelectionActivity.this,
                    getString(R.string.Currency_Code), "") + " " + String.format(Locale.getDefault(), "%.2f", pack.getPrice()));
            // The listener is set first, so setProgress below writes to this row's package.
            holder.binding.quantityPicker.setNumberPickerChangeListener(new NumberPicker.OnNumberPickerChangeListener() {
                @Override
                public void onProgressChanged(@NonNull NumberPicker numberPicker, int progress, boolean fromUser) {
                    // Writes on every change, from the user or from setProgress below alike; a
                    // quantity of 0 keeps the package out of the save.
                    pack.setQuantity(progress);
                }

                @Override
                public void onStartTrackingTouch(@NonNull NumberPicker numberPicker) {
                }

                @Override
                public void onStopTrackingTouch(@NonNull NumberPicker numberPicker) {
                }
            });
            // The cast to int narrows the stored quantity to what the picker takes.
            holder.binding.quantityPicker.setProgress((int) pack.getQuantity());
            // Applies the setPackages binding at once instead of on the next frame, so the row
            // shows this package before it is laid out.
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return packagesList.size();
        }
    }
}
