/*
 * Fetches the user's requests from the network, keeps only those dated today or later, and shows
 * them in a RecyclerView ten at a time. getRequests passes the response to loadRequests, which
 * fills requests and endPoint. loadMoreData then copies the first page into paginatedRequests, the
 * same list the adapter displays. Reaching the end of the list appends the next page through the
 * adapter's load-more callback. Tapping an item posts it as a sticky EventRequestSelected and
 * opens the date-time screen, and both bus handlers rerun the whole fetch.
 */
package com.go.flet.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.go.flet.R
import com.go.flet.activity.SelectDateTimeActivity
import com.go.flet.adapters.MovesAdapter1
import com.go.flet.databinding.FragmentMovesBinding
import com.go.flet.eventbus.EventRequestRemoved
import com.go.flet.eventbus.EventRequestSelected
import com.go.flet.eventbus.GlobalBus
import com.go.flet.models.Request
import com.go.flet.models.RequestListApi
import com.go.flet.models.TransportModel
import com.go.flet.utils.datetimeutils.DateTimeUtils
import com.go.flet.web.FleteNetworkHelper
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyRequestsFragment : BaseFragment() {

    private var fragmentMovesBinding: FragmentMovesBinding? = null
    private var movesAdapter1: MovesAdapter1? = null
    /**
     * Every fetched request that passed the date filter; paginatedRequests holds the part of it
     * already handed to the adapter.
     */
    private val requests: MutableList<Request> = ArrayList()
    private val paginatedRequests: MutableList<Request> = ArrayList()
    /**
     * Reused by loadRequests for each request's time, and assigned in onCreateView before the
     * first fetch.
     */
    private lateinit var calendar: Calendar
    /**
     * Size of requests after the last filter, used by loadMoreData as the end of the final page.
     */
    private var endPoint = 0;

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentMovesBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_moves, container,
            false
        )
        calendar = Calendar.getInstance()
        getRequests()
        return fragmentMovesBinding!!.root
    }

    private fun getRequests() {
        FleteNetworkHelper.getInstance(activity)
            .getMyRequestList(object : ParsedRequestListener<RequestListApi> {
                // On failure only a toast is shown; both lists and the adapter keep their previous
                // contents.
                override fun onError(anError: ANError) {
                    Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                }

                override fun onResponse(response: RequestListApi) {
                    // Both lists are cleared first so that a refetch from a bus event replaces
                    // rows instead of duplicating them.
                    requests.clear()
                    paginatedRequests.clear()
                    loadRequests(response.response)
                    // The first page holds at most ten items; with 25 requests this copies indices
                    // 0 to 9.
                    loadMoreData(
                        0,
                        if (requests.size <= 10) requests.size else 10
                    )
                    setAdapter()
                }
            })
    }

    /**
     * Copies requests from startIndex up to endIndex into paginatedRequests, clamping the end to
     * endPoint once endIndex reaches the last index. With 25 requests, the calls (10,20) and
     * (20,30) copy 10 and then 5 items, and a later (25,35) copies none.
     */
    private fun loadMoreData(startIndex: Int, endIndex: Int) {
        paginatedRequests.addAll(requests.subList(
            startIndex, if (requests.lastIndex <= endIndex) endPoint else endIndex
        ))
    }

    private fun loadRequests(response: List<Request>) {
        for (i in response.indices) {
            calendar.time = response[i].serverTimeToLocalTime.time
            val requestTime = calendar.time
            val currentTime = Calendar.getInstance(TimeZone.getDefault()).time
            // A request is kept when its date, as yyyy/MM/dd text, matches today's, even if its
            // hour has passed, or when it lies after now. At 15:00, a request at 09:00 today
            // stays, while one at 23:00 yesterday is dropped.
            if (DateTimeUtils.formatWithPattern(
                    requestTime,
                    "yyyy/MM/dd"
                ) == DateTimeUtils.formatWithPattern(currentTime, "yyyy/MM/dd")
            ) {
                requests.add(response[i])
            } else if (requestTime.time >= currentTime.time) {
                requests.add(response[i])
            }
        }
        // tvNoData is shown only when filtering leaves nothing.
        if (requests.isEmpty()) {
            fragmentMovesBinding!!.tvNoData.visibility = View.VISIBLE
        } else {
            fragmentMovesBinding!!.tvNoData.visibility = View.GONE
        }
        endPoint = requests.size
    }

    private fun setAdapter() {
        // The adapter receives paginatedRequests itself, so additions to that list appear once the
        // adapter is notified.
        movesAdapter1 = MovesAdapter1(
            activity,
            paginatedRequests,
            false,
            fragmentMovesBinding!!.rvMoves
        )
    movesAdapter1!!.setOnLoadMore {
        // The size before appending marks where the new rows start; the growth after loadMoreData
        // is the number inserted.
        val listIndex = paginatedRequests.size
        loadMoreData(paginatedRequests.size, paginatedRequests.size + 10)
        // The notification is posted to the RecyclerView's queue so it runs after the load-more
        // callback returns, not inside it.
        fragmentMovesBinding!!.rvMoves.post {
            movesAdapter1!!.notifyItemRangeInserted(
                listIndex,
                paginatedRequests.size - listIndex
            )
        }
    }
    movesAdapter1!!.setOnItemClickListener { position: Int, accepted: TextView?, status: TextView? ->
        val transportModel = TransportModel()
        // The selected request gets a new TransportModel whose name is copied from its
        // typeOfDelivery.
        transportModel.transportName = paginatedRequests[position].typeOfDelivery
        paginatedRequests[position].transportModel = transportModel
        // A sticky post stays on the bus for subscribers that register later. It also matches
        // onRequestChange here, so while this fragment is registered the list is fetched again.
        GlobalBus.getBus().postSticky(
            EventRequestSelected(
                paginatedRequests[position]
            )
        )
        startActivity(
            Intent(activity, SelectDateTimeActivity::class.java)
                .putExtra(getString(R.string.isEditSchedule), true)
        )
    }
    fragmentMovesBinding!!.rvMoves.adapter = movesAdapter1
}

    /**
     * Both handlers run on the main thread, and each reload is a full fetch that resets pagination
     * to the first page.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onRequestChange(event: EventRequestSelected) {
        getRequests()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onRequestRemoved(event: EventRequestRemoved) {
        getRequests()
    }
}
