/*
 * Lets the user pick a transport type for a delivery request and then either passes the request on
 * to the map screen or, in edit mode, saves the new transport on the server and reloads the
 * request's packages. The request comes in through the sticky EventRequestSelected event handled
 * by onRequestSelected. showTransports fetches the transport names and fills the list that the
 * inner adapter draws, and tapping a row sets selectedTransport. In edit mode,
 * changePriceOfCustomizePackages chains three calls: transport update, package upload and request
 * reload. Each call starts only after the one before it succeeds, and the last one opens the
 * package summary and closes this screen.
 */
package com.go.flet.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.go.flet.R
import com.go.flet.databinding.ActivityChooseTransport1Binding
import com.go.flet.eventbus.EventRequestSelected
import com.go.flet.eventbus.GlobalBus
import com.go.flet.models.Request
import com.go.flet.models.ResponseAddPackage
import com.go.flet.models.SuccessResponse
import com.go.flet.models.TransportModel
import com.go.flet.models.TypeTransportResponseApi
import com.go.flet.utils.FleteGlobals
import com.go.flet.web.FleteNetworkHelper
import com.google.gson.GsonBuilder
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChooseTransportActivity1 : BaseActivity() {

    /**
     * Set only by onRequestSelected. The continue button dereferences it with !!, so the event
     * must arrive before that button is tapped.
     */
    private var selectedRequest: Request? = null
    /**
     * Null until a row is tapped. In edit mode it is also filled from the request's own transport
     * once the list has loaded.
     */
    private var selectedTransport: TransportModel? = null
    private lateinit var recTransportAdapter: RecTransportAdapter
    /**
     * Backs the adapter. Each successful load appends to it and nothing clears it.
     */
    private val transportModelList = arrayListOf<TransportModel>()
    private lateinit var binding: ActivityChooseTransport1Binding
    private var resetBackground: Drawable? = null
    /**
     * Read from an intent extra and false when the extra is absent. It decides whether continuing
     * goes to the map or updates the server.
     */
    private var isEditTransport = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityChooseTransport1Binding.inflate(layoutInflater)
        setContentView(binding.root)

        setupActionBar(R.string.choose_transport_title)

        isEditTransport = intent.getBooleanExtra(getString(R.string.is_edit_transport), false)

        // Starts an asynchronous fetch, so the list stays empty until the response arrives.
        showTransports()

        binding.btnContinue.setOnClickListener {
            if (selectedTransport == null) {
                Toast.makeText(
                    this@ChooseTransportActivity1,
                    R.string.error_select_transport,
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            // Writes the choice into the shared request object, which is the object posted to the
            // bus next.
            selectedRequest!!.transportModel = selectedTransport

            if (!isEditTransport) {
                // A sticky post is kept by the bus, so a subscriber that registers after this call
                // still receives this request.
                GlobalBus.getBus().postSticky(EventRequestSelected(selectedRequest))
                startActivity(Intent(this, MapActivity::class.java))

            } else changePriceOfCustomizePackages()
        }

    }

    /**
     * Edit-mode path. It runs only after the continue handler has already copied selectedTransport
     * into selectedRequest.
     */
    private fun changePriceOfCustomizePackages() {
        // Posted before any network call, so the bus holds the request with its new transport even
        // if every call below fails.
        GlobalBus.getBus().postSticky(EventRequestSelected(selectedRequest))
        FleteNetworkHelper.getInstance(this).updateRequestTransport(object : ParsedRequestListener<SuccessResponse> {
            override fun onResponse(response: SuccessResponse?) {
                // A null response counts as success here and the chain carries on. Only a non-null
                // response with a false status stops it.
                if (response != null && !response.isStatus) {
                    AlertDialog.Builder(this@ChooseTransportActivity1)
                        .setTitle(R.string.request_packages_error_title)
                        .setMessage(response.message)
                        .setPositiveButton(
                            "OK"
                        ) { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                        }
                        .setCancelable(false)
                        .create().show()
                    return
                }


                // Only fields marked with Gson's @Expose annotation end up in the package JSON
                // sent to the server.
                val gson = GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create()
                val packageJson = gson.toJson(selectedRequest!!.packages)


                FleteNetworkHelper.getInstance(this@ChooseTransportActivity1)
                    .addRequestPackages(
                        selectedRequest,
                        packageJson,
                        true,
                        object : ParsedRequestListener<ResponseAddPackage> {
                            override fun onResponse(responseAddPackage: ResponseAddPackage?) {
                                // As with the transport step, a null response lets the chain
                                // continue.
                                if (responseAddPackage != null && !responseAddPackage.isStatus) {
                                    Toast.makeText(
                                        this@ChooseTransportActivity1,
                                        responseAddPackage.message,
                                        Toast.LENGTH_LONG
                                    ).show()
                                    return
                                }

                                // Reloads the request by id so that the package data shown next
                                // comes from the server after both updates.
                                FleteNetworkHelper.getInstance(this@ChooseTransportActivity1)
                                    .viewRequest(selectedRequest!!.id, object : ParsedRequestListener<Request> {

                                        override fun onResponse(request: Request?) {
                                            // A null request and a request without packages are
                                            // both handled as failures: the user sees the error
                                            // and the screen stays open.
                                            if (request?.packages == null) {
                                                Toast.makeText(
                                                    this@ChooseTransportActivity1,
                                                    "Error: Could not update packages.",
                                                    Toast.LENGTH_LONG
                                                ).show()
                                                return
                                            }
                                            // Only the packages are taken from the reloaded
                                            // request. Every other field, including the newly
                                            // chosen transport, stays as set locally.
                                            selectedRequest?.packages = request?.packages
                                            GlobalBus.getBus().postSticky(
                                                EventRequestSelected(
                                                    selectedRequest
                                                )
                                            )
                                            // Both extras are set to true for the next screen,
                                            // which is opened with the refreshed request already
                                            // on the bus.
                                            startActivity(
                                                Intent(
                                                    this@ChooseTransportActivity1,
                                                    PackageSelectionActivity::class.java
                                                )
                                                    .putExtra("isSummary", true)
                                                    .putExtra(
                                                        getString(R.string.is_edit_packages),
                                                        true
                                                    )
                                            )
                                            // Closes this screen, so going back from the summary
                                            // skips the transport choice.
                                            finish()

                                        }

                                        // A failed reload shows the same message as a failed
                                        // upload, and the screen stays open.
                                        override fun onError(anError: ANError?) {
                                            Toast.makeText(
                                                this@ChooseTransportActivity1,
                                                "Error: Could not update packages.",
                                                Toast.LENGTH_LONG
                                            ).show()
                                        }
                                    })
                            }

                            // A failed upload is told to the user, and the screen stays open.
                            override fun onError(anError: ANError) {
                                Toast.makeText(
                                    this@ChooseTransportActivity1,
                                    "Error: Could not update packages.",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        })


            }

            // A failed transport update is told to the user likewise.
            override fun onError(anError: ANError) {
                Toast.makeText(
                    this@ChooseTransportActivity1,
                    R.string.something_went_wrong,
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }

    private fun showTransports() {
        recTransportAdapter = RecTransportAdapter()
        binding.recTransportList.adapter = recTransportAdapter
        // Row sizes do not depend on the content, so the list does not need a new layout pass when
        // items change.
        binding.recTransportList.setHasFixedSize(true)

        FleteNetworkHelper.getInstance(this)
            .getTypeTransportByService(object : ParsedRequestListener<TypeTransportResponseApi> {

                override fun onResponse(response: TypeTransportResponseApi) {
                    // A false status or a null list both end in the error toast and leave the list
                    // empty.
                    if (response.isStatus && response.response != null) {

                        val iterator = response.response.iterator()
                        while (iterator.hasNext()) {
                            val transportModel = TransportModel()
                            val transport = iterator.next()

                            // The displayed name is the raw string from the server.
                            transportModel.transportName = transport

                            // Each name is compared, ignoring case, with the service type that
                            // FleteGlobals maps from a localized string. A match on foot gives
                            // price 10 and the foot icon. A name matching none of the three
                            // branches keeps TransportModel's default price and image.
                            if (transport.equals(
                                    FleteGlobals.getTypeService(getString(R.string.foot)),
                                    ignoreCase = true
                                )
                            ) {
                                transportModel.price = 10
                                transportModel.imageUrl = R.drawable.ic_foot

                            } else if (transport.equals(
                                    FleteGlobals.getTypeService(getString(R.string.bike)),
                                    ignoreCase = true
                                )
                            ) {
                                transportModel.price = 10
                                transportModel.imageUrl = R.drawable.ic_bike

                            } else if (transport.equals(
                                    FleteGlobals.getTypeService(getString(R.string.scooter)),
                                    ignoreCase = true
                                )
                            ) {
                                transportModel.price = 20
                                transportModel.imageUrl = R.drawable.ic_motor

                            }

                            // Unmatched names are still added, so every name from the server gets
                            // a row.
                            transportModelList.add(transportModel)

                        }

                        // Preselects the request's current transport in edit mode. It stays null
                        // if the request has not arrived yet.
                        if (isEditTransport)
                            selectedTransport = selectedRequest?.transportModel

                        // Redraws every row, which also applies the preselected highlight.
                        recTransportAdapter.notifyDataSetChanged()

                    } else {
                        Toast.makeText(
                            this@ChooseTransportActivity1,
                            R.string.error_transport_response,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                // On a network failure the list simply stays empty.
                override fun onError(anError: ANError) {
                    Toast.makeText(
                        this@ChooseTransportActivity1,
                        R.string.load_transports_failed,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })

    }

    /**
     * Runs on the main thread and receives the latest posted request, including the ones this
     * screen posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onRequestSelected(event: EventRequestSelected) {
        selectedRequest = event.request
        // Hands the request to the layout's data binding. executePendingBindings applies it at
        // once instead of on the next frame.
        binding.request = selectedRequest
        binding.executePendingBindings()
    }

    /**
     * Inner class, so it reads the activity's list, selection and saved background directly.
     */
    inner class RecTransportAdapter :
        RecyclerView.Adapter<RecTransportAdapter.TransportViewHolder>() {

        override fun getItemCount(): Int {
            return transportModelList.size
        }

        override fun onBindViewHolder(holder: TransportViewHolder, position: Int) {
            val transportModel = transportModelList[position]

            // Only the first row gets the purple tint; a holder reused at another position loses
            // it.
            if (position == 0) {
                holder.imgTransport.imageTintList = ColorStateList.valueOf(
                    Color.parseColor("#512DA8")
                )
            } else holder.imgTransport.imageTintList = null

            // imageUrl holds a drawable resource id, which is set in showTransports for the three
            // known types.
            holder.imgTransport.setImageResource(transportModel.imageUrl)
            holder.tvTransportName.text = transportModel.transportName

            // The card's normal background is captured from the first row bound, before any
            // highlight. It is used later to undo the highlight on rows that are not selected.
            if (resetBackground == null)
                resetBackground = holder.cardView.background


            if (selectedTransport != null) {
                // Selection is matched by name, not by object. A transport model taken from the
                // request therefore still highlights its row.
                if (selectedTransport!!.transportName == transportModel.transportName) {
                    holder.cardView.background = ContextCompat.getDrawable(
                        this@ChooseTransportActivity1,
                        R.drawable.bg_selected_transport_circle_on_white_2
                    )

                } else {
                    // Rows that are not selected get the saved background, which clears any
                    // highlight a reused holder still carries.
                    holder.cardView.background = resetBackground
                }
            } else {
                holder.cardView.background = resetBackground
            }

            // The listener is set again on each bind so that it captures this row's model.
            // notifyDataSetChanged then redraws all rows, which moves the highlight.
            holder.itemView.setOnClickListener {
                selectedTransport = transportModel
                notifyDataSetChanged()
            }
        }

        /**
         * attachToRoot is false because the RecyclerView attaches the row view itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransportViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_transport_item, parent, false)
            return TransportViewHolder(view)
        }

        inner class TransportViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {

            /**
             * The views are looked up once per holder and reused on every bind.
             */
            val tvTransportName: TextView = itemView.findViewById(R.id.tvTransportName)
            val imgTransport: ImageView = itemView.findViewById(R.id.imgTransport)
            val cardView: CardView = itemView.findViewById(R.id.cardTransport)

        }

    }

}
