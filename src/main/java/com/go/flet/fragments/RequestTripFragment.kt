/*
 * Lets the user pick a national or international trip for a new request, then hands the request on
 * to the map screen. onCreateView creates the binding and a fresh Request and wires both cards to
 * onClick. onViewCreated fills a horizontal country carousel whose items all route to the
 * international card. Each card tap swaps the highlighted background, stores the trip type on the
 * request and posts it as a sticky EventRequestSelected before starting MapActivity. A stored
 * isDrivers value of 0 disables the national card; this is checked after layout and on every
 * resume.
 */
package com.go.flet.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.go.flet.R
import com.go.flet.activity.MapActivity
import com.go.flet.adapters.CountryCarouselAdapter
import com.go.flet.databinding.FragmentRequestTripBinding
import com.go.flet.eventbus.EventRequestSelected
import com.go.flet.eventbus.GlobalBus
import com.go.flet.models.Request
import com.go.flet.utils.Preferences

class RequestTripFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; every other method assumes that has already run.
     */
    private lateinit var binding: FragmentRequestTripBinding
    /**
     * One Request per created view, so repeated taps overwrite its trip type and post the same
     * object again.
     */
    private lateinit var request: Request

    private fun checkNationalServiceAvailability() {
        // The preference defaults to "1", so when nothing is stored the national card stays
        // enabled.
        val isDrivers: Short? = Preferences.getInstance().getValue(requireContext(), getString(R.string.isDrivers), "1").toShort()
        // Only the value 0 shows the notice and disables the card; a disabled view does not
        // deliver touch clicks to onClick.
        if (isDrivers != null && isDrivers == 0.toShort()) {
            binding.tvNationalAvailable.text = "Pronto Disponible"
            binding.tvNationalAvailable.visibility = View.VISIBLE
            binding.cardViewNational.isEnabled = false
        } else {
            // Any other value hides the notice and re-enables the card, undoing an earlier disable
            // if the preference changes between resumes.
            binding.tvNationalAvailable.text = ""
            binding.tvNationalAvailable.visibility = View.GONE
            binding.cardViewNational.isEnabled = true
        }
    }

    private fun setSelectedTypeTransport(transportType: String) {
        request.requestTripType = transportType

        if (request.requestTripType == null) {
            Toast.makeText(activity, getString(R.string.requestTripType), Toast.LENGTH_SHORT).show()
        } else {
            val bus = GlobalBus.getBus()
            // A sticky post stays on the bus for subscribers that register after it, so the screen
            // started next can still receive the request.
            bus.postSticky(EventRequestSelected(request))

            startActivity(Intent(activity, MapActivity::class.java))
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {

            binding.cardViewNational.id -> {

                // The tapped card gets gradient_factura and the other card gets compound_bg, so
                // only one looks selected; while no activity is attached, activity?.let yields
                // null and clears the background.
                binding.cardViewInterNational.background = activity?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.compound_bg
                    )
                }

                binding.cardViewNational.background = activity?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.gradient_factura
                    )
                }

                // The trip type comes from a string resource, so its stored value follows the
                // app's active locale.
                val transportType = getString(R.string.transportNational)

                setSelectedTypeTransport(transportType)
            }

            binding.cardViewInterNational.id -> {

                binding.cardViewNational.background = activity?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.compound_bg
                    )
                }

                binding.cardViewInterNational.background = activity?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.gradient_factura
                    )
                }

                val transportType = getString(R.string.transportInterNational)

                setSelectedTypeTransport(transportType)
            }

            else -> {
                // Other views routed to this listener only get the reminder while no trip type has
                // been chosen.
                if (request.requestTripType == null) {
                    Toast.makeText(activity, getString(R.string.requestTripType), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The check runs again on every resume, so a preference changed elsewhere applies on
        // return.
        checkNationalServiceAvailability()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Initialize Country Carousel
        val countryList = listOf(
            com.go.flet.adapters.Country(R.drawable.ic_bg_patagonia, "Venezuela"),
            com.go.flet.adapters.Country(R.drawable.ic_bg_dollar, "Colombia"),
            com.go.flet.adapters.Country(R.drawable.ic_bg_garage, "Rep. Dominicana")
        )
        
        // performClick runs the same onClick path as a real tap, so any carousel item selects
        // international, highlights it and opens the map.
        val adapter = CountryCarouselAdapter(requireContext(), countryList) {
            // Forzar clic en International
            binding.cardViewInterNational.performClick()
        }
        
        binding.rvCountryBanner.adapter = adapter
        binding.rvCountryBanner.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        // Posted so the check runs once the view is attached and laid out; onResume runs it again.
        view.post { checkNationalServiceAvailability() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_request_trip,
            container,
            false
        )

        // A fresh Request is created each time the view is created, which discards any earlier
        // selection.
        request = Request()

        binding.cardViewNational.setOnClickListener(this)
        binding.cardViewInterNational.setOnClickListener(this)
        return binding.root
    }
}
