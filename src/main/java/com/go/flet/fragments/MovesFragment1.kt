/*
 * Shows the user's moves, fetched through FleteNetworkHelper, as either the previous ones or the
 * current ones depending on the PREVIOUS argument. Each fetch replaces the whole filtered list
 * held in requests. That list is then exposed ten items at a time through paginatedRequests, which
 * the adapter displays and which grows whenever MovesAdapter1 asks for more. The sticky event
 * subscriptions refetch everything after a change. The first fetch only starts when arguments are
 * present, which newInstance guarantees.
 */
package com.go.flet.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.go.flet.R
import com.go.flet.adapters.MovesAdapter1
import com.go.flet.databinding.FragmentMovesBinding
import com.go.flet.eventbus.EventRequestChange
import com.go.flet.eventbus.EventRequestRemoved
import com.go.flet.models.Request
import com.go.flet.models.RequestListApi
import com.go.flet.web.FleteNetworkHelper
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MovesFragment1 : BaseFragment() {
    private var fragmentMovesBinding: FragmentMovesBinding? = null
    /**
     * Holds the full filtered result of the last fetch. paginatedRequests is always a leading
     * slice of it and is what gets handed to the adapter.
     */
    private val requests: MutableList<Request> = ArrayList()
    private var isPrevious = false
    private var movesAdapter1: MovesAdapter1? = null
    private val paginatedRequests: MutableList<Request> = ArrayList()
    /**
     * Size of requests after filtering, which loadMoreData uses as the end of the last page.
     */
    private var endPoint = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentMovesBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_moves, container, false)

        if (arguments != null) {
            isPrevious = requireArguments().getBoolean(PREVIOUS)

            getRequests()
        }

        return fragmentMovesBinding!!.root
    }

    /**
     * Sticky events run on the main thread, as getRequests shows a progress dialog, and also fire
     * with the last posted event on registration, each refetching the whole list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onRequestRemoved(event: EventRequestRemoved) {
        getRequests()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onRequestSelected(event: EventRequestChange) {
        getRequests()
    }

    private fun getRequests() {
        FleteNetworkHelper.getInstance(activity).getRequestList(
            isPrevious,
            object : ParsedRequestListener<RequestListApi> {
                override fun onResponse(response: RequestListApi) {
                    // A false status changes nothing, so the previously shown list stays on
                    // screen.
                    if (response.isStatus) {
                        requests.clear()
                        paginatedRequests.clear()
                        loadRequests(response.getResponse())
                        // The first page holds at most ten items: 25 requests give subList(0, 10),
                        // and 7 requests give subList(0, 7).
                        loadMoreData(
                            0,
                            if (requests.size <= 10) requests.size
                            else 10
                        )
                        setAdapter()
                    }
                }

                override fun onError(anError: ANError) {
                    Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    /**
     * With 25 requests (last index 24), the calls (0,10) and (10,20) copy ten items each, (20,30)
     * is clamped and copies items 20 to 25, and a further (25,35) copies the empty range 25 to 25.
     * With no requests the last index is -1, so the range is 0 to 0.
     */
    private fun loadMoreData(start: Int, end: Int) {
        // Once the requested end reaches the last index, the page ends at the list size
        this.paginatedRequests.addAll(
            requests.subList(
                start,
                if (requests.indices.last <= end) endPoint else end
            )
        )
    }

    private fun loadRequests(requestList: List<Request>) {
        if (isPrevious) {
            // Previous moves keep only statuses 4 and 5, and the current mode keeps every other
            // status, so the two modes split the same response between them.
            requests.addAll(requestList.filter { it.status.equals("4") || it.status.equals("5") })
        } else {
            requests.addAll(requestList.filter { it.status.toString() != "4" && it.status.toString() != "5" })
        }
        // This runs before pagination, so the empty message reflects the filtered list rather than
        // the raw response.
        if (requests.isEmpty())
            fragmentMovesBinding!!.tvNoData.visibility = View.VISIBLE
        else fragmentMovesBinding!!.tvNoData.visibility = View.GONE

        endPoint = requests.size
    }

    private fun setAdapter() {
        // A new adapter is built on every fetch, so each refetch starts again from the first page.
        movesAdapter1 = MovesAdapter1(
            activity,
            paginatedRequests,
            true,
            fragmentMovesBinding!!.rvMoves
        )
        movesAdapter1!!.setOnLoadMore {
            // Recorded before appending so that the inserted range can be reported to the adapter.
            val oldPosition = paginatedRequests.size
            loadMoreData(
                paginatedRequests.size,
                paginatedRequests.size + 10
            )
            fragmentMovesBinding!!.rvMoves
                .post(Runnable {
                    movesAdapter1!!.notifyItemRangeInserted(
                        oldPosition,
                        paginatedRequests.size - oldPosition
                    )
                })
        }
        fragmentMovesBinding!!.rvMoves.adapter = movesAdapter1
    }

    companion object {
        /**
         * Key for the boolean argument that selects previous moves.
         */
        val PREVIOUS = "previous"

        fun newInstance(isPrevious: Boolean): MovesFragment1 {
            val movesFragment = MovesFragment1()

            val bundle = Bundle()
            bundle.putBoolean(PREVIOUS, isPrevious)

            movesFragment.arguments = bundle

            return movesFragment
        }
    }
}
