/*
 * Shows a leaderboard of top performers and lets the user narrow it by time period, date, over
 * slot and location, or, in badge mode, by date and city. The host calls setDTPData or
 * setBadgesData to choose the mode, and the fields those calls set are read by every later
 * request. getDailyTopPerformers picks the daily, weekly or monthly endpoint from timeFilter,
 * turns the JSON array into MVPPLayerModel rows and mixes in ad rows and a challenge row. On the
 * first response it builds the adapter; later responses refresh or append, paging with the page
 * data in baseResponse. Filter screens report back through onActivityResultChild, and
 * getShareBitmap draws the visible list into a shareable image.
 */
package com.norvirex.norvirex.leaderboard

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.DateTimePicker
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentDailyTopPerformersBinding
import com.norvirex.norvirex.filter.FilterActivity
import com.norvirex.norvirex.filter.FilterSpinnerAdapter
import com.norvirex.norvirex.filter.TopPerformerFilterActivity
import com.norvirex.norvirex.marketplace.OnCallBackResponse
import com.norvirex.norvirex.model.ChallengesData
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.DailyTopPerformersHelpModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.MVPPLayerModel
import com.norvirex.norvirex.model.PromotionAdModel
import com.norvirex.norvirex.model.StoryHome
import com.norvirex.norvirex.newsfeed.MiniTopPerformerProfileFragment
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.HashMap

import org.json.JSONException

/**
 * Implements the date picker listener so that a picked date starts a new fetch, and the adapter's
 * load-more listener so that scrolling to the end calls onLoadMoreRequested.
 */
