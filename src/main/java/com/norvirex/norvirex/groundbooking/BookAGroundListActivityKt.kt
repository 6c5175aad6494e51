/*
 * Lists grounds page by page, each row carrying that ground's slots for selectedDate, and routes
 * taps on a row or slot to the detail, booking, slot management, sharing or owner status screens.
 * Every change of day, pull to refresh, owner status update and RESULT_OK from a screen opened
 * with REQUEST_BOOK_SLOT reloads from the first page through getBookingAppGroundData. grounds is
 * the list the adapter shows, built on the first successful load and then refreshed or appended
 * to; the adapter's load-more hook comes back through onLoadMoreRequested with the page and
 * datetime of the last response.
 */
package com.norvirex.norvirex.groundbooking

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.DateTimePicker
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.BookGroundDetailActivity
import com.norvirex.norvirex.booking.BookSlotActivityMainKt
import com.norvirex.norvirex.booking.OnSlotBookListener
import com.norvirex.norvirex.databinding.ActivityBookAGroundListBinding
import com.norvirex.norvirex.groundbooking.adapter.GroundWiseSlotsAdapterKt
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import java.util.Calendar

/**
 * The grounds of a city (or one ground, "extra_ground_id") with their slots on a chosen day
 * (today first). A free slot, or one whose first half is taken, opens the booking form; a slot
 * already booked is not offered. The ground's owner gets the slot's status sheet instead, and a
 * link to manage the ground's slots.
 */
