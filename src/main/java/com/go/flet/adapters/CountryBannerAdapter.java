/*
 * Shows a scrolling list of countries, each row holding a flag image and a country name taken from
 * a list of CountryFlag entries. onCreateViewHolder inflates the row layout and the holder looks
 * up its two views once, then onBindViewHolder copies the entry at each position into them. The
 * adapter keeps the list it was given and reads it on each call, so the row count follows what the
 * list holds when the RecyclerView asks.
 */
package com.go.flet.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.go.flet.R;

import java.util.List;

public class CountryBannerAdapter extends RecyclerView.Adapter<CountryBannerAdapter.CountryViewHolder> {
    private final Context context;
    private final List<CountryFlag> countryList;

    public CountryBannerAdapter(Context context, List<CountryFlag> countryList) {
        this.context = context;
        this.countryList = countryList;
    }

    @NonNull
    @Override
    public CountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_countries, parent, false);
        return new CountryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CountryViewHolder holder, int position) {
        CountryFlag countryFlag = countryList.get(position);
        holder.ivFlag.setImageResource(countryFlag.flagResId);
        holder.tvCountry.setText(countryFlag.countryName);
    }

    @Override
    public int getItemCount() {
        return countryList.size();
    }

    /**
     * Keeps the row's flag and name views so a reused row is rebound without searching its layout
     * again.
     */
    static class CountryViewHolder extends RecyclerView.ViewHolder {
        ImageView ivFlag;
        TextView tvCountry;

        CountryViewHolder(@NonNull View itemView) {
            super(itemView);
            ivFlag = itemView.findViewById(R.id.ivFlag);
            tvCountry = itemView.findViewById(R.id.tvCountry);
        }
    }

    public static class CountryFlag {
        /**
         * A drawable resource id, passed straight to setImageResource when the row is bound.
         */
        public int flagResId;
        public String countryName;

        public CountryFlag(int flagResId, String countryName) {
            this.flagResId = flagResId;
            this.countryName = countryName;
        }
    }
}
