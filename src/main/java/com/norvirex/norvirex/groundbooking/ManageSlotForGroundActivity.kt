/*
 * Shows one ground's slots as day-by-day cards, with paged loading, an optional start and end
 * date, and slot-type filter chips. On creation the slot-type filters are fetched first, and only
 * after that response arrives, whether it succeeds or fails, does getRangeDetailsById load the
 * first page. Every later change to the dates or filters, and every child screen that returns
 * RESULT_OK, reloads from the first page; scrolling appends further pages using the page info kept
 * in baseResponse. Card actions, a tapped single slot and multi-select booking each open a child
 * screen or send a request, and isUpdate makes back-navigation report RESULT_OK. After each
 * successful load a chain of one-time showcase hints runs: publish, then share, then edit.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.DateTimePicker
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.OnSlotBookListener
import com.norvirex.norvirex.booking.SlotsTimeFilterAdapterKt
import com.norvirex.norvirex.databinding.ActivityMangeGroundSlotBinding
import com.norvirex.norvirex.groundbooking.adapter.DayWiseSlotsAdapterKt
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.FilterValue
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData
import com.norvirex.norvirex.model.StoryHome
import com.norvirex.norvirex.story.StoryDetailActivityKt
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import java.util.Locale
import org.json.JSONException

/**
 * Acts as the load-more listener for the day-wise adapter and as the date picker's listener, so
 * both scrolling and date picks call back into this class.
 */
class ManageSlotForGroundActivityKt : MultiLingualBaseActivity(), BaseQuickAdapter.RequestLoadMoreListener, DateTimePicker.DateTimePickerListener {
    lateinit var binding: ActivityMangeGroundSlotBinding
    private val RC_FILTER = 501
    var dayWiseSlotsAdapterKt: DayWiseSlotsAdapterKt? = null
    /**
     * Ground data received in the "extra_all_slot_data" extra. Its bookingAppGroundId is sent with
     * every slots, share and booking request, its groundId keys the story lookup, and its name
     * becomes the title.
     */
    private var slotPerDayData: SlotPerDayData? = null
    /**
     * Day rows shown by the adapter. The same list object is given to the adapter when it is
     * created and again on each refresh, and the selection helpers walk it to find selected slots.
     */
    private val slotPerDayDataList: ArrayList<SlotPerDayData> = arrayListOf()
    var filterValue: FilterValue? = null
    /**
     * Last successful slots response. onLoadMoreRequested reads its page info to decide whether a
     * next page exists and which page to ask for.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * Becomes true once any slots response (success or error) has arrived. Until then, load-more
     * requests are only answered by the delayed end-of-list call.
     */
    private var loadmore: Boolean = false
    /**
     * True while a slots request is in flight. It blocks overlapping load-more calls, and
     * onRestart checks it to reissue a request that onStop cancelled.
     */
    private var loadingData = false
    /**
     * Set by getStoryDetail. It picks the publish item's icon, and decides whether publishing
     * opens the story viewer or the publish bottom sheet.
     */
    var isActiveStory: Boolean = false
    var filterCount: Int = 1
    var groundId: Int? = -1
    var filterView: View? = null
    var slotsTimeFilterAdapterKt: SlotsTimeFilterAdapterKt? = null
    /**
     * Slot-type filter chips, filled once from the slot-type filter response. getFilterIds reads
     * their isCheck flags to build the filter sent with slots requests.
     */
    private val listSlots = ArrayList<FilterModel>()
    /**
     * Set after any child screen returns RESULT_OK or a multi-slot booking succeeds, so
     * onBackPressed reports RESULT_OK to the caller.
     */
    var isUpdate: Boolean = false

