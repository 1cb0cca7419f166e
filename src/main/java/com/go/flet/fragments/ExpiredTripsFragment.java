/*
 * Lists the user's requests dated on an earlier calendar day, ten at a time, each with a
 * reschedule button. Each load fetches all of the user's requests, filters them into requests,
 * copies the first page into paginatedExpiredRequests, which the adapter shows, and builds a new
 * adapter; scroll callbacks then append later pages. Loads run when the view is built, on resume,
 * and on request change or removal events. A row tap opens the request's details and the
 * reschedule button opens date and time selection, each passing the request through a sticky bus
 * event.
 */
package com.go.flet.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blongho.country_data.World;
import com.go.flet.R;
import com.go.flet.activity.OpportunityDetailActivity;
import com.go.flet.activity.SelectDateTimeActivity;
import com.go.flet.adapters.LocationAdapter;
import com.go.flet.databinding.FragmentExpiredTripsBinding;
import com.go.flet.databinding.ListItemTripsBinding;
import com.go.flet.eventbus.EventRequestChange;
import com.go.flet.eventbus.EventRequestRemoved;
import com.go.flet.eventbus.EventRequestSelected;
import com.go.flet.eventbus.GlobalBus;
import com.go.flet.models.Request;
import com.go.flet.models.RequestListApi;
import com.go.flet.models.TransportModel;
import com.go.flet.utils.FleteGlobals;
import com.go.flet.utils.datetimeutils.DateTimeUtils;
import com.go.flet.web.FleteNetworkHelper;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.ParsedRequestListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExpiredTripsFragment extends BaseFragment {

    private FragmentExpiredTripsBinding fragmentExpiredTripsBinding;
    private List<Request> requests = new ArrayList<>();
    /**
     * The shown slice of requests, always a prefix of it, grown by loadMoreData.
     */
    private List<Request> paginatedExpiredRequests = new ArrayList<>();
    private ExpiredTripAdapter adapter;
    private int start = 0;
    /**
     * Size of the filtered list, set by loadRequests and used in loadMoreData to stop a page past
     * the end.
     */
    private int endPoint;
    /**
     * Must be created in onCreateView before any load, as loadRequests reuses it for each request.
     */
    private Calendar calendar;
    /**
     * Held on the fragment so view holders can reach it; set by the adapter's
     * setOnItemClickListener.
     */
    private onItemClickListener mListener;

    private void loadExpiredRequests() {
        FleteNetworkHelper.getInstance(getActivity()).getMyRequestList(new ParsedRequestListener<RequestListApi>() {
            @Override
            public void onResponse(RequestListApi response) {
                // Both lists are cleared first so repeated loads from resume and bus events do not
                // add duplicates.
                requests.clear();
                paginatedExpiredRequests.clear();
                loadRequests(response.getResponse());
                // The first page is at most ten items, for example 4 with 4 requests or 10 with
                // 25.
                loadMoreData(0, requests.size() <= 10 ? requests.size() : 10);
                setAdapter();
            }

            @Override
            public void onError(ANError error) {
                Toast.makeText(getActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadMoreData(int startingPoint, int endPoint){
        // The end is clamped to the list size; with 25 requests, calls (0,10), (10,20) and (20,30)
        // copy 10, 10 and 5 items, and (25,35) copies none.
        paginatedExpiredRequests.addAll(requests.subList(startingPoint, requests.size() <= endPoint ? this.endPoint : endPoint));
    }

    private void loadRequests(List<Request> requestList){
        for (int i = 0; i < requestList.size(); i++) {
            TimeZone timeZone = TimeZone.getDefault();
            calendar.setTime(requestList.get(i).getServerTimeToLocalTime().getTime());
            Date requestDate = calendar.getTime();
            Date currentDate = Calendar.getInstance(timeZone).getTime() ;
            String currDateString = DateTimeUtils.formatWithPattern(currentDate, "yyyy/MM/dd");
            String requestDateString =  DateTimeUtils.formatWithPattern(requestDate, "yyyy/MM/dd");
            // A request counts only if it is on a different day and earlier than now: 08:00 today
            // is skipped even at 14:00, while 23:00 yesterday is kept.
            if (!requestDateString.equals(currDateString)) {
                if (currentDate.getTime() > requestDate.getTime()) {
                    requests.add(requestList.get(i));
                }
            }

        }
        if (requests.isEmpty()) {
            fragmentExpiredTripsBinding.tvNoData.setVisibility(View.VISIBLE);
        } else {
            fragmentExpiredTripsBinding.tvNoData.setVisibility(View.GONE);
        }
        endPoint = requests.size();
    }

    private void setAdapter(){
        // A fresh adapter replaces the old one on each load; the scroll listener reads the field,
        // so it notifies the current adapter.
        adapter = new ExpiredTripAdapter();
        adapter.setOnItemClickListener(new onItemClickListener() {
            @Override
            public void onReschedule(int position, TextView txtReschedule, TextView txtLoading) {
                TransportModel transportModelRequest = new TransportModel();
                transportModelRequest.setTransportName(paginatedExpiredRequests.get(position).getTypeOfDelivery());
                paginatedExpiredRequests.get(position).setTransportModel(transportModelRequest);
                // Sticky so the date and time screen can read the request after it starts and
                // registers.
                GlobalBus.getBus().postSticky(new EventRequestSelected(paginatedExpiredRequests.get(position)));
                startActivity(new Intent(getActivity(), SelectDateTimeActivity.class).putExtra(getString(R.string.is_instant_schedule), true));
            }
        });
        fragmentExpiredTripsBinding.rvExpiredTrips.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentExpiredTripsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_expired_trips, container, false);
        calendar = Calendar.getInstance();
        loadExpiredRequests();
        fragmentExpiredTripsBinding.rvExpiredTrips.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int dataSize = paginatedExpiredRequests.size();
                // Runs on every scroll callback in any direction and appends the next ten, or
                // fewer near the end, or none once all are shown.
                loadMoreData(dataSize, paginatedExpiredRequests.size() + 10);
                // The insert notice is posted rather than sent at once because RecyclerView does
                // not allow adapter changes inside a scroll callback.
                fragmentExpiredTripsBinding.rvExpiredTrips.post(() -> adapter.notifyItemRangeInserted(dataSize, paginatedExpiredRequests.size() - dataSize));
            }
        });
        return fragmentExpiredTripsBinding.getRoot();
    }

    /**
     * Sticky, so a change posted while the fragment was stopped triggers a reload when it
     * registers again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRequestChange(EventRequestChange eventRequestChange) {
        loadExpiredRequests();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRequestRemoved(EventRequestRemoved eventRequestRemoved) {
        loadExpiredRequests();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The binding is null before onCreateView, and loading then would touch views that do not
        // exist yet.
        if (fragmentExpiredTripsBinding != null) {
            loadExpiredRequests();
        }
    }

    private interface onItemClickListener{
        void onReschedule(int position, TextView txtReschedule, TextView txtLoading);

    }

    private class ExpiredTripAdapter extends RecyclerView.Adapter<ExpiredTripViewHolder>{
        @NonNull
        @Override
        public ExpiredTripViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            ListItemTripsBinding listItemTripsBinding = ListItemTripsBinding.inflate(layoutInflater, parent, false);
            return new ExpiredTripViewHolder(listItemTripsBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull ExpiredTripViewHolder holder, int position) {
            Request request = paginatedExpiredRequests.get(position);
            holder.bind(request);

            // Flags come from the first location only, so each request needs at least one
            // location.
            String startCountry = request.getRequestLocation().get(0).getStartCountry();
            String endCountry =  request.getRequestLocation().get(0).getEndCountry();
            int startFlag = World.getFlagOf(startCountry);
            int endFlag = World.getFlagOf(endCountry);
            holder.binding.imgCountryOrigin.setImageResource(startFlag);
            holder.binding.imgCountryDestination.setImageResource(endFlag);
            // The total is shown with two decimals in the device locale, for example 12.5 as 12.50
            // after the label and currency.
            holder.binding.tvTotal.setText(Objects.requireNonNull(getContext()).getString(R.string.total) + " " + request.getRequestCurrency() + ". " + String.format(Locale.getDefault(), "%.2f", request.getTotal()));
            holder.binding.btnReschedule.setVisibility(View.VISIBLE);
            // The status text and background always come from the fixed code "6", whatever the
            // request's own status.
            holder.binding.tvStatus.setText(FleteGlobals.getStatusText("6"));
            holder.binding.tvStatus.setBackgroundResource(FleteGlobals.getStatusBackgroundResource("6"));
            View.OnClickListener listener = v -> {
                // The request is marked before posting so the detail screen receives it already
                // flagged, together with the EXPIRED_REQUEST extra.
                request.setRequestStatus(true);
                GlobalBus.getBus().postSticky(new EventRequestSelected(request));
                startActivity(new Intent(getActivity(),
                        OpportunityDetailActivity.class).putExtra("EXPIRED_REQUEST",true));
            };
            LocationAdapter locationAdapter = new LocationAdapter(request.getRequestLocation(), requireContext(), listener);
            holder.itemView.setOnClickListener(listener);
            // The details section is hidden in every row of this list.
            holder.binding.fleteDetails.setVisibility(View.GONE);

        }

        @Override
        public int getItemCount() {
            return paginatedExpiredRequests.size();
        }

        public void setOnItemClickListener(onItemClickListener listener){
            mListener = listener;
        }

    }

    private class ExpiredTripViewHolder extends RecyclerView.ViewHolder{
        ListItemTripsBinding binding;

        ExpiredTripViewHolder(@NonNull ListItemTripsBinding listItemTripsBinding) {
            super(listItemTripsBinding.getRoot());
            binding = listItemTripsBinding;
            binding.btnReschedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the row is being removed or not yet laid out, so the click
                    // is ignored; otherwise the position indexes paginatedExpiredRequests.
                    int position = getAdapterPosition();

                    if (position != RecyclerView.NO_POSITION)
                        mListener.onReschedule(position, binding.textView14, binding.textView15);

                }
            });
        }

        void bind(Request request) {
            binding.setRequest(request);
            binding.executePendingBindings();
        }
    }


}
