/*
 * Binds a fixed list of Country entries to RecyclerView rows inflated from item_country, and each
 * row shows a flag and a name. The optional onItemClick callback takes no arguments, so every row
 * triggers the same action and the tap does not say which country was chosen. When the callback is
 * null, taps do nothing.
 */
package com.go.flet.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.go.flet.R

class CountryCarouselAdapter(private val context: Context,
                             private val countries: List<Country>,
                             private val onItemClick: (() -> Unit)? = null) :
    RecyclerView.Adapter<CountryCarouselAdapter.CountryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_country, parent, false)
        return CountryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val country = countries[position]
        holder.countryFlag.setImageResource(country.flagResId)
        holder.countryName.text = country.name
        holder.itemView.setOnClickListener {
            onItemClick?.invoke()
        }
    }

    override fun getItemCount(): Int = countries.size

    /**
     * Looks up both views once, when the row is created, so binding only has to set their content.
     */
    class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val countryFlag: ImageView = itemView.findViewById(R.id.countryFlag)
        val countryName: TextView = itemView.findViewById(R.id.countryName)
    }
}