    /**
     * The binding must exist before initData, which fills the views and starts the network calls,
     * and before bindWidgetEventHandler attaches listeners to the views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityMangeGroundSlotBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        // The picker opens on gaining focus and also on click. A tap on a field that already has
        // focus fires only the click listener, so both are needed. Hiding the keyboard first keeps
        // it from covering the picker.
        binding.tvStartDate.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                (Utils.hideKeyboard(this, v))
                setStartDate(binding.tvStartDate)
            }
        }
        binding.tvStartDate.setOnClickListener {
            setStartDate(binding.tvStartDate)
        }

        binding.tvEndDate.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                (Utils.hideKeyboard(this, v))
                setEndDate(binding.tvEndDate)
            }
        }
        binding.tvEndDate.setOnClickListener {
            setEndDate(binding.tvEndDate)
        }

        // A chip tap toggles that filter in its adapter, then rebuilds the comma-separated ids
        // from listSlots into filterValue. It refreshes the menu and reloads the slots from the
        // first page with the new filter.
        binding.rvSlotsTimeFilter.addOnItemTouchListener(object :
            OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                slotsTimeFilterAdapterKt?.onItemClick(position)

                if (filterValue == null) {
                    filterValue = FilterValue()
                }
                filterValue?.slots = getFilterIds(listSlots)
                invalidateOptionsMenu()
                getRangeDetailsById(null, null, true)
            }
        })

        binding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

            }

            // Child views inside a day card are handled here, while a plain row tap does nothing.
            // The position indexes the adapter's current data, which holds the loaded day rows.
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)

                val data = dayWiseSlotsAdapterKt!!.data[position] as SlotPerDayData?
                when (view?.id) {
                    // Edit and book-all-day both open through updateSlotResultLauncher, so a
                    // RESULT_OK from either screen marks isUpdate and triggers a reload.
                    R.id.ivEditSlot -> {
                        val info = Intent(this@ManageSlotForGroundActivityKt, EditSlotDetailsActivityKt::class.java)
                        info.putExtra("extra_all_slot_data", data)
                        updateSlotResultLauncher.launch(info)
                        Utils.activityChangeAnimationSlide(this@ManageSlotForGroundActivityKt, true)
                    }

                    R.id.ivShareSlot -> {
                        bookingShareMessage(data)
                    }

                    // Book-all-day opens the same update screen as a single free slot, but with
                    // the all-day flag set and the card's date as the starting date.
                    R.id.tvBookAllDay -> {
                        val info = Intent(this@ManageSlotForGroundActivityKt, UpdateSlotDetailsActivityKt::class.java)
                        info.putExtra("extra_all_slot_data", data)
                        info.putExtra("extra_is_all_day_book", true)
                        info.putExtra("extra_init_date", data?.slotDate)
                        updateSlotResultLauncher.launch(info)
                        Utils.activityChangeAnimationSlide(this@ManageSlotForGroundActivityKt, true)
                    }
                }
            }
        })

        // The bottom bar's visibility is the selection-mode flag. Showing it puts the adapter into
        // selection mode. Hiding it turns selection mode off and clears isSelected on every loaded
        // slot through resetSlotSelection.
        binding.tvSelectSlots.setOnClickListener {
            if (binding.lnrBottom.visibility == View.GONE) {
                binding.tvSelectSlots.text = getString(R.string.unselect_slots)
                binding.lnrBottom.visibility = View.VISIBLE
                dayWiseSlotsAdapterKt?.isSelectionMode = true
                dayWiseSlotsAdapterKt?.notifyDataSetChanged()
            } else {
                binding.tvSelectSlots.text = getString(R.string.select_slots)
                binding.lnrBottom.visibility = View.GONE
                dayWiseSlotsAdapterKt?.isSelectionMode = false
                resetSlotSelection()
            }
        }
        // Reuses the toggle above. Pressed while the bottom bar is visible, it leaves selection
        // mode and clears the selection.
        binding.btnCancel.setOnClickListener {
            binding.tvSelectSlots.callOnClick()
        }

        // The booking request is sent only when validateSlotSelection finds at least one selected
        // slot; otherwise that method shows an error bar.
        binding.btnFullBook.setOnClickListener {
            if (validateSlotSelection()) {
                bookMultiSlot()
            }
        }
    }

    /**
     * Switches between the list container and the empty-state view. msg fills the empty view's
     * detail text, and callers pass "" after a successful empty load.
     */
    private fun emptyViewVisibility(isVisible: Boolean, msg: String) {
        if (isVisible) {
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.lnrData.visibility = View.GONE
            binding.viewEmpty.ivImage.visibility = View.VISIBLE
            binding.viewEmpty.btnAction.visibility = View.GONE
            binding.viewEmpty.tvTitle.visibility = View.GONE
            binding.viewEmpty.ivImage.setImageResource(R.drawable.ic_manage_bookings_blankstate)
            binding.viewEmpty.tvDetail.text = msg
        } else {
            binding.viewEmpty.root.visibility = View.GONE
            binding.lnrData.visibility = View.VISIBLE
        }
    }
    /**
     * Joins the ids of checked filters with commas in list order. For example, chips with ids 1, 2
     * and 3 where 1 and 3 are checked give "1,3". It returns null for a null or empty list, or
     * when nothing is checked. Each checked filter also increments filterCount on every call.
     */
    private fun getFilterIds(list: ArrayList<FilterModel>?): String? {
        var ids: String? = null
        if (list != null && list.isNotEmpty()) {
            list.forEach {
                if (it.isCheck) {
                    filterCount++
                    ids = if (Utils.isEmptyString(ids)) {
                        it.id
                    } else {
                        ids.plus(",").plus(it.id)
                    }
                }
            }
            Logger.d("IDS $ids")
        }
        return ids
    }

    private fun hideShowCase() {
        showcaseViewBuilder?.hide()
    }


