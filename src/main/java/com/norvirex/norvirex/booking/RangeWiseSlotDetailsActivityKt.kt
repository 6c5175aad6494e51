/*
 * Shows the slot list for one booking range day by day, lets the user filter it by date and opens
 * the booking screen for a single slot or a whole day. initData reads the range, ground and
 * optional start date from the intent extras, sets up the legend strip and then calls
 * getRangeDetailsById. That method enqueues the slot request under the tag "getGroundSlotConfig"
 * and hands the response to RangeDetailsResponseCallback. Picking a date, resetting it and
 * swipe-to-refresh all reload through that same method. When a booking returns RESULT_OK, the
 * result is passed back to this activity's own caller and the screen closes.
 */
package com.norvirex.norvirex.booking

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.DateTimePicker
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.ActivityRangeWiseSlotDetailsListBinding
import com.norvirex.norvirex.groundbooking.adapter.DayWiseSlotsAdapterKt
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.RangeListModel
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData
import com.orhanobut.logger.Logger

import java.util.ArrayList

/**
 * Acts as its own date picker listener and swipe refresh listener, so onDatePicked and onRefresh
 * both lead to getRangeDetailsById.
 */
class RangeWiseSlotDetailsActivityKt : BaseActivity(),
    DateTimePicker.DateTimePickerListener,
    SwipeRefreshLayout.OnRefreshListener {
    lateinit var binding: ActivityRangeWiseSlotDetailsListBinding
    /**
     * Holds the range whose slotConfigId is sent with each request and whose fromDate and toDate
     * limit scrollToCurrentDate; the toolbar title comes from its rangeName.
     */
    var rangeListModel: RangeListModel? = null
    /**
     * Passed to the booking screen as "extra_ground_details" and may stay null if the intent
     * carried neither a ground model nor a ground id.
     */
    var ground: BookGroundModel? = null
        private set
    var dayWiseSlotsAdapterKt: DayWiseSlotsAdapterKt? = null
    var showcaseViewBuilder: ShowcaseViewBuilder? = null
    var legendsAdapter: LegendsAdapter? = null
        private set
    /**
     * Both single-slot and all-day bookings use this request code, so one check in
     * onActivityResult covers both.
     */
    private val REQUEST_ADD_UPDATE_SLOT_DAY = 5
    /**
     * scrollToCurrentDate searches this list by index; if it is empty, no scroll happens.
     */
    var slotPerDayData = ArrayList<SlotPerDayData>()
    val onSlotBookListener =
        object : OnSlotBookListener {
            override fun onSingleSlotBook(
                slotPerDayData: SlotPerDayData,
                slotData: SlotData
            ) {
                Logger.d("slotData.isSlotBook " + slotData.isSlotBook)
                // Only isSlotBook values 0 and 3 open the booking screen; for any other value the
                // tap is just logged.
                if (slotData.isSlotBook == 0 || (slotData.isSlotBook == 3)) {
                    startActivityForResult(
                        Intent(this@RangeWiseSlotDetailsActivityKt, BookSlotActivityMainKt::class.java).apply {
                            putExtra("extra_all_slot_data", slotPerDayData)
                            putExtra("extra_slot_data", slotData)
                            // False here marks a single-slot booking, while the all-day path sends
                            // true and leaves out "extra_slot_data".
                            putExtra("extra_is_all_day_book", false)
                            putExtra("extra_ground_details", ground)
                        },
                        REQUEST_ADD_UPDATE_SLOT_DAY
                    )
                    Utils.activityChangeAnimationSlide(this@RangeWiseSlotDetailsActivityKt, true)
                }
            }

            override fun showBookOnBoarding(view: View?) {
                showBookHelp(view)
            }

            override fun showStoryBoarding(view: View?) {
            }
        }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled booking or an unrelated request code leaves this screen open; a successful
        // booking forwards RESULT_OK and finishes this activity too.
        if (resultCode == RESULT_OK && requestCode == REQUEST_ADD_UPDATE_SLOT_DAY) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityRangeWiseSlotDetailsListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        binding.rvLegends.addOnItemTouchListener(LegendsTouchListener())
        binding.rvList.addOnItemTouchListener(
            object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    // position indexes the adapter's data, so dayWiseSlotsAdapterKt must be set
                    // before any child click arrives.
                    val item = dayWiseSlotsAdapterKt!!.data[position] as SlotPerDayData
                    // Only the "book all day" child view acts; other child clicks in a row are
                    // ignored.
                    if (view?.id == R.id.tvBookAllDay) {
                        startActivityForResult(
                            Intent(this@RangeWiseSlotDetailsActivityKt, BookSlotActivityMainKt::class.java).apply {
                                putExtra("extra_all_slot_data", item)
                                putExtra("extra_is_all_day_book", true)
                                putExtra("extra_ground_details", ground)
                            },
                            REQUEST_ADD_UPDATE_SLOT_DAY
                        )
                        Utils.activityChangeAnimationSlide(this@RangeWiseSlotDetailsActivityKt, true)
                    }
                }
            }
        )

        binding.tvSlotDate.setOnClickListener {
            // The field's current text is passed in so the picker opens on the date already
            // chosen.
            setStartDate(binding.tvSlotDate.text.toString())
        }
        binding.tvReset.setOnClickListener {
            // With the field empty, getRangeDetailsById sends "-1", so the reload returns the
            // range without a date filter.
            binding.tvSlotDate.setText("")
            binding.tvReset.visibility = View.GONE
            binding.tvReset.setTextColor(
                ContextCompat.getColor(
                    this@RangeWiseSlotDetailsActivityKt,
                    R.color.grayscale40
                )
            )
            getRangeDetailsById()
        }
    }

    /**
     * Hides layoutBottom in both branches; the empty branch shows only the image and the message,
     * with no title and no action button.
     */
    fun emptyViewVisibility(
        isEmpty: Boolean,
        displayMessage: String?
    ) {
        if (isEmpty) {
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.lnrData.visibility = View.GONE
            binding.layoutBottom.visibility = View.GONE
            binding.viewEmpty.ivImage.visibility = View.VISIBLE
            binding.viewEmpty.btnAction.visibility = View.GONE
            binding.viewEmpty.tvTitle.visibility = View.GONE
            binding.viewEmpty.ivImage.setImageResource(
                R.drawable.ic_manage_bookings_blankstate
            )
            binding.viewEmpty.tvDetail.text = displayMessage
        } else {
            binding.viewEmpty.root.visibility = View.GONE
            binding.lnrData.visibility = View.VISIBLE
            binding.layoutBottom.visibility = View.GONE
        }
    }

    private fun getRangeDetailsById() {
        // The dialog is handed to the response callback together with this activity.
        val progressDialog = Utils.showProgress(this@RangeWiseSlotDetailsActivityKt, true)
        // "-1" requests the range without a selected date
        val selectedDate =
            if (binding.tvSlotDate.text.isNullOrEmpty()) {
                "-1"
            } else {
                // The field shows dates as dd-MM-yyyy, but the request needs yyyy-MM-dd, so the
                // text is reformatted through Utils.getDefaultTimeZoneDate.
                Utils.getDefaultTimeZoneDate(binding.tvSlotDate.text.toString(), "dd-MM-yyyy", "yyyy-MM-dd")
            }
        // The tag must match the one cancelled in onStop; a missing range model sends slotConfigId
        // -1.
        ApiCallManager.enqueue(
            "getGroundSlotConfig",
            NorviRex.apiClient.getRangeDetailsById(Utils.udid(this), NorviRex.getApp().accessToken, rangeListModel?.slotConfigId ?: -1, selectedDate),
            RangeDetailsResponseCallback(progressDialog, this)
        )
    }

    private fun hideShowCase() {
        showcaseViewBuilder?.hide()
    }

    private fun initData() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.swipeLayout.setOnRefreshListener(this)
        binding.swipeLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        if (intent != null && intent.hasExtra("extra_range_details")) {
            val bundle = intent.extras
            // The extra is cast to a nullable RangeListModel, so a missing value leaves
            // rangeListModel null rather than throwing.
            rangeListModel = bundle?.get("extra_range_details") as RangeListModel?
            title = rangeListModel?.rangeName
        }
        if (intent != null && intent.hasExtra("extra_ground_details")) {
            val bundle = intent.extras
            ground = bundle?.get("extra_ground_details") as BookGroundModel?
        }
        // A date passed in here fills tvSlotDate before the first load, so the first request is
        // already filtered to that date.
        if (intent != null && intent.hasExtra("extra_init_date")) {
            val bundle = intent.extras
            val initDate = bundle?.get("extra_init_date") as String?
            binding.tvSlotDate.text = initDate
        }

        // Builds a minimal ground from the id and name only when no full ground model was passed;
        // a missing id becomes -1 and a missing name becomes an empty string.
        if (ground == null && intent != null && intent.hasExtra("extra_ground_id")) {
            ground =
                BookGroundModel().apply {
                    bookingAppGroundId = intent.extras?.getInt("extra_ground_id", -1)!!
                    name = intent.extras?.getString("extra_ground_name", "")
                }
        }

        binding.layoutBottom.visibility = View.GONE

        binding.rvLegends.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvLegends.isNestedScrollingEnabled = false
        // Lays the legend list out horizontally, with 12dp padding on the left, top and right and
        // none at the bottom.
        legendsAdapter = LegendsAdapter(R.layout.raw_legends, CommonUtilsKt.getGroundBookingLegendList())
        binding.rvLegends.setPadding(
            Utils.convertDp2Pixels(this, 12),
            Utils.convertDp2Pixels(this, 12),
            Utils.convertDp2Pixels(this, 12),
            0
        )
        binding.rvLegends.adapter = legendsAdapter

        // Runs last because the request reads tvSlotDate and rangeListModel, which are set from
        // the extras above.
        getRangeDetailsById()
    }

    override fun onBackPressed() {
        // When this is the task's last activity, SplashActivity is started before the slide-out
        // finish, so going back leaves the splash screen behind instead of an empty task.
        if (Utils.isLastActivity(this)) {
            startActivity(Intent(this, SplashActivity::class.java))
        }
        Utils.finishActivitySlide(this)
    }

    override fun onDateTimePicked(dateTime: String?) {
    }

    override fun onDatePicked(date: String?) {
        binding.tvSlotDate.setText(date)
        binding.tvReset.visibility = View.VISIBLE
        binding.tvReset.setTextColor(
            ContextCompat.getColor(
                this@RangeWiseSlotDetailsActivityKt,
                R.color.colorAccent
            )
        )
        getRangeDetailsById()
    }

    override fun onTimePicked(time: String?) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow behaves like the back button, and the super result is
                // still returned.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRefresh() {
        getRangeDetailsById()
    }

    override fun onStop() {
        // Cancels pending calls under these tags whenever the activity stops, including the slot
        // request started by getRangeDetailsById.
        ApiCallManager.cancelCall("getGroundSlotConfig")
        ApiCallManager.cancelCall("deleteRange")
        ApiCallManager.cancelCall("updateRange")
        super.onStop()
    }

    fun scrollToCurrentDate() {
        val currentDate = Utils.getCurrentDateByFormat("dd-MM-yyyy")
        // Only searches when today falls within the range's fromDate and toDate.
        if (Utils.checkGivenDateIsBetween(currentDate, rangeListModel?.fromDate, rangeListModel?.toDate)) {
            for (i in 0 until slotPerDayData.size) {
                // Matches by plain string equality, so slotDate must use the same dd-MM-yyyy
                // format; the first match wins.
                if (slotPerDayData[i].slotDate.equals(Utils.getCurrentDateByFormat("dd-MM-yyyy"))) {
                    binding.rvList.smoothScrollToPosition(i)
                    break
                }
            }
        }
    }

    fun setStartDate(date: String?) {
        val selectedStartDate = Utils.getDateFromString(date, "dd-MM-yyyy")
        // The picker reports back through onDatePicked, which fills the field, shows Reset in the
        // accent colour and reloads.
        DateTimePicker(this).showDatePicker(
            this,
            "dd-MM-yyyy",
            0,
            0,
            selectedStartDate.time
        )
    }

    fun showBookHelp(view: View?) {
        if (view == null) {
            return
        }

        // Records that the booking help has been shown before the guide is displayed.
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("pref_key_booking_slot_help", true)

        // Shared by the language button and the target view: the language button switches the
        // guide language and shows the guide again, while a tap on the target just hides it.
        val clearCallback =
            { id: Int, showcaseView: View ->
                if (id == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(this)
                    showcaseViewBuilder?.hide()
                    // The recursive call rebuilds the showcase, so the title and text are read
                    // again in the newly chosen language.
                    showBookHelp(view)
                } else if (id == view.id) {
                    hideShowCase()
                }
            }

        // Any showcase already on screen is hidden before a new one replaces it, so only one is
        // shown at a time.
        showcaseViewBuilder?.hide()
        showcaseViewBuilder = ShowcaseViewBuilder(this, view)
        showcaseViewBuilder?.apply {
            setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(this@RangeWiseSlotDetailsActivityKt, R.string.book_title))
                .setDescription(Utils.getLocaleString(this@RangeWiseSlotDetailsActivityKt, R.string.book_help))
                .setLanguage(Utils.getLocaleString(this@RangeWiseSlotDetailsActivityKt, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, clearCallback)
                .setHideOnTargetClick(view.id, clearCallback)
                .hasNextButton(true)
                .hasSkipButton(true)
                .setShowcaseMargin(Utils.convertDp2Pixels(this@RangeWiseSlotDetailsActivityKt, 1))
            show()
        }
    }
}
