/*
 * Lists move requests in a RecyclerView, loading them page by page from
 * FleteNetworkHelper.getMyRequestList and showing only a filtered subset. Each page is appended to
 * requests, and loadRequestsWithResponse copies the items that pass the current mode's filter into
 * pendingTrips, the only list MovesAdapter reads. A scroll listener asks for the next page near
 * the end of the list, and the currentPage/loadedPage pair keeps one page request in flight at a
 * time. Sticky EventBus events add or remove single requests in both lists, and clicking a row
 * posts such an event before opening a detail screen.
 */
package com.go.flet.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.go.flet.R;
import com.go.flet.activity.OpportunityDetailActivity;
import com.go.flet.activity.TripDetailsActivity;
import com.go.flet.adapters.LocationAdapter;
import com.go.flet.databinding.FragmentMovesBinding;
import com.go.flet.databinding.ListItemTripsBinding;
import com.go.flet.eventbus.EventRequestRemoved;
import com.go.flet.eventbus.EventRequestSelected;
import com.go.flet.eventbus.GlobalBus;
import com.go.flet.models.Request;
import com.go.flet.models.RequestListApi;
import com.go.flet.utils.FleteGlobals;
import com.go.flet.utils.datetimeutils.DateTimeUtils;
import com.go.flet.web.FleteNetworkHelper;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.ParsedRequestListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MovesFragment extends BaseFragment {


    private FragmentMovesBinding fragmentMovesBinding;
    /**
     * Chooses the mode when arguments exist: true keeps only requests whose status is not "0",
     * false keeps every request; it also decides which loader the scroll listener calls.
     */
    private boolean isPrevious;
    public static final String PREVIOUS = "previous";
    private MovesAdapter adapter;
    private Calendar calendar;
    /**
     * Paging state: currentPage is the page asked for and loadedPage the last page appended, so
     * they differ only while a load-more is pending; totalPages and totalRecords come from the
     * first page, and limit is the page size.
     */
    long totalPages = 1, currentPage = 1, loadedPage = 1, limit = 10, totalRecords = 1;
    /**
     * Every loaded item in server order; pendingTrips below holds the filtered items the adapter
     * shows, so list positions are pendingTrips positions.
     */
    private List<Request> requests = new ArrayList<>();
    private List<Request> pendingTrips = new ArrayList<>();
    /**
     * Index in requests of the first item of the latest page.
     */
    private int start = 0;

    /**
     * Stores the mode flag under PREVIOUS; onCreateView reads it only when that key is present, so
     * a fragment built here always takes the arguments branch of the filter and the binder.
     */
    public static MovesFragment newInstance(boolean isPrevious) {
        MovesFragment fragment = new MovesFragment();
        Bundle args = new Bundle();
        args.putBoolean(PREVIOUS, isPrevious);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * For a load-more it shows the inline progress bar and uses the helper variant without a
     * dialog; the first load uses the dialog variant.
     */
    private void getRequests(boolean isLoadMore) {
        if (isLoadMore) {
            fragmentMovesBinding.progressBar.show();
            FleteNetworkHelper.getInstanceWithoutDialog(getActivity());
        } else {
            FleteNetworkHelper.getInstance(getActivity());
        }
    }

    /**
     * Requests page currentPage with page size limit; both branches handle the response the same
     * way and differ only in the helper variant and in onError, where only the load-more branch
     * rolls currentPage back.
     */
    private void loadPendingRequests(boolean isLoadMore) {
        if (isLoadMore)
            FleteNetworkHelper.getInstanceWithoutDialog(getActivity()).getMyRequestList(currentPage, limit, new ParsedRequestListener<RequestListApi>() {
                @Override
                public void onResponse(RequestListApi response) {
                    // Totals are read only on the first page; a partial last page counts as a
                    // page: 25 records with a limit of 10 give 3 pages.
                    if (currentPage == 1 && response.getTotalRecords() != null) {
                        totalRecords = response.getTotalRecords();
                        totalPages = (totalRecords + limit - 1) / limit;
                    }
                    // false means append: the page is added to requests and filtered instead of
                    // replacing the list.
                    loadRequestsWithResponse(false, response.getResponse());
                }

                // currentPage goes back to the loaded page, so a later scroll asks for it again.
                @Override
                public void onError(ANError networkError) {
                    currentPage = loadedPage;
                    Toast.makeText(getActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            });
        else
            FleteNetworkHelper.getInstance(getActivity()).getMyRequestList(currentPage, limit, new ParsedRequestListener<RequestListApi>() {
                @Override
                public void onResponse(RequestListApi response) {
                    if (currentPage == 1 && response.getTotalRecords() != null) {
                        totalRecords = response.getTotalRecords();
                        totalPages = (totalRecords + limit - 1) / limit;
                    }
                    loadRequestsWithResponse(false, response.getResponse());
                }

                @Override
                public void onError(ANError networkError) {
                    Toast.makeText(getActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            });
    }


    /**
     * Appends a page when isOnRequest is false; for event updates it takes response as the whole
     * requests list and redraws everything, because those callers have already changed
     * pendingTrips. A null response changes no list but still refreshes the empty state and hides
     * the progress bar.
     */
    private void loadRequestsWithResponse(boolean isOnRequest, List<Request> response) {
        if (response != null) {
            // The adapter is created on the first non-null response and reused after that.
            if (adapter == null) {
                adapter = new MovesAdapter();
                fragmentMovesBinding.rvMoves.setAdapter(adapter);
            }
            if (!isOnRequest) {
                // Recorded before filtering so the insert notice covers only rows this page added:
                // 4 shown rows plus 3 passing items notify positions 4 to 6.
                final int previousSize = pendingTrips.size();
                start = requests.size();
                requests.addAll(response);

                // Filtering starts at the first item of the new page.
                for (int i = start; i < requests.size(); i++) {
                    // Without arguments only requests with status "0" whose time is not later than
                    // now are kept; the request's UTC time is compared with the current time
                    // passed through DateTimeUtils.dateFromUTC. calendar must already have been
                    // assigned by onCreateView.
                    if (getArguments() == null) {
                        Log.e("**ARG == NULL", requests.get(i).getStatus());
                        calendar.setTime(requests.get(i).getUTCDateTime().getTime());
                        Calendar now = Calendar.getInstance();
                        now.setTime(Calendar.getInstance().getTime());
                        now.setTime(DateTimeUtils.dateFromUTC(now.getTime()));
                        Date requestDate = calendar.getTime();
                        Date currentDate = now.getTime();
                        if (requests.get(i).getStatus().equals("0") && requestDate.getTime() <= currentDate.getTime())
                            pendingTrips.add(requests.get(i));
                    } else {
                        Log.e("**ARG == NULL", requests.get(i).getStatus());
                        // With arguments the history mode drops status "0" items, and the other
                        // mode keeps every item.
                        if (isPrevious) {
                            if (!requests.get(i).getStatus().equals("0"))
                                pendingTrips.add(requests.get(i));
                        } else {
                            pendingTrips.add(requests.get(i));
                        }
                    }
                }
                // The notified range is counted in pendingTrips, which the adapter shows.
                adapter.notifyItemRangeInserted(previousSize, pendingTrips.size() - previousSize);
                // Marks the page as appended, which lets the scroll listener request the next one.
                loadedPage = currentPage;
            } else {
                // The event handlers pass requests itself, so this keeps the same list.
                requests = response;
                adapter.notifyDataSetChanged();
            }
        }

        // The empty state is checked against requests when arguments exist and against
        // pendingTrips when they do not; it is hidden again once there are items.
        if (requests.isEmpty() && getArguments() != null) {
            fragmentMovesBinding.tvNoData.setVisibility(View.VISIBLE);
            fragmentMovesBinding.rvMoves.setVisibility(View.GONE);
        } else if (pendingTrips.isEmpty() && getArguments() == null) {
            fragmentMovesBinding.tvNoData.setVisibility(View.VISIBLE);
            fragmentMovesBinding.rvMoves.setVisibility(View.GONE);
        } else {
            fragmentMovesBinding.tvNoData.setVisibility(View.GONE);
            fragmentMovesBinding.rvMoves.setVisibility(View.VISIBLE);
        }
        // Hidden on every call, including a null response, so a load-more spinner does not stay up
        // after a response.
        fragmentMovesBinding.progressBar.hide();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentMovesBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_moves, container, false);
        // Only arguments holding the PREVIOUS key take the first branch; otherwise the
        // pending-request loader runs with its dialog.
        if (getArguments() != null && getArguments().containsKey(PREVIOUS)) {
            isPrevious = getArguments().getBoolean(PREVIOUS);
            getRequests(false);
        } else {
            loadPendingRequests(false);
        }
        // Assigned after the load is started; the response is handled in a callback, and both the
        // filter and the binder read this field.
        calendar = Calendar.getInstance();
        fragmentMovesBinding.rvMoves.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) fragmentMovesBinding.rvMoves.getLayoutManager();
                // Fires when the last visible row is the second to last: with 10 rows, when row 8
                // shows. Scroll events repeat while that holds, so the guard below is what stops
                // duplicate requests.
                if (layoutManager.findLastVisibleItemPosition() == (layoutManager.getItemCount() - 2)) {
                    // Goes on only when no page is pending and more pages exist: with totalPages
                    // 3, pages 2 and 3 are requested, then this check fails.
                    if (currentPage == loadedPage && currentPage < totalPages) {
                        // Advanced before the call so the loader fetches the new page, and
                        // currentPage != loadedPage blocks further triggers until that page is
                        // appended or fails.
                        currentPage++;
                        if (isPrevious)
                            getRequests(true);
                        else loadPendingRequests(true);
                    }
                }
            }
        });
        return fragmentMovesBinding.getRoot();
    }

    /**
     * Sticky subscriber on the main thread. In history mode a removed request not yet listed is
     * put at the top of both lists and everything is redrawn; in the other mode it is only taken
     * out of the shown rows.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRequestRemoved(EventRequestRemoved eventRequestRemoved) {
        Request request = eventRequestRemoved.getRequest();
        // indexOf uses Request.equals, so a request received by event matches a listed item only
        // when equals says so.
        int index = requests.indexOf(request);
        if (isPrevious) {
            if (index == -1) {
                requests.add(0, request);
                pendingTrips.add(0, request);
                loadRequestsWithResponse(true, requests);
            }
            return;
        }

        // The adapter shows pendingTrips, so the row is found there.
        index = pendingTrips.indexOf(request);
        if (index > -1) {
            pendingTrips.remove(index);
            adapter.notifyItemRemoved(index);
        }
    }

    /**
     * Rows of this fragment post this same event type on click; the index checks keep a request
     * from being added twice or removed when absent. Status "4" leaves the progress list, and
     * history adds a request only when its status is not "4".
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRequestSelected(EventRequestSelected eventRequestSelected) {
        Request request = eventRequestSelected.getRequest();
        int index = requests.indexOf(request);
        if (!isPrevious) {
            if ("4".equals(request.getStatus()) && index > -1) {
                requests.remove(index);
                pendingTrips.remove(request);
                loadRequestsWithResponse(true, requests);
            }
            return;
        }

        if (!"4".equals(request.getStatus()) && index == -1) {
            requests.add(0, request);
            pendingTrips.add(0, request);
            loadRequestsWithResponse(true, requests);
        }
    }

    /**
     * Keeps the row binding so the adapter can set listeners and status views directly after bind.
     */
    static class MovesViewHolder extends RecyclerView.ViewHolder {
        ListItemTripsBinding binding;

        MovesViewHolder(ListItemTripsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Request request) {
            binding.setRequest(request);
            // Applies the binding now rather than on the next frame, so a recycled row shows the
            // new request right away.
            binding.executePendingBindings();
        }
    }

    private class MovesAdapter extends RecyclerView.Adapter<MovesViewHolder> {

        @NonNull
        @Override
        public MovesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            ListItemTripsBinding binding = ListItemTripsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

            return new MovesViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull MovesViewHolder holder, int position) {

            // With arguments the row offers chat and call actions and opens trip details; without
            // them it opens the opportunity view and hides the flete details section.
            if (getArguments() != null) {
                Request request = pendingTrips.get(position);
                holder.bind(request);

                holder.binding.tvStatus.setText(FleteGlobals.getStatusText(request.getStatus()));
                holder.binding.tvStatus.setBackgroundResource(FleteGlobals.getStatusBackgroundResource(request.getStatus()));
                // Opens a WhatsApp send URL for the phone of the request's fleter user through an
                // ACTION_VIEW intent.
                holder.binding.ivWhatsapp.setOnClickListener(view -> {
                    String url = "https://api.whatsapp.com/send?phone=" + request.getRequestFleters().getUser().getPhone();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                });
                holder.binding.ivPhone.setOnClickListener(view -> {
                    // ACTION_DIAL fills the dialer with the number and leaves placing the call to
                    // the user.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + request.getRequestFleters().getUser().getPhone()));
                    startActivity(intent);
                });

                View.OnClickListener onClickListener = view -> {
                    // Posted sticky before the activity starts, so the detail screen can still
                    // read it after it subscribes; the PREVIOUS extra passes the mode along.
                    GlobalBus.getBus().postSticky(new EventRequestSelected(request));
                    startActivity(new Intent(getActivity(), TripDetailsActivity.class).putExtra(PREVIOUS, isPrevious));
                };
                new LocationAdapter(request.getRequestLocation(), requireContext(), onClickListener);
                holder.itemView.setOnClickListener(onClickListener);
            } else {
                Request request = pendingTrips.get(position);
                holder.bind(request);
                calendar.setTime(request.getUTCDateTime().getTime());

                holder.binding.tvStatus.setText(FleteGlobals.getStatusText(request.getStatus()));
                holder.binding.tvStatus.setBackgroundResource(FleteGlobals.getStatusBackgroundResource(request.getStatus()));
                View.OnClickListener onClickListener = view -> {
                    // The request is flagged before it is posted, so the event carries the flag to
                    // OpportunityDetailActivity.
                    request.setRequestStatus(true);
                    GlobalBus.getBus().postSticky(new EventRequestSelected(request));
                    startActivity(new Intent(getActivity(), OpportunityDetailActivity.class).putExtra("VIEW_REQUEST", true));
                };
                new LocationAdapter(request.getRequestLocation(), requireContext(), onClickListener);
                holder.itemView.setOnClickListener(onClickListener);
                holder.binding.fleteDetails.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // Both branches count pendingTrips, the list that every position in onBindViewHolder
            // indexes.
            if (getArguments() != null) {
                return pendingTrips.size();
            } else if (pendingTrips != null) {
                return pendingTrips.size();
            } else {
                return 0;
            }
        }
    }
}
