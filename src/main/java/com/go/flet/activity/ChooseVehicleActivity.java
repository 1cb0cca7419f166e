/*
 * Lets the user pick one vehicle capacity for a request that arrives as a sticky
 * EventRequestSelected, then passes the updated request on to the next screen. onCreate fetches
 * the capacities into capacityList, which a horizontal RecyclerView shows through
 * VehicleCapacityAdapter, and the adapter keeps a single choice in selectedCapacity. When the
 * request event is delivered, its route is fetched by request id and ParserTask parses it off the
 * main thread into the distance field, with a progress HUD shown meanwhile. The Next button needs
 * a selection first, then writes it into selectedRequest, reposts the request as sticky and opens
 * PackageSelectionActivity1.
 */
package com.go.flet.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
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
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.go.flet.R;
import com.go.flet.eventbus.EventRequestSelected;
import com.go.flet.eventbus.GlobalBus;
import com.go.flet.models.Request;
import com.go.flet.models.VehicleCapacity;
import com.go.flet.web.FleteNetworkHelper;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Picasso;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.ParsedRequestListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseVehicleActivity extends BaseActivity {

    /**
     * Starts empty, so getItemCount returns 0 and the list shows no cards until the capacity
     * response replaces this reference.
     */
    private List<VehicleCapacity> capacityList = new ArrayList<>();

    private VehicleCapacityAdapter vehicleCapacityAdapter;
    /**
     * The one chosen capacity, read by every bind and written by card clicks; it stays null until
     * the user taps a card.
     */
    VehicleCapacity selectedCapacity;
    private Request selectedRequest;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_vehicle);

        setupActionBar(R.string.vehicle_selection);

        Button btnNext = findViewById(R.id.btn_next);

        // The response replaces the whole list, and then the adapter is notified; each bind reads
        // capacityList afresh, so no copy into the adapter is needed. The unchecked cast expects
        // the helper to deliver a List of VehicleCapacity.
        FleteNetworkHelper.getInstance(this).getVehicleCapacities(new ParsedRequestListener() {
            @Override
            public void onError(ANError networkError) {
                Toast.makeText(ChooseVehicleActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Object response) {
                capacityList = (List<VehicleCapacity>) response;
                vehicleCapacityAdapter.notifyDataSetChanged();
            }
        });

        RecyclerView rvVehicleCapacity = findViewById(R.id.rv_vehicle_capacity);
        rvVehicleCapacity.setLayoutManager(new LinearLayoutManager(ChooseVehicleActivity.this,
                RecyclerView.HORIZONTAL, false));
        rvVehicleCapacity.smoothScrollToPosition(0);
        // The adapter is created inline here, and both the response callback and the Next listener
        // reach it through this field.
        rvVehicleCapacity.setAdapter(vehicleCapacityAdapter = new VehicleCapacityAdapter());

        btnNext.setOnClickListener(view -> {
            if (vehicleCapacityAdapter.getSelectedCapacity() == null) {
                Toast.makeText(this, R.string.error_please_select_vehicle_capacity, Toast.LENGTH_SHORT).show();
                return;
            }
            // The request is changed before it is posted, so whatever receives the sticky event
            // sees an employee count of "0" and the chosen capacity.
            selectedRequest.setEmployeeCount(String.valueOf(0));
            selectedRequest.setVehicleCapacity(vehicleCapacityAdapter.getSelectedCapacity());
            // Posted sticky, so a subscriber that registers later, such as the screen started
            // next, still receives the request.
            GlobalBus.getBus().postSticky(new EventRequestSelected(selectedRequest));
            // The "TYPE" extra is passed on unchanged, and it is null when this activity was
            // started without it.
            startActivity(new Intent(ChooseVehicleActivity.this, PackageSelectionActivity1.class).
                    putExtra("TYPE", getIntent().getStringExtra("TYPE")));
        });
    }

    /**
     * The card background captured while nothing is selected; it is later used to restore cards
     * that are not the selection.
     */
    private Drawable resetBackground;
    /**
     * Distance read from the first leg of the first route; it keeps the int default 0 if no route
     * is ever parsed.
     */
    private int distance;
    /**
     * Shared so that onPreExecute can show the HUD and onPostExecute can dismiss the same
     * instance.
     */
    KProgressHUD dialog;

    /**
     * Parses the route JSON on a background thread and stores the result in the activity's
     * distance field on the main thread.
     */
    @SuppressLint("DefaultLocale")
    private class ParserTask extends AsyncTask<String, Integer, Integer> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = KProgressHUD.create(ChooseVehicleActivity.this);
            dialog.show();
        }

        // Parsing the data in non-ui thread
        @SuppressLint("LogNotTimber")
        @Override
        protected Integer doInBackground(String... jsonData) {

            JSONObject jObject;
            // The fallback result when parsing fails. For example, an empty "routes" array makes
            // get(0) throw a JSONException, which is caught, so 1 is returned; text that is not
            // JSON is logged by the outer catch.
            int distance = 1;
            try {
                jObject = new JSONObject(jsonData[0]);

                try {
                    JSONObject jRoute = (JSONObject) jObject.getJSONArray("routes").get(0);
                    JSONObject jLeg = (JSONObject) jRoute.getJSONArray("legs").get(0);
                    distance = jLeg.getJSONObject("distance").getInt("value");
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                }
            } catch (Exception e) {
                Log.d("ParserTask", e.toString());
            }
            return distance;
        }

        // Executed after the complete execution of doInBackground() method
        @Override
        protected void onPostExecute(Integer result) {

            // This assigns the activity field, because the local distance exists only inside
            // doInBackground.
            distance = result;
            dialog.dismiss();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRequestSelected(EventRequestSelected event) {
        selectedRequest = event.getRequest();

        // This uses the variant without a dialog, and route errors are ignored, so distance stays
        // at 0 when the request fails.
        FleteNetworkHelper.getInstanceWithoutDialog(this).
                getRoute(selectedRequest.getId(), new ParsedRequestListener() {
                    @Override
                    public void onError(ANError networkError) {

                    }

                    @Override
                    public void onResponse(Object response) {
                        // The response is the raw JSON text, and it is parsed in ParserTask rather
                        // than here.
                        new ParserTask().execute((String) response);
                    }
                });

    }

    private class VehicleCapacityAdapter extends RecyclerView.Adapter<VehicleCapacityAdapter.ViewHolder> {


        @NonNull
        @Override
        public VehicleCapacityAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vehicle_capacity, parent, false);
            return new VehicleCapacityAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull @NotNull VehicleCapacityAdapter.ViewHolder holder, int position) {
            // Reads the holder's current adapter position rather than the position argument.
            final VehicleCapacity capacity = capacityList.get(holder.getAdapterPosition());

            if (!TextUtils.isEmpty(capacity.getImageUrl())) {
                Picasso.get().load(capacity.getImageUrl()).placeholder(R.drawable.ic_app_logo).error(R.drawable.ic_app_logo).
                        into(holder.capacityImage);
            }

            holder.capacityTitle.setText(capacity.getTitle());
            holder.tvDescription.setText(capacity.getDescription());

            // Backgrounds are captured only while nothing is selected, so after the first tap
            // every later bind restores non-selected cards to the last background captured before
            // the selection.
            if (selectedCapacity == null) {
                resetBackground = holder.cvItem.getBackground();
            }
            // equals decides which card counts as selected; every other card gets the reset
            // background, which undoes the highlight on recycled views.
            if (selectedCapacity != null && selectedCapacity.equals(capacity)) {
                holder.cvItem.setBackground(ContextCompat.getDrawable(
                        ChooseVehicleActivity.this, R.drawable.card_background_selected));
            } else {
                holder.cvItem.setBackground(resetBackground);
            }

            // A tap records the capacity as the selection and rebinds every row, so only the
            // matching card shows the selected background.
            holder.itemView.setOnClickListener(view -> {
                capacityList.set(holder.getAdapterPosition(), capacity);
                selectedCapacity = capacity;
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return capacityList.size();
        }

        VehicleCapacity getSelectedCapacity() {
            return selectedCapacity;
        }


        class ViewHolder extends RecyclerView.ViewHolder {

            private ImageView capacityImage;
            private TextView capacityTitle, tvDescription;
            private CardView cvItem;

            ViewHolder(View itemView) {
                super(itemView);

                capacityImage = itemView.findViewById(R.id.capacity_image);
                capacityTitle = itemView.findViewById(R.id.capacity_title);
                tvDescription = itemView.findViewById(R.id.tv_description);
                cvItem = itemView.findViewById(R.id.cv_item);
            }

        }

    }

}
