/*
 * Shows a paged list of matches from the interested-matches endpoint, with a search box that
 * filters the same list by player, team or tournament and a rotating hint above it. getMyMatches
 * is the single loader: onCreate, the clear-search button, search tab clicks, returns from match
 * screens and the adapter's load-more callback all go through it. Its response either builds
 * MyMatchesAdapter or replaces or appends its rows. The loadmore and loadingData flags, together
 * with the last baseResponse page, decide when another page may be requested. Row taps go through
 * ResumeLiveScoreManager or open scoreboard, upcoming-match or tournament screens, whose results
 * come back through two launchers and onActivityResult.
 */
package com.norvirex.norvirex.matches

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.TextView.OnEditorActionListener

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat

import com.aminography.primedatepicker.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.checkAllowToDisplayAds
import com.norvirex.android.util.getCurrentUserId
import com.norvirex.android.util.gotoMatchTypeApi
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.Utils.activityChangeAnimationSlide
import com.norvirex.android.util.setLottiAnimation
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showSimpleTooltip
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MyMatchesAdapter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SponsorImpressionListener
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityMatchesOfYourInterestBinding
import com.norvirex.norvirex.databinding.RawListFooterBinding
import com.norvirex.norvirex.findfriend.FindFriendActivityKt
import com.norvirex.norvirex.home.ExploreHomeActivityKt
import com.norvirex.norvirex.marketplace.adapter.SearchV2AdapterKt
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.model.SponsorModel
import com.norvirex.norvirex.model.SponsorPromotion
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.notification.NotificationCategoriesActivityKt
import com.norvirex.norvirex.premium.ScoreTickerThemeSelectionActivityKt
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKtV1
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.util.ArrayList
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call

/**
 * The adapter is given this instance as its load-more listener, and ResumeLiveScoreManager
 * receives it when it is created in onCreate.
 */
class MatchesOfYourInterestActivity : BaseActivity(), SponsorImpressionListener, BaseQuickAdapter.RequestLoadMoreListener, ResumeLiveScore {

