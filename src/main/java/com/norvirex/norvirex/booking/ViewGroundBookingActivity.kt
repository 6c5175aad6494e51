/*
 * Loads the bookings for the ground's bookingAppGroundId with a call tagged getGroundBooking. It
 * shows them in a list, or an empty view with the server's message or a stock one. The bookings
 * list is the single backing store: the adapter is built once over it, later loads refill it in
 * place, and row clicks read it by position. A load still running when the screen stops is
 * cancelled and run again on the next onStart.
 */
package com.norvirex.norvirex.booking

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityGroundBookingListBinding
import com.norvirex.norvirex.groundbooking.ReviewBookGroundDetailsActivity
import com.norvirex.norvirex.groundbooking.adapter.MyGroundBookingListAdapterKt
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.MyGroundBookingModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

/**
 * The user's bookings at one ground ("extra_ground_details"), shown after a booking is sent. A
 * row opens the booking's details.
 */
class ViewGroundBookingActivity : BaseActivity() {
    lateinit var binding: ActivityGroundBookingListBinding
    /**
     * Null when the extra is missing; the request then sends -1 as the ground id.
     */
    private var ground: BookGroundModel? = null
    private var adapter: MyGroundBookingListAdapterKt? = null
    /**
     * The adapter holds this same list, so it is only ever cleared and refilled, never replaced.
     */
    private val bookings = ArrayList<MyGroundBookingModel>()
    /**
     * Set by onStop only when a load was still running, and cleared on the next onStart.
     */
    private var reloadOnStart = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityGroundBookingListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        ground = intent.getParcelableExtra("extra_ground_details")
        title = ground?.name ?: getString(R.string.my_bookings)
        // This screen uses no filter, so the layout's spinner is hidden.
        binding.spinnerFilter.visibility = View.GONE
        binding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // getOrNull ignores a position past the end, for example a click that lands while
                // a reload has just shrunk the list.
                val booking = bookings.getOrNull(position) ?: return
                startActivity(
                    Intent(this@ViewGroundBookingActivity, ReviewBookGroundDetailsActivity::class.java)
                        .putExtra("extra_slot_booking_id", booking.slotBookUserId)
                )
            }
        })
        getGroundBooking()
    }

    private fun getGroundBooking() {
        binding.progressBar.visibility = View.VISIBLE
        ApiCallManager.enqueue(
            "getGroundBooking",
            NorviRex.apiClient.getGroundBooking(Utils.udid(this), NorviRex.getApp().accessToken, ground?.bookingAppGroundId ?: -1),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The bar is hidden on every answer. onStop reads this visibility to tell
                    // whether a load is still running.
                    binding.progressBar.visibility = View.GONE
                    if (err != null) {
                        Logger.d("getGroundBooking err $err")
                        // On error the bookings list keeps whatever an earlier load put in it.
                        showEmpty(err.message)
                        return
                    }
                    val type = object : TypeToken<ArrayList<MyGroundBookingModel>>() {}.type
                    // A response without an array parses as an empty list, which leads to the
                    // stock empty message.
                    val rows: ArrayList<MyGroundBookingModel> = response?.jsonArray?.let {
                        Gson().fromJson(it.toString(), type)
                    } ?: ArrayList()
                    bookings.clear()
                    // Refilling in place keeps the list the adapter already holds valid.
                    bookings.addAll(rows)
                    if (adapter == null) {
                        adapter = MyGroundBookingListAdapterKt(R.layout.raw_my_ground_bookings_list_item, bookings)
                        adapter?.isDisplayBookingStatus = true
                        binding.recyclerView.adapter = adapter
                    } else {
                        // The same list object is handed back, so the adapter redraws from the
                        // refilled data.
                        adapter?.setNewData(bookings)
                    }
                    if (bookings.isEmpty()) {
                        showEmpty(getString(R.string.relevant_blank_stat_msg))
                    } else {
                        binding.viewEmpty.root.visibility = View.GONE
                    }
                }
            })
    }

    private fun showEmpty(message: String?) {
        binding.viewEmpty.root.visibility = View.VISIBLE
        // Only the detail text is shown; the title and action button stay hidden.
        binding.viewEmpty.tvTitle.visibility = View.GONE
        binding.viewEmpty.btnAction.visibility = View.GONE
        binding.viewEmpty.tvDetail.text = message
    }

    override fun onStart() {
        super.onStart()
        if (reloadOnStart) {
            reloadOnStart = false
            getGroundBooking()
        }
    }

    override fun onStop() {
        // A visible progress bar means no answer has arrived yet. For example, leaving mid-load
        // sets the flag, the call is cancelled, and onStart runs the load again.
        reloadOnStart = binding.progressBar.visibility == View.VISIBLE
        ApiCallManager.cancelCall("getGroundBooking")
        super.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
