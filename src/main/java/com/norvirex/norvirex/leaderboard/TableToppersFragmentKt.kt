/*
 * Shows a paged leaderboard of table toppers in a RecyclerView and builds a shareable image of it.
 * The hosting TableToppersActivityKt drives it: it calls setFilterType, which stores the filters,
 * sets the header texts and starts both the leaderboard request and the sponsor banner request.
 * The first page builds a new adapter, registers this fragment as its load-more listener and then
 * asks for a challenge card. Later pages are requested from onLoadMoreRequested using the paging
 * data kept in baseResponse. The tableToppers list, baseResponse, the filter fields and the
 * loadmore flag are shared between the network callbacks and the UI handlers. setFilterType must
 * run before any fetch, because the request reads timeFilter and the adapter needs typeFilter,
 * both with non-null assertions.
 */
package com.norvirex.norvirex.leaderboard

import android.app.Dialog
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.checkAllowToDisplayAds
import com.norvirex.android.util.getChallengesDataForLeaderboard
import com.norvirex.android.util.getPaint
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentDailyTopPerformersBinding
import com.norvirex.norvirex.marketplace.OnCallBackResponse
import com.norvirex.norvirex.model.ChallengesData
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PromotionAdModel
import com.norvirex.norvirex.model.TableTopper
import com.norvirex.norvirex.model.User
import com.norvirex.norvirex.team.TeamDetailProfileActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONException
import retrofit2.Call

class TableToppersFragmentKt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {

    private val RC_FILTER_DTP = 5
    /**
     * Backing list that each first page passes to a new adapter; it is cleared and refilled on
     * refresh and gets the challenge card inserted by setChallengesData.
     */
    internal val tableToppers = ArrayList<TableTopper?>()
    /**
     * Set after the first page's server message is shown, so the bottom warning bar appears at
     * most once per fragment instance, even across filter changes.
     */
    var isLastUpdatedDisplayed = false
    /**
     * Latest successful response; its page data drives load-more and its shareMessage backs the
     * shareMessage property.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * Stays false until the first response has been handled, so onLoadMoreRequested cannot start
     * paging before any page has loaded.
     */
    private var loadmore = false
    var ballType: String = ""
    internal var tableToppersAdapterKt: TableToppersAdapterKt? = null
    /**
     * -1 means "unknown"; getDailyTopPerformers returns without a request while it is negative.
     */
    private var cityId = -1
    /**
     * Readable from outside but only set through setFilterType; it is also passed with a non-null
     * assertion into every new adapter.
     */
    var typeFilter: FilterModel? = null
        private set
    private var timeFilter: FilterModel? = null
    private var monthFilter: FilterModel? = null
    private var yearFilter: FilterModel? = null
    private var overSlotFilter: FilterModel? = null
    private var countyFilter: FilterModel? = null
    private var stateFilter: FilterModel? = null
    private var cityFilter: FilterModel? = null
    private var filterMap: HashMap<Int, String> = HashMap()
    private var filterLocation = ""
    private var timeFilterValue = ""
    private var promotionAdModel: PromotionAdModel? = null
    /**
     * Non-null only between onCreateView and onDestroyView; every access goes through ?. so late
     * callbacks after the view is gone do not touch views.
     */
    private var binding: FragmentDailyTopPerformersBinding? = null
    var challengeData: ChallengesData? = null