    /**
     * Created in onCreate after the first request is queued. The stream launcher and row clicks
     * dereference it with !!, so they rely on onCreate having run.
     */
    var resumeLiveScoreManager: ResumeLiveScoreManager? = null
        private set
    /**
     * True only after a response has arrived. getMyMatches sets it false at the start, so
     * onLoadMoreRequested cannot queue a second page while one is pending.
     */
    private var loadmore: Boolean = false
    /**
     * Set for the length of a request and cleared on success or error. It is checked together with
     * loadmore before a next page is requested.
     */
    private var loadingData = false
    /**
     * The row most recently tapped. The purchase result and showTournamentDetails read it, so a
     * click must set it before those results arrive.
     */
    var matchItem: MultipleMatchItem? = null
    private lateinit var binding: ActivityMatchesOfYourInterestBinding
    /**
     * Backing list passed to MyMatchesAdapter when the adapter is first built. Click handlers
     * index it by adapter position, and the empty-state check reads its size.
     */
    private val itemArrayList: ArrayList<MultipleMatchItem> = ArrayList()
    private var adapter: MyMatchesAdapter? = null
    /**
     * The last successful response. Its page info supplies nextPage and datetime for load-more and
     * decides when the list has ended.
     */
    private var baseResponse: BaseResponse? = null
    private var source: String? = ""
    internal var searchNewAdapter: SearchV2AdapterKt? = null
    /**
     * Placeholder phrases the text switcher rotates through; they are filled in initPageControls.
     */
    private var tabListHints = ArrayList<String>()
    /**
     * Search type tabs. The type of the chosen tab is sent lowercased as the search type, so
     * Players is sent as players.
     */
    internal var searchTabs = ArrayList<TitleValueModel>()
    /**
     * Holds the hint rotation posts so that onDestroy can cancel them.
     */
    private var handler: Handler? = null
    /**
     * Request code that onActivityResult treats as a signal to reload the list.
     */
    private val RQ_START_MATCH = 3
    /**
     * Number of hints in rotation. It stays 0 until initPageControls sets it, and the rotation
     * only reposts itself when the count is above 1.
     */
    private var statementsCount: Int = 0
    private var currentIndex: Int = 0
    /**
     * The active search tab type. Empty means the unfiltered list, and load-more reuses it to page
     * through the same search.
     */
    var searchType:String=""
    /**
     * Advances to the next hint and wraps around: with 3 hints the index goes 1, 2, then back to
     * 0. Calling startAnimationTextSwitching reposts this runnable, which keeps the rotation going
     * every 3 seconds.
     */
    private var hintChangeRunnable = Runnable {
        currentIndex++
        if (currentIndex == statementsCount) {
            currentIndex = 0
        }
        if (currentIndex < tabListHints.size) {
            val statement = tabListHints[currentIndex]
            startAnimationTextSwitching(statement)
        }
    }
    private var adsManager: AdsManager? = null
    /**
     * Registered in a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. The launcher is handed to ResumeLiveScoreManager in
     * onCreate, and any result other than OK is ignored.
     */
    private var intentStartStream: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                Logger.d("comeee ------")
                val data = result.data
                // The theme branch is checked first, so a result that carries both extras opens
                // theme selection and skips the streaming setup.
                if (data != null && data.hasExtra("extra_is_select_theme")) {
                    //open theme selection after the plan is purchased successfully
                    val startStreamingIntent =
                        Intent(
                            this, ScoreTickerThemeSelectionActivityKt::class.java
                        )
                    // matchItem must be non-null here; it holds the row that was tapped before the
                    // purchase flow began.
                    startStreamingIntent.putExtra("match_id", matchItem!!.matchId)
                    startStreamingIntent.putExtra("afterPaymentScreen", 1)
                    startActivity(startStreamingIntent)
                    activityChangeAnimationSlide(this, true)
                } else if (data != null && data.hasExtra("extra_is_start_streaming")) {
                    //set required parameter for streaming
                    resumeLiveScoreManager!!.isStreamingPaidByUser = true
                    // Each optional extra is copied only when it is present; otherwise the manager
                    // keeps its previous value.
                    if (data.hasExtra("extra_transaction_id")) {
                        resumeLiveScoreManager!!.transactionId =
                            data.extras!!.getInt("extra_transaction_id")
                    }
                    if (data.hasExtra("extra_streaming_purchased_plan_inning")) {
                        resumeLiveScoreManager!!.liveStreamingPurchasedPlanInning =
                            data.extras!!.getInt(
                                "extra_streaming_purchased_plan_inning"
                            )
                    }
                    if (data.hasExtra("extra_mobile_stream_theme")) {
                        resumeLiveScoreManager!!.streamTheme =
                            data.extras!!.getParcelable("extra_mobile_stream_theme")
                    }
                    //redirect to start streaming activity after purchase plan
                    if (data.extras!!.getBoolean("extra_is_start_streaming")) {
                        resumeLiveScoreManager!!.openStreaming(data)
                    }
                }
            }
        }
    /**
     * Runs for any result code from the upcoming-match screen. The list is reloaded from the first
     * page, and the returned intent is checked for a jump to the tournament.
     */
    private var upcomingMatchResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        getMyMatches(null, null, true, "", "")
        showTournamentDetails(result.data)
    }

    /**
     * Passing true hides the list and shows the empty state with the given message, an animation
     * and a search again button; passing false swaps back to the list. The button's click handler
     * is set in initPageControls.
     */
    private fun emptyViewVisibility(visible: Boolean, message: String?) {
        if (!visible) {
            binding.emptyView.root.visibility = View.GONE
            binding.rvMatches.visibility = View.VISIBLE
        } else {

            binding.emptyView.root.visibility = View.VISIBLE
            binding.rvMatches.visibility = View.GONE
            binding.emptyView.tvTitle.text = message
            binding.emptyView.ivImage.visibility = View.GONE
            binding.emptyView.tvDetail.visibility = View.GONE
            binding.emptyView.btnAction.visibility = View.VISIBLE
            binding.emptyView.lottieAnim.visibility = View.VISIBLE
            binding.emptyView.btnAction.text = getString(R.string.btn_search_again)
            setLottiAnimation(binding.emptyView.lottieAnim, R.raw.bouncing_ball_empty_state)

        }
    }

    /**
     * Called once from onCreate. searchTabs is appended to rather than cleared, so each call adds
     * three more tabs.
     */
    private fun initPageControls() {
        binding.viewSearch.edtToolSearch!!.hint = ""
        binding.viewSearch.edtToolSearch!!.clearFocus()
        Logger.d("page add start")
        tabListHints = ArrayList<String>()
        tabListHints.add("Search by Player")
        tabListHints.add("Search by Teams")
        tabListHints.add("Search by Tournament")

        searchTabs.add(TitleValueModel("Players", "Players"))
        searchTabs.add(TitleValueModel("Teams", "Teams"))
        searchTabs.add(TitleValueModel("Tournaments", "Tournaments"))


        // With more than one hint, the switcher gets its slide animations and statementsCount is
        // set before the first hint is shown, so startAnimationTextSwitching schedules the
        // rotation.
        if (tabListHints.size > 1) {
            loadAnimations()
            currentIndex = 0
            statementsCount = tabListHints.size
            if (currentIndex < tabListHints.size) {
                val statement = tabListHints[currentIndex]
                startAnimationTextSwitching(statement)
            }
        } else {
            // A single hint gets only the view factory, without animations. statementsCount stays
            // 0, so nothing is rescheduled.
            binding.viewSearch.textSwitchesStatement.setFactory {
                LayoutInflater.from(this).inflate(
                    R.layout.raw_text_view_item_hint,
                    null
                )
            }
            binding.viewSearch.textSwitchesStatement.visibility = View.VISIBLE
            Logger.e("TAB_HINTS " + tabListHints.size)
            val statement = tabListHints[0]
            startAnimationTextSwitching(statement)
        }
        // The search key only swaps the tab list for the match list and consumes the action; it
        // sends no request itself.
        binding.viewSearch.edtToolSearch.setOnEditorActionListener(
            OnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    binding.rvSearchType.visibility = View.GONE
                    binding.rvMatches.visible()
                    return@OnEditorActionListener true
                }
                false
            }
        )
        binding.viewSearch.edtToolSearch.addTextChangedListener(
            SearchTextWatcher(
                binding,
                this
            )
        )
        // Clearing the search resets searchType before the reload, so later load-more pages are
        // unfiltered as well.
        binding.viewSearch.imgToolCross.setOnClickListener {
            binding.rvSearchType.visibility = View.GONE
            binding.viewSearch.imgToolCross.visibility = View.GONE
            binding.rvMatches.visibility = View.VISIBLE
            binding.viewSearch.edtToolSearch!!.setText("")
            searchType=""
            getMyMatches(null, null, true, "", "")
        }
        // Search again empties the text and reopens the keyboard so the user can type a new query.
        binding.emptyView.btnAction.setOnClickListener {
            binding.viewSearch.edtToolSearch.text?.clear()
            Utils.openKeyBoard(binding.viewSearch.edtToolSearch, this)
        }

        binding.btnNearByMatches.setOnClickListener {
            openNearByMatchesOrTournament()
        }
        setupSearchRecyclerView()

        Logger.d("page add end - 2")
    }

    /**
     * Type 1 and 3 rows open the scorecard for the adapter position. Type 2 opens upcoming match
     * info through the launcher, so returning from it reloads the list. Other types and a null
     * item do nothing.
     */
    override fun callScoreBoardActivity(position: Int, item: MultipleMatchItem?, matchStatus: Int) {
        when (item?.type) {
            1,3 -> {
                redirectScoredCard(position)
            }
            2 -> {
                val upcomingMatchInfoActivityIntent = Intent(this, UpcomingMatchInfoActivityKtV1::class.java)
                upcomingMatchInfoActivityIntent.putExtra("matchId", item.matchId)
                upcomingMatchInfoActivityIntent.putExtra("extra_check_type", false)
                upcomingMatchResult.launch(upcomingMatchInfoActivityIntent)
                
            }
        }
    }

    /**
     * A null id sends no request. An error response is shown. Only the first element of the
     * returned array is shown; an empty array throws, and the catch below absorbs it.
     */
    fun getFolloweeListOfMatch(matchId: Int?) {
        if (matchId == null)
            return
        ApiCallManager.enqueue("get_team_player", NorviRex.apiClient.getMatchesOfYourInterestFoloweeList(Utils.udid(this), NorviRex.getApp().accessToken, matchId),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (errorResponse != null) {
                        showBottomErrorBar(this@MatchesOfYourInterestActivity, errorResponse.message)
                    } else {
                        val baseResponse = baseResponse!!.data
                        try {
                            val teamArray: JSONArray = JSONArray(baseResponse.toString())
                            val teamObject = teamArray.getJSONObject(0)
                            PhoneNumberFollowingAdapter.openBottomSheetDialog(this@MatchesOfYourInterestActivity, "1",teamObject)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            })
    }

    /**
     * A null pageNo means a fresh first page: the adapter's rows are cleared at once so stale rows
     * do not show while loading. An empty type calls the plain endpoint; any other type calls the
     * search endpoint with the lowercased type and the keywords. datetime is null on a fresh load
     * and comes from the previous page's info on load-more.
     */
    fun getMyMatches(pageNo: Long?, datetime: Long?, refresh: Boolean, type: String, searchKeywords: String) {
        loadmore = false
        loadingData = true
        if (pageNo == null) {
            if (adapter != null) {
                adapter!!.data?.clear()
                adapter!!.notifyDataSetChanged()
            }
        }
        // The empty view is hidden up front; the response decides whether to show it again.
        emptyViewVisibility(false, "")
        val call: Call<JsonObject>
        if(Utils.isEmptyString(type)) {
             call = NorviRex.apiClient.getInterestedMatches(Utils.udid(this), NorviRex.getApp().accessToken, pageNo, datetime)
        }
        else
        {
            call =
                NorviRex.apiClient.getInterestedMatchesSearch(Utils.udid(this), NorviRex.getApp().accessToken, type.lowercase(Locale.getDefault()), searchKeywords, pageNo, datetime)
        }
        ApiCallManager.enqueue("get_matches", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                binding.rvMatches.visibility = View.VISIBLE
                // On error, the flags are reset so load-more can retry, and the adapter is told
                // the load failed. The empty state shows the server message only when no rows are
                // held.
                if (errorResponse != null) {
                    loadmore = true
                    loadingData = false
                    Logger.d("getMyMatches $errorResponse")
                    adapter?.loadMoreFail()
                    if (itemArrayList.size <= 0) {
                        emptyViewVisibility(true, errorResponse.message)
                        binding.rvMatches.visibility = View.GONE

                    }
                } else {
                    this@MatchesOfYourInterestActivity.baseResponse = baseResponse
                    val baseResponseData = baseResponse!!.data
                    // The payload is read as a JSON array of match objects, and each object is
                    // converted to a MultipleMatchItem through org.json.
                    val resultList: JsonArray = baseResponseData as JsonArray
                    Logger.d("getMyMatches $baseResponse")
                    val userMatchList: MutableList<MultipleMatchItem> = ArrayList()
                    baseResponse.jsonConfig
                    try {
                        val resultArray: JSONArray = JSONArray(resultList.toString())
                        for (j in 0 until resultArray.length()) {
                            val itemObj: JSONObject = resultArray.getJSONObject(j)
                            val items: MultipleMatchItem = MultipleMatchItem(itemObj)
                            userMatchList.add(items)
                        }
                        // The first successful response builds the adapter around itemArrayList
                        // and registers this activity as the load-more listener on rvMatches. A
                        // response with no page info ends load-more at once.
                        if (adapter == null) {
                            itemArrayList.addAll(userMatchList)
                            adapter = MyMatchesAdapter(this@MatchesOfYourInterestActivity, itemArrayList, false, this@MatchesOfYourInterestActivity)
                            adapter!!.setEnableLoadMore(true)
                            binding.rvMatches.adapter = adapter
                            adapter?.setOnLoadMoreListener(this@MatchesOfYourInterestActivity, binding.rvMatches)
                            if (this@MatchesOfYourInterestActivity.baseResponse != null && !this@MatchesOfYourInterestActivity.baseResponse!!.hasPage()) {
                                adapter?.loadMoreEnd(true)
                            }
                        } else {
                            // A refresh, such as after a search or a return from a match screen,
                            // replaces all rows. Otherwise the page is appended and the load-more
                            // spinner is marked complete.
                            if (refresh) {
                                adapter!!.data?.clear()
                                itemArrayList.clear()
                                itemArrayList.addAll(userMatchList)
                                adapter!!.setNewData(itemArrayList)
                                adapter!!.setEnableLoadMore(true)
                            } else {
                                adapter!!.addData(userMatchList)
                                adapter!!.loadMoreComplete()
                            }
                            // A nextPage of 0 marks the last page: load-more ends and the footer
                            // note is shown. Any earlier footer is removed first, so only one
                            // footer is shown.
                            if (this@MatchesOfYourInterestActivity.baseResponse != null && this@MatchesOfYourInterestActivity.baseResponse?.hasPage()!! && this@MatchesOfYourInterestActivity.baseResponse?.page?.nextPage == 0L) {
                                adapter!!.loadMoreEnd(true)
                                val footerViewBinding: RawListFooterBinding = RawListFooterBinding.inflate(layoutInflater)
                                footerViewBinding.tvFooterNote.text = getString(R.string.note_msg_for_matches_of_interest)
                                adapter?.removeAllFooterView()
                                adapter?.addFooterView(footerViewBinding.root)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Whether the response was empty or failed to parse, an empty list afterwards
                    // brings back the empty state with the no-matches text.
                    if (itemArrayList.size == 0) {
                        emptyViewVisibility(true, getString(R.string.my_matches_blank_stat))
                    }
                    // The flags are restored only after the adapter has been updated.
                    loadmore = true
                    loadingData = false
                }
            }
        })
    }

    /**
     * Banners show only when ads are allowed and app ad settings exist. The AdsManager is created
     * once and reused, and nothing is shown if this placement has no stored config.
     */
    fun initAd() {
        if (checkAllowToDisplayAds() && NorviRex.getApp().appAdsSetting != null) {
            if (adsManager == null)
                adsManager = AdsManager(this)

            val adPlacementConfig = NorviRex.getApp().database.getAdPlacementConfig("matches_of_interest_bottom_sticky")
            if (adPlacementConfig != null) {
                adsManager?.showBannerAds(binding.adView.root, adPlacementConfig, null)
            }
        }
    }

    /**
     * Gives the switcher its view factory plus slide in and out animations. It must run before the
     * first setText, because the switcher needs views from the factory to show text.
     */
    fun loadAnimations() {

        binding.viewSearch.textSwitchesStatement.setFactory {
            LayoutInflater.from(this).inflate(
                R.layout.raw_text_view_item_hint,
                null
            )
        }
        binding.viewSearch.textSwitchesStatement.setInAnimation(
            AnimationUtils.loadAnimation(
                this,
                R.anim.slide_up
            )
        )
        binding.viewSearch.textSwitchesStatement.setOutAnimation(this, R.anim.slide_up_out)
        binding.viewSearch.textSwitchesStatement.visibility = View.VISIBLE
    }

    /**
     * Only OK results are handled. Code 3 reloads the list, 99 comes from the scoreboard launch in
     * openScoreBoard and may open the tournament, and every other code goes to
     * ResumeLiveScoreManager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.e("My matchesonActivityResult requestCode $requestCode")
        if (resultCode == RESULT_OK) {
            if (requestCode == RQ_START_MATCH) {
                getMyMatches(null, null, true, "", "")
            } else if (requestCode == 99) {
                showTournamentDetails(data)
            } else {
                if (resumeLiveScoreManager != null)
                    resumeLiveScoreManager!!.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCardView(sponsorPromotion: SponsorPromotion?) {
        
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before inflation so the layout is built with it. The binding must
        // exist before getMyMatches, because the response callback and the empty view both use it.
        setCustomTheme()
        binding = ActivityMatchesOfYourInterestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0F
        title = getString(R.string.title_matches_of_your_interest)
        source = intent.getStringExtra("isFromSource")
        getMyMatches(null, null, true, "", "")
        binding.viewSearch.edtToolSearch.requestFocus()
        initPageControls()
        resumeLiveScoreManager = ResumeLiveScoreManager(this, intentStartStream, layoutInflater, this)
        // Analytics failures are caught and printed, so they do not stop the screen from loading.
        try {
            FirebaseHelper.getInstance(this).logEvent("matches_of_your_interest_visit","source",source,"user_id",getCurrentUserId().toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        initAd()
        
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_interested_matches, menu)
        // Posting defers the lookup until the menu view has been placed in the action bar. Before
        // that, findViewById can return null, and showShareTooltip then does nothing.
        Handler().post {
            val menuItmView: View? = findViewById(R.id.action_network)
            val item = menu.findItem(R.id.action_network)
            showShareTooltip(item, menuItmView)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Cancels pending hint rotation posts so the runnable stops rescheduling itself. The delayed
     * text posts run on separate Handlers and are guarded by isFinishing instead.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (handler != null)
            handler!!.removeCallbacksAndMessages(null)
    }

    /**
     * A next page is requested only when no load is running, the last load has finished, and the
     * last response reports a next page. An active search keeps its type and current text.
     * Otherwise load-more is ended after 1.5 seconds, provided no request is in flight by then.
     */
    override fun onLoadMoreRequested() {
        if (!loadingData && loadmore && baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
            getMyMatches(baseResponse!!.page.nextPage, baseResponse!!.page.datetime, false,if(Utils.isEmptyString(searchType)) "" else searchType,if(Utils.isEmptyString(searchType)) "" else binding.viewSearch.edtToolSearch.text.toString())
        } else {
            Handler().postDelayed( {
                if (loadmore) {
                    adapter!!.loadMoreEnd(true)
                }
            }, 1500)
        }
    }

    override fun onMatchResumed() {

    }

    /**
     * The home, notification and network checks are independent ifs, and super still runs for
     * every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        if (item.itemId == R.id.action_matches_notification) {
            startActivity(Intent(this, NotificationCategoriesActivityKt::class.java))
            activityChangeAnimationSlide(this, true)
            try {
                FirebaseHelper.getInstance(this).logEvent("matches_of_your_interest_notification","user_id",getCurrentUserId().toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Opening the network screen clears the persistent tooltip flag, so showShareTooltip skips
        // the find friend tooltip from then on.
        if (item.itemId == R.id.action_network) {
            val intent = Intent(this, FindFriendActivityKt::class.java)
            intent.putExtra("isFromSource", "matches of your interest network")
            startActivity(intent)
            activityChangeAnimationSlide(this, true)
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("is_show_find_friend_tooltip", false)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSponsorImageClick(sponsorModel: SponsorModel?, sponsorPromotions: Int) {
        
    }

    /**
     * Opens the explore screen on its matches content with the nearby flag set, then logs the
     * click; a logging failure is caught.
     */
    fun openNearByMatchesOrTournament() {
        val nearByPlayerIntent = Intent(this, ExploreHomeActivityKt::class.java)
        nearByPlayerIntent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.MATCHES)
        nearByPlayerIntent.putExtra("extra_is_nearby", true)
        startActivity(nearByPlayerIntent)
        activityChangeAnimationSlide(this, true)

        try {
            FirebaseHelper.getInstance(this).logEvent("nearbycricket_click_search","value","Tournament","user_id",getCurrentUserId().toString(),"source","matches of your interest")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Abandoned or walkover results, matched case-insensitively, go to the scoreboard only when
     * either team has innings. For example, an abandoned match with both innings lists empty opens
     * upcoming match info instead. Every other match opens the scoreboard with code 99, so its
     * result reaches showTournamentDetails. The slide animation runs on every branch.
     */
    fun openScoreBoard(item: MultipleMatchItem, selectedTab: Utils.SelectedTabs?) {
        if (item.matchResult.equals("abandoned", true) || item.winby.equals("walkover", true)) {
            if ((item.teamAInnings != null && item.teamAInnings.size > 0) || (item.teamBInnings != null && item.teamBInnings.size > 0)) {
                val scoreBoardIntent = ScoreBoardActivity.getStartIntent(this, item.matchId, selectedTab)
                startActivityForResult(scoreBoardIntent, 99)
            } else {
                val upcomingMatchInfoActivityIntent = Intent(this, UpcomingMatchInfoActivityKtV1::class.java)
                upcomingMatchInfoActivityIntent.putExtra("matchId", item.matchId)
                upcomingMatchInfoActivityIntent.putExtra("extra_check_type", false)
                upcomingMatchResult.launch(upcomingMatchInfoActivityIntent)
            }
        } else {
            val scoreBoardIntent = ScoreBoardActivity.getStartIntent(this, item.matchId, selectedTab)
            startActivityForResult(scoreBoardIntent, 99)
        }

        activityChangeAnimationSlide(this, true)
    }

    /**
     * Opens the scoreboard for the adapter row at position without a request code, so returning
     * from it neither reloads the list nor opens a tournament.
     */
    fun redirectScoredCard(position: Int) {
        if (position < adapter!!.data.size) {
            if (adapter != null && adapter!!.data.size > 0) {
                if (adapter!!.data.size > 0 && position >= 0) {
                    val scoreboardIntent = ScoreBoardActivity.getStartIntent(this, adapter!!.data[position].matchId, null)
                    startActivity(scoreboardIntent)
                }
            }
        }
    }

    /**
     * Builds the search tab list and attaches both click listeners. Clicks on rvMatches index
     * itemArrayList with the adapter position, so that list and the adapter rows must stay in
     * step.
     */
    fun setupSearchRecyclerView() {
        searchNewAdapter = SearchV2AdapterKt(R.layout.raw_search_tabs, searchTabs)
        binding.rvSearchType.setAdapter(searchNewAdapter)

        binding.rvSearchType.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, item: View, position: Int) {
                // A tab click sets searchType before loading, so load-more keeps paging through
                // the same search.
                searchType = searchTabs[position].type.toString()
                getMyMatches(null, null, true, searchTabs[position].type.toString(),binding.viewSearch.edtToolSearch.text.toString())
                binding.rvSearchType.visibility = View.GONE
                try {
                    FirebaseHelper.getInstance(this@MatchesOfYourInterestActivity).logEvent("matches_of_your_interest_search","type", searchType,"keyword",binding.viewSearch.edtToolSearch.text.toString(),
                        "user_id",getCurrentUserId().toString())
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }


            }
        })
        binding.rvMatches.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, item: View, position: Int) {
                if (adapter != null && adapter.data.size > 0) {
                    matchItem = itemArrayList[position]
                    val yourAppConfig = NorviRex.getApp().yourAppConfig
                    // Guest users go to the else branch. For any other user the string comparisons
                    // are constant, so the outer condition holds: type 1 rows always go to the
                    // manager's token check, type 2 rows to its start check, and other types open
                    // the scoreboard.
                    if (!NorviRex.getApp().isGuestUser && (!"0".equals("1", true) || yourAppConfig == null || yourAppConfig.isHavingScoring() == null || yourAppConfig.isHavingScoring() != 0)) {
                        if ((matchItem!!.type == 1) && (("0".equals("0", true) || (NorviRex.getApp().yourAppConfig != null && NorviRex.getApp().yourAppConfig.isHavingScoring() != null && NorviRex.getApp().yourAppConfig.isHavingScoring() == 1)))) {
                            resumeLiveScoreManager!!.checkUserTokenRequest(position, matchItem!!.matchId, matchItem)
                        } else if ((matchItem!!.type == 2) && (("0".equals("0", true) || (NorviRex.getApp().yourAppConfig != null && NorviRex.getApp().yourAppConfig.isHavingScoring() != null && NorviRex.getApp().yourAppConfig.isHavingScoring() == 1)))) {
                            resumeLiveScoreManager!!.checkUserCanStartMatchRequest(position, matchItem!!.matchId, matchItem)
                        } else {
                            openScoreBoard(matchItem!!, null)
                        }
                    } else {
                        // For guests, live and finished rows open the scoreboard and type 2 rows
                        // open upcoming match info; other types do nothing.
                        if (matchItem!!.type == 1 || matchItem!!.type == 3) {
                            openScoreBoard(matchItem!!, null)
                        } else if (matchItem!!.type == 2) {
                            val upcomingMatchInfoActivityIntent = Intent(this@MatchesOfYourInterestActivity, UpcomingMatchInfoActivityKtV1::class.java)
                            upcomingMatchInfoActivityIntent.putExtra("matchId", matchItem!!.matchId)
                            upcomingMatchInfoActivityIntent.putExtra("extra_check_type", false)
                            upcomingMatchResult.launch(upcomingMatchInfoActivityIntent)
                            activityChangeAnimationSlide(this@MatchesOfYourInterestActivity, true)
                        }
                    }
                }
            }

            // Dispatches on the tapped child view. Leaderboard and points table open the
            // tournament screen on that tab. Squad opens the upcoming squad tab for type 2 and the
            // scoreboard squad tab otherwise. Insights calls the match type API, and cancel logs
            // the tap and loads the followee sheet.
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                matchItem = itemArrayList[position]
                if (view != null && view.id == R.id.tvLeaderBoard) {
                    openTournamentActivity(matchItem, "leaderboard")
                }else if (view != null && view.id == R.id.tvSquad) {
                    if (matchItem != null && matchItem!!.type == 2) {
                        val upcomingMatchInfoActivityIntent =
                            Intent(this@MatchesOfYourInterestActivity, UpcomingMatchInfoActivityKtV1::class.java)
                        upcomingMatchInfoActivityIntent.putExtra("matchId", matchItem!!.matchId)
                        upcomingMatchInfoActivityIntent.putExtra("extra_check_type", false)
                        upcomingMatchInfoActivityIntent.putExtra("extra_squad_tab_selected", true)
                        upcomingMatchResult.launch(upcomingMatchInfoActivityIntent)
                        activityChangeAnimationSlide(this@MatchesOfYourInterestActivity, true)
                    } else {
                        openScoreBoard(matchItem!!, Utils.SelectedTabs.SQUAD)
                    }
                } else if (view != null && view.id == R.id.tvPointsTable) {
                    openTournamentActivity(matchItem, "pointsTable")
                } else if (view != null && view.id == R.id.tvInsights) {
                    gotoMatchTypeApi(this@MatchesOfYourInterestActivity,matchItem?.matchId, true,"match_of_interest","")
                }else if (view != null && view.id == R.id.ivCancel) {
                    Logger.d("CANCEL CLICK")
                    try {
                        FirebaseHelper.getInstance(this@MatchesOfYourInterestActivity).logEvent("matches_of_your_interest_cancel","user_id",getCurrentUserId().toString(),"match_id",matchItem?.matchId.toString(),
                            "source","matches of your interest listing")
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    getFolloweeListOfMatch(matchItem!!.matchId)
                }


            }
        })

    }

    /**
     * The tooltip shows only when the view exists and neither the persistent nor the per-session
     * flag has been cleared; both flags default to true. The icon is tinted with the accent color
     * before the tooltip is shown, and any exception is swallowed so the menu still works.
     */
    fun showShareTooltip(item: MenuItem, viewMenuItem: View?) {
        try {
            val isShow = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("is_show_find_friend_tooltip", true)
            val isShowForSession = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("is_show_find_friend_tooltip_for_session", true)

            if (viewMenuItem != null && isShow && isShowForSession) {
                val location = IntArray(2)
                viewMenuItem.getLocationOnScreen(location)

                if (item.icon != null) {
                    var drawable: Drawable? = item.icon
                    if (item.icon != null) {
                        drawable = DrawableCompat.wrap(drawable!!)
                    }
                    if (drawable != null) {
                        DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.colorAccent))
                    }

                    item.icon = drawable
                }

                val msg = getString(R.string.find_friend_nudge_tooltip_msg)
                // The first callback tints the icon white again and rebuilds the menu. The second
                // clears the session flag, so later calls skip the tooltip while that flag stays
                // false.
                viewMenuItem?.showSimpleTooltip(msg, {
                    if (item.icon != null) {
                        var drawable: Drawable? = item.icon
                        if (item.icon != null) {
                            drawable = DrawableCompat.wrap(drawable!!)
                        }
                        if (drawable != null) {
                            DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.white))
                        }
                        item.icon = drawable
                        invalidateOptionsMenu()    // refresh menu
                    }
                }, {
                    PreferenceUtil.getInstance(this@MatchesOfYourInterestActivity, AppConstants.APP_PREF).putBoolean("is_show_find_friend_tooltip_for_session", false)
                })
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Acts only when the result carries isFinishActivity set to true and the tapped match has a
     * tournament id above 0. AppConstants.isBackFromScoring is reset, and the tournament screen
     * starts after a 10 ms post.
     */
    fun showTournamentDetails(data: Intent?) {
        if (data != null && data.hasExtra("isFinishActivity")) {
            if (data.extras!!.getBoolean("isFinishActivity", false)) {
                if (matchItem != null && matchItem!!.tournamentId > 0) {
                    val tournamentMatchesIntent = Intent(this, TournamentMatchesActivity::class.java)
                    tournamentMatchesIntent.putExtra("tournamentId", matchItem!!.tournamentId)
                    AppConstants.isBackFromScoring = false
                    tournamentMatchesIntent.putExtra("extra_show_menu", true)
                    Handler().postDelayed(Runnable { startActivity(tournamentMatchesIntent) }, 10)
                }
            }
        }
    }

    /**
     * Each call cancels any pending rotation and, when more than one hint exists, schedules the
     * next one 3 seconds out. The text itself is set 1.2 seconds later on a separate Handler, so
     * each hint appears about 1.2 seconds after its tick. The text is parsed as HTML, so markup in
     * a hint is rendered.
     */
    fun startAnimationTextSwitching(statement: String) {
        if (handler == null)
            handler = Handler()
        if (statementsCount > 1) {
            handler?.removeCallbacksAndMessages(null)
            handler?.postDelayed(hintChangeRunnable, 3000)
        }
        Handler().postDelayed({
            if (!isFinishing)
                binding.viewSearch.textSwitchesStatement.setText(
                    Html.fromHtml(
                        statement,
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                )
        }, 1200)
    }
    /**
     * item may be null, in which case the title and id extras are null.
     */
    private fun openTournamentActivity(item: MultipleMatchItem?, selectedTabName: String?) {
        val tournamentMatchesIntent = Intent(this, TournamentMatchesActivity::class.java)
        tournamentMatchesIntent.putExtra("title", item?.tournamentName)
        tournamentMatchesIntent.putExtra("tournamentId", item?.tournamentId)
        tournamentMatchesIntent.putExtra("extra_selected_tab_name", selectedTabName)
        tournamentMatchesIntent.putExtra("extra_from_scource", "matches of your interest")
        startActivity(tournamentMatchesIntent)
        activityChangeAnimationSlide(this, true)
    }
}
