/*
 * Shows trip requests in one row layout, in one of two modes fixed at construction: current
 * requests, or previous ones when isPrevious is true. Each mode binds the Request through data
 * binding and then sets origin and destination flags from the first stop's country codes. It also
 * sets a status label and background from FleteGlobals, the formatted total, and a paid or pending
 * payment icon. A row tap posts the request as a sticky EventRequestSelected on GlobalBus before
 * starting a detail screen, so that screen can pick the request up from the bus. Current rows open
 * OpportunityDetailActivity, while previous rows open TripDetailsActivity and also get phone and
 * chat buttons.
 */
package com.go.flet.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blongho.country_data.World;
import com.go.flet.R;
import com.go.flet.activity.OpportunityDetailActivity;
import com.go.flet.activity.TripDetailsActivity;
import com.go.flet.databinding.ListItemTripsBinding;
import com.go.flet.eventbus.EventRequestSelected;
import com.go.flet.eventbus.GlobalBus;
import com.go.flet.models.Request;
import com.go.flet.utils.FleteGlobals;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MovesAdapter1 extends RecyclerView.Adapter<MovesAdapter1.MovesViewHolder> {

    /**
     * Set through setOnLoadMore and called from the scroll listener added in the constructor.
     */
    private onLoadMoreListener listener;
    /**
     * Set through setOnItemClickListener and called by the reschedule button of each row.
     */
    private onItemClickListener mListener;
    private Context context;
    private List<Request> requests;
    /**
     * Fixed at construction. It selects which branch of onBindViewHolder runs, for every row
     * alike.
     */
    private boolean isPrevious;
    /**
     * Points at the total view of whichever row was bound last, and is reassigned on every bind.
     */
    private TextView tvTotal;

    public MovesAdapter1(Context context, List<Request> requests, boolean isPrevious, RecyclerView rvTrips) {
        this.context = context;
        this.requests = requests;
        this.isPrevious = isPrevious;
        this.calendar = Calendar.getInstance();
        // onScrolled fires for every scroll step in either direction, and also after a layout pass
        // with dx and dy of 0. Each call reaches the load-more listener with no position check, so
        // that listener decides whether to fetch more.
        rvTrips.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (listener != null) {
                    listener.onLoadMore();
                }
            }
        });
    }

    /**
     * One Calendar shared by all rows, created in the constructor and reset to a request's UTC
     * time when a current row is bound.
     */
    private Calendar calendar;

    @Override
    public int getItemCount() {
        return requests.size();
    }

    public void setOnItemClickListener(final onItemClickListener listener) {
        this.mListener = listener;
    }

    public void setOnLoadMore(onLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull MovesViewHolder holder, final int position) {
        // The "%.2f" totals below are formatted with Spanish conventions, e.g. 12.5 becomes "12,50".
        Locale spanish = new Locale("es", "ES");
        if (!isPrevious) {
            final Request request = requests.get(position);
            holder.bind(request);
            // Both flags come from stop 0, its start and end country codes, so each request needs
            // at least one stop. World.getFlagOf turns a country code into a drawable id.
            String originCode = request.getRequestLocation().get(0).getStartCountry();
            String destinationCode = request.getRequestLocation().get(0).getEndCountry();
            int resFlagOrigin = World.getFlagOf(originCode);
            int resFlagEnd = World.getFlagOf(destinationCode);
            holder.binding.imgCountryOrigin.setImageResource(resFlagOrigin);
            holder.binding.imgCountryDestination.setImageResource(resFlagEnd);
            tvTotal = holder.binding.tvTotal;

            // For example, with str_cost "Cost", currency "USD" and total 12.5, the text is "Cost
            // USD. 12,50".
            String cost = context.getString(R.string.str_cost) + " " + request.getRequestCurrency() + ". " + String.format(spanish, "%.2f", request.getTotal());
            tvTotal.setText(cost);

            calendar.setTime(request.getUTCDateTime().getTime());

            // Only current requests set the reschedule button visible.
            holder.binding.btnReschedule.setVisibility(View.VISIBLE);
            holder.binding.tvStatus.setText(FleteGlobals.getStatusText(request.getStatus()));
            holder.binding.tvStatus.setBackgroundResource(FleteGlobals.getStatusBackgroundResource(request.getStatus()));

            // Marks the request and posts it before starting the activity, and the two extras open
            // the detail screen as a view-only summary.
            View.OnClickListener listener = v -> {
                request.setRequestStatus(true);
                GlobalBus.getBus().postSticky(new EventRequestSelected(request));
                context.startActivity(new Intent(context, OpportunityDetailActivity.class).putExtra("VIEW_REQUEST", true).putExtra("isSummary", true));
            };

            LocationAdapter adapter = new LocationAdapter(request.getRequestLocation(), context, listener);
            holder.itemView.setOnClickListener(listener);

            String totalText = context.getString(R.string.str_cost)
                    + " " + request.getRequestCurrency() + ". " + String.format(spanish, "%.2f", request.getTotal());
            tvTotal = holder.binding.tvTotal;
            tvTotal.setText(totalText);
            holder.binding.fleteDetails.setVisibility(View.GONE);


            // Exactly one of the two payment icons is visible, paid when getPaid is true and
            // pending otherwise.
            holder.binding.ivCardPayment.setVisibility(request.getPaid() ? View.VISIBLE : View.GONE);
            holder.binding.ivCardPaymentPend.setVisibility(!request.getPaid() ? View.VISIBLE : View.GONE);
        } else {
            final Request request = requests.get(position);
            holder.bind(request);
            String originCode = request.getRequestLocation().get(0).getStartCountry();
            String destinationCode = request.getRequestLocation().get(0).getEndCountry();
            int resFlagOrigin = World.getFlagOf(originCode);
            int resFlagEnd = World.getFlagOf(destinationCode);
            holder.binding.imgCountryOrigin.setImageResource(resFlagOrigin);
            holder.binding.imgCountryDestination.setImageResource(resFlagEnd);

            holder.binding.tvStatus.setText(FleteGlobals.getStatusText(request.getStatus()));
            holder.binding.tvStatus.setBackgroundResource(FleteGlobals.getStatusBackgroundResource(request.getStatus()));


            // Opens a chat link through ACTION_VIEW for the phone of the user behind the request's
            // fleter.
            holder.binding.ivWhatsapp.setOnClickListener(view -> {
                String url = "https://api.whatsapp.com/send?phone=" + request.getRequestFleters().getUser().getPhone();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                context.startActivity(i);
            });

            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so the app needs no call permission for it.
            holder.binding.ivPhone.setOnClickListener(view -> {
                Intent i = new Intent(Intent.ACTION_DIAL);
                String phoneUrl = "tel:" + request.getRequestFleters().getUser().getPhone();
                i.setData(Uri.parse(phoneUrl));
                context.startActivity(i);
            });

            // Passes isPrevious, which is true in this branch, so the trip screen knows it shows a
            // past trip.
            View.OnClickListener listener = v -> {
                GlobalBus.getBus().postSticky(new EventRequestSelected(request));
                context.startActivity(new Intent(context, TripDetailsActivity.class).putExtra("previous", isPrevious));
            };

            LocationAdapter adapter = new LocationAdapter(request.getRequestLocation(), context, listener);

            if (request.getPaid().equals(Boolean.TRUE)) {
                holder.binding.ivCardPayment.setVisibility(View.VISIBLE);
            }

            String cost = context.getString(R.string.str_cost) + " " + request.getRequestCurrency() + ". " + String.format(spanish, "%.2f", request.getTotal());
            tvTotal = holder.binding.tvTotal;
            tvTotal.setText(cost);

            // These two lines decide the final icon state after the check above, again showing
            // exactly one of paid or pending.
            holder.binding.ivCardPayment.setVisibility(request.getPaid() ? View.VISIBLE : View.GONE);
            holder.binding.ivCardPaymentPend.setVisibility(!request.getPaid() ? View.VISIBLE : View.GONE);

            holder.itemView.setOnClickListener(listener);
        }
    }

    @NonNull
    @Override
    public MovesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemTripsBinding binding = ListItemTripsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MovesViewHolder(binding);
    }

    /**
     * Receives the row position and that row's two text views, so the caller can update the row
     * directly after rescheduling.
     */
    public interface onItemClickListener {
        void onReschedule(int position, TextView accepted, TextView status);
    }

    /**
     * Called on each scroll event of the list passed to the constructor.
     */
    public interface onLoadMoreListener {
        void onLoadMore();
    }

    public class MovesViewHolder extends RecyclerView.ViewHolder {
        ListItemTripsBinding binding;

        MovesViewHolder(@NonNull ListItemTripsBinding listItemTripsBinding) {
            super(listItemTripsBinding.getRoot());
            binding = listItemTripsBinding;

            // The listener is set once per holder, and getAdapterPosition is read at click time so
            // the position stays correct after rows move. NO_POSITION means the row is being
            // removed or a layout is pending, and the click is then ignored.
            binding.btnReschedule.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    mListener.onReschedule(position, listItemTripsBinding.textView14, listItemTripsBinding.textView15);
                }
            });
        }

        /**
         * Sets the request on the binding and flushes it at once, so the data-bound fields are
         * current before the adapter sets flags and totals by hand.
         */
        void bind(Request request) {
            binding.setRequest(request);
            binding.executePendingBindings();
        }
    }
}
