/*
 * Shows a paged badge leaderboard for a chosen badge, badge type and location, along with a
 * sponsor banner, an optional challenges card, inserted ad rows and an image to share. onCreate
 * reads launch extras and the user's country, and getBadgeFilter then loads the filter catalogue
 * and picks default badge, type and format filters. It then calls getBadgeLeaderBoard and the
 * banner request. A first-page load (pageNo null) builds a new adapter with a header row, and
 * later pages are appended through onLoadMoreRequested using the page number and datetime held in
 * baseResponse. The filter screen hands its choices back through onActivityResult, which reloads
 * from the first page.
 */
package com.norvirex.norvirex.leaderboard

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.Utils
import com.norvirex.android.util.shareContent
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ads.AdPlacementType
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityListBinding
import com.norvirex.norvirex.marketplace.OnCallBackResponse
import com.norvirex.norvirex.model.BadgeLeaderboard
import com.norvirex.norvirex.model.BadgeFilterModel
import com.norvirex.norvirex.model.ChallengesData
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PromotionAdModel
import com.google.android.datatransport.runtime.scheduling.constants.SharedKeys
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import java.util.ArrayList
import java.util.HashSet
import org.json.JSONException

/**
 * Implements RequestLoadMoreListener so the adapter can call onLoadMoreRequested when the list
 * reaches its end. The fields hold the filter choices and paging state shared by the filter
 * screen, the API callbacks and the share code.
 */