    companion object {
        /**
         * Callers must pass a non-null ballType; a null value throws a NullPointerException at the
         * assertion below.
         */
        fun newInstance(ballType: String?): TableToppersFragmentKt {

            return TableToppersFragmentKt().apply {
                this.ballType = ballType!!
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDailyTopPerformersBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
    }

    override fun onDestroy() {
        // Cancels by the same tags used with ApiCallManager.enqueue, so pending leaderboard
        // callbacks are dropped once the fragment is destroyed.
        ApiCallManager.cancelCall("getDailyTopPerformers")
        ApiCallManager.cancelCall("getDailyBadgePerformers")
        super.onDestroy()
    }

    private fun initData() {
        binding?.rvDashboard?.layoutManager = LinearLayoutManager(activity)
        // TYPE_NULL stops the soft keyboard from opening for the date field.
        binding?.tvDate?.inputType = InputType.TYPE_NULL

        val user: User? = NorviRex.getApp().currentUser

        filterMap[0] = getString(R.string.location)

        // A logged-in user's city wins over the stored preference; if neither gives a value,
        // cityId stays negative and no leaderboard request is sent.
        if (user != null)
            cityId = user.cityId
        else
            cityId = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)!!.getInteger("pref_city_id")

        filterLocation = cityId.toString()
        binding?.laySpinner?.visibility = View.GONE
    }

    private fun bindWidgetEventHandler() {
        binding?.tvChangeLocation?.setOnClickListener {
            if (isAdded)
                onFilterActivity()
        }

        binding?.tvFilterTime?.setOnClickListener {
            if (isAdded)
                onFilterActivity()
        }

        // Handles clicks on rows and on their child views; it reads the adapter field on each
        // click, so it follows whichever adapter the latest first page created.
        binding?.rvDashboard?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                if (tableToppersAdapterKt != null) {
                    // The player image opens the team profile for that row's teamId.
                    if (view != null && view.id == R.id.img_player) {
                        context?.let {
                            TeamDetailProfileActivity.start(it, (tableToppersAdapterKt?.data?.get(position) as TableTopper?)?.teamId)
                        }
                    } else if (view != null && view.id == R.id.btnMore) {
                        // The "more" button opens the challenge card's redirection URL without an
                        // action bar. The analytics call after it is wrapped so a logging failure
                        // only prints a stack trace and does not affect the click.
                        Utils.openInAppBrowserWithOutActionbar(requireActivity(), (tableToppersAdapterKt?.data?.get(position) as TableTopper?)?.challengesData?.redirectionUrl)

                        try {
                            FirebaseHelper.getInstance(requireActivity())
                                .logEvent("explore_challenges_click", "source", "tournament_table_topper_leaderboard")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } else if (view != null && view.id == R.id.ivClose) {
                        if (tableToppersAdapterKt != null) {
                            // Removes the row from the adapter only.
                            tableToppersAdapterKt?.remove(position)
                        }
                    }
                }
            }

            /**
             * Handle item click event
             */
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (tableToppersAdapterKt != null) {
                    val topUser = tableToppersAdapterKt?.data?.get(position) as TableTopper?
                    if (topUser != null && topUser.itemType == TableTopper.DEFAULT && activity != null && tableToppersAdapterKt != null) {
                        if (tableToppersAdapterKt!!.getViewByPosition(binding?.rvDashboard, position, R.id.layDetail) != null &&
                            tableToppersAdapterKt!!.getViewByPosition(binding?.rvDashboard, position, R.id.layDetail)!!.visibility == View.GONE
                        ) {
                            Utils.expand(
                                tableToppersAdapterKt!!.getViewByPosition(
                                    binding?.rvDashboard,
                                    position,
                                    R.id.layDetail
                                )
                            )
                        } else {
                            Utils.collapse(
                                tableToppersAdapterKt!!.getViewByPosition(
                                    binding?.rvDashboard,
                                    position,
                                    R.id.layDetail
                                )
                            )
                        }
                    }
                }
            }
        })
    }

    fun onFilterActivity() {
        // The cast below throws if the host is not TableToppersActivityKt; the isAdded check only
        // guards the detached case.
        if (!isAdded) return

        (activity as TableToppersActivityKt).onFilterActivity()
    }

    // Appends a banner ad item when the running item count hits the configured ad interval
    private fun addBannerAds(totalItemCount: Int, items: ArrayList<TableTopper?>) {
        // Adds an ad only when ads are allowed, the listing setting equals 1 and the interval
        // setting is present. Worked example with interval 5 on an empty list: after the 4th row
        // the count is 4+0+1=5, so an ad is appended. The next ad comes after the 8th row, because
        // the count then includes the earlier ad (8+1+1=10).
        if (activity != null && checkAllowToDisplayAds() && NorviRex.getApp().appAdsSetting != null) {
            if (NorviRex.getApp().appAdsSetting.tableTopperLeaderboardListing != null && NorviRex.getApp().appAdsSetting.tableTopperLeaderboardListing.toInt() == 1) {
                val topUserObj = TableTopper()
                topUserObj.itemType = TableTopper.BANNER_AD
                // A zero count never gets an ad, even though 0 % n would be 0.
                if (NorviRex.getApp().appAdsSetting.tableTopperLeaderboardListingAdPosition != null && totalItemCount > 0) {
                    if (totalItemCount % NorviRex.getApp().appAdsSetting.tableTopperLeaderboardListingAdPosition.toInt() == 0) {
                        items.add(topUserObj)
                    }
                }
            }
        }
    }

    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        // Paging continues only after a first response and only while the server reports a next
        // page. Otherwise the load-more footer is ended after a 1.5 second delay, so the loading
        // indicator is briefly visible before it closes.
        if (loadmore && baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
            Logger.d("Load more")
            // Passes the server's datetime back with the next page number so later pages line up
            // with the first one.
            getDailyTopPerformers(baseResponse!!.page.nextPage, baseResponse!!.page.datetime, false)
        } else {
            Handler().postDelayed(
                {
                    if (tableToppersAdapterKt != null)
                        tableToppersAdapterKt?.loadMoreEnd(true)
                }, 1500
            )
        }
    }

    /**
     * nextPage and dateTime are null for a first load from setFilterType, which always passes
     * isRefresh true. Load-more passes real page values with isRefresh false.
     */
    private fun getDailyTopPerformers(nextPage: Long?, dateTime: Long?, isRefresh: Boolean) {
        if (cityId < 0) {
            return
        }
        var dialog: Dialog? = null
        // Only refreshes show a blocking progress dialog; the callback hides it, whatever the
        // outcome.
        if (isRefresh) {
            dialog = Utils.showProgress(activity, true)
        }

        // Builds one of three request variants from the time filter's display name. Monthly sends
        // the month id with year -1, yearly sends the year id with month -1, and any other period
        // sends -1 for both. Missing location filters become -1, and a null over-slot or type id
        // is sent as the text "null" by Kotlin's nullable toString.
        val call: Call<JsonObject> = if (timeFilter?.name!! == getString(R.string.monthly)) {
            NorviRex.apiClient.getTableTopper(
                Utils.udid(activity), NorviRex.getApp().accessToken, -1,
                monthFilter?.id?.toInt() ?: -1, ballType, overSlotFilter?.id.toString(),
                countyFilter?.id?.toInt() ?: -1, stateFilter?.id?.toInt() ?: -1, cityFilter?.id?.toInt() ?: -1, typeFilter?.id.toString(), nextPage, dateTime
            )
        } else if (timeFilter?.name!! == getString(R.string.yearly)) {
            NorviRex.apiClient.getTableTopper(
                Utils.udid(activity), NorviRex.getApp().accessToken, yearFilter?.id?.toInt() ?: -1, -1,
                ballType, overSlotFilter?.id.toString(),
                countyFilter?.id?.toInt() ?: -1, stateFilter?.id?.toInt() ?: -1, cityFilter?.id?.toInt() ?: -1, typeFilter?.id.toString(), nextPage, dateTime
            )
        } else {
            NorviRex.apiClient.getTableTopper(
                Utils.udid(activity), NorviRex.getApp().accessToken, -1, -1, ballType, overSlotFilter?.id.toString(),
                countyFilter?.id?.toInt() ?: -1, stateFilter?.id?.toInt() ?: -1, cityFilter?.id?.toInt() ?: -1, typeFilter?.id.toString(),
                nextPage, dateTime
            )
        }


        ApiCallManager.enqueue("getDailyTopPerformers", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(dialog)

                // The dialog is hidden before this check so it cannot stay on screen after the
                // fragment is detached.
                if (!isAdded) return
                if (error != null) {
                    Logger.d("getDailyTopPerformers err $error")
                    // A failed first page replaces the list with the empty view; a failed later
                    // page only ends load-more, which keeps the rows already shown.
                    if (nextPage == null)
                        emptyViewVisibility(error.getCode(), error.getMessage(), true)
                    else
                        tableToppersAdapterKt?.loadMoreEnd(true)
                } else {

                    try {
                        this@TableToppersFragmentKt.baseResponse = baseResponse
                        val dataArray = baseResponse!!.jsonArray
                        if (isRefresh)
                            tableToppers.clear()

                        val topPerformerItem = ArrayList<TableTopper?>()
                        Logger.d("getDailyTopPerformers $ballType  --   $dataArray")

                        val gson = Gson()
                        // Each JSON object becomes a TableTopper, and addBannerAds runs after each
                        // one. Ads therefore land between rows, counted across the rows already
                        // held in tableToppers.
                        for (i in 0 until dataArray.length()) {
                            topPerformerItem.add(gson.fromJson(dataArray.getJSONObject(i).toString(), TableTopper::class.java))
                            addBannerAds((topPerformerItem.size + tableToppers.size + 1), topPerformerItem)
                        }

                        // The server message is only shown for a first page, and only once.
                        if (nextPage == null && !isLastUpdatedDisplayed) {
                            isLastUpdatedDisplayed = true
                            val message = baseResponse.message
                            if (message != null && activity != null)
                                showBottomWarningBar(requireActivity(), "", message)
                        }

                        // A first page always replaces the adapter instead of updating it, and
                        // then requests the challenge card again.
                        if (nextPage == null) {
                            tableToppers.clear()
                            tableToppers.addAll(topPerformerItem)
                            binding?.rvDashboard?.visibility = View.VISIBLE
                            tableToppersAdapterKt =
                                TableToppersAdapterKt(
                                    requireActivity(), R.layout.raw_daily_top_performers, tableToppers,
                                    typeFilter!!
                                )

                            binding?.rvDashboard?.adapter = tableToppersAdapterKt
                            emptyViewVisibility(0, "", false)
                            tableToppersAdapterKt!!.setOnLoadMoreListener(this@TableToppersFragmentKt, binding?.rvDashboard)
                            // A response without paging data turns load-more off straight away.
                            if (baseResponse != null && !baseResponse!!.hasPage())
                                tableToppersAdapterKt!!.loadMoreEnd(true)

                            getChallengesData("-1", ballType, -1, "team_topper_leaderboard")
                        } else {
                            // This branch runs only when both a page number and isRefresh are
                            // given. It resets the existing adapter's data, scrolls back to the
                            // top and re-inserts the cached challenge card.
                            if (isRefresh) {
                                emptyViewVisibility(0, "", false)
                                tableToppersAdapterKt!!.data.clear()
                                tableToppers.clear()
                                tableToppers.addAll(topPerformerItem)
                                tableToppersAdapterKt!!.setNewData(topPerformerItem)
                                tableToppersAdapterKt!!.setEnableLoadMore(true)
                                binding?.rvDashboard!!.scrollToPosition(0)

                                setChallengesData()
                            } else {
                                tableToppersAdapterKt!!.addData(topPerformerItem)
                                tableToppersAdapterKt!!.loadMoreComplete()
                            }

                            // The server marks the last page with nextPage 0.
                            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L)
                                tableToppersAdapterKt!!.loadMoreEnd(true)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Set even when parsing threw a JSONException, so paging stays enabled after
                    // any successful response.
                    loadmore = true

                    // Checked after both first-page and later-page handling, so an empty result on
                    // either path shows the empty-state message.
                    if (tableToppers.isEmpty()) {
                        emptyViewVisibility(0, getString(R.string.daily_top_performers_empty_stat), true)
                    }
                }
            }
        })
    }

    /**
     * Errors are ignored, so no card is added. On success the card is cached in challengeData and
     * inserted through setChallengesData.
     */
    private fun getChallengesData(teamId: String, ballType: String, matchType: Int, source: String) {
        getChallengesDataForLeaderboard(requireActivity(),object : OnCallBackResponse {
                override fun doOnError(response: Any?) {
                }

                override fun doOnSuccess(response: Any?) {
                    challengeData = (response as ChallengesData)
                    setChallengesData()
                }
            }, teamId, ballType, matchType,source)
    }

    private fun setChallengesData() {
        // With more than five rows the card goes at index 4 (for example, 10 rows puts it fifth,
        // shifting the rest down). With five or fewer, it is appended, so 3 rows puts it at index
        // 3.
        challengeData?.let {
            if (tableToppers.size > 5)
                tableToppers.add(4, TableTopper(3, it))
            else
                tableToppers.add(TableTopper(3, it))

            // A full notify is used because the item is inserted into the list directly rather
            // than through the adapter.
            tableToppersAdapterKt?.notifyDataSetChanged()
        }
    }

    fun setFilterType(
        typeFilter: FilterModel?, timeFilter: FilterModel?, monthFilter: FilterModel?,
        yearFilter: FilterModel?, overSlotFilter: FilterModel?, countyFilter: FilterModel?,
        stateFilter: FilterModel?, cityFilter: FilterModel?
    ) {

        this.typeFilter = typeFilter
        this.timeFilter = timeFilter
        this.monthFilter = monthFilter
        this.yearFilter = yearFilter
        this.overSlotFilter = overSlotFilter
        this.countyFilter = countyFilter
        this.stateFilter = stateFilter
        this.cityFilter = cityFilter

        binding?.tvFilterTime?.visibility = View.VISIBLE
        binding?.tvFilterTime?.text = typeFilter?.name
        binding?.tvPostLocation?.text = "in"

        // The period text comes from the year or month name when the time filter's id is Yearly or
        // Monthly (ignoring case), and from the time filter's own name otherwise. When there is no
        // time filter, a year or month filter is used directly.
        if (timeFilter != null) {
            timeFilterValue = if (timeFilter.id.equals("Yearly", ignoreCase = true))
                yearFilter?.name ?: ""
            else if (timeFilter.id.equals("Monthly", ignoreCase = true))
                monthFilter?.name ?: ""
            else
                timeFilter.name
        } else if (yearFilter != null) {
            timeFilterValue = yearFilter.name
        } else if (monthFilter != null) {
            timeFilterValue = monthFilter.name
        } else {
            timeFilterValue = ""
        }

        Logger.d("timeFilter  ${cityFilter?.id}")

        // The location label uses the most specific area with a positive id: city, then state,
        // then county. It reads as the name followed by the period and the over-slot name in
        // parentheses. " Overs" is added for every over-slot id except "3".
        if (cityFilter != null && cityFilter.id!!.toInt() > 0) {
            binding?.tvChangeLocation?.text = cityFilter.name + " (" + timeFilterValue + "," + " " + overSlotFilter?.name + (if (overSlotFilter?.id != "3") " Overs" else "") + ')'
            // The city and state branches return early. The county branch and the no-location case
            // fall through to the same fetch and banner calls below, so each path makes exactly
            // one of each request.
            getDailyTopPerformers(null, null, true)
            getDTPSponsorBannerData()
            return
        } else if (stateFilter != null && stateFilter.id!!.toInt() > 0) {
            binding?.tvChangeLocation?.text = stateFilter.name + " (" + timeFilterValue + "," + " " + overSlotFilter?.name + (if (overSlotFilter?.id != "3") " Overs" else "") + ')'
            getDailyTopPerformers(null, null, true)
            getDTPSponsorBannerData()
            return
        } else if (countyFilter != null && countyFilter.id!!.toInt() > 0) {
            binding?.tvChangeLocation?.text = countyFilter.name + " (" + timeFilterValue + "," + " " + overSlotFilter?.name + (if (overSlotFilter?.id != "3") " Overs" else "") + ')'
        }
        getDailyTopPerformers(null, null, true)

        getDTPSponsorBannerData()
    }

    private fun getDTPSponsorBannerData() {
        // Requests the sponsor banner for the current filters. The last argument is "tt-" plus the
        // lowercased time filter id, so a null time filter sends "tt-null".
        ApiCallManager.enqueue("getDTPSponsorBannerData",
            NorviRex.apiClient.getDailyTopPerformersBannerData(
                Utils.udid(activity), NorviRex.getApp().accessToken, yearFilter?.id?.toIntOrNull()
                    ?: -1,
                ballType,
                countyFilter?.id?.toIntOrNull() ?: 1,
                stateFilter?.id?.toIntOrNull() ?: -1,
                cityFilter?.id?.toIntOrNull() ?: -1,
                "tt-" + timeFilter?.id?.lowercase()
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) return
                    if (errorResponse != null) {
                        Logger.d("getDTPSponsorBannerData err $errorResponse")
                        // On error the host is still given the banner model already stored, which
                        // may be null or from an earlier request.
                        setBannerMedia()
                    } else {
                        try {
                            val dataArray = baseResponse?.jsonArray
                            Logger.d("getDTPSponsorBannerData: $dataArray")
                            if (dataArray != null && dataArray.length() > 0) {
                                val portfolioItem = Gson().fromJson<ArrayList<PromotionAdModel>>(
                                    dataArray.toString(),
                                    object : TypeToken<ArrayList<PromotionAdModel?>?>() {}.type
                                )
                                // Only the first returned ad is kept. An empty or missing array
                                // leaves the previous promotionAdModel in place.
                                if (portfolioItem != null && !portfolioItem.isEmpty()) promotionAdModel =
                                    portfolioItem[0]
                            }

                            setBannerMedia()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    fun setBannerMedia() {
        // The host is updated only when it is a TableToppersActivityKt; with any other host, or
        // when detached, nothing happens.
        if (activity is TableToppersActivityKt) {
            (activity as TableToppersActivityKt).setBanner(promotionAdModel)
        }
    }

    /**
     * isVisible true hides the list and shows the empty view with errorMsg; false does the reverse
     * and ignores the other arguments.
     */
    private fun emptyViewVisibility(errorCode: Int, errorMsg: String, isVisible: Boolean) {
        if (isVisible) {
            binding?.rvDashboard?.visibility = View.GONE
            binding?.viewEmpty?.root?.visibility = View.VISIBLE
            binding?.viewEmpty?.tvDetail?.text = errorMsg
            binding?.viewEmpty?.btnAction?.visibility = View.GONE

            // The blank-state image is hidden only for error code 24000; every other code,
            // including 0, shows it.
            if (errorCode == 24000) {
                binding?.viewEmpty?.ivImage?.visibility = View.GONE
            } else {
                binding?.viewEmpty?.ivImage?.visibility = View.VISIBLE
                binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.ic_top_performers_blank_state)
            }
            // The banner is pushed to the host here too, so it is still shown when the list is
            // empty or failed to load.
            setBannerMedia()
        } else {
            binding?.viewEmpty?.root?.visibility = View.GONE
            binding?.rvDashboard?.visibility = View.VISIBLE
        }
    }

    /**
     * Returns null when the list has no attached children or when any drawing step throws;
     * otherwise it returns a new composite bitmap.
     */
    fun getShareBitmap(): Bitmap? {
        var bitmap: Bitmap?
        try {

            var totalHeight = 0
            val itemCount = binding?.rvDashboard?.childCount ?: 0

            if (itemCount > 0) {
                // The list height is estimated as attached child count times the first child's
                // height. For example, 6 children of 200px give 1200px. Rows of other heights or
                // off-screen rows are not taken into account.
                totalHeight = itemCount
                totalHeight *= binding?.rvDashboard?.getChildAt(0)?.height ?: 0
                bitmap =
                    loadBitmapFromView(binding?.rvDashboard!!, binding?.rvDashboard?.width ?: 0, totalHeight)

                val holdCanvas = Canvas(bitmap)
                // Draws the list a second time onto the bitmap that loadBitmapFromView has already
                // painted.
                binding?.rvDashboard?.draw(holdCanvas)
                val logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)

                //Website Name
                var mark = Bitmap.createBitmap(holdCanvas.width, 80, Bitmap.Config.ARGB_8888)
                var markCanvas = Canvas(mark)
                val websiteText: Paint = requireActivity().getPaint(
                    R.color.grayscale80,
                    40.0f,
                    R.font.secondary_regular_400
                )
                // The website text is drawn at half the strip's width, 30px from its top; where it
                // lands horizontally depends on the Paint returned by getPaint.
                markCanvas.drawText(
                    getString(R.string.website_link),
                    (markCanvas.width / 2).toFloat(),
                    30.0f,
                    websiteText
                )

                //Header Text
                val headerMark = Bitmap.createBitmap(holdCanvas.width, 140, Bitmap.Config.ARGB_8888)
                val headerCanvas = Canvas(headerMark)
                headerCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale10))
                val titleText: Paint = requireActivity().getPaint(
                    R.color.grayscale80,
                    Utils.sp2px(resources, 16.0f),
                    R.font.secondary_medium_500
                )
                // The header line joins the type filter text and the location label, mirroring the
                // on-screen heading. It uses markCanvas's width, which equals the header width
                // because both strips take holdCanvas.width.
                headerCanvas.drawText(
                    binding?.tvFilterTime?.text.toString() + " in " + binding?.tvChangeLocation?.text,
                    (markCanvas.width / 2).toFloat(),
                    60.0f,
                    titleText
                )

                //Combine All Bitmaps
                val result =
                    Bitmap.createBitmap(bitmap.width, (headerMark.height + bitmap.height + logo.height + mark.height), Bitmap.Config.ARGB_8888)
                val resultCanvas = Canvas(result)
                resultCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale10))

                // Stacks the pieces top to bottom: the logo centered 10px from the top, the header
                // directly under it, the list under the header, and the website strip 15px below
                // the list.
                resultCanvas.drawBitmap(logo, (bitmap!!.width / 2 - logo.width / 2).toFloat(), 10f, null)
                resultCanvas.drawBitmap(headerMark, 0f, (logo.height + 10).toFloat(), null)
                resultCanvas.drawBitmap(bitmap, 0f, (headerMark.height + logo.height + 10).toFloat(), null)
                resultCanvas.drawBitmap(mark, 0f, (headerMark.height + logo.height + bitmap.height + 25).toFloat(), null)

                return result
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Read from the latest response, so it is null until a page has loaded.
     */
    val shareMessage: String?
        get() = baseResponse?.shareMessage

    fun loadBitmapFromView(v: View, width: Int, height: Int): Bitmap {
        val b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)

        // Re-applies the view's current bounds before drawing, so the draw uses its on-screen
        // layout.
        v.layout(v.left, v.top, v.right, v.bottom)

        val bgDrawable = v.background
        // A white background fills the bitmap when the view has none, so the transparent ARGB
        // bitmap does not show through.
        if (bgDrawable != null) bgDrawable.draw(c) else c.drawColor(Color.WHITE)
        v.draw(c)

        return b
    }


}