    /**
     * Re-run by every invalidateOptionsMenu call, so the publish icon follows the latest
     * isActiveStory value, although the item itself stays hidden.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_manage_slot, menu)
        val publishSlot = menu.findItem(R.id.action_publish_slot)
        publishSlot.setIcon(if (isActiveStory) R.drawable.ic_active_story_20 else R.drawable.ic_add_story_20)
        publishSlot.isVisible = false
        return true
    }

    /**
     * Home acts like back. Share opens the share bottom sheet for this ground. Publish opens the
     * story viewer when a story is active, and otherwise opens the publish bottom sheet.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.action_share) {
            val fragmentManager = supportFragmentManager
            val bookingDates = ShareSlotDatesBottomSheetKt.newInstance(slotPerDayData, null, ShareSlotDatesBottomSheetKt.ContentType.SHARE_SLOT)
            bookingDates.isCancelable = true
            bookingDates.show(fragmentManager, "fragment_alert")
        } else if (item.itemId == R.id.action_publish_slot) {
            if (isActiveStory) {
                // Built with the same arguments initData passes to getStoryDetail, so the viewer
                // opens the story that the lookup found.
                val story = StoryHome(slotPerDayData?.groundId ?: -1, 30)
                val stories = ArrayList<StoryHome>()
                stories.add(story)
                val info = Intent(this, StoryDetailActivityKt::class.java)
                info.putExtra("extra_story", stories)
                // Launched for a result: if the viewer returns RESULT_CANCELED,
                // bookingStoryResultLauncher opens the publish bottom sheet.
                bookingStoryResultLauncher.launch(info)

            } else {
                val fragmentManager = supportFragmentManager
                val bookingDates = ShareSlotDatesBottomSheetKt.newInstance(slotPerDayData, null, ShareSlotDatesBottomSheetKt.ContentType.PUBLISH_STORE)
                bookingDates.isCancelable = true
                bookingDates.show(fragmentManager, "fragment_alert")
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sets up the toolbar and reads the launch extras. TYPE_NULL on both date fields keeps the
     * soft keyboard from opening, so dates come only from the picker.
     */
    private fun initData() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }

        if (intent.hasExtra("extra_all_slot_data")) {
            slotPerDayData = intent?.extras?.getParcelable("extra_all_slot_data")
        }
        setTitle(slotPerDayData?.name ?: "")

        binding.tvStartDate.inputType = InputType.TYPE_NULL
        binding.tvEndDate.inputType = InputType.TYPE_NULL

        // The launch date arrives as yyyy-MM-dd and is shown as dd-MM-yyyy, the format every date
        // field reader in this class parses.
        if (intent.hasExtra("extra_init_date")) {
            binding.tvStartDate.setText(
                Utils.changeDateformate(
                    intent?.extras?.getString(
                        "extra_init_date"
                    ).toString(), "yyyy-MM-dd", "dd-MM-yyyy"
                )
            )
        }

        // The filter request runs first, and its callback then loads the first page of slots. The
        // story lookup runs at the same time and only affects the menu.
        getSlotsDataByGroundFilter()
        getStoryDetail(StoryHome(slotPerDayData?.groundId ?: -1, 30))
    }

    /**
     * Marks the next picked date as the end date. The picker gets the start field's time and the
     * end field's current time. The locale is switched to English before the picker opens, and
     * onDatePicked switches it back to the guide language.
     */
    private fun setEndDate(v: EditText) {
        changeLocale(Locale.ENGLISH)
        isStartDate = false
        val endDate = Utils.getDateFromString(v.text.toString(), "dd-MM-yyyy")
        val currentDate = Utils.getDateFromString(binding.tvStartDate.text.toString(), "dd-MM-yyyy")

        DateTimePicker(this).showDatePicker(this, "dd-MM-yyyy", currentDate.time, 0, endDate.time)
    }

    /**
     * Changes the locale of this activity's resource configuration in place and makes it the JVM
     * default locale, so later formatting in the process also uses it.
     */
    fun changeLocale(locale: Locale) {
        val configuration = resources.configuration
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        createConfigurationContext(configuration)
        Locale.setDefault(resources.configuration.locale)
    }

    /**
     * Tells onDatePicked which field the next picked date fills. The start and end setters set it,
     * and onDatePicked clears it after filling the start date.
     */
    private var isStartDate = true
    private fun setStartDate(v: EditText) {
        changeLocale(Locale.ENGLISH)
        isStartDate = true
        val currentDate = Utils.getDateFromString(v.text.toString(), "dd-MM-yyyy")
        DateTimePicker(this).showDatePicker(this, "dd-MM-yyyy", 0, 0, currentDate.time)
    }


    /**
     * When this is the task's last activity, the splash screen is started before finishing, so the
     * app is not left with nothing on screen. RESULT_OK is set only when something was updated
     * here.
     */
    override fun onBackPressed() {
        if (Utils.isLastActivity(this)) {
            startActivity(Intent(this, SplashActivity::class.java))
        }
        if (isUpdate) {
            setResult(Activity.RESULT_OK)
        }
        Utils.finishActivitySlide(this)
    }

    /**
     * Loads one page of day rows for the ground. nextPage and datetime are null for a first-page
     * load and come from the previous page info when appending. An empty date field is sent as
     * "-1", and a filled one is converted from dd-MM-yyyy to yyyy-MM-dd. filterValue?.slots is
     * null until a chip has been tapped. isRefresh decides whether the result replaces or extends
     * the list.
     */
    fun getRangeDetailsById(nextPage: Long?, datetime: Long?, isRefresh: Boolean) {
        binding.progressBar.visibility = View.VISIBLE
        loadingData = true
        ApiCallManager.enqueue("getRangeDetailsById", NorviRex.apiClient.getSlotsDataByGroundAndDate(
            Utils.udid(this), NorviRex.getApp().accessToken, slotPerDayData?.bookingAppGroundId ?: -1, if (!binding.tvStartDate.text.isNullOrEmpty()) Utils.getDefaultTimeZoneDate(binding.tvStartDate.text.toString(), "dd-MM-yyyy", "yyyy-MM-dd") else "-1", if (!binding.tvEndDate.text.isNullOrEmpty()) Utils.getDefaultTimeZoneDate(binding.tvEndDate.text.toString(), "dd-MM-yyyy", "yyyy-MM-dd") else "-1", filterValue?.slots
            , nextPage, datetime, 12
        ),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    binding.progressBar.visibility = View.GONE
                    // On error, a refresh empties the list, while a load-more only marks that page
                    // as failed so the user can retry. The empty view with the server message
                    // appears only when no rows remain.
                    if (errorResponse != null) {
                        Logger.d("getRangeDetailsById $errorResponse")
                        loadmore = true
                        loadingData = false
                        if (isRefresh) {
                            slotPerDayDataList.clear()
                        } else {
                            dayWiseSlotsAdapterKt?.loadMoreFail()
                        }
                        if (slotPerDayDataList.isNullOrEmpty()) {
                            emptyViewVisibility(true, errorResponse.message)
                        }
                    } else {
                        Logger.d("getRangeDetailsById  $baseResponse")
                        this@ManageSlotForGroundActivityKt.baseResponse = baseResponse
                        val userListType = object : TypeToken<List<SlotPerDayData?>?>() {}.type
                        // A response without an array is treated as zero rows, so the list empties
                        // and the empty view shows.
                        val valueList: List<SlotPerDayData> = if (baseResponse?.jsonArray != null) {
                            Gson().fromJson(baseResponse.jsonArray.toString(), userListType)
                        } else {
                            java.util.ArrayList()
                        }

                        // The first successful response creates the adapter, enables load-more and
                        // attaches it. If the response has no page info at all, loading more is
                        // ended at once.
                        if (dayWiseSlotsAdapterKt == null) {
                            slotPerDayDataList.clear()
                            slotPerDayDataList.addAll(valueList)
                            dayWiseSlotsAdapterKt = DayWiseSlotsAdapterKt(R.layout.raw_booking_amount_per_day, slotPerDayDataList, onSlotBookListener)
                            dayWiseSlotsAdapterKt?.setEnableLoadMore(true)
                            binding.recyclerView.adapter = dayWiseSlotsAdapterKt
                            dayWiseSlotsAdapterKt?.setOnLoadMoreListener(this@ManageSlotForGroundActivityKt, binding.recyclerView)
                            if (baseResponse != null && !baseResponse.hasPage()) {
                                dayWiseSlotsAdapterKt!!.loadMoreEnd(true)
                            }
                        } else {
                            // After the adapter exists, a refresh replaces all rows, while a
                            // load-more appends the new page and ends the loading footer.
                            if (isRefresh) {
                                dayWiseSlotsAdapterKt?.data?.clear()
                                slotPerDayDataList.clear()
                                slotPerDayDataList.addAll(valueList)
                                dayWiseSlotsAdapterKt?.setNewData(slotPerDayDataList)
                                dayWiseSlotsAdapterKt?.setEnableLoadMore(true)
                            } else {
                                dayWiseSlotsAdapterKt?.addData(valueList)
                                dayWiseSlotsAdapterKt?.loadMoreComplete()
                            }
                        }
                        loadmore = true
                        loadingData = false

                        if (baseResponse != null) {
                            if (baseResponse.hasPage()) {
                                // A nextPage of 0 marks the last page, so load-more is ended and
                                // no further page is requested.
                                if (baseResponse.page.nextPage == 0L) {
                                    dayWiseSlotsAdapterKt?.loadMoreEnd(true)
                                    dayWiseSlotsAdapterKt?.loadMoreComplete()
                                }
                            }
                        }
                        emptyViewVisibility(slotPerDayDataList.isNullOrEmpty(), "")
                        invalidateOptionsMenu()
                        // Starts the one-time hint chain after every successful load. Each hint's
                        // preference flag keeps it from showing a second time.
                        displayPublishSlotHelp()
                    }
                }
            }
        )
    }

    /**
     * Asks for the next page only when no request is running, a first response has arrived, and
     * the stored page info has a next page; the return then skips the delayed end. In every other
     * case, load-more is ended after 1.5 s, but only once loadmore is true.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore) {
            baseResponse?.let { srsponse ->
                if (srsponse.hasPage()) {
                    if (srsponse.page.hasNextPage()) {
                        val nextPage = srsponse.page.nextPage
                        getRangeDetailsById(nextPage, srsponse.page.datetime, false)
                        return
                    }
                }
            }
        }
        Handler().postDelayed({
            if (loadmore) {
                dayWiseSlotsAdapterKt?.loadMoreEnd(true)
            }
        }, 1500)
    }

    /**
     * A RESULT_CANCELED return from the story viewer falls back to the publish bottom sheet, the
     * same sheet the menu opens when no story is active.
     */
    val bookingStoryResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_CANCELED) {
            val fragmentManager = supportFragmentManager
            val bookingDates = ShareSlotDatesBottomSheetKt.newInstance(slotPerDayData, null, ShareSlotDatesBottomSheetKt.ContentType.PUBLISH_STORE)
            bookingDates.isCancelable = true
            bookingDates.show(fragmentManager, "fragment_alert")
        }
    }

    /**
     * Shared by the edit, book-all-day and single-slot screens. RESULT_OK marks isUpdate and
     * reloads the first page, so changed slots appear.
     */
    val updateSlotResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            isUpdate = true
            getRangeDetailsById(null, null, true)
        }
    }

    /**
     * Builds listSlots from each "slot_type" entry's "id" and "text" fields, and attaches the chip
     * adapter only when at least one entry arrived. Both the error and success paths end by
     * loading the first page of slots, so the slot list loads even without filters.
     */
    fun getSlotsDataByGroundFilter() {
        binding.progressBar.visibility = View.VISIBLE
        ApiCallManager.enqueue("getSlotsDataByGroundFilter", NorviRex.apiClient.getSlotsDataByGroundFilter(Utils.udid(this), NorviRex.getApp().accessToken),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    binding.progressBar.visibility = View.GONE

                    if (errorResponse != null) {
                        Logger.d("getSlotsDataByGroundFilter err $errorResponse")
                        showBottomErrorBar(this@ManageSlotForGroundActivityKt, errorResponse.message)
                        getRangeDetailsById(null, null, true)
                    } else {
                        val jsonObject = baseResponse?.jsonObject
                        Logger.d("getSlotsDataByGroundFilter $jsonObject")
                        try {
                            if (null != jsonObject) {
                                val slotType = jsonObject.optJSONArray("slot_type")
                                if (null != slotType) {
                                    for (i in 0 until slotType.length()) {
                                        val filterModel = FilterModel()
                                        filterModel.id = slotType.optJSONObject(i).optString("id")
                                        filterModel.name = slotType.optJSONObject(i).optString("text")
                                        listSlots.add(filterModel)
                                    }
                                    if (listSlots.isNotEmpty()) {
                                        slotsTimeFilterAdapterKt = SlotsTimeFilterAdapterKt(R.layout.raw_slots_time_filter, listSlots)
                                        binding.rvSlotsTimeFilter.adapter = slotsTimeFilterAdapterKt
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        getRangeDetailsById(null, null, true)
                    }
                }
            })
    }

    /**
     * Cancels in-flight requests by tag. If the slots load is cancelled here, loadingData stays
     * true, which is what onRestart checks.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getRangeDetailsById")
        ApiCallManager.cancelCall("deleteRange")
        ApiCallManager.cancelCall("updateRange")
        super.onStop()
    }

    override fun onRestart() {
        super.onRestart()
        // A slots request cancelled by onStop is started again from the first page.
        if (loadingData) {
            getRangeDetailsById(null, null, true)
        }
    }

    override fun onDateTimePicked(dateTime: String?) {
        //no-op
    }

    /**
     * Restores the guide language that the setters replaced with English, writes the date into the
     * field chosen by isStartDate, and reloads from the first page. Setting isStartDate to false
     * sends a pick arriving without a setter call to the end field.
     */
    override fun onDatePicked(date: String?) {
        changeLocale(Locale(Utils.getAppGuideLanguage(this)))
        if (isStartDate) {
            isStartDate = false
            binding.tvStartDate.setText(date)
        } else {
            binding.tvEndDate.setText(date)
        }

        getRangeDetailsById(null, null, true)
    }

    override fun onTimePicked(time: String?) {
        //no-op
    }

    /**
     * The parameter is the tapped card, while this.slotPerDayData is the screen's ground. The
     * request pairs the ground's id with that one card's date. The returned "message" goes to the
     * share chooser; an empty or missing message does nothing.
     */
    fun bookingShareMessage(slotPerDayData: SlotPerDayData?) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("booking_app_ground_id", this.slotPerDayData?.bookingAppGroundId)

        val jsonArray = JsonArray()
        jsonArray.add(slotPerDayData?.slotDate)

        jsonObject.add("slot_dates", jsonArray)
        Logger.d("updateSlot request $jsonObject")
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("bookingShareMessage", NorviRex.apiClient.bookingShareMessage(
            Utils.udid(this), NorviRex.getApp().accessToken, jsonObject
        ), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                progressDialog?.dismiss()
                if (errorResponse != null) {
                    Logger.d("bookingShareMessage err $errorResponse")
                    showBottomErrorBar(this@ManageSlotForGroundActivityKt, errorResponse.message)
                    return
                }
                val response = baseResponse?.jsonObject
                Logger.d("bookingShareMessage $response")
                val message = response?.optString("message")
                if (!message.isNullOrEmpty()) {
                    // Hand the generated slot message to the system share sheet
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_TEXT, message)
                    startActivity(Intent.createChooser(shareIntent, null))
                }
            }
        })
    }

    /**
     * The preference flag is written right after scheduling, so the edit hint is tried only once,
     * even if the first row's view is missing when the 600 ms delay ends.
     */
    fun displayEditSlotHelp() {
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_key_edit_slot_help", false)) {
            return
        }
        try {
            Handler().postDelayed(Runnable {

                // Row 0 may not be laid out yet, or the list may be empty, so the hint is skipped
                // when its view is absent.
                if (binding.recyclerView.layoutManager?.findViewByPosition(0) != null) {
                    showEditSlotHelp(binding.recyclerView.layoutManager?.findViewByPosition(0)?.findViewById(R.id.ivEditSlot))
                }
            }, 600L)
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("pref_key_edit_slot_help", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Once the share hint has been shown, this moves on to the edit hint. Otherwise it schedules
     * the share hint on the toolbar's share item and marks it shown.
     */
    fun displayShareSlotHelp() {
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("keySharelotHelp", false)) {
            displayEditSlotHelp()
            return
        }
        try {
            Handler().postDelayed(Runnable { showShareSlotHelp(binding.toolbar.findViewById(R.id.action_share)) }, 600L)
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("keySharelotHelp", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Entry point of the hint chain: publish, then share, then edit. Each step that is already
     * marked shown passes straight to the next, so the first unseen hint is the one shown.
     */
    fun displayPublishSlotHelp() {
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("keyPublishSlotHelp", false)) {
            displayShareSlotHelp()
            return
        }

        try {
            Handler().postDelayed(Runnable { showPublishSlotHelp(binding.toolbar.findViewById(R.id.action_publish_slot)) }, 600L)
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("keyPublishSlotHelp", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles a tap on a single slot according to isSlotBook. When it is 0, only the signed-in
     * owner (the slot row's createdBy) may open the update screen. When it is 1 or 2, the owner,
     * or the user who booked it, opens the review screen. When it is 3, the booking user or the
     * owner opens the review screen. Guests and other users get no screen.
     */
    val onSlotBookListener = object : OnSlotBookListener {
        override fun showBookOnBoarding(view: View?) {
        }

        override fun showStoryBoarding(view: View?) {
        }

        override fun onSingleSlotBook(slotPerDayData: SlotPerDayData, slotData: SlotData) {
            Logger.d("slotData.isSlotBook ${slotData.isSlotBook}")
            if (slotData.isSlotBook == 0) {
                if (NorviRex.getApp().isGuestUser || slotPerDayData.createdBy != NorviRex.getApp().currentUser.userId) {
                    return
                }
                val intent = Intent(this@ManageSlotForGroundActivityKt, UpdateSlotDetailsActivityKt::class.java)
                intent.putExtra("extra_all_slot_data", slotPerDayData)
                intent.putExtra("extra_slot_data", slotData)
                intent.putExtra("extra_slot_booking_id", slotData.userBookingId)
                intent.putExtra("extra_init_date", slotPerDayData.slotDate)
                updateSlotResultLauncher.launch(intent)
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out)

            } else if (slotData.isSlotBook == 1 || slotData.isSlotBook == 2) {
                // Only the booking user passes this check, even as a guest. Anyone else must be a
                // signed-in user who is the row's creator.
                if (slotData.isSlotBookedByLoggedInUser != 1 && (NorviRex.getApp().isGuestUser || slotPerDayData.createdBy != NorviRex.getApp().currentUser.userId)) {
                    return
                }
                val intent = Intent(this@ManageSlotForGroundActivityKt, ReviewBookGroundDetailsActivity::class.java)
                intent.putExtra("extra_all_slot_data", slotPerDayData)
                intent.putExtra("extra_slot_data", slotData)
                intent.putExtra("extra_slot_booking_id", slotData.userBookingId)
                intent.putExtra("extra_init_date", slotPerDayData.slotDate)
                updateSlotResultLauncher.launch(intent)
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            } else if (slotData.isSlotBook == 3) {
                if (slotData.isSlotBookedByLoggedInUser == 1) {
                    val intent = Intent(this@ManageSlotForGroundActivityKt, ReviewBookGroundDetailsActivity::class.java)
                    intent.putExtra("extra_all_slot_data", slotPerDayData)
                    intent.putExtra("extra_slot_data", slotData)
                    intent.putExtra("extra_slot_booking_id", slotData.userBookingId)
                    intent.putExtra("extra_init_date", slotPerDayData.slotDate)
                    updateSlotResultLauncher.launch(intent)
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                } else if (!NorviRex.getApp().isGuestUser && slotPerDayData.createdBy == NorviRex.getApp().currentUser.userId) {
                    val intent = Intent(this@ManageSlotForGroundActivityKt, ReviewBookGroundDetailsActivity::class.java)
                    intent.putExtra("extra_all_slot_data", slotPerDayData)
                    intent.putExtra("extra_slot_data", slotData)
                    intent.putExtra("extra_slot_booking_id", slotData.userBookingId)
                    intent.putExtra("extra_init_date", slotPerDayData.slotDate)
                    updateSlotResultLauncher.launch(intent)
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                }
            }
        }
    }

    /**
     * The one hint overlay currently shown. Each show method hides the previous one before
     * building a new one, so only one overlay is on screen at a time.
     */
    var showcaseViewBuilder: ShowcaseViewBuilder? = null

    /**
     * A tap on the language label switches the guide language and rebuilds this same hint in it. A
     * tap on the target goes to displayShareSlotHelp; because the edit hint is reached only after
     * the share flag is set, that call passes to displayEditSlotHelp, which returns because its
     * flag is set too.
     */
    fun showEditSlotHelp(view: View?) {
        if (view == null) {
            return
        }

        val onClickListener = fun(viewId: Int, _: View?) {
            if (viewId == R.id.tvShowCaseLanguage) {
                Utils.setAppGuideLanguage(this)
                showcaseViewBuilder!!.hide()
                showEditSlotHelp(view)
            } else if (viewId == view.id) {
                hideShowCase()
                displayShareSlotHelp()
            }
        }
        showcaseViewBuilder?.hide()
        showcaseViewBuilder = ShowcaseViewBuilder(this, view)
        showcaseViewBuilder!!.setShowcaseShape(0)
            .setTitle(Utils.getLocaleString(this, R.string.edit_slot_help_title))
            .setDescription(Utils.getLocaleString(this, R.string.edit_slot_help_msg))
            .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage, onClickListener)
            .setHideOnTargetClick(view.id, onClickListener).hasNextButton(true)
            .hasSkipButton(true)
            .setShowcaseMargin(Utils.convertDp2Pixels(this, -7))
        showcaseViewBuilder!!.show()
    }

    /**
     * A tap on the target calls displayShareSlotHelp. The share flag was set when this hint was
     * scheduled, so that call passes on to the edit hint.
     */
    fun showShareSlotHelp(view: View?) {
        if (view == null) {
            return
        }

        val onClickListener = fun(viewId: Int, _: View?) {
            if (viewId == R.id.tvShowCaseLanguage) {
                Utils.setAppGuideLanguage(this)
                showcaseViewBuilder!!.hide()
                showShareSlotHelp(view)
            } else if (viewId == view.id) {
                hideShowCase()
                displayShareSlotHelp()
            }
        }

        showcaseViewBuilder?.hide()
        showcaseViewBuilder = ShowcaseViewBuilder(this, view)
        showcaseViewBuilder!!.setShowcaseShape(0)
                .setTitle(Utils.getLocaleString(this, R.string.share_slot_help_title))
                .setDescription(Utils.getLocaleString(this, R.string.share_slot_help_msg))
                .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, onClickListener)
                .setHideOnTargetClick(view.id, onClickListener).hasNextButton(true)
                .hasSkipButton(true)
                .setShowcaseMargin(Utils.convertDp2Pixels(this, 1))
        showcaseViewBuilder!!.show()
    }

    /**
     * A tap on the target moves on to displayShareSlotHelp, which shows the share hint or, if that
     * was already seen, the edit hint.
     */
    fun showPublishSlotHelp(view: View?) {
        if (view == null) {
            return
        }

        val onClickListener = fun(viewId: Int, _: View?) {
            if (viewId == R.id.tvShowCaseLanguage) {
                Utils.setAppGuideLanguage(this)
                showcaseViewBuilder!!.hide()
                showPublishSlotHelp(view)
            } else if (viewId == view.id) {
                hideShowCase()
                displayShareSlotHelp()
            }
        }

        showcaseViewBuilder?.hide()
        showcaseViewBuilder = ShowcaseViewBuilder(this, view)
        showcaseViewBuilder!!.setShowcaseShape(0)
            .setTitle(Utils.getLocaleString(this, R.string.publish_story_help_title))
            .setDescription(Utils.getLocaleString(this, R.string.publish_story_help_msg))
            .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage, onClickListener)
            .setHideOnTargetClick(view.id, onClickListener).hasNextButton(true)
            .hasSkipButton(true)
            .setShowcaseMargin(Utils.convertDp2Pixels(this, 1))
        showcaseViewBuilder!!.show()
    }

    /**
     * Any successful response marks a story as active without reading the body, and refreshes the
     * menu icon. An error only clears the flag and leaves the menu as it is.
     */
    fun getStoryDetail(value: StoryHome) {
        ApiCallManager.enqueue("get_stories", NorviRex.apiClient.getStoryDetail(Utils.udid(this), NorviRex.getApp().accessToken, value.typeCode, value.typeId, "-1", "bmg"),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (errorResponse != null) {
                        Logger.d("err $errorResponse")
                        isActiveStory = false
                    } else {
                        Logger.d("stories detail response $baseResponse")
                        try {
                            isActiveStory = true
                            invalidateOptionsMenu()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }


    /**
     * Clears isSelected on every slot of every loaded day, then redraws the list. Days with a null
     * or empty slot list are skipped.
     */
    fun resetSlotSelection() {
        slotPerDayDataList.forEachIndexed { _, slotData ->
            if (slotData.slotData.isNullOrEmpty().not()) {
                for (i in 0 until slotData.slotData?.size!!) {
                    slotData.slotData?.get(i)?.isSelected = false
                }
            }
        }
        dayWiseSlotsAdapterKt?.notifyDataSetChanged()
    }

    /**
     * Returns true at the first selected slot it finds. When none is found, it shows the "select
     * slots" error bar and returns false.
     */
    fun validateSlotSelection(): Boolean {
        slotPerDayDataList.forEachIndexed { _, slotData ->
            if (slotData.slotData.isNullOrEmpty().not()) {
                for (i in 0 until slotData.slotData?.size!!) {
                    if (slotData.slotData?.get(i)?.isSelected == true) {
                        return true
                    }
                }
            }
        }

        val msg = this@ManageSlotForGroundActivityKt.getString(R.string.multi_slot_full_book_err_msg)
        showBottomErrorBar(this@ManageSlotForGroundActivityKt, msg)
        return false
    }

    /**
     * Sends one entry per selected slot. Each entry carries the day's slotConfigId, the slot's day
     * and price config ids, and its current isSlotBook, with "-1" as the user id. The request
     * carries the ground's bookingAppGroundId.
     */
    fun bookMultiSlot() {
        val request = JsonObject()
        request.addProperty("booking_app_ground_id", slotPerDayData?.bookingAppGroundId)

        val slots = JsonArray()
        slotPerDayDataList.forEachIndexed { index, slotData ->
            if (slotData.slotData.isNullOrEmpty().not()) {
                for (i in 0 until slotData.slotData?.size!!) {
                    if (slotData.slotData?.get(i)?.isSelected == true) {
                        val slotItem = JsonObject()
                        slotItem.addProperty("slot_config_id", slotPerDayDataList[index].slotConfigId)
                        slotItem.addProperty("slot_day_config_id", slotPerDayDataList[index].slotData?.get(i)?.slotDayConfigId)
                        slotItem.addProperty("slot_day_price_config_id", slotPerDayDataList[index].slotData?.get(i)?.slotDayPriceConfigId)
                        slotItem.addProperty("slot_book_user_id", "-1")
                        slotItem.addProperty("is_slot_book", slotPerDayDataList[index].slotData?.get(i)?.isSlotBook)
                        slots.add(slotItem)
                    }
                }
            }
        }
        request.add("slots_data", slots)
        Logger.d("bookMultiSlot request $request")

        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("updateSlot", NorviRex.apiClient.bookMultiSlot(
            Utils.udid(this), NorviRex.getApp().accessToken, request
        ), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                progressDialog?.dismiss()
                if (errorResponse != null) {
                    Logger.d("bookMultiSlot err $errorResponse")
                    showBottomErrorBar(this@ManageSlotForGroundActivityKt, errorResponse.message)
                    return
                }
                Logger.d("bookMultiSlot $baseResponse")
                // Back-navigation now returns RESULT_OK. The toggle below is called while the
                // bottom bar is visible, so it leaves selection mode and clears the selection.
                isUpdate = true
                // Leave selection mode and reload the booked slots
                binding.tvSelectSlots.callOnClick()
                getRangeDetailsById(null, null, true)
            }
        })
    }
}