class BookAGroundListActivityKt : BaseActivity(), DateTimePicker.DateTimePickerListener,
    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    lateinit var binding: ActivityBookAGroundListBinding
    /**
     * Both stay -1 when the intent omits them; cityId is sent only when above zero, groundId is
     * sent as it is.
     */
    private var cityId = -1
    private var groundId = -1
    /** The day shown, yyyy-MM-dd as the server takes it. */
    var selectedDate: String = Utils.getCurrentDateByFormat("yyyy-MM-dd")
    private var adapter: GroundWiseSlotsAdapterKt? = null
    /**
     * One entry per ground row; positions from row clicks index this list.
     */
    private val grounds = ArrayList<SlotPerDayData>()
    private var baseResponse: BaseResponse? = null
    private var loadingData = false
    /**
     * Shared by the booking, review and slot management screens, so a RESULT_OK from any of them
     * reloads the day.
     */
    private val REQUEST_BOOK_SLOT = 11

    /**
     * Handles a tap on one slot of a ground row; the adapter receives it when it is made.
     */
    val onSlotBookListener = object : OnSlotBookListener {
        override fun onSingleSlotBook(slotPerDayData: SlotPerDayData, slotData: SlotData) {
            if (NorviRex.getApp().isGuestUser) {
                showBottomWarningBar(getString(R.string.please_login_msg))
                return
            }
            // The ground's creator gets the status sheet for any slot, whatever its booking state,
            // and never the booking form.
            if (slotPerDayData.createdBy == NorviRex.getApp().currentUser.userId) {
                val sheet = UpdateSlotStatusBottomSheetKt()
                sheet.slotPerDayData = slotPerDayData
                sheet.slotData = slotData
                sheet.show(supportFragmentManager, sheet.tag)
                return
            }
            // Only a free slot (0) or one team A holds (3) can still be booked.
            if (slotData.isSlotBook() == 0 || slotData.isSlotBook() == 3) {
                // Other states fall through with no message. The booking screen gets the whole
                // day's row, the slot and the ground, with all-day booking off.
                startActivityForResult(
                    Intent(this@BookAGroundListActivityKt, BookSlotActivityMainKt::class.java).apply {
                        putExtra("extra_all_slot_data", slotPerDayData)
                        putExtra("extra_slot_data", slotData)
                        putExtra("extra_is_all_day_book", false)
                        putExtra("extra_ground_details", groundOf(slotPerDayData))
                    },
                    REQUEST_BOOK_SLOT
                )
                Utils.activityChangeAnimationSlide(this@BookAGroundListActivityKt, true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityBookAGroundListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.book_ground)
        cityId = intent.getIntExtra("city_id", -1)
        groundId = intent.getIntExtra("extra_ground_id", -1)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.swipeLayout.setOnRefreshListener(this)
        showSelectedDate()
        binding.tvSlotDate.setOnClickListener {
            // The picker shows dd-MM-yyyy and opens on the day already chosen; onDatePicked
            // converts its answer back.
            DateTimePicker(this).showDatePicker(this, "dd-MM-yyyy", 0, 0,
                Utils.getDateFromString(selectedDate, "yyyy-MM-dd").time)
        }
        binding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // getOrNull ignores a child click whose position is outside the current list.
                val ground = grounds.getOrNull(position) ?: return
                when (view.id) {
                    // A missing ground id is passed as -1.
                    R.id.tvGroundName -> startActivity(
                        Intent(this@BookAGroundListActivityKt, BookGroundDetailActivity::class.java)
                            .putExtra("groundId", ground.groundId ?: -1)
                            .putExtra("title", ground.name)
                    )
                    // Slot management opens on the day shown and reports back under
                    // REQUEST_BOOK_SLOT.
                    R.id.tvManageSlot -> startActivityForResult(
                        Intent(this@BookAGroundListActivityKt, ManageSlotForGroundActivityKt::class.java)
                            .putExtra("extra_all_slot_data", ground)
                            .putExtra("extra_init_date", selectedDate),
                        REQUEST_BOOK_SLOT
                    )
                    R.id.ivShareSlot -> {
                        val sheet = ShareSlotDatesBottomSheetKt.newInstance(ground, null, ShareSlotDatesBottomSheetKt.ContentType.SHARE_SLOT)
                        sheet.show(supportFragmentManager, sheet.tag)
                    }
                    // Calendar.add rolls across month and year ends, so the last day of a month
                    // moves to the first of the next before the reload.
                    R.id.tvBookForNextDay -> {
                        val day = Calendar.getInstance()
                        day.time = Utils.getDateFromString(selectedDate, "yyyy-MM-dd")
                        day.add(Calendar.DAY_OF_MONTH, 1)
                        selectedDate = android.text.format.DateFormat.format("yyyy-MM-dd", day).toString()
                        showSelectedDate()
                        getBookingAppGroundData(null, null, true)
                    }
                }
            }
        })
        getBookingAppGroundData(null, null, true)
    }

    private fun showSelectedDate() {
        // The text shows the day as dd-MM-yyyy while selectedDate stays yyyy-MM-dd.
        binding.tvSlotDate.text = Utils.getDefaultTimeZoneDate(selectedDate, "yyyy-MM-dd", "dd-MM-yyyy")
    }

    /** The ground of a slot row, as the booking screens take it. */
    private fun groundOf(slotPerDayData: SlotPerDayData) = BookGroundModel().apply {
        // Null ids become -1, and only these four fields are filled.
        groundId = slotPerDayData.groundId ?: -1
        bookingAppGroundId = slotPerDayData.bookingAppGroundId ?: -1
        cityId = slotPerDayData.cityId ?: -1
        name = slotPerDayData.name
    }

    /**
     * Loads a page of grounds with their slots on the selected day; page and datetime are null
     * for the first page, and a refresh replaces the list.
     */
    fun getBookingAppGroundData(page: Long?, datetime: Long?, isRefresh: Boolean) {
        // loadingData keeps onLoadMoreRequested from asking for another page until this answer
        // arrives.
        loadingData = true
        if (isRefresh) {
            binding.progressBar.visibility = View.VISIBLE
        }
        ApiCallManager.enqueue(
            "getBookingAppGroundData",
            NorviRex.apiClient.getBookingAppGroundData(
                Utils.udid(this), NorviRex.getApp().accessToken, selectedDate, groundId,
                if (cityId > 0) cityId.toString() else null, null, null, null, null, null,
                0.0, 0.0, page, datetime, 12
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    loadingData = false
                    binding.progressBar.visibility = View.GONE
                    // The progress bar and the pull-to-refresh spinner are cleared on both
                    // outcomes.
                    binding.swipeLayout.isRefreshing = false
                    if (err != null) {
                        Logger.d("getBookingAppGroundData err $err")
                        // After an error load more is ended; rows already shown stay unless this
                        // was a refresh or nothing had loaded, in which case the empty view shows
                        // the error.
                        adapter?.loadMoreEnd(true)
                        if (isRefresh || grounds.isEmpty()) {
                            grounds.clear()
                            adapter?.setNewData(grounds)
                            emptyViewVisibility(true, err.message)
                        }
                        return
                    }
                    baseResponse = response
                    val type = object : TypeToken<List<SlotPerDayData>>() {}.type
                    // A missing array counts as an empty page, which on a refresh leaves the empty
                    // view with the no-slots message.
                    val page: List<SlotPerDayData> = response?.jsonArray?.let {
                        Gson().fromJson(it.toString(), type)
                    } ?: emptyList()
                    if (isRefresh) {
                        grounds.clear()
                    }
                    grounds.addAll(page)
                    // The adapter is made on the first successful load and wraps grounds itself,
                    // so later pages only need a notify after addAll.
                    if (adapter == null) {
                        adapter = GroundWiseSlotsAdapterKt(R.layout.raw_ground_wise_slots, grounds, onSlotBookListener)
                        adapter?.setEnableLoadMore(true)
                        binding.recyclerView.adapter = adapter
                        adapter?.setOnLoadMoreListener(this@BookAGroundListActivityKt, binding.recyclerView)
                    } else if (isRefresh) {
                        adapter?.setNewData(grounds)
                    } else {
                        adapter?.notifyDataSetChanged()
                        adapter?.loadMoreComplete()
                    }
                    // Paging stops when the response has no page or its next page is 0.
                    if (response?.hasPage() != true || response.page?.nextPage == 0L) {
                        adapter?.loadMoreEnd(true)
                    }
                    emptyViewVisibility(grounds.isEmpty(), getString(R.string.no_slots_available))
                }
            })
    }

    override fun onLoadMoreRequested() {
        val page = baseResponse?.page
        // A next page is asked for only when no load is running and the last response named a next
        // page above zero; otherwise the list is marked fully loaded.
        if (!loadingData && page != null && page.nextPage > 0) {
            getBookingAppGroundData(page.nextPage, page.datetime, false)
        } else {
            adapter?.loadMoreEnd(true)
        }
    }

    private fun emptyViewVisibility(isEmpty: Boolean, message: String?) {
        binding.viewEmpty.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
        if (isEmpty) {
            // This empty view shows only the message, with no title or action button.
            binding.viewEmpty.tvTitle.visibility = View.GONE
            binding.viewEmpty.btnAction.visibility = View.GONE
            binding.viewEmpty.tvDetail.text = message
        }
    }

    /**
     * The booking the contact sheet filled in for a slot, to check before it is sent.
     */
    fun onReviewBooking(slotPerDayData: SlotPerDayData?, slotData: SlotData?, requestJson: JsonObject) {
        startActivityForResult(
            Intent(this, ReviewBookGroundDetailsActivity::class.java).apply {
                // The request goes as JSON text; the review screen's RESULT_OK under
                // REQUEST_BOOK_SLOT reloads the day.
                putExtra("extra_request_data", requestJson.toString())
                putExtra("extra_init_date", selectedDate)
                putExtra("extra_all_slot_data", slotPerDayData)
                putExtra("extra_slot_data", slotData)
            },
            REQUEST_BOOK_SLOT
        )
    }

    /**
     * Sends the slot status the owner set in the status sheet, then reloads the day.
     */
    fun updateBookingAppForGroundOwner(request: JsonObject) {
        // The blocking progress dialog is hidden first, so it closes whether the update failed or
        // not.
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "updateBookingAppForGroundOwner",
            NorviRex.apiClient.updateBookingAppForGroundOwner(Utils.udid(this), NorviRex.getApp().accessToken, request),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        showBottomErrorBar(err.message)
                        return
                    }
                    // A success reloads from the first page so the changed slot shows its new
                    // state.
                    getBookingAppGroundData(null, null, true)
                }
            })
    }

    override fun onRefresh() {
        // Swipe to refresh starts again from the first page of the current day.
        getBookingAppGroundData(null, null, true)
    }

    override fun onDatePicked(date: String?) {
        // The picker answers in dd-MM-yyyy; the server needs yyyy-MM-dd.
        selectedDate = Utils.getDefaultTimeZoneDate(date, "dd-MM-yyyy", "yyyy-MM-dd")
        showSelectedDate()
        getBookingAppGroundData(null, null, true)
    }

    override fun onDateTimePicked(dateTime: String?) {}

    override fun onTimePicked(time: String?) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results from those screens leave the list as it is.
        if (requestCode == REQUEST_BOOK_SLOT && resultCode == RESULT_OK) {
            getBookingAppGroundData(null, null, true)
        }
    }

    override fun onStop() {
        // Stopping cancels a pending list load; the owner status update is not cancelled here.
        ApiCallManager.cancelCall("getBookingAppGroundData")
        super.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up closes the screen with the slide animation also used when the booking form opens.
            Utils.finishActivitySlide(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