class BadgesLeaderBoardActivityKt : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Request code for the filter screen; onActivityResult only acts on results that carry this
     * code together with RESULT_OK.
     */
    private val RC_FILTER = 454
    var currentMonth: String? = null
    /**
     * State and city filters are set only from filter-screen results; countyFilter also gets a
     * default from the user's city in initFilterData.
     */
    var stateFilter: FilterModel? = null
    var countyFilter: FilterModel? = null
    var cityFilter: FilterModel? = null
    var tfRegular: Typeface? = null
    /**
     * Stays null until the first successful leaderboard response and is rebuilt on every
     * first-page load, so most callers reach it through ?.
     */
    var scorerLeaderBoardAdapter: BadgeLeaderBoardAdapter? = null
    /**
     * Latest leaderboard response; onLoadMoreRequested reads its page info to find the next page,
     * and shareBitmap uses its shareMessage.
     */
    var baseResponse: BaseResponse? = null
    /**
     * Stays false until a leaderboard response succeeds; while false the progress bar shows on
     * each request and onLoadMoreRequested does nothing.
     */
    private var loadmore: Boolean = false
    private val leaderBoardList = ArrayList<BadgeLeaderboard>()
    private lateinit var binding: ActivityListBinding
    var promotionAdModel: PromotionAdModel? = null
    /**
     * Makes the last-updated warning bar appear at most once per activity, even across refreshes.
     */
    var isLastUpdatedDisplayed: Boolean = false
    var challengeData: ChallengesData? = null
    var linkText: String? = null
    var monthYears = ArrayList<Any>()
    /**
     * filterBadgeData holds the full catalogue, and the badge-type and match-format lists are
     * de-duplicated copies of it. When both derived lists are empty, onFilterClicked fetches the
     * catalogue first.
     */
    var filterBadgeTypeData = ArrayList<BadgeFilterModel>()
    var filterBadgeData = ArrayList<BadgeFilterModel>()
    var filterMatchFormatData = ArrayList<BadgeFilterModel>()
    var matchFormatFilter: FilterModel? = null
    var badgeFilter: FilterModel? = null
    var badgeTypeFilter: FilterModel? = null
    /**
     * The default of 1 is overwritten in initFilterData: with extras present, Bundle.getInt gives
     * 0 for a missing key, and with no extras the value becomes null.
     */
    var gamificationId: Int? = 1
    /**
     * Launch-extra badge type and match format; getBadgeFilter matches them against the catalogue
     * ignoring case.
     */
    var badgeType: String? = ""
    var matchType: String? = ""
    var source: String? = ""
    var adsManager: AdsManager? = null
    internal var shareView: View? = null

    /**
     * initFilterData must run before initData, because initData starts getBadgeFilter, which reads
     * gamificationId, badgeType, matchType and countyFilter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initFilterData()
        initData()
        bindWidgetEventHandler()
        initFullScreenAd()
    }

    /**
     * Bind views event handler
     */
    private fun bindWidgetEventHandler() {
        // One touch listener on the RecyclerView handles both child-view clicks and whole-row
        // clicks, using the adapter position to index the adapter data.
        binding.rvList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // btnMore opens the row's challenge redirection URL in the in-app browser; the URL
                // is null when the adapter, its data or the item is missing.
                if (view != null && view.id == R.id.btnMore) {
                    val redirectionUrl: String? = if (scorerLeaderBoardAdapter != null) {
                        if (scorerLeaderBoardAdapter?.data != null) {
                            val item  = scorerLeaderBoardAdapter?.data?.get(position) as BadgeLeaderboard?
                            item?.challengesData?.redirectionUrl
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    Utils.openInAppBrowserWithOutActionbar(
                        this@BadgesLeaderBoardActivityKt,
                        redirectionUrl
                    )
                    // Analytics errors are caught and printed, so a failure here does not undo the
                    // browser navigation above.
                    try {
                        FirebaseHelper.getInstance(this@BadgesLeaderBoardActivityKt)
                            .logEvent("explore_challenges_click", "source", "badge_leaderboard")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else if (view != null && view.id == R.id.ivClose) {
                    scorerLeaderBoardAdapter?.let {
                        scorerLeaderBoardAdapter?.remove(position)
                    }
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                scorerLeaderBoardAdapter?.let {
                    if (it != null && it.data != null) {
                        val data = (it.data[position] as BadgeLeaderboard?)

                        // Only rows whose itemType is 1 open a mini profile; ad rows added by
                        // addBannerAds use itemType 2 and are ignored here.
                        if (data != null && data.itemType == 1) {
                            val newData = if (scorerLeaderBoardAdapter != null && scorerLeaderBoardAdapter?.data != null) {
                                scorerLeaderBoardAdapter?.data?.get(position) as BadgeLeaderboard?
                            } else {
                                null
                            }
                            // playerId is force-unwrapped, so a player row without an id throws at
                            // this point.
                            Utils.openMiniProfile(this@BadgesLeaderBoardActivityKt, newData!!.playerId!!,null,null)
                        }
                    }
                }
            }
        })

        // Tapping the header title follows the same path as the filter menu action.
        binding.tvHeaderTitle.setOnClickListener {
            onFilterClicked()
        }

        // Nothing happens until a promotion has been loaded. A tap runs the redirection and then
        // reports through checkIsLogImpression with (0, 1), whereas setBanner reports a displayed
        // banner with (1, 0).
        binding.ivBanner.setOnClickListener {
            promotionAdModel?.let {
                CommonUtilsKt.handlePromotionRedirection(this, promotionAdModel!!, "BADGE_LEADERBOARD")
                checkIsLogImpression(0, 1)
                try {
                    FirebaseHelper.getInstance(this)
                        .logEvent("badge_leaderboard_banner_tap")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }


    }

    /**
     * Show hide empty view
     * @param show Show hide param set to true or false
     */
    private fun emptyViewVisibility(show: Boolean, emptyTitle: String) {
        // With show true, the list and the last-update text are hidden and the blank-state graphic
        // appears with emptyTitle as its only text. With show false, only the list is restored,
        // and tvLastUpdate keeps whatever visibility it had.
        if (!show) {
            binding.viewEmpty.root.visibility = View.GONE
            binding.rvList.visibility = View.VISIBLE
        } else {
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.rvList.visibility = View.GONE

            binding.tvLastUpdate.visibility = View.GONE
            binding.viewEmpty.ivImage.visibility = View.VISIBLE
            binding.viewEmpty.ivImage.setImageResource(R.drawable.badge_leaderboard_blank_state_graphic)
            binding.viewEmpty.btnAction.visibility = View.GONE
            binding.viewEmpty.tvTitle.visibility = View.VISIBLE
            binding.viewEmpty.tvDetail.visibility = View.GONE
            binding.viewEmpty.tvTitle.text = getString(R.string.its_empty_in_here)
            binding.viewEmpty.tvTitle.text = emptyTitle

        }
    }

    /**
     * Get bitmap from view
     */
    private fun getShareBitmap(): Bitmap? {
        // Builds a composite image of logo, header, up to five list rows and a footer. It returns
        // null when the list has no laid-out children or any drawing step throws.
        try {
            if (binding.rvList.childCount > 0) {
                val recyclerViewItem2 = binding.rvList.getChildAt(0)
                val height = recyclerViewItem2.height
                // Assumes every row is as tall as the first visible child; for example, 8 visible
                // children of 150 px give 5 × 150 = 750 px of list.
                val itemCount =
                    if (binding.rvList.childCount > 5) 5 else binding.rvList.childCount


                // loadBitmapFromView paints the whole RecyclerView into a bitmap of this size, so
                // only the top rows that fit are kept.
                val bm = loadBitmapFromView(
                    binding.rvList,
                    binding.rvList.width,
                    height * itemCount
                )
                val canvas = Canvas(bm)
                binding.rvList.draw(canvas)

                val bmule = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
                // The footer strip is 80 px tall and as wide as the list bitmap, with the link
                // text drawn at x = half the width and its baseline at 30 px.
                val blankBitmap: Bitmap = Bitmap.createBitmap(
                    canvas.width,
                    80,
                    Bitmap.Config.ARGB_8888
                )
                val blankCanvas = Canvas(blankBitmap)

                var paint = CommonUtilsKt.getPaint(
                    this,
                    R.color.grayscale80,
                    40f,
                    R.font.secondary_regular_400
                )

                blankCanvas.drawText(
                    getString(R.string.website_link),
                    (blankCanvas.width / 2).toFloat(),
                    30f,
                    paint
                )

                // get header with dynamic title
                val headerBitmap: Bitmap = Bitmap.createBitmap(
                    canvas.width,
                    120,
                    Bitmap.Config.ARGB_8888
                )
                // The header strip is 120 px tall and filled with the same background colour as
                // the final image, so it blends in.
                val headerBitmapCanvas = Canvas(headerBitmap)
                headerBitmapCanvas.drawColor(ContextCompat.getColor(this, R.color.grayscale10))

                paint = CommonUtilsKt.getPaint(
                    this,
                    R.color.grayscale80,
                    Utils.sp2px(resources, 16F).toFloat(),
                    R.font.secondary_medium_500
                )
                // The x position uses blankCanvas.width, which equals canvas.width because both
                // strips were created with that width.
                headerBitmapCanvas.drawText(
                    binding.tvHeaderTitle.text.toString(),
                    (blankCanvas.width / 2).toFloat(),
                    70f,
                    paint
                )

                // The final height is list + 120 header + logo + 80 footer + the 10 px above the
                // logo. A 750 px list and a 100 px logo give 1060 px.
                val finalBitmap: Bitmap = Bitmap.createBitmap(
                    bm.width,
                    bm.height + headerBitmap.height + bmule.height + blankBitmap.height + 10,
                    Bitmap.Config.ARGB_8888
                )

                val canvasFinal = Canvas(finalBitmap)
                canvasFinal.drawColor(ContextCompat.getColor(this, R.color.grayscale10))
                // From top to bottom: the logo centred 10 px down, the header at logo + 10, the
                // list at header + logo + 10, then the footer at list + header + logo + 10.
                canvasFinal.drawBitmap(bmule, (bm.width / 2) - (bmule.width / 2).toFloat(), 10f, null)
                canvasFinal.drawBitmap(headerBitmap, 0F, (bmule.height + 10F), null)
                canvasFinal.drawBitmap(bm, 0F, (headerBitmap.height + bmule.height) + 10F, null)
                canvasFinal.drawBitmap(
                    blankBitmap,
                    0F,
                    (headerBitmap.height + bmule.height + bm.height) + 10F,
                    null
                )
                // The caller receives a new bitmap and does not recycle the intermediate bitmaps.
                return finalBitmap
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Initialize leaderboard ui data
     */
    private fun initData() {
        // The action bar is force-unwrapped, so the theme set in onCreate must provide one.
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val titleActionbar = getString(R.string.title_badges_leaderboard)
        title = titleActionbar
        binding.tvHeaderTitle.visibility = View.VISIBLE
        tfRegular = ResourcesCompat.getFont(this, R.font.secondary_regular_400)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        // Adds 8 dp of horizontal padding and 12 dp of bottom padding, so the last row clears the
        // screen edge.
        binding.rvList.setPadding(Utils.convertDp2Pixels(this, 8), 0, Utils.convertDp2Pixels(this, 8), Utils.convertDp2Pixels(this, 12))

        // get current date
        currentMonth = Utils.getCurrentDateByFormat("MMMM yyyy")

        // The shimmer stays visible until the leaderboard callback hides it, whether that call
        // succeeds or fails.
        binding.shimmerView.visibility = View.VISIBLE
        // false means that once the filters load, the leaderboard and banner are fetched instead
        // of opening the filter screen.
        getBadgeFilter(false)
    }

    /**
     * Share badges leaderboard as image with its ranks
     */
    private fun shareBitmap() {
        try {
            Logger.e("Share message ${baseResponse?.shareMessage}")
            // Uses the server's share message when there is one; otherwise it formats the header
            // title and linkText, so linkText must be set before this runs.
            val imageUrl = baseResponse?.shareMessage ?: getString(R.string.share_badge_leader_board, binding.tvHeaderTitle.text, linkText)
            // Scrolls to the top and waits 200 ms so the first rows are the visible children that
            // getShareBitmap captures.
            binding.rvList.smoothScrollToPosition(0)

            // Handler() with no argument uses the current thread's looper, which here is the main
            // thread running the menu callback.
            Handler().postDelayed({
                shareContent(getShareBitmap(), ShareSheetSource.BADGE_LEADERBOARD, "image/*", imageUrl,
                    true,
                    getString(R.string.title_badges_leaderboard),
                    getString(R.string.title_badges_leaderboard),"","","https://share.example/badge-leader-board")
            }, 200)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Share view
     */
    private fun shareView() {
        shareBitmap()
    }

    /**
     * Show scorer leaderboard info dialog
     */
    private fun showInfo() {
        // Analytics errors are ignored silently so the info action still proceeds.
        try {
            FirebaseHelper.getInstance(this).logEvent(
                "badge_leaderboard_action",
                "action",
                "Info"
            )
        } catch (e: Exception) {
        }

        val prefObj = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
        val link = prefObj.getString("key_scorer_leadeboard_article_url")

        // With no stored article URL, a local alert explains the leaderboard; otherwise the URL
        // opens in the in-app browser.
        if (Utils.isEmptyString(link)) {
            Utils.showAlertNew(
                this,
                getString(R.string.title_scorer_leaderboard),
                getString(R.string.info_msg_scorer_leaderboard),
                getString(R.string.info_scorer_leaderboar),
                true,
                4,
                getString(R.string.btn_ok),
                "",
                null, false
            )
        } else {
            Utils.openInAppBrowser(this, link)
        }
    }

    /**
     * Display banner ads in list
     */
    fun addBannerAds(position: Int, list: ArrayList<BadgeLeaderboard>) {
        // Appends an ad row only when ads are allowed, the ad settings exist,
        // badgeLeaderboardListing is 1 and position is a positive multiple of
        // badgeLeaderboardListingAdPosition.
        if (CommonUtilsKt.checkAllowToDisplayAds() && NorviRex.getApp().appAdsSetting != null && NorviRex.getApp().appAdsSetting.badgeLeaderboardListing == 1) {
            val adItem = BadgeLeaderboard()
            adItem.itemType = 2
            Logger.d("here ---- added")
            if (NorviRex.getApp().appAdsSetting.badgeLeaderboardListingAdPosition != null) {
                if (position > 0 && position % NorviRex.getApp()
                        .appAdsSetting.badgeLeaderboardListingAdPosition == 0
                ) {
                    list.add(adItem)
                }
            }
        }
    }

    fun checkIsLogImpression(type: Int, position: Int) {
        // Only brand promotions (isBrandPromotion == 1) are reported; type and position are passed
        // through unchanged.
        promotionAdModel?.let {
            if (promotionAdModel?.isBrandPromotion == 1) {
                CommonUtilsKt.setBrandPromotionViewAndClick(
                    this,
                    promotionAdModel,
                    "badge_leaderboard",
                    type,
                    position
                )
            }
        }
    }

    /**
     * Loads the filter catalogue behind a progress dialog. isOpenFilter true opens the filter
     * screen once it loads; false loads the leaderboard and banner instead.
     */
    fun getBadgeFilter(isOpenFilter: Boolean) {
        val dialog = Utils.showProgress(this@BadgesLeaderBoardActivityKt, true)

        ApiCallManager.enqueue(
            "getSQSFilter",
            NorviRex.apiClient.getBadgeLeaderboardFilter(
                Utils.udid(this@BadgesLeaderBoardActivityKt),
                NorviRex.getApp().accessToken
            ),
            object :
                CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, resp: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    // On error, the leaderboard and banner are still requested with whatever
                    // filters are already set, so the screen still fills.
                    if (error != null) {
                        Logger.d("err $error")
                        CommonUtilsKt.showBottomErrorBar(
                            this@BadgesLeaderBoardActivityKt,
                            error.message
                        )
                        getBadgeLeaderBoard(null, null, true)
                        getBadgeLeaderboardSponsorBannerData()
                        return
                    }

                    try {
                        //Step 1: Get the json array of data
                        val jsonArray = resp?.getJsonArray()
                        Logger.d("getSQSFilter $jsonArray")
                        jsonArray?.let {
                            try {
                                val listType = object : TypeToken<ArrayList<BadgeFilterModel?>?>() {}.type
                                filterBadgeData = Gson().fromJson(
                                    jsonArray.toString(),
                                    listType
                                )

                                // HashSet.add returns false for a repeat, so only the first entry
                                // of each matchType survives, in catalogue order; for example,
                                // T20, T20, ODI keeps two entries.
                                val seen = HashSet<String?>()
                                filterMatchFormatData = filterBadgeData.filter { seen.add(it.matchType) }.toCollection(ArrayList())
                                Logger.d("filterMatchFormatData sizse ${filterMatchFormatData.size}")

                                val seentypeData = HashSet<String?>()
                                val badgeTypeList = filterBadgeData.filter { seentypeData.add(it.badgeType) }.toCollection(ArrayList())
                                filterBadgeTypeData = badgeTypeList
                                Logger.d("filterBadgeTypeData sizse ${filterBadgeTypeData.size}")

                                // check data is from App deep link

                                var selectedBadge: BadgeFilterModel? = null
                                // Defaults are picked only while no badge is selected and the
                                // catalogue is not empty, so choices returned by the filter screen
                                // survive later fetches.
                                if (badgeFilter == null && filterBadgeData.size > 0) {
                                    if ((gamificationId ?: 0) > 0) {
                                        // Picks the last entry whose id equals gamificationId,
                                        // else the last entry with isDefault 1, else the first
                                        // entry. For example, if id 7 is absent and defaults sit
                                        // at indices 2 and 5, index 5 wins.
                                        selectedBadge = filterBadgeData.findLast {
                                            it.id == gamificationId
                                        } ?: filterBadgeData.findLast {
                                            it.isDefault == 1
                                        } ?: filterBadgeData.get(0)
                                        badgeFilter =
                                            FilterModel(selectedBadge?.id.toString(), selectedBadge?.badgeName, true)
                                    } else {
                                        // Reached when gamificationId is null or 0, for example
                                        // when the launch extras lack gamification_id.
                                        selectedBadge = filterBadgeData.findLast {
                                            it.isDefault == 1
                                        }
                                        if (selectedBadge != null) {
                                            badgeFilter =
                                                FilterModel(selectedBadge.id.toString(), selectedBadge.badgeName, true)
                                        } else {
                                            // get the first filter
                                            selectedBadge = filterBadgeData.get(0)
                                            badgeFilter =
                                                FilterModel(selectedBadge.id.toString(), selectedBadge.badgeName, true)
                                        }
                                    }


                                    // set badge type from deep link
                                    if (badgeType.isNullOrEmpty()) {
                                        // Without a badge type in the launch extras, the type
                                        // comes from the selected badge.
                                        if (selectedBadge != null) {
                                            badgeTypeFilter = FilterModel(selectedBadge.id.toString(), selectedBadge.badgeType, true)
                                        }
                                    } else {
                                        // Takes the last entry whose badge type matches ignoring
                                        // case; when none matches, the id becomes the string
                                        // "null" and the name is null.
                                        val typeBadge = filterBadgeData.findLast {
                                            it.badgeType.equals(badgeType, true)
                                        }
                                        badgeTypeFilter = FilterModel(typeBadge?.id.toString(), typeBadge?.badgeType, true)
                                    }

                                    // set match format from deep link
                                    if (matchType.isNullOrEmpty()) {
                                        if (selectedBadge != null) {
                                            matchFormatFilter = FilterModel(selectedBadge.id.toString(), selectedBadge.matchType, true)
                                        }
                                    } else {
                                        // Match format follows the same rule: last
                                        // case-insensitive match, or an id of "null" when nothing
                                        // matches.
                                        val formatBadge = filterBadgeData.findLast {
                                            it.matchType.equals(matchType, true)
                                        }
                                        matchFormatFilter = FilterModel(formatBadge?.id.toString(), formatBadge?.matchType, true)
                                    }
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }

                        // Runs after a successful response even when the array was missing, so
                        // either the filter screen or the leaderboard always follows.
                        if (isOpenFilter) {
                            setMatchFilterData()
                        } else {
                            getBadgeLeaderBoard(null, null, true)
                            getBadgeLeaderboardSponsorBannerData()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * To Get badge leaderboard data
     * @param pageNo  Get next page number for load more
     * @param dateTime  Get dateTime for load more next
     * */
    fun getBadgeLeaderBoard(pageNo: Long?, dateTime: Long?, isRefresh: Boolean) {
        // The progress bar appears only before the first successful load; after that, loadmore
        // keeps it hidden during paging requests.
        if (!loadmore)
            binding.progressBar.visibility = View.VISIBLE


        var leaderBoardFor = ""
        if (badgeFilter != null && !Utils.isEmptyString(badgeFilter?.id)) {
            leaderBoardFor = badgeFilter?.name!!
        }
        // Appends the type in brackets; for example, badge "Centurion" with type "Batting" gives
        // "Centurion (Batting)".
        if (badgeTypeFilter != null && !Utils.isEmptyString(badgeTypeFilter?.id)) {
            if (!Utils.isEmptyString(badgeTypeFilter?.name)) {
                leaderBoardFor = "$leaderBoardFor (${badgeTypeFilter?.name})"
            }
        }

        var leaderBoardLocation = ""
        // The first match wins: a city with a numeric id above 0, then a state, then a country.
        // parseInt throws if the city id is not numeric.
        when {
            cityFilter != null && Integer.parseInt(cityFilter?.id!!) > 0 -> {
                leaderBoardLocation = cityFilter?.name!!
            }
            stateFilter != null && !Utils.isEmptyString(stateFilter?.id) -> {
                leaderBoardLocation = stateFilter?.name!!
            }
            countyFilter != null && !Utils.isEmptyString(countyFilter?.id) -> {
                leaderBoardLocation = countyFilter?.name!!
            }
        }

        // Both values are passed as the bold parts of the formatted title and coloured with the
        // theme accent.
        val bold = ArrayList<String?>()
        bold.add(leaderBoardFor)
        bold.add(leaderBoardLocation)

        binding.tvHeaderTitle.text = Utils.getSpanTextMultiple(
            this,
            getString(R.string.badge_leader_board_for, leaderBoardFor, leaderBoardLocation),
            bold,
            CommonUtilsKt.resolveColorAttr(this, R.attr.colorAccent),
            1f
        )
        // Each filter id is sent as an int, or -1 when empty, with a page size of 12. The tag lets
        // onStop cancel the call.
        ApiCallManager.enqueue(
            "getScorerLeaderBoard",
            NorviRex.apiClient.getBadgeLeaderbord(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                if (!Utils.isEmptyString(countyFilter?.id)) countyFilter?.id?.toInt() ?: -1 else -1,
                if (!Utils.isEmptyString(stateFilter?.id)) stateFilter?.id?.toInt() ?: -1 else -1,
                if (!Utils.isEmptyString(cityFilter?.id)) cityFilter?.id?.toInt() ?: -1 else -1,
                if (!Utils.isEmptyString(badgeFilter?.id)) badgeFilter?.id?.toInt() ?: -1 else -1,
                pageNo,
                dateTime,
                12
            ),

            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, resp: BaseResponse?) {
                    binding.progressBar.visibility = View.GONE
                    binding.shimmerView.visibility = View.GONE

                    // On error, a refresh clears the list and shows the server message; load-more
                    // is ended in every error case.
                    if (err != null) {
                        if (isRefresh) {
                            emptyViewVisibility(true, err.message)
                            leaderBoardList.clear()
                            scorerLeaderBoardAdapter?.notifyDataSetChanged()
                        }
                        scorerLeaderBoardAdapter?.loadMoreEnd(true)
                        return
                    }
                    baseResponse = resp
                    Logger.d("getScorerLeaderBoard JSON $resp")
                    try {
                        // set update time of leaderboard section
                        if (pageNo == null && !isLastUpdatedDisplayed) {
                            isLastUpdatedDisplayed = true
                            resp?.message?.let {
                                CommonUtilsKt.showBottomWarningBar(
                                    this@BadgesLeaderBoardActivityKt,
                                    "",
                                    it
                                )
                            }
                        }

                        emptyViewVisibility(false, "")

                        // Step 1: Get the json array of data
                        val jsonArray = resp!!.getJsonArray()

                        val newdata = ArrayList<BadgeLeaderboard>()
                        val gson = Gson()
                        if (isRefresh)
                            leaderBoardList.clear()

                        // The same message is rendered as HTML into tvLastUpdate on every
                        // successful response.
                        binding.tvLastUpdate.text = Html.fromHtml(resp.message)
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (i in 0 until jsonArray.length()) {
                                val feeds = gson.fromJson(
                                    jsonArray.getJSONObject(i).toString(),
                                    BadgeLeaderboard::class.java
                                )
                                newdata.add(feeds)
                                // Position counts existing rows plus new rows plus one, ad rows
                                // included. With an interval of 5 on a first page, the 4th player
                                // gives 4 + 0 + 1 = 5, so an ad row follows it, and the next ad
                                // comes when the count reaches 10.
                                addBannerAds(newdata.size + leaderBoardList.size + 1, newdata)
                            }

                        } else {
                            // An empty page shows the empty state, but the paging code below still
                            // runs.
                            val emptyMsg = getString(R.string.scorer_leaderboard_empty_state_msg)

                            emptyViewVisibility(true, emptyMsg)
                        }
                        Logger.d("PAGE is null " + pageNo.toString() == null)
                        // A first page rebuilds the header and adapter. The header column reads
                        // wickets when the badge type is "bowling" in any case, and runs
                        // otherwise.
                        if (pageNo == null) {
                            val headerView: View =
                                layoutInflater.inflate(R.layout.raw_badge_leaderboard_header, null)
                            val d = headerView.findViewById<com.norvirex.android.view.TextView>(R.id.tvRankType)
                            val bedgeType = badgeTypeFilter?.name?.lowercase()
                            if (bedgeType.equals("bowling")) {
                                d.setText(R.string.wickets)
                            } else {
                                d.setText(R.string.runs)
                            }
                            // leaderBoardList becomes the backing list passed to the new adapter,
                            // so later insertions into it show after notifyDataSetChanged.
                            leaderBoardList.clear()
                            leaderBoardList.addAll(newdata)

                            scorerLeaderBoardAdapter = BadgeLeaderBoardAdapter(
                                this@BadgesLeaderBoardActivityKt, R.layout.raw_vertical_badge_leaderboard, leaderBoardList
                            )
                            scorerLeaderBoardAdapter!!.setHeaderView(headerView)
                            binding.rvList.adapter = scorerLeaderBoardAdapter
                            scorerLeaderBoardAdapter!!.setOnLoadMoreListener(
                                this@BadgesLeaderBoardActivityKt,
                                binding.rvList
                            )
                            // A response without page info has no further pages, so load-more ends
                            // at once.
                            if (baseResponse != null) {
                                if (!baseResponse!!.hasPage()) {
                                    scorerLeaderBoardAdapter!!.loadMoreEnd(true)
                                }
                            }

                            // Requests the challenges card for the upper-cased badge type, or "-1"
                            // when no type is selected; setChallengesData inserts the result.
                            val type = badgeTypeFilter?.name?.uppercase() ?: "-1"
                            getChallengesData(type, "-1", -1, "badge_leaderboard")

                        } else {

                            // A refresh with a page number replaces the adapter data and
                            // re-enables load-more; otherwise the new rows are appended and that
                            // load completes.
                            if (isRefresh) {
                                scorerLeaderBoardAdapter!!.data.clear()
                                leaderBoardList.clear()
                                leaderBoardList.addAll(newdata)
                                scorerLeaderBoardAdapter!!.setNewData(newdata)
                                scorerLeaderBoardAdapter!!.setEnableLoadMore(true)

                                setChallengesData()
                            } else {
                                scorerLeaderBoardAdapter!!.addData(newdata)
                                scorerLeaderBoardAdapter!!.loadMoreComplete()
                            }
                            if (baseResponse != null) {
                                if (baseResponse!!.hasPage()) {
                                    // A nextPage of 0 marks the last page.
                                    if (baseResponse!!.page.nextPage == 0L) {
                                        scorerLeaderBoardAdapter!!.loadMoreEnd(true)
                                    }
                                }
                            }
                        }

                        // Set after any response that reaches this point, which enables
                        // onLoadMoreRequested.
                        loadmore = true
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * To get badge leaderboard banner data
     */
    fun getBadgeLeaderboardSponsorBannerData() {
        // Uses a fixed "bl-all time" key. The country id falls back to 1 when missing or
        // non-numeric, and the state and city ids fall back to -1.
        ApiCallManager.enqueue("getDTPSponsorBannerData",
            NorviRex.apiClient.getDailyTopPerformersBannerData(
                Utils.udid(this@BadgesLeaderBoardActivityKt),
                NorviRex.getApp().accessToken,
                -1,
                "-1",
                countyFilter?.id?.toIntOrNull() ?: 1,
                stateFilter?.id?.toIntOrNull() ?: -1,
                cityFilter?.id?.toIntOrNull() ?: -1,
                "bl-all time"
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, resp: BaseResponse?) {
                    // Ignores responses that arrive after the activity has started finishing.
                    if (this@BadgesLeaderBoardActivityKt.isFinishing)
                        return
                    if (err != null) {
                        Logger.d("getDTPSponsorBannerData err $err")
                        // An error hides the banner and clears the stored promotion.
                        setBanner(null)
                        return
                    }

                    try {
                        // Step 1: Get the json array of data
                        val jsonArray = resp?.getJsonArray()
                        Logger.d("getDTPSponsorBannerData: $jsonArray")
                        if (jsonArray != null && jsonArray.length() > 0) {
                            val data = Gson().fromJson<ArrayList<PromotionAdModel>>(
                                jsonArray.toString(),
                                object : TypeToken<ArrayList<PromotionAdModel>>() {}.type
                            )
                            // Only the first promotion is used. An empty array leaves
                            // promotionAdModel unchanged, so setBanner shows the earlier one
                            // again.
                            if (data != null && !data.isEmpty())
                                promotionAdModel = data[0]
                        }
                        setBanner(promotionAdModel)

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

            })
    }

    /**
     * To get challenges banner data
     */
    fun getChallengesData(type: String?, format: String?, id: Int, sourceName: String?) {

        // The success value is cast to ChallengesData, and errors are ignored, which leaves no
        // card.
        CommonUtilsKt.getChallengesDataForLeaderboard(this, object : OnCallBackResponse {
            override fun doOnSuccess(t: Any?) {
                challengeData = t as ChallengesData
                // Each success inserts another card into leaderBoardList.
                setChallengesData()
            }

            override fun doOnError(errorMsg: Any?) {
            }
        }, type, format, id, sourceName)
    }

    /**
     * Initialize filter data
     */
    fun initFilterData() {
        val bundle = intent.extras

        // Missing extras leave these fields null, which getBadgeFilter treats as "no preference".
        gamificationId = bundle?.getInt("gamification_id")
        badgeType = bundle?.getString("extra_bedge_type_selected")
        matchType = bundle?.getString("extra_match_format_selected")
        source = bundle?.getString("extra_from_scource")

        val user = NorviRex.getApp().currentUser
        // The current user's city wins; the stored city preference is used only when there is no
        // user or the user's cityId is null.
        val cityId =
            user?.cityId ?: PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger(
                "pref_city_id"
            )
        var city = NorviRex.getApp().database.getCityFromCityId(cityId)

        if (city == null) {
            city = NorviRex.getApp().database.getCityFromCityId(cityId)
        }
        // The country of that city becomes the default country filter; if none is found, no
        // location filter is set.
        val country = NorviRex.getApp().database.getCountryFromCity(city)
        // set country of the user's city as default country filter
        country?.let {
            countyFilter = FilterModel()
            countyFilter?.id = country.pk_CountryId.toString()
            countyFilter?.name = country.countryName.toString()
        }
        try {
            FirebaseHelper.getInstance(this)
                .logEvent("badge_leaderboard_visit", "source", source)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * To display full screen ad in activity open
     */
    fun initFullScreenAd() {
        // The interstitial is requested both when the screen opens and again from onBackPressed.
        if (CommonUtilsKt.checkAllowToDisplayAds() && NorviRex.getApp().appAdsSetting != null) {
            if (adsManager == null)
                adsManager = AdsManager(this)
            adsManager?.showInterstitialAd(AdPlacementType.LEADERBOARD)
        }
    }

    /**
     * Request paginated data on scroll end
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        // Only after a successful load, and only when the last response has a next page, is that
        // page requested with its page number and datetime. Otherwise load-more is ended; while
        // loadmore is false, nothing happens.
        if (loadmore) {
            if (baseResponse != null) {
                if (baseResponse?.hasPage()!!) {
                    val pageData = baseResponse?.getPage()
                    if (pageData!!.hasNextPage()) {
                        val nextPage = pageData.nextPage
                        getBadgeLeaderBoard(nextPage, pageData.datetime, false)
                        return
                    }
                }
            }
        }
        if (loadmore) {
            scorerLeaderBoardAdapter?.loadMoreEnd(true)
        }
    }

    /**
     * Creates a bitmap of the given size and lays the view out at its current bounds. It paints
     * the background, or white when there is none, then the view, clipping anything beyond the
     * height.
     */
    fun loadBitmapFromView(v: View, width: Int, height: Int): Bitmap {
        val b = Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888
        )
        val c = Canvas(b)
        v.layout(
            v.left, v.top,
            v.right, v.bottom
        )
        val bgDrawable = v.background
        if (bgDrawable != null) {
            bgDrawable.draw(c)
        } else {
            c.drawColor(Color.WHITE)
        }
        v.draw(c)
        return b
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Each of the six filters is replaced from the result, so a missing extra becomes null.
        // The leaderboard then reloads from the first page.
        if (resultCode == RESULT_OK && requestCode == RC_FILTER) {
            Logger.e("onActivityResult")

            intent?.let {
                val bundle = intent.extras
                countyFilter = bundle?.getParcelable("extra_country_id")
                stateFilter = bundle?.getParcelable("extra_state_id")
                cityFilter = bundle?.getParcelable("city_id")
                matchFormatFilter = bundle?.getParcelable("extra_match_format_selected")
                badgeTypeFilter = bundle?.getParcelable("extra_bedge_type_selected")
                badgeFilter = bundle?.getParcelable("extra_bedge_selected")

                getBadgeLeaderBoard(null, null, true)
                getBadgeLeaderboardSponsorBannerData()
            }
        }
    }

    /**
     * Inflate option menu
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Share and filter actions are shown, and the info action is hidden.
        menuInflater.inflate(R.menu.menu_bedge_info, menu)
        menu.findItem(R.id.action_share).isVisible = true
        val actionFilter = menu.findItem(R.id.action_filter_simple)
        actionFilter.isVisible = true
        actionFilter.setIcon(R.drawable.ic_filter_orange_20)
        menu.findItem(R.id.action_info).isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * To bind option menu items click
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_share -> {
                linkText = "https://share.example/badge-leader-board"
                // Replaces spaces with hyphens before shareView, because the fallback share text
                // in shareBitmap embeds linkText.
                linkText = linkText!!.replace(" ","-")
                shareView()
            }
            R.id.action_info -> showInfo()
            R.id.action_filter_simple -> onFilterClicked()
            android.R.id.home -> {
                onBackPressed()
            }

        }
        // Returns the superclass result for every item, including those handled above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sets RESULT_OK, finishes with a slide animation, then requests the interstitial.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        Utils.finishActivitySlide(this)
        initFullScreenAd();
    }

    override fun onStop() {
        // The leaderboard call is cancelled on stop and the filter call only on destroy. The
        // banner call is not cancelled; its callback checks isFinishing instead.
        ApiCallManager.cancelCall("getScorerLeaderBoard")
        super.onStop()
    }

    override fun onDestroy() {
        ApiCallManager.cancelCall("getSQSFilter")
        super.onDestroy()
    }

    /**
     * Stores the model even when it is null, so a banner tap after a failed load does nothing.
     */
    fun setBanner(promotionModel: PromotionAdModel?) {
        promotionAdModel = promotionModel

        val bannerUrl = promotionModel?.media
        val bannerRedirectUrl = promotionModel?.redirectionUrl
        Logger.d(" bannerUrl $bannerUrl" + SharedKeys.bannerRedirectUrlSeparator + bannerRedirectUrl)
        // The banner is shown, and an impression reported with (1, 0), only when the media URL is
        // non-empty.
        if (!Utils.isEmptyString(bannerUrl)) {
            binding.ivBanner.visibility = View.VISIBLE
            Utils.setImageFromUrl(this, bannerUrl, binding.ivBanner, true, true, -1, false, null,"","")
            checkIsLogImpression(1, 0)
        } else {
            binding.ivBanner.visibility = View.GONE
        }

    }

    fun setChallengesData() {
        // Inserts the card at index 4 when the list has more than 5 rows, otherwise at the end.
        // For example, 12 rows put it at index 4 and 5 rows put it at index 5.
        if (challengeData != null) {
            if (leaderBoardList.size > 5) {
                leaderBoardList.add(4, BadgeLeaderboard(3, challengeData!!))
            } else {
                leaderBoardList.add(BadgeLeaderboard(3, challengeData!!))
            }
            scorerLeaderBoardAdapter?.notifyDataSetChanged()
        }
    }

    fun onFilterClicked() {
        // The filter screen needs the catalogue, so when both derived lists are empty, for example
        // after a failed fetch, it is fetched first with isOpenFilter true.
        if (filterMatchFormatData.size == 0 && filterBadgeTypeData.size == 0) {
            getBadgeFilter(true)
        } else {
            setMatchFilterData()
        }
    }

    fun setMatchFilterData() {
        // The extra keys for the current selections match those read back in onActivityResult, so
        // the filter screen can return them edited.
        val intent = Intent(this, BadgeLeaderboardFilterActivity::class.java)
        intent.putExtra("extra_badge_type", filterBadgeTypeData)
        intent.putExtra("extra_bedge_type_selected", badgeTypeFilter)
        intent.putExtra("extra_badge", filterBadgeData)
        intent.putExtra("extra_bedge_selected", badgeFilter)
        intent.putExtra("extra_match_format", filterMatchFormatData)
        intent.putExtra("extra_match_format_selected", matchFormatFilter)
        intent.putExtra("extra_country_id", countyFilter)
        intent.putExtra("extra_state_id", stateFilter)
        intent.putExtra("city_id", cityFilter)
        startActivityForResult(intent, RC_FILTER)
    }
}
