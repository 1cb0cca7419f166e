/*
 * Lists the stops of a request as rows, in one of two layouts chosen by how many stops there are.
 * One stop uses the single-location layout, and two or more use the multiple-location layout with
 * its connector and end marker. getItemViewType picks the type, onCreateViewHolder inflates the
 * matching data-binding layout, and onBindViewHolder puts the RequestLocation into it and sets the
 * shared click listener on the row. setLocationList only swaps the list reference, and the caller
 * decides when the view is refreshed.
 */
package com.go.flet.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.go.flet.R;
import com.go.flet.databinding.ListItemMultipleLocationBinding;
import com.go.flet.databinding.ListItemSingleLocationBinding;
import com.go.flet.models.RequestLocation;

import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two view type values. getItemViewType returns the same one for every row, because it
     * looks at the list size rather than at the row.
     */
    public static final int ITEM_TYPE_MUTIPLE_LOCATION = 1;
    public static final int ITEM_TYPE_SINGLE_LOCATION = 2;
    List<RequestLocation> locationList;
    Context context;
    View.OnClickListener clickListener;


    public LocationAdapter(List<RequestLocation> locationList, Context context, View.OnClickListener clickListener) {
        this.locationList = locationList;
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView asks for no rows and the methods that
        // index the list are not reached.
        if (locationList != null)
            return locationList.size();
        else
            return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The whole list decides the type. With 3 stops every row gets ITEM_TYPE_MUTIPLE_LOCATION,
        // and with 1 stop the single row gets ITEM_TYPE_SINGLE_LOCATION.
        if (locationList.size() > 1) {
            return ITEM_TYPE_MUTIPLE_LOCATION;
        } else
            return ITEM_TYPE_SINGLE_LOCATION;
    }

    public List<RequestLocation> getLocationList() {
        return locationList;
    }

    public void setLocationList(List<RequestLocation> locationList) {
        this.locationList = locationList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final RequestLocation requestLocation = locationList.get(position);

        // The holder's class selects the branch, and onCreateViewHolder built that class from the
        // view type of this list.
        if (holder instanceof SingleLocationViewHolder) {
            ((SingleLocationViewHolder) holder).bind(requestLocation);
        } else if (holder instanceof MultiLocationViewHolder) {
            ((MultiLocationViewHolder) holder).bind(requestLocation);
            // Only the last stop gets the end icon and hides the connector. Rows are recycled, so
            // each branch shows again what the other hides.
            if (position == locationList.size() - 1) {
                ((MultiLocationViewHolder) holder).binding.ivLocationIconEnd.setImageResource(R.drawable.ic_location_end);
                ((MultiLocationViewHolder) holder).binding.ivLocationIconEnd.setVisibility(View.VISIBLE);
                ((MultiLocationViewHolder) holder).binding.textView11.setVisibility(View.VISIBLE);
                ((MultiLocationViewHolder) holder).binding.view.setVisibility(View.GONE);
            } else {
                ((MultiLocationViewHolder) holder).binding.view.setVisibility(View.VISIBLE);
                ((MultiLocationViewHolder) holder).binding.ivLocationIconEnd.setVisibility(View.GONE);
                ((MultiLocationViewHolder) holder).binding.textView11.setVisibility(View.GONE);
            }
        }
        // The same listener goes on every row, so a tap on any stop runs one action, and the
        // listener can only tell rows apart through the clicked view.
        if (clickListener != null)
            holder.itemView.setOnClickListener(clickListener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Any view type other than ITEM_TYPE_SINGLE_LOCATION falls to the multiple-location
        // layout.
        if (viewType == ITEM_TYPE_SINGLE_LOCATION) {
            ListItemSingleLocationBinding binding = ListItemSingleLocationBinding.inflate(inflater, parent, false);
            return new SingleLocationViewHolder(binding);
        } else {
            ListItemMultipleLocationBinding binding = ListItemMultipleLocationBinding.inflate(inflater, parent, false);
            return new MultiLocationViewHolder(binding);
        }
    }

    static class SingleLocationViewHolder extends RecyclerView.ViewHolder {
        ListItemSingleLocationBinding binding;

        SingleLocationViewHolder(@NonNull ListItemSingleLocationBinding listItemSingleLocationBinding) {
            super(listItemSingleLocationBinding.getRoot());
            binding = listItemSingleLocationBinding;
        }

        /**
         * Sets the binding variable and runs pending bindings at once, so the row shows the new
         * stop when it is drawn and not a frame later.
         */
        void bind(RequestLocation requestLocation) {
            binding.setRequestLocation(requestLocation);
            binding.executePendingBindings();
        }
    }

    static class MultiLocationViewHolder extends RecyclerView.ViewHolder {
        ListItemMultipleLocationBinding binding;

        MultiLocationViewHolder(@NonNull ListItemMultipleLocationBinding listItemMultipleLocationBinding) {
            super(listItemMultipleLocationBinding.getRoot());
            binding = listItemMultipleLocationBinding;
        }

        /**
         * Same binding step as the single layout. The caller then adjusts the connector and end
         * icon for the row's position.
         */
        void bind(RequestLocation requestLocation) {
            binding.setRequestLocation(requestLocation);
            binding.executePendingBindings();
        }
    }
}