class DailyTopPerformersFragmentKt : Fragment(), DateTimePicker.DateTimePickerListener,
    BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so most view access below goes through ?.
     * and does nothing once the view is gone.
     */
    private var binding: FragmentDailyTopPerformersBinding? = null

    /**
     * Null until the first successful list or badge response; getDailyTopPerformers uses this null
     * check to tell a first load from a refresh or an appended page.
     */
    internal var dailyTopPerformersAdapterKt: DailyTopPerformersAdapterKt? = null
    /**
     * Rows passed to the adapter's constructor and to setNewData; setChallengesData inserts into
     * this list and then asks the adapter to redraw.
     */
    var mvpPlayers = ArrayList<MVPPLayerModel>()
    /**
     * Request date in yyyy-MM-dd, starting at today; setTimeFilterUI resets it to today for daily
     * and clears it to "" for weekly and monthly.
     */
    var selectedDate: String? = Utils.getCurrentDateByFormat("yyyy-MM-dd")
    /**
     * Sent with every list, badge and banner request, and stamped onto each parsed row.
     */
    var ballType: String = "LEATHER"
    /**
     * Last successful list response. Its page data drives onLoadMoreRequested and its shareMessage
     * feeds getShareMessage. Badge responses never set it.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * Stays false until a list response has been handled, so onLoadMoreRequested cannot request a
     * page before the first load finishes.
     */
    private var loadmore: Boolean = false
    var storyHome: StoryHome? = null
    internal var dailyTopPerformersHelpModel: DailyTopPerformersHelpModel? = null
    /**
     * Over-slot id sent with each list request; the over-slot spinner or an app link can replace
     * the "0-11" default.
     */
    var selectedOverSlot: String? = "0-11"
    /**
     * Switches to badge mode: picked dates and location changes then go to getDailyBadgePerformers
     * and FilterActivity instead of the time-based leaderboard.
     */
    var isAwardtDTP = false
    /**
     * A negative value means no city is known yet, and both fetch methods return at once while it
     * stays below zero.
     */
    private var cityId = -1
    /**
     * Comma-separated city ids, as given to and returned from FilterActivity, and parsed by
     * getFilterCities.
     */
    private var filterLocation: String = ""
    /**
     * Compared case-insensitively with the daily, weekly and monthly strings to choose the
     * endpoint, the visible layout and the share label.
     */
    var timeFilter: String? = ""

    var selectedWeek: String? = ""
    var selectedMonth: String? = ""

    /**
     * Country, state and city selections. Their string ids are parsed to Int, and -1 is sent for
     * any that are null.
     */
    var countyFilter: FilterModel? = null
    var stateFilter: FilterModel? = null
    var cityFilter: FilterModel? = null
    /**
     * Request code for TopPerformerFilterActivity, matched in onActivityResultChild.
     */
    private val RC_FILTER_DTP = 5
    private var promotionAdModel: PromotionAdModel? = null
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null

    var resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // There are no request codes
            val data: Intent? = result.data
        }
    }

    //challenges
    var challengeData: ChallengesData? = null

    /**
     * Cancels the in-flight list and badge requests by the tags they were enqueued with, so their
     * callbacks do not arrive after the fragment stops.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getDailyTopPerformers")
        ApiCallManager.cancelCall("getDailyBadgePerformers")
        super.onStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept until onDestroyView so that callbacks and setters can reach the
        // views through it.
        binding = FragmentDailyTopPerformersBinding.inflate(inflater, container, false)
        return binding?.root
    }

    // 0 => Location
    private var filterMap = HashMap<Int, String>()

    /**
     * Splits on commas together with any surrounding whitespace and drops trailing empty pieces,
     * so "12, 45,7," gives [12, 45, 7]. It also updates the location label to the first city, here
     * 12. A non-numeric piece makes toInt throw. An empty or blank input returns an empty list and
     * sets the label from id -1.
     */
    private fun getFilterCities(cityString: String): ArrayList<Int> {
        val teamData = ArrayList<Int>()

        if (!Utils.isEmptyString(cityString)) {
            val cityIds = cityString.split("\\s*,\\s*".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val cities: List<String> = Arrays.asList(*cityIds)

            // Parses each piece in input order, so index 0 of the result is the city that callers
            // treat as the current one.
            for (i in cities.indices) {
                teamData.add(cities[i].toInt())
            }
            updateFilterCount(teamData[0], cities.size)
        } else {
            updateFilterCount(-1, 0)
        }
        return teamData
    }

    /**
     * Shows the location guide only once per install. The preference flag is checked here and set
     * by showLocationsHelp. The guide is posted 500 ms later, giving the list time to lay out
     * before the guide's target view is measured.
     */
    fun displayLocationsHelp() {
        val preferenceUtil =
            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
        // The flag is read with a false default, so the guide appears until showLocationsHelp has
        // stored true.
        if (preferenceUtil!!.getBoolean(
                "pref_kay_top_performers_locations_help",
                false
            )
        ) {
            return
        }

        try {
            Handler().postDelayed({
                // viewLocation may be null if the view was destroyed within the delay;
                // showLocationsHelp still sets the flag and then returns.
                showLocationsHelp(binding?.viewLocation)
            }, 500)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets up the list and the starting location. cityId comes from the current user, or from the
     * "pref_city_id" preference when that gives null. The app-link filter runs last, so a deep
     * link overrides this default.
     */
    private fun initData() {
        binding?.apply {
            rvDashboard.layoutManager = LinearLayoutManager(activity)
            // With no input type, focusing the date field does not open a keyboard; focus and taps
            // open the date picker instead.
            tvDate.inputType = InputType.TYPE_NULL
            val user = NorviRex.getApp().currentUser

            // Key 0 holds the location label, which onFilterActivity passes to FilterActivity as
            // "filterMap".
            filterMap[0] = getString(R.string.location)

            cityId = user?.cityId
                ?: PreferenceUtil.getInstance(
                    activity,
                    AppConstants.APP_PREF
                )!!.getInteger("pref_city_id")
            // The location label starts as the database city name for cityId, before any filter or
            // app link changes it.
            tvChangeLocation.text = NorviRex.getApp().database.getCityFromId(cityId)
            // Seeds the comma-separated list with the single starting city, so FilterActivity
            // opens with it preselected.
            filterLocation = cityId.toString()
            tvDate.clearFocus()

        }

        setDefaultAppLinkFilter()

    }

    /**
     * Fills the week spinner from the host activity's filterWeeklyData, or hides the week layout
     * when that list is null or empty. It requires the host to be DailyTopPerformersActivityKt,
     * because of the cast. Selecting a week is turned into a refreshing fetch by the listener set
     * in bindWidgetEventHandler.
     */
    fun setWeeklyData() {
        if ((activity as DailyTopPerformersActivityKt).filterWeeklyData != null && (activity as DailyTopPerformersActivityKt).filterWeeklyData.isNotEmpty()) {
            val adapter: ArrayAdapter<FilterModel> = FilterSpinnerAdapter(
                requireActivity(), R.layout.raw_spinner_item_chart,
                android.R.id.text1, (activity as DailyTopPerformersActivityKt).filterWeeklyData
            )
            adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding?.spinnerWeek?.adapter = adapter
        } else {
            binding?.layWeek?.visibility = View.GONE
        }
    }

    /**
     * Month counterpart of setWeeklyData. It reads the host's filterMonthlyData and hides the
     * month layout when the list is null or empty.
     */
    private fun setMonthData() {
        if ((activity as DailyTopPerformersActivityKt).filterMonthlyData != null && (activity as DailyTopPerformersActivityKt).filterMonthlyData.isNotEmpty()) {
            val adapter: ArrayAdapter<FilterModel> = FilterSpinnerAdapter(
                requireActivity(), R.layout.raw_spinner_item_chart,
                android.R.id.text1, (activity as DailyTopPerformersActivityKt).filterMonthlyData
            )
            adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding?.spinnerMonth?.adapter = adapter
        } else {
            binding?.layMonth?.visibility = View.GONE
        }
    }

    /**
     * Wires the date field, location and time labels, list row clicks and the week and month
     * spinners. Each of these either opens a picker or filter screen or starts a refreshing fetch,
     * and most also log an analytics event.
     */
    private fun bindWidgetEventHandler() {
        binding?.apply {

            // Runs on both focus gained and focus lost. The picker opens only on gain, but the
            // analytics event below is logged for both.
            tvDate.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    Utils.hideKeyboard(activity, view)

                    // The field may show the "Today" label rather than a date, so the label is
                    // first mapped back to today's yyyy-MM-dd before parsing.
                    val selectedDate =
                        if (binding?.tvDate?.text.toString() == getString(R.string.today)) Utils.getCurrentDateByFormat(
                            "yyyy-MM-dd"
                        ) else binding?.tvDate?.text.toString()
                    val dt = Utils.getDateFromString(selectedDate, "yyyy-MM-dd")
                    // Passes the current time and the parsed date as the picker's bounds and
                    // starting value. A date that does not parse is sent as 0.
                    DateTimePicker(activity).showDatePicker(
                        this@DailyTopPerformersFragmentKt,
                        "yyyy-MM-dd",
                        0,
                        Date().time,
                        if (dt != null) dt.time else 0
                    )


                }

                try {
                    FirebaseHelper.getInstance(activity)
                        .logEvent(
                            "top_performer_interaction",
                            "interactiontype",
                            "changeDate"
                        )
                } catch (e: Exception) {
                    e.printStackTrace()

                }

            }

            // A tap on a field that already has focus does not change focus, so this click handler
            // repeats the picker logic for that case.
            tvDate.setOnClickListener {
                // Here `view` is the fragment's root view, not the tapped field.
                Utils.hideKeyboard(activity, view)

                val selectedDate =
                    if (binding?.tvDate?.text.toString() == getString(R.string.today)) Utils.getCurrentDateByFormat(
                        "yyyy-MM-dd"
                    ) else binding?.tvDate?.text.toString()
                val dt = Utils.getDateFromString(selectedDate, "yyyy-MM-dd")
                DateTimePicker(activity).showDatePicker(
                    this@DailyTopPerformersFragmentKt,
                    "yyyy-MM-dd",
                    0,
                    Date().time,
                    if (dt != null) dt.time else 0
                )
                try {
                    FirebaseHelper.getInstance(activity)
                        .logEvent(
                            "top_performer_interaction",
                            "interactiontype",
                            "changeDate"
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }

            // Both the location label and the time label open the same filter screen; they differ
            // only in the analytics value they log.
            tvChangeLocation.setOnClickListener {
                onFilterActivity()

                try {
                    FirebaseHelper.getInstance(activity)
                        .logEvent(
                            "top_performer_interaction",
                            "interactiontype",
                            "changeLocation"
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            tvFilterTime.setOnClickListener {
                onFilterActivity()
                try {
                    FirebaseHelper.getInstance(activity)
                        .logEvent(
                            "top_performer_interaction",
                            "interactiontype",
                            "changeTime"
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Handles both child-view clicks and whole-row clicks in the list. The adapter's data
            // can hold ad and challenge rows as well as player rows.
            rvDashboard.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    // Child clicks are ignored until the adapter exists, that is, until the first
                    // response has been shown.
                    if (dailyTopPerformersAdapterKt != null) {
                        when {
                            // Opens the mini profile dialog with the whole row list and the tapped
                            // position, plus the help model, story, badge-mode flag and time
                            // filter.
                            view!!.id == R.id.img_player -> {
                                val fm: FragmentManager = requireActivity().supportFragmentManager
                                val editNameDialog: MiniTopPerformerProfileFragment = MiniTopPerformerProfileFragment.newInstance()
                                editNameDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                                val b = Bundle()
                                b.putParcelableArrayList(
                                    "extra_new_player_data",
                                    adapter?.data as ArrayList<MVPPLayerModel>?
                                )
                                b.putInt("position", position)
                                b.putParcelable("extra_help_data", dailyTopPerformersHelpModel)
                                b.putParcelable("extra_story", storyHome)
                                b.putBoolean("extra_is_award_dtp", isAwardtDTP)
                                b.putString("extra_top_performer_type", timeFilter)
                                editNameDialog.arguments = b
                                editNameDialog.isCancelable = true
                                editNameDialog.show(fm, "fragment_alert")
                            }
                            // Opens the scorecard for the tapped row's matchId, looked up in the
                            // adapter's data at that position.
                            view.id == R.id.tvViewMatch -> {
                                startActivity(
                                    ScoreBoardActivity.getStartIntent(
                                        requireActivity(),
                                        (dailyTopPerformersAdapterKt!!.data[position] as MVPPLayerModel).matchId,
                                        null
                                    )
                                )
                                Utils.activityChangeAnimationSlide(activity, true)

                                try {
                                    FirebaseHelper.getInstance(activity)
                                        .logEvent(
                                            "top_performer_interaction",
                                            "interactiontype",
                                            "viewMatch"
                                        )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            }

                            view.id == R.id.btnMore -> {
                                // Opens the tapped challenge row's redirectionUrl. The chain of ?.
                                // calls passes null if the row has no challenge data.
                                Utils.openInAppBrowserWithOutActionbar(
                                    requireActivity(),
                                    dailyTopPerformersAdapterKt?.data?.get(position)?.challengesData?.redirectionUrl
                                )
                                try {
                                    FirebaseHelper.getInstance(activity)
                                        .logEvent(
                                            "explore_challenges_click",
                                            "source",
                                            "top_performer_leaderboard"
                                        )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            view.id == R.id.ivClose && dailyTopPerformersAdapterKt != null -> {
                                // Removes the row from the adapter only; no request is made, so
                                // the next refresh can bring the row back.
                                dailyTopPerformersAdapterKt?.remove(position)
                            }
                        }
                    }
                }

                // Only rows with itemType 1 react to a whole-row click. In badge mode they open
                // the profile dialog, without the time-filter extra. Otherwise they expand or
                // collapse the row's layDetail section.
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    if (dailyTopPerformersAdapterKt?.data?.get(position)?.itemType == 1) {
                        if (activity != null) {
                            if (dailyTopPerformersAdapterKt != null) {
                                if (isAwardtDTP) {
                                    val fm: FragmentManager =
                                        requireActivity().supportFragmentManager
                                    val editNameDialog: MiniTopPerformerProfileFragment =
                                        MiniTopPerformerProfileFragment.newInstance()
                                    editNameDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                                    val b = Bundle()
                                    b.putParcelableArrayList(
                                        "extra_new_player_data",
                                        adapter.data as ArrayList<MVPPLayerModel>
                                    )
                                    b.putInt("position", position)
                                    b.putParcelable("extra_help_data", dailyTopPerformersHelpModel)
                                    b.putParcelable("extra_story", storyHome)
                                    b.putBoolean("extra_is_award_dtp", isAwardtDTP)
                                    editNameDialog.arguments = b
                                    editNameDialog.isCancelable = true
                                    editNameDialog.show(fm, "fragment_alert")
                                } else {
                                    // The detail section is expanded when currently GONE and
                                    // collapsed otherwise, so each tap toggles it.
                                    if (dailyTopPerformersAdapterKt!!.getViewByPosition(
                                            binding?.rvDashboard,
                                            position,
                                            R.id.layDetail
                                        )!!.visibility == View.GONE
                                    )
                                        Utils.expand(
                                            dailyTopPerformersAdapterKt!!.getViewByPosition(
                                                binding?.rvDashboard,
                                                position,
                                                R.id.layDetail
                                            )
                                        )
                                    else
                                        Utils.collapse(
                                            dailyTopPerformersAdapterKt!!.getViewByPosition(
                                                binding?.rvDashboard,
                                                position,
                                                R.id.layDetail
                                            )
                                        )
                                }

                            }
                        }
                    }
                }
            })

            spinnerMonth.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Stores the month id. getDailyTopPerformers reads the spinner's selected item
                    // itself when it builds the request.
                    selectedMonth = (binding?.spinnerMonth?.selectedItem as FilterModel?)?.id
                    getDailyTopPerformers(null, null, true)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }

            }

            // Week spinner. A selection stores the id and starts a refreshing fetch, just as the
            // month spinner does.
            spinnerWeek.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    Logger.d("getDailyTopPerformers onItemSelectedListener ");
                    selectedWeek = (binding?.spinnerWeek?.selectedItem as FilterModel?)?.id
                    getDailyTopPerformers(null, null, true)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }

            }
        }
    }


    /**
     * Requests one page of the leaderboard. rowNumber and datetime are null for a first page, and
     * for later pages they come from baseResponse.page. With refresh true, it shows a progress
     * dialog and replaces the list. With refresh false, it appends the page and reports the
     * load-more state to the adapter. Nothing is requested while cityId is negative.
     */
    fun getDailyTopPerformers(rowNumber: Long?, datetime: Long?, refresh: Boolean) {

        if (cityId < 0)
            return
        var pDialog: Dialog? = null

        if (refresh) {
            pDialog = Utils.showProgress(activity, true)
        }

        // Stays -1 for daily. For weekly and monthly it is the selected spinner item's id parsed
        // as Int, or -1 if there is no selection or the id is not numeric. The value is stamped
        // onto each row.
        var weekMonth = -1

        // A timeFilter that matches none of the three strings yields a null call, which is still
        // passed to ApiCallManager.enqueue.
        val call = when {
            timeFilter.equals(getString(R.string.daily), true) -> {
                // Each filter id defaults to -1 when unset, and the year is always the device's
                // current calendar year.
                NorviRex.apiClient.getDailyTopPerformers(
                    Utils.udid(activity), NorviRex.getApp().accessToken,
                    countyFilter?.id?.toInt() ?: -1,
                    stateFilter?.id?.toInt() ?: -1,
                    cityFilter?.id?.toInt() ?: -1,
                    Calendar.getInstance().get(Calendar.YEAR),
                    selectedDate,
                    ballType,
                    selectedOverSlot,
                    rowNumber,
                    datetime
                )
            }
            timeFilter.equals(getString(R.string.weekly), true) -> {
                weekMonth = (binding?.spinnerWeek?.selectedItem as FilterModel?)?.id?.toIntOrNull() ?: -1
                NorviRex.apiClient.getWeeklyTopPerformers(
                    Utils.udid(activity), NorviRex.getApp().accessToken,
                    countyFilter?.id?.toInt() ?: -1,
                    stateFilter?.id?.toInt() ?: -1,
                    cityFilter?.id?.toInt() ?: -1,
                    Calendar.getInstance().get(Calendar.YEAR),
                    weekMonth,
                    ballType,
                    selectedOverSlot,
                    rowNumber,
                    datetime
                )
            }
            timeFilter.equals(getString(R.string.monthly), true) -> {
                weekMonth = (binding?.spinnerMonth?.selectedItem as FilterModel?)?.id?.toIntOrNull() ?: -1

                NorviRex.apiClient.getMonthlyTopPerformers(
                    Utils.udid(activity), NorviRex.getApp().accessToken,
                    countyFilter?.id?.toInt() ?: -1,
                    stateFilter?.id?.toInt() ?: -1,
                    cityFilter?.id?.toInt() ?: -1,
                    Calendar.getInstance().get(Calendar.YEAR),
                    weekMonth,
                    ballType,
                    selectedOverSlot,
                    rowNumber,
                    datetime
                )
            }
            else -> {
                null
            }
        }

        // The tag must match the one cancelled in onStop.
        ApiCallManager.enqueue(
            "getDailyTopPerformers",
            call,
            object : CallbackAdapter() {
                override fun onApiResponse(
                    error: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    // Stops before any UI work if the fragment is no longer attached to its
                    // activity.
                    if (!isAdded) {
                        return
                    }
                    Utils.hideProgress(pDialog)
                    if (error != null) {
                        Logger.d(
                            "getDailyTopPerformers err $error"
                        )

                        // A failed refresh replaces the list with the empty view and the error
                        // message. A failed page only marks the adapter's load-more footer as
                        // failed, and the rows already shown stay.
                        if (refresh)
                            emptyViewVisibility(error.code, error.message, true)
                        else
                            dailyTopPerformersAdapterKt?.loadMoreFail()
                        // The sponsor banner is fetched after both failed and successful
                        // responses.
                        getDTPSponsorBannerData()
                    } else {
                        try {
                            // The callback parameter has the same name as the field, so the
                            // qualified name is needed to store the response in the fragment.
                            this@DailyTopPerformersFragmentKt.baseResponse = baseResponse
                            val statisticsArray = baseResponse!!.jsonArray
                            // On refresh the old rows are dropped before parsing, so
                            // mvpPlayers.size below is 0 and ad positions count from the start of
                            // the list.
                            if (refresh)
                                (mvpPlayers.clear())


                            val adapterData = ArrayList<MVPPLayerModel>()


                            Logger.d(
                                "getDailyTopPerformers $ballType  --   $statisticsArray"
                            )
                            val gson = Gson()
                            for (i in 0 until statisticsArray.length()) {
                                val mvPPLayerModel =
                                    gson.fromJson(
                                        statisticsArray.getJSONObject(i)
                                            .toString(),
                                        MVPPLayerModel::class.java
                                    )


                                // Copies the filter values used for this request onto each row, so
                                // each row carries the query that produced it.
                                mvPPLayerModel.countryId = countyFilter?.id?.toInt() ?: -1
                                mvPPLayerModel.stateId = stateFilter?.id?.toInt() ?: -1
                                mvPPLayerModel.cityId = cityFilter?.id?.toInt() ?: -1
                                mvPPLayerModel.year = Calendar.getInstance().get(Calendar.YEAR)
                                mvPPLayerModel.weekMonth = weekMonth
                                mvPPLayerModel.overSlot = selectedOverSlot
                                mvPPLayerModel.ballType = ballType

                                adapterData.add(mvPPLayerModel)

                                // The position counts the rows parsed so far, including ad rows
                                // already added, plus the rows in mvpPlayers, plus 1. On a refresh
                                // with an ad interval of 5, the fourth player row gives 4 + 0 + 1
                                // = 5, so an ad row follows it. The next player row then gives 6 +
                                // 0 + 1 = 7.
                                addBannerAds(adapterData.size + mvpPlayers.size + 1, adapterData)

                            }

                            // First successful load. It builds the adapter over mvpPlayers, shows
                            // the list, attaches load-more and ends paging at once if the response
                            // has no page data. Then it fetches challenge data, which inserts one
                            // more row.
                            if (dailyTopPerformersAdapterKt == null) {
                                mvpPlayers.clear()
                                mvpPlayers.addAll(adapterData)

                                binding?.rvDashboard?.visibility = View.VISIBLE
                                dailyTopPerformersAdapterKt =
                                    DailyTopPerformersAdapterKt(
                                        requireActivity(),
                                        R.layout.raw_daily_top_performers,
                                        mvpPlayers,
                                        isAwardPerformer = false, isFromBadgesSplash = false
                                    )
                                binding?.rvDashboard?.adapter = dailyTopPerformersAdapterKt

                                emptyViewVisibility(0, "", false)
                                displayLocationsHelp()
                                dailyTopPerformersAdapterKt!!.setOnLoadMoreListener(
                                    this@DailyTopPerformersFragmentKt,
                                    binding?.rvDashboard
                                )
                                // Inside this callback, baseResponse is the parameter, the same
                                // response that was just stored in the field.
                                if (baseResponse != null && !baseResponse!!.hasPage()) {
                                    dailyTopPerformersAdapterKt!!.loadMoreEnd(true)
                                }
                                getChallengesData(
                                    "-1",
                                    ballType,
                                    -1,
                                    "top_performers_leaderboard"
                                )

                            } else {
                                // Refresh with an existing adapter. The rows are replaced,
                                // load-more is enabled again because an earlier query may have
                                // ended it, the list scrolls to the top, and the cached challenge
                                // row is inserted again without a new request.
                                if (refresh) {
                                    emptyViewVisibility(0, "", false)
                                    dailyTopPerformersAdapterKt!!.data.clear()
                                    mvpPlayers.clear()
                                    mvpPlayers.addAll(adapterData)
                                    dailyTopPerformersAdapterKt!!.setNewData(mvpPlayers)
                                    dailyTopPerformersAdapterKt!!.setEnableLoadMore(true);
                                    binding?.rvDashboard!!.scrollToPosition(0)

                                    setChallengesData()

                                } else {
                                    // Adds only the new page's rows to the adapter's data.
                                    dailyTopPerformersAdapterKt!!.addData(adapterData)
                                    dailyTopPerformersAdapterKt!!.loadMoreComplete()
                                }
                                // A nextPage of 0 ends paging, so the adapter stops asking for
                                // more.
                                if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                    dailyTopPerformersAdapterKt!!.loadMoreEnd(true)
                                }
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        // Set after any handled response, including one whose JSON failed to
                        // parse, which allows onLoadMoreRequested to page from now on.
                        loadmore = true

                        // Checked after parsing as well as after a JSON failure, so a refresh that
                        // yields no rows shows the empty-stat message instead of a blank list.
                        if (mvpPlayers.isNullOrEmpty()) {
                            emptyViewVisibility(0, getString(R.string.daily_top_performers_empty_stat), true)
                        }
                        getDTPSponsorBannerData()
                    }
                }
            })
    }

    /**
     * Fetches the badge leaderboard in one request, with no paging. It is keyed by
     * storyHome.typeCode, ballType, selectedDate and cityId, so setBadgesData must have supplied a
     * non-null storyHome first. Each success builds a new adapter in badge mode and sets
     * isFromBadgesSplash from whether typeCode equals 25.
     */
    fun getDailyBadgePerformers() {

        if (cityId < 0)
            return

        // Unlike list paging, every badge fetch shows a progress dialog.
        val pDialog = Utils.showProgress(activity, true)

        ApiCallManager.enqueue(
            "getDailyBadgePerformers",
            NorviRex.apiClient.getDailyBadgesPerformers(
                Utils.udid(activity), NorviRex.getApp().accessToken, storyHome!!.typeCode,
                ballType, selectedDate, cityId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    error: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    if (!isAdded) {
                        return
                    }
                    Utils.hideProgress(pDialog)

                    if (error != null) {
                        Logger.d(
                            "getDailyBadgePerformers err $error"
                        )

                        emptyViewVisibility(error.code, error.message, true)

                    } else {
                        try {
                            val statisticsArray = baseResponse!!.jsonArray
                            // Replaces the previous rows with this response's rows; no ad rows are
                            // added in badge mode.
                            mvpPlayers.clear()

                            Logger.d(
                                "getDailyBadgePerformers $statisticsArray"
                            )
                            Logger.d("Link " + baseResponse.helpLink)
                            val gson = Gson()

                            for (i in 0 until statisticsArray.length()) {
                                val mvPPLayerModel =
                                    gson.fromJson(
                                        statisticsArray.getJSONObject(i)
                                            .toString(),
                                        MVPPLayerModel::class.java
                                    )
                                mvpPlayers.add(mvPPLayerModel)
                            }

                            if (mvpPlayers.isNullOrEmpty()) {
                                emptyViewVisibility(
                                    0,
                                    getString(R.string.daily_top_performers_empty_stat), true
                                )
                            } else {

                                binding?.rvDashboard!!.visibility = View.VISIBLE

                                dailyTopPerformersAdapterKt =
                                    DailyTopPerformersAdapterKt(
                                        requireActivity(), R.layout.raw_daily_top_performers,
                                        mvpPlayers, true, isFromBadgesSplash = storyHome!!.typeCode == 25
                                    )

                                binding?.rvDashboard!!.adapter = dailyTopPerformersAdapterKt
                                emptyViewVisibility(0, "", false)
                                displayLocationsHelp()
                                getChallengesData(
                                    "-1",
                                    ballType,
                                    -1,
                                    "top_performers_leaderboard"
                                )

                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Asks CommonUtilsKt for the leaderboard's challenge data. On success it caches the result and
     * inserts it as a row; errors are ignored, so the list simply has no challenge row.
     */
    private fun getChallengesData(id: String, tag: String, roverNumber: Int, source: String) {
        CommonUtilsKt.getChallengesDataForLeaderboard(
            requireActivity(), object : OnCallBackResponse {
                override fun doOnSuccess(response: Any?) {
                    challengeData = (response as ChallengesData)

                    setChallengesData()
                }

                override fun doOnError(error: Any?) {
                }
            }, id, tag, roverNumber, source
        )
    }

    /**
     * Does nothing until challenge data has arrived. With more than 5 rows, the challenge row goes
     * in at index 4 and becomes the fifth row: 10 rows become 11 with the challenge row fifth.
     * With 5 or fewer rows, it is appended at the end.
     */
    private fun setChallengesData() {
        if (challengeData != null) {
            if (mvpPlayers.size > 5)
                mvpPlayers.add(4, MVPPLayerModel(3, challengeData))
            else
                mvpPlayers.add(MVPPLayerModel(3, challengeData))
            dailyTopPerformersAdapterKt?.notifyDataSetChanged()
        }
    }

    /**
     * Appends an empty row with itemType 2 when the device may show ads, the app's ads setting has
     * topPerformerLeaderboardListing set to 1, and position is a positive multiple of
     * topPerformerLeaderboardListingAdPosition. Otherwise data is left unchanged.
     */
    private fun addBannerAds(position: Int, data: ArrayList<MVPPLayerModel>) {
        if (activity != null && CommonUtilsKt.checkAllowToDisplayAds()
            && NorviRex.getApp().appAdsSetting != null &&
            NorviRex.getApp().appAdsSetting.topPerformerLeaderboardListing != null && NorviRex.getApp().appAdsSetting.topPerformerLeaderboardListing.toInt()
                .equals(1)
        ) {
            val model = MVPPLayerModel()
            model.itemType = 2

            Logger.d("here ---- added")

            if (NorviRex.getApp().appAdsSetting.topPerformerLeaderboardListingAdPosition != null && position > 0 && position % NorviRex.getApp().appAdsSetting.topPerformerLeaderboardListingAdPosition
                    .toInt() == 0
            ) {
                data.add(model)
            }
        }
    }

    /**
     * With show true, it hides the list, shows the empty view with message and no action button,
     * and sends the current banner to the host. An error code of 24000 hides the image; any other
     * code shows the blank-state image. With show false, it swaps back to the list.
     */
    fun emptyViewVisibility(code: Int, message: String, show: Boolean) {
        if (show) {
            binding?.rvDashboard?.visibility = View.GONE
            binding?.viewEmpty?.root?.visibility = View.VISIBLE
            binding?.viewEmpty?.tvDetail?.text = message
            binding?.viewEmpty?.btnAction?.visibility = View.GONE

            if (code == 24000) {
                binding?.viewEmpty?.ivImage?.visibility = View.GONE
            } else {
                binding?.viewEmpty?.ivImage?.visibility = View.VISIBLE
                binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.ic_top_performers_blank_state)

            }

            setBannerMedia()
        } else {
            binding?.viewEmpty?.root?.visibility = View.GONE
            binding?.rvDashboard?.visibility = View.VISIBLE
        }
    }

    override fun onDateTimePicked(dateTime: String) {
    }

    /**
     * Today's date is shown as the "Today" label and other dates as they are. The raw yyyy-MM-dd
     * value is always stored in selectedDate, and the mode decides which fetch follows.
     */
    override fun onDatePicked(date: String) {
        if (date == Utils.getCurrentDateByFormat("yyyy-MM-dd")) {
            binding?.tvDate?.setText(getString(R.string.today))
        } else {
            binding?.tvDate?.setText(date)
        }
        selectedDate = date
        if (isAwardtDTP) {
            getDailyBadgePerformers()
        } else {
            getDailyTopPerformers(null, null, true)
        }
    }

    /**
     * initData runs before the listeners are bound, so the starting location and any app-link
     * filter are set before a spinner or field can start a fetch.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result handling lives in a public method, so it can also be called directly with a
        // forwarded result.
        onActivityResultChild(requestCode, resultCode, data)
    }

    fun onActivityResultChild(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.d("onactivity result " + ballType)

        when {
            resultCode == Activity.RESULT_OK -> {
                when (requestCode) {
                    // 501 is the request code onFilterActivity uses for FilterActivity in badge
                    // mode.
                    501 -> {
                        if (data != null) {
                            val cityData = data.getStringExtra("filter_team_data")
                            // The "filter_team_data" extra must be present in the result. Parsing
                            // it already updates the label; the first id then becomes the badge
                            // city and the full string is kept for the next filter screen.
                            val citiesIds = getFilterCities(cityData!!)
                            if (citiesIds.size > 0) {
                                updateFilterCount(citiesIds[0], citiesIds.size)
                                cityId = citiesIds[0]
                                filterLocation = cityData
                                getDailyBadgePerformers()
                            } else {
                                // An empty selection leaves cityId and filterLocation unchanged
                                // and only resets the label using id 0.
                                updateFilterCount(0, 0)
                            }
                        }
                    }
                    RC_FILTER_DTP -> {
                        if (data != null)
                        {
                            // Each extra is null when absent, so a result without them clears the
                            // time filter and the three location filters.
                            timeFilter = data.extras?.getString("extra_time_filter")
                            countyFilter = data.extras?.getParcelable("extra_country_id")
                            stateFilter = data.extras?.getParcelable("extra_state_id")
                            cityFilter = data.extras?.getParcelable("city_id")
                            binding?.apply {

                                tvFilterTime.visibility = View.VISIBLE
                                tvFilterTime.text = timeFilter

                                // For the daily filter this also resets the date to today. For
                                // weekly or monthly it fills the matching spinner.
                                setTimeFilterUI()

                                when {
                                    (cityFilter != null && cityFilter!!.id!!.toInt() > 0) -> {
                                        // The label shows the most specific filter set: city, then
                                        // state, then country. Only a city choice changes cityId.
                                        cityId = cityFilter!!.id!!.toInt()
                                        tvChangeLocation.text = cityFilter!!.name
                                    }
                                    (stateFilter != null && stateFilter!!.id!!.toInt() > 0) -> {
                                        tvChangeLocation.text = stateFilter!!.name
                                    }
                                    (countyFilter != null && countyFilter!!.id!!.toInt() > 0) -> {
                                        tvChangeLocation.text = countyFilter!!.name
                                    }
                                }
                                // Only the daily filter fetches here. Weekly and monthly results
                                // reach the list through the week and month spinner listeners.
                                if (timeFilter.equals(getString(R.string.daily), true))
                                    getDailyTopPerformers(null, null, true)
                            }
                        }
                    }
                }

            }

        }
    }

    /**
     * Sets the location label to the database name for the city id. A location label for -1 or 0
     * depends on what the database returns for those ids.
     */
    fun updateFilterCount(id: Int, total: Int) {
        binding?.tvChangeLocation?.text = NorviRex.getApp().database.getCityFromId(id)
    }

    /**
     * Opens the filter screen that matches the mode. Badge mode uses FilterActivity, seeded with
     * the current city list and request code 501. Otherwise it uses TopPerformerFilterActivity,
     * seeded with the time and location filters and RC_FILTER_DTP. Calling getFilterCities here
     * also refreshes the location label.
     */
    fun onFilterActivity() {
        if (!isAdded)
            return

        if (isAwardtDTP) {
            val intent = Intent(activity, FilterActivity::class.java)
            intent.putExtra("filterMap", filterMap)
            intent.putExtra(
                "title",
                getString(R.string.filter) + " " + getString(R.string.title_daily_top_performers)
            )

            intent.putIntegerArrayListExtra(
                "filter_team_data",
                getFilterCities(filterLocation)
            )
            intent.putExtra("type", "-1")
            startActivityForResult(intent, 501)
        } else {
            val intent = Intent(activity, TopPerformerFilterActivity::class.java)
            intent.putExtra("extra_time_filter", timeFilter)
            intent.putExtra("extra_country_id", countyFilter)
            intent.putExtra("extra_state_id", stateFilter)
            intent.putExtra("city_id", cityFilter)
            startActivityForResult(intent, RC_FILTER_DTP)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed; later
        // callbacks then see null through ?. calls.
        binding = null
    }

    /**
     * Requests the next page only after a first response, and only when that response reports a
     * next page; it passes the page's nextPage and datetime with refresh false. Otherwise it ends
     * load-more after 1.5 s.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")

        if (loadmore && baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage())
            run {
                Logger.d("Load more")

                getDailyTopPerformers(
                    baseResponse!!.page.nextPage,
                    baseResponse!!.page.datetime,
                    false
                );
            }
        else {
            Handler().postDelayed({ dailyTopPerformersAdapterKt?.loadMoreEnd(true) }, 1500)
        }
    }

    override fun onTimePicked(time: String) {
    }

    /**
     * Entry point for leaderboard mode, called by the host. It stores ballType and the time
     * filter, defaulting to daily when empty, and sets up the period layout. It fills any missing
     * location filter from cityId through the database. It then applies the passed date and over
     * slot, logs the visit and fills the over-slot spinner. The spinner's selection listener is
     * what starts the fetch for the chosen slot.
     */
    fun setDTPData(
        ballType: String,
        filterDates: ArrayList<FilterModel>?,
        selectedDate: String?,
        selectedOverSlot: String?,
        timeFilter: String?
    ) {
        this.ballType = ballType
        this.timeFilter =
            if (Utils.isEmptyString(timeFilter)) getString(R.string.daily) else timeFilter

        // Runs before the passed date is applied, because the daily branch resets selectedDate to
        // today; a non-empty selectedDate argument then takes precedence.
        setTimeFilterUI()

        var city: City? = null
        // The city is looked up only when no city filter exists yet, so a filter set earlier, for
        // example by an app link, is kept.
        if (cityFilter == null) {
            city = NorviRex.getApp().database.getCityFromCityId(cityId)
            if (city != null) {
                cityFilter = FilterModel()
                cityFilter!!.id = city.pkCityId.toString()
                cityFilter?.name = city.cityName.toString()
            }
        }

        if (countyFilter == null) {
            val country =
                NorviRex.getApp().database.getCountryFromCity(city ?: NorviRex.getApp().database.getCityFromCityId(cityId))

            if (country != null) {
                countyFilter = FilterModel()
                countyFilter!!.id = country.pk_CountryId.toString()
                countyFilter?.name = country.countryName.toString()
            }
        }

        if (stateFilter == null) {
            val states =
                NorviRex.getApp().database.getStateFromCity(city ?: NorviRex.getApp().database.getCityFromCityId(cityId))

            if (states != null) {
                stateFilter = FilterModel()
                stateFilter!!.id = states.pkStateId.toString()
                // Links the levels: the state's parentId is the country id and the city's parentId
                // is the state id, with 0 when the parent is missing.
                stateFilter?.parentId = countyFilter?.id?.toInt() ?: 0
                stateFilter?.name = states.stateName.toString()
                cityFilter?.parentId = stateFilter?.id?.toInt() ?: 0
            }
        }
        binding?.tvFilterTime?.visibility = View.VISIBLE
        binding?.tvFilterTime?.text = this.timeFilter


        if (!Utils.isEmptyString(selectedDate)) {
            this.selectedDate = selectedDate
            // The passed date is shown as given, even when it is today, instead of the "Today"
            // label.
            binding?.tvDate?.setText(selectedDate)
        }

        if (!Utils.isEmptyString(selectedOverSlot)) {
            this.selectedOverSlot = selectedOverSlot
        }

        try {
            FirebaseHelper.getInstance(activity)
                .logEvent(
                    "daily_top_performers_visit", "ballType", ballType, "cityname",
                    cityFilter?.name
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        setSpinnerAdapter(filterDates)
    }

    /**
     * Entry point for badge mode. It stores ballType, story and help model, turns on isAwardtDTP,
     * hides the overs controls, labels the location heading as "<help title> in " and fetches the
     * badge list at once. If storyHome has a type, that type is logged as the analytics event
     * name.
     */
    fun setBadgesData(
        ballType: String,
        selectedDate: String?,
        storyHome: StoryHome?,
        dailyTopPerformersHelpModel: DailyTopPerformersHelpModel?
    ) {
        this.ballType = ballType
        this.storyHome = storyHome
        this.dailyTopPerformersHelpModel = dailyTopPerformersHelpModel
        isAwardtDTP = true
        if (!Utils.isEmptyString(selectedDate)) {
            this.selectedDate = selectedDate
            binding?.tvDate?.setText(selectedDate)
        }
        binding?.layOvers?.visibility = View.GONE
        binding?.tvPostLocation?.text = dailyTopPerformersHelpModel?.title.toString() + " in "
        getDailyBadgePerformers()

        if (storyHome != null) {
            try {
                storyHome.type?.let {
                    FirebaseHelper.getInstance(activity)
                        .logEvent(it, "ballType", ballType)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Does nothing for a null or empty list or a detached fragment. Otherwise it shows the
     * over-slot spinner, binds a listener that stores the selected id, refetches and logs, and
     * then selects the entry whose id equals selectedOverSlot.
     */
    fun setSpinnerAdapter(dates: ArrayList<FilterModel>?) {
        if (dates != null && dates.isNotEmpty() && activity != null) {

            binding?.spinnerOverSlot?.visibility = View.VISIBLE

            val adapter: ArrayAdapter<FilterModel?> = FilterSpinnerAdapter(
                requireActivity(), R.layout.raw_spinner_item_chart,
                android.R.id.text1, dates
            )
            adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding?.spinnerOverSlot?.adapter = adapter
            try {
                binding?.spinnerOverSlot?.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            // A selection is ignored while the spinner has no selected item, but
                            // the analytics event is still logged.
                            if (binding?.spinnerOverSlot?.selectedItem != null) {
                                selectedOverSlot = (binding?.spinnerOverSlot?.selectedItem as FilterModel?)?.id
                                getDailyTopPerformers(null, null, true)
                            }
                            try {
                                FirebaseHelper.getInstance(activity)
                                    .logEvent(
                                        "top_performer_interaction",
                                        "interactiontype",
                                        "changeSlot"
                                    )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onNothingSelected(parent: AdapterView<*>) {
                        }
                    }

                // If nothing matches, index 0 is selected. If several ids match, the last match
                // wins. With ids ["0-11", "12-20"] and selectedOverSlot "12-20", index 1 is
                // selected.
                var selectedItem = 0

                for (i in dates.indices) {
                    if (selectedOverSlot.equals(dates[i].id)) {
                        selectedItem = i
                    }
                }

                binding?.spinnerOverSlot?.setSelection(selectedItem)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Hides the day, week and month sections, then shows the one that matches timeFilter and
     * clears the other periods' values. Daily resets the date to today and shows the "Today"
     * label. An unmatched timeFilter leaves all three sections hidden.
     */
    fun setTimeFilterUI() {
        binding?.apply {
            layMonth.visibility = View.GONE
            layWeek.visibility = View.GONE
            layTime.visibility = View.GONE

            when {
                timeFilter.equals(getString(R.string.daily), true) -> {
                    layTime.visibility = View.VISIBLE
                    selectedWeek = ""
                    selectedMonth = ""
                    selectedDate = Utils.getCurrentDateByFormat("yyyy-MM-dd")
                    tvDate.setText(getString(R.string.today))
                }
                timeFilter.equals(getString(R.string.weekly), true) -> {
                    layWeek.visibility = View.VISIBLE
                    // Filling the week spinner is what lets its listener start the weekly fetch.
                    setWeeklyData()
                    selectedDate = ""
                    selectedMonth = ""
                }
                timeFilter.equals(getString(R.string.monthly), true) -> {
                    layMonth.visibility = View.VISIBLE
                    setMonthData()
                    selectedWeek = ""
                    selectedDate = ""
                }

            }
        }
    }

    /**
     * Sends the current promotion model, which may still be null, to the host's banner when the
     * host is DailyTopPerformersActivityKt; other hosts get nothing.
     */
    fun setBannerMedia() {
        if (activity != null && activity is DailyTopPerformersActivityKt) {
            (activity as DailyTopPerformersActivityKt).setBanner(promotionAdModel)
        }
    }

    /**
     * Fetches the sponsor banner for the current year, ball type, location filters and the
     * placement "mvp-" plus the lowercased time filter. For example, a timeFilter of "Weekly"
     * gives "mvp-weekly". On success it keeps the first model returned, and an empty array keeps
     * the previous model. On error the previous model is shown again.
     */
    fun getDTPSponsorBannerData() {


        ApiCallManager.enqueue(
            "getDTPSponsorBannerData",
            NorviRex.apiClient.getDailyTopPerformersBannerData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                Calendar.getInstance().get(Calendar.YEAR),
                ballType,
                countyFilter?.id?.toInt() ?: -1,
                stateFilter?.id?.toInt() ?: -1,
                cityFilter?.id?.toInt() ?: -1,
                "mvp-${timeFilter?.lowercase()}"
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    error: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    if (error != null) {
                        Logger.d("getDTPSponsorBannerData err $error")
                        setBannerMedia()
                    } else {
                        try {
                            val statisticsArray = baseResponse?.jsonArray
                            Logger.d("getDTPSponsorBannerData: $statisticsArray")

                            if (statisticsArray != null && statisticsArray.length() > 0) {
                                val gson = Gson()
                                val type: Type =
                                    object : TypeToken<ArrayList<PromotionAdModel>>() {}.type
                                val list: ArrayList<PromotionAdModel>? = gson.fromJson(
                                    statisticsArray.toString(),
                                    type
                                )
                                if (list != null && list.isNotEmpty())
                                    promotionAdModel = list[0]
                            }

                            setBannerMedia()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Builds a shareable image from top to bottom: the logo at y = 10, a 140 px header, the list
     * capture and an 80 px link strip. The list height is estimated as the first child's height
     * times the number of attached children; 6 children of 200 px give a 1200 px capture. It
     * returns null when the list has no children or any step throws.
     */
    fun getShareBitmap(): Bitmap? {
        try {
            if ((binding?.rvDashboard?.childCount ?: 0) > 0) {
                val attachmentView: View? = binding?.rvDashboard?.getChildAt(0)
                val bitmap = loadBitmapFromView(
                    binding?.rvDashboard!!,
                    binding?.rvDashboard?.width ?: 0,
                    (attachmentView?.height ?: 0) * (binding?.rvDashboard?.childCount ?: 0)
                )
                val cs = Canvas(bitmap)
                binding?.rvDashboard?.draw(cs)
                val bottom = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)

                //make link
                val linkBitmap = Bitmap.createBitmap(cs.width, 80, Bitmap.Config.ARGB_8888)
                val canvaslogo = Canvas(linkBitmap!!)

                // Text is drawn at the horizontal midpoint of each strip, so how it lines up
                // depends on the paint returned by getPaint.
                val paint: Paint = CommonUtilsKt.getPaint(
                    requireActivity(),
                    color = R.color.grayscale80,
                    40f,
                    R.font.secondary_regular_400
                )

                canvaslogo.drawText(
                    getString(R.string.website_link),
                    ((canvaslogo.getWidth() / 2).toFloat()), 30f, paint
                )

                //header
                val headerBitmap = Bitmap.createBitmap(cs.width, 140, Bitmap.Config.ARGB_8888)
                val header = Canvas(headerBitmap!!)

                header.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale10))

                val paint2: Paint = CommonUtilsKt.getPaint(
                    requireActivity(),
                    color = R.color.grayscale80,
                    Utils.sp2px(resources, 16f),
                    R.font.secondary_medium_500
                )
                // The heading reads "<timeFilter> <title> of <location label>", using the label
                // currently shown on the location field.
                header.drawText(
                    timeFilter + " " + getString(R.string.title_daily_top_performers) + " of " + binding?.tvChangeLocation?.text,
                    ((canvaslogo.getWidth() / 2).toFloat()), 60f, paint2
                )

                val paint3: Paint = CommonUtilsKt.getPaint(
                    requireActivity(),
                    color = R.color.grayscale80,
                    Utils.sp2px(resources, 14f),
                    R.font.secondary_italic_400
                )
                // The subline joins the slot and the period, for example "Overs: 0-11, Day -
                // Today" for the daily filter.
                header.drawText(
                    "Overs: " + selectedOverSlot + getTimeFilterLabel(),
                    ((canvaslogo.getWidth() / 2).toFloat()), 110f, paint3
                )

                // Combine logo, header, leaderboard and link into one bitmap
                val bitmapOverlay = Bitmap.createBitmap(
                    bitmap.width,
                    headerBitmap.height + bitmap.height + bottom.height + linkBitmap.height, Bitmap.Config.ARGB_8888
                )
                val imgMap = Canvas(bitmapOverlay!!)

                imgMap.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale10))

                // The logo is centred across the list's width, 10 px from the top.
                imgMap.drawBitmap(
                    bottom,
                    (bitmap.width / 2 - bottom!!.getWidth() / 2).toFloat(),
                    10f,
                    null
                )
                // Each part is offset by the height of the parts above it, plus the 10 px top
                // margin; the link strip gets a 25 px offset.
                imgMap.drawBitmap(headerBitmap, 0f, (bottom.height + 10).toFloat(), null)
                imgMap.drawBitmap(
                    bitmap,
                    0f, (headerBitmap.height + bottom.height + 10).toFloat(),
                    null
                )
                imgMap.drawBitmap(
                    linkBitmap,
                    0f, (headerBitmap.height + bottom.height + bitmap.height + 25).toFloat(),
                    null
                )
                return bitmapOverlay
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return null
    }

    fun getShareMessage(): String? {

        // Null before the first list response and in badge mode, because only list responses are
        // stored in baseResponse.
        return baseResponse?.shareMessage
    }

    /**
     * Lays the view out again at its current bounds, then paints its background, or plain white
     * when it has none, before drawing the view into a bitmap of the given size. A height taller
     * than the view leaves the extra area with only the background.
     */
    fun loadBitmapFromView(v: View, width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val c = Canvas(bitmap)
        v.layout(v.left, v.top, v.right, v.bottom)
        if (v.background != null) {
            v.background.draw(c)
        } else
            c.drawColor(Color.WHITE)
        v.draw(c)
        return bitmap
    }

    /**
     * Suffix for the share image's subline, for example ", Week - <week name>". A spinner with no
     * selection gives the text "null", and an unmatched time filter gives "".
     */
    fun getTimeFilterLabel(): String {
        return when {
            timeFilter.equals(getString(R.string.daily), true) -> {
                ", Day - ${binding?.tvDate?.text}"
            }
            timeFilter.equals(getString(R.string.weekly), true) -> {
                ", Week - ${(binding?.spinnerWeek?.selectedItem as FilterModel?)?.name}"
            }
            timeFilter.equals(getString(R.string.monthly), true) -> {
                ", Month - ${(binding?.spinnerMonth?.selectedItem as FilterModel?)?.name}"
            }
            else -> ""
        }
    }

    fun hideShowCase() {
        // Safe to call when no guide has been built, because of the ?. call.
        showcaseViewBuilder?.hide()
    }

    fun showLocationsHelp(view: View?) {
        // The flag is stored before the null check, so the guide counts as shown even when there
        // is no view to attach it to.
        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)!!
            .putBoolean("pref_kay_top_performers_locations_help", true)
        if (view == null) {
            return
        }

        // Language switch re-opens the guide, a tap on the target closes it
        fun onShowcaseClick(id: Int) {
            // Reopening after a language change builds a new guide for the same view by calling
            // showLocationsHelp again.
            if (id == R.id.tvShowCaseLanguage) {
                Utils.setAppGuideLanguage(activity)
                hideShowCase()
                showLocationsHelp(view)
            } else if (id == view.id) {
                hideShowCase()
            }
        }

        // Hides any guide already on screen before a new one replaces it, so only one guide is
        // shown at a time.
        showcaseViewBuilder?.hide()
        showcaseViewBuilder = ShowcaseViewBuilder(activity, view)
        showcaseViewBuilder!!.setShowcaseShape(1)
            .setTitle(Utils.getLocaleString(activity, R.string.location_change))
            .setDescription(Utils.getLocaleString(activity, R.string.top_performers_location_change_help))
            .setLanguage(Utils.getLocaleString(activity, R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage) { id, _ -> onShowcaseClick(id) }
            .setHideOnTargetClick(view.id) { id, _ -> onShowcaseClick(id) }
            .setShowcaseMargin(Utils.convertDp2Pixels(activity, 4))
        showcaseViewBuilder!!.show()
    }

    /**
     * Reads location and slot defaults from the launch intent's URI. It needs a "top-performers"
     * segment and more than 6 segments, and takes segments 2 to 6 as country, state, city, week
     * and over slot. For example, [x, top-performers, 5, 12, 340, 21, 0-11] gives country 5, state
     * 12, city 340, week "21" and slot "0-11".
     */
    fun setDefaultAppLinkFilter() {
        if (requireActivity().intent.data?.pathSegments.isNullOrEmpty())
            return

        val pathSeq = requireActivity().intent.data!!

        if (requireActivity().intent.data?.pathSegments!!.contains("top-performers") && pathSeq.pathSegments.size > 6) {
            val path = pathSeq.pathSegments
            val countryId = path[2].toIntOrNull() ?: -1
            val stateId = path[3].toIntOrNull() ?: -1
            // A non-numeric city segment gives -1. Unless the lookup below finds a city, fetches
            // then stay blocked by the cityId check.
            cityId = path[4].toIntOrNull() ?: -1
            selectedWeek = path[5]
            selectedOverSlot = path[6]

            // Each filter is replaced only when the database finds the id; otherwise the earlier
            // filter, if any, is kept.
            val defaultCityFilter = NorviRex.getApp().database.getCityFromCityId(cityId)

            if (defaultCityFilter != null) {
                cityFilter = FilterModel()
                cityFilter!!.id = defaultCityFilter.pkCityId.toString()
                cityFilter?.name = defaultCityFilter.cityName.toString()
            }

            val defaultCountryFilter = NorviRex.getApp().database.getCountryFromId(countryId)

            if (defaultCountryFilter != null) {
                countyFilter = FilterModel()
                countyFilter!!.id = defaultCountryFilter.pk_CountryId.toString()
                countyFilter?.name = defaultCountryFilter.countryName.toString()
            }


            val defaultStateFilter = NorviRex.getApp().database.getStateFromStateId(stateId)

            if (defaultStateFilter != null) {
                stateFilter = FilterModel()
                stateFilter!!.id = defaultStateFilter.pkStateId.toString()
                // Links the state to the country and the city to the state, with 0 when a parent
                // is missing, in the same way setDTPData does.
                stateFilter?.parentId = countyFilter?.id?.toInt() ?: 0
                stateFilter?.name = defaultStateFilter.stateName.toString()
                cityFilter?.parentId = stateFilter?.id?.toInt() ?: 0
            }

            when {
                (cityFilter != null && cityFilter!!.id!!.toInt() > 0) -> {
                    // The label shows the most specific match: city, then state, then country.
                    // Only a city match updates cityId.
                    cityId = cityFilter!!.id!!.toInt()
                    binding?.tvChangeLocation?.text = cityFilter!!.name
                }
                (stateFilter != null && stateFilter!!.id!!.toInt() > 0) -> {
                    binding?.tvChangeLocation?.text = stateFilter!!.name
                }
                (countyFilter != null && countyFilter!!.id!!.toInt() > 0) -> {
                    binding?.tvChangeLocation?.text = countyFilter!!.name
                }
            }
        }

    }
}
