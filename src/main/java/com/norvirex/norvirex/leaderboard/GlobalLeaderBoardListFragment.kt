/*
 * Shows one paged global leaderboard in a RecyclerView: batting, bowling or fielding, picked by
 * the StateType in the arguments. The list also carries interleaved ad rows, an inserted challenge
 * card and a sponsor banner handed to the host activity. The host pushes filters through
 * setLeaderBoardData, which stores them, rewrites the header texts and starts a first-page
 * request. Each response is parsed from JSON into LeaderBoardModel rows with HTML summary strings,
 * then either builds the adapter or replaces or appends its data. Scrolling to the footer calls
 * onLoadMoreRequested, which sends the previous response's page cursor back to the same endpoint,
 * while isLoading, loadCount and loadmore keep only the newest list request's result on screen.
 * The visible rows can also be rendered into a shareable bitmap.
 */
package com.norvirex.norvirex.leaderboard

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.checkAllowToDisplayAds
import com.norvirex.android.util.getChallengesDataForLeaderboard
import com.norvirex.android.util.getPaint
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentDailyTopPerformersBinding
import com.norvirex.norvirex.marketplace.OnCallBackResponse
import com.norvirex.norvirex.model.ChallengesData
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.LeaderBoardModel
import com.norvirex.norvirex.model.PromotionAdModel
import com.norvirex.norvirex.tournament.StateType
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException

/**
 * Receives load-more callbacks from the BaseQuickAdapter it builds and item selections from the
 * filter spinners; both paths end in one of the three leaderboard request methods, chosen by type.
 */
class GlobalLeaderBoardListFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener,
    AdapterView.OnItemSelectedListener {

    /**
     * Gate for onLoadMoreRequested: false from the moment a list request starts until its
     * response, success or error, has been handled, so scrolling during a request does not ask for
     * another page.
     */
    var loadmore: Boolean = false
    /**
     * Rows in display order: player rows plus any ad rows from addBannerAds and the challenge row
     * from setChallengesData. Its size feeds the ad position count and decides whether the empty
     * panel is shown after a response.
     */
    var itemArrayList = ArrayList<LeaderBoardModel>()

    var mvpPlayers = ArrayList<Any>()
    /**
     * Created on the first accepted list response and reused afterwards; while it is null a
     * response builds it, otherwise the response replaces or appends data.
     */
    var adapter: GlobalLeaderBoardAdapter? = null
    /**
     * Read from the arguments in onViewCreated. BATTING and FIELDING pick their own endpoints; any
     * other value, MVP and null included, falls through to the bowling request everywhere except
     * the team and tournament spinners, where MVP only sets a flag.
     */
    var type: StateType? = null
    /**
     * A Spinner reports a selection once when it is first laid out; this flag swallows that first
     * call for spinnerFilter so no reload happens before the user picks anything.
     */
    var initSpinListener: Boolean = true
    /**
     * Last accepted list response. Its page cursor drives onLoadMoreRequested and its shareMessage
     * is returned by getShareMessage; it is replaced on every accepted response, first page or
     * not.
     */
    var baseResponse: BaseResponse? = null
    /**
     * Set in onCreateView and cleared in onDestroyView; network callbacks can arrive while it is
     * null, which is why most UI access goes through ?. calls.
     */
    var binding: FragmentDailyTopPerformersBinding? = null
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Current filter-guide overlay, kept so a new one can hide the old one and hideShowCase can
     * close it from outside.
     */
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null
    /**
     * Challenge card cached by setChallengeData so setChallengesData can insert it again after
     * each filter reload clears the list.
     */
    private var challengeData: ChallengesData? = null
    /**
     * First promotion from the latest non-empty banner response. An error or an empty response
     * leaves the earlier value in place, and setBannerMedia passes whatever it holds to the
     * activity.
     */
    private var promotionAdModel: PromotionAdModel? = null
    /**
     * Set when a request starts and cleared in the callback, after the isAdded check, or by a
     * filter reload in setLeaderBoardData. Any other load call made in between returns at once.
     */
    var isLoading: Boolean = false
    /**
     * Counts the list requests started. A response whose request is no longer the latest one is
     * dropped, so a reload with new filters is not overwritten by an older page.
     */
    private var loadCount = 0
    /**
     * Sent with every list and banner request; setLeaderBoardData replaces it only with a
     * non-empty value and restores the default when it has been emptied.
     */
    var ballType: String? = "LEATHER"
    private var isForFilterBattingTeam: Boolean = false
    private var isForFilterBowlerTeam: Boolean = false
    private var isForFilterMvpTeam: Boolean = false
    /**
     * Sent as the match type, with -1 sent when it is null; setLeaderBoardData overwrites it with
     * the caller's value even when that is null.
     */
    var matchType: Int? = -1
    /**
     * Its id selects the server ranking and which stat each parser bolds; its name is shown in
     * tvFilterTime and in the shared image header. When it is null each endpoint sends its own
     * default id.
     */
    var leaderBoardTypeFilter: FilterModel? = null
    private var yearFilter: FilterModel? = null
    private var overSlotFilter: FilterModel? = null
    private var countyFilter: FilterModel? = null
    private var stateFilter: FilterModel? = null
    var cityFilter: FilterModel? = null
    /**
     * Lets the server message of a first-page response appear as a bottom bar only once for this
     * fragment instance; nothing shown here resets it.
     */
    private var isLastUpdatedDisplayed: Boolean = false

    companion object {
        /**
         * Stores type under extra_type, the key onViewCreated reads back; keeping it in the
         * arguments lets it survive recreation of the fragment by the FragmentManager.
         */
        fun newInstance(type: StateType?): GlobalLeaderBoardListFragment {
            val fragment = GlobalLeaderBoardListFragment()
            val bundle = Bundle()
            bundle.putSerializable("extra_type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Adds a banner ad item to the list when the position is a multiple of the configured ad position.
     */
    fun addBannerAds(position: Int, itemList: ArrayList<LeaderBoardModel>) {
        // Each guard below skips the ad silently: no activity, a host that is not
        // GlobalLeaderBoardActivityKt, ads not allowed, no ad settings, or the listing ad switch
        // missing or not equal to 1.
        if (activity == null) {
            return
        }

        if (activity !is GlobalLeaderBoardActivityKt) {
            return
        }

        if (!checkAllowToDisplayAds()) {
            return
        }

        if (NorviRex.getApp().appAdsSetting == null) {
            return
        }

        val chLeaderboardListingAd = NorviRex.getApp().appAdsSetting.chLeaderboardListing
        if (chLeaderboardListingAd == null || chLeaderboardListingAd.toInt() != 1) {
            return
        }
        // The ad row is an otherwise empty model told apart only by itemType 2; it is appended to
        // the page being built, so it takes a slot in the list order and in later position counts.
        val overlay = LeaderBoardModel()
        overlay.itemType = 2

        val posit = NorviRex.getApp().appAdsSetting.chLeaderboardListingAdPosition
        // Callers pass itemList.size + itemArrayList.size + 1 right after adding a player row, so
        // ad rows themselves are counted. With a setting of 5 and an empty list, the fourth player
        // gives 4 + 0 + 1 = 5 and an ad follows it; the ad brings the size to 5, so the eighth
        // player gives 9 + 0 + 1 = 10 and the next ad follows that player.
        if (posit != null && position > 0) {
            if (position % posit.toInt() == 0) {
                itemList.add(overlay)
            }
        }
    }


    /**
     * Both header texts open the host activity's filter screen through onFilterActivity, the same
     * action as the empty panel's reset button.
     */
    private fun bindWidgetEventHandler() {
        binding?.tvFilterTime?.setOnClickListener {
            (activity as GlobalLeaderBoardActivityKt).onFilterActivity()
        }
        binding?.tvChangeLocation?.setOnClickListener {
            (activity as GlobalLeaderBoardActivityKt).onFilterActivity()
        }
    }

    /**
     * Shows the filter guide only while pref_key_leaderboad_filter_help is false; showFilterHelp
     * sets it to true, so the guide appears at most once for that preference store.
     */
    private fun displayFilterHelp() {
        if (PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                .getBoolean(
                    "pref_key_leaderboad_filter_help",
                    false
                )
        ) {
            return
        }
        try {
            // The no-argument Handler binds to the calling thread's looper, so the showcase is
            // built 100 ms later on that thread, reading viewLocation as it is then, which is null
            // if the view has been destroyed.
            Handler().postDelayed({
                showFilterHelp(binding?.viewLocation)
            }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing when no guide was ever shown, since the builder is still null then.
     */
    fun hideShowCase() {
        showcaseViewBuilder?.hide()
    }

    /**
     * Builds and shows a one-step showcase around view with a title, a description, a language
     * switch and next and skip buttons; each button and a tap on the target itself hide it.
     */
    private fun showFilterHelp(view: View?) {

        // The preference is written before the null check, so even a call with no target counts as
        // having shown the guide.
        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putBoolean(
            "pref_key_leaderboad_filter_help",
            true
        )

        if (view == null)
            return

        // Receives the id of the clicked view inside the showcase and the clicked view
        val onClickListener: (Int, View?) -> Unit = { id, _ ->
            when (id) {
                // Switching the guide language hides the current overlay and rebuilds it through
                // this same method, so the texts are fetched again through Utils.getLocaleString
                // after the change.
                R.id.tvShowCaseLanguage -> {
                    Utils.setAppGuideLanguage(activity)
                    showcaseViewBuilder!!.hide()
                    showFilterHelp(view)
                }

                // Matches a tap on the target itself, registered through setHideOnTargetClick
                // below; ids not listed in this when are ignored because it has no else branch.
                view.id -> {
                    hideShowCase()
                }

                R.id.btnNext -> {
                    hideShowCase()
                }

                R.id.btnSkip -> {
                    hideShowCase()
                }
            }
        }
        // Hides any overlay left from an earlier call, including the one replaced by the language
        // switch, before a new builder takes over the reference.
        showcaseViewBuilder?.hide()
        if (activity == null)
            return
        // The chain below configures the same instance that show() then displays; shape 1 and the
        // 4 dp margin are passed straight to the builder.
        showcaseViewBuilder = ShowcaseViewBuilder(activity, view)
        showcaseViewBuilder!!.setShowcaseShape(1)
            .setTitle(Utils.getLocaleString(activity, R.string.filter_leader_board_title))
            .setDescription(Utils.getLocaleString(activity, R.string.filter_leader_board_help))
            .setLanguage(Utils.getLocaleString(activity, R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage, onClickListener)
            .setHideOnTargetClick(view.id, onClickListener)
            .hasNextButton(true)
            .hasSkipButton(true)
            .setShowcaseMargin(Utils.convertDp2Pixels(activity, 4))

        showcaseViewBuilder!!.show()
    }

    /**
     * Requests the sponsor banner for the current filters and tab, then hands the result to the
     * host through setBannerMedia on success or error, unless the fragment has been detached or a
     * JSONException is thrown.
     */
    private fun getDTPSponsorBannerData() {
        // Unlike the list requests, every location and year filter is sent as a number here: year
        // -1, county 1, state -1 and city -1 when the filter is null or its id is not numeric,
        // through toIntOrNull.
        ApiCallManager.enqueue(
            "getDTPSponsorBannerData",
            NorviRex.apiClient.getDailyTopPerformersBannerData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                yearFilter?.id?.toIntOrNull() ?: -1,
                ballType,
                countyFilter?.id?.toIntOrNull() ?: 1,
                stateFilter?.id?.toIntOrNull() ?: -1,
                cityFilter?.id?.toIntOrNull() ?: -1,
                getTabType()
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    // Drops responses that arrive after the fragment is detached, since
                    // setBannerMedia needs the activity.
                    if (!isAdded) {
                        return
                    }
                    if (error != null) {
                        Logger.d("getDTPSponsorBannerData err $error")
                        setBannerMedia()
                        return
                    }
                    try {
                        val data = baseResponse?.jsonArray
                        Logger.d("getDTPSponsorBannerData: $data")
                        // Only the first promotion of a non-empty array is kept; a null or empty
                        // array leaves promotionAdModel unchanged.
                        if (data != null && data.length() > 0) {
                            val listType =
                                object : TypeToken<ArrayList<PromotionAdModel>>() {
                                }.type
                            val promotion = Gson().fromJson<ArrayList<PromotionAdModel>>(
                                data.toString(),
                                listType
                            )
                            if (promotion != null && promotion.isNotEmpty()) {
                                promotionAdModel = promotion[0]
                            }

                        }
                        setBannerMedia()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

        )
    }

    /**
     * Maps type to the banner API's tab name: BATTING to batting, FIELDING to fielding, and every
     * other value, MVP and null included, to bowling.
     */
    private fun getTabType(): String {
        return when (type) {
            StateType.BATTING -> "batting"
            StateType.FIELDING -> "fielding"
            else -> "bowling"
        }
    }

    /**
     * Switches between the list and the empty-state panel. With show true it hides rvDashboard and
     * shows message with a reset button that reopens the filter screen; with show false it only
     * swaps visibility back. The first argument carries the error code, or 0 from the list
     * methods.
     */
    fun emptyViewVisibility(visibility: Int, show: Boolean, message: String?) {
        if (show) {

            binding?.rvDashboard?.visibility = View.GONE
            binding?.viewEmpty?.root?.visibility = View.VISIBLE
            binding?.viewEmpty?.tvDetail?.text = message
            binding?.viewEmpty?.btnAction?.text = getString(R.string.reset_filter)
            binding?.viewEmpty?.btnAction?.setOnClickListener {
                (activity as GlobalLeaderBoardActivityKt).onFilterActivity()
            }

            // Code 24000 hides the image and the button, leaving only the message; any other code
            // shows both.
            if (visibility == 24000) {
                binding?.viewEmpty?.ivImage?.visibility = View.GONE
                binding?.viewEmpty?.btnAction?.visibility = View.GONE
            } else {
                binding?.viewEmpty?.ivImage?.visibility = View.VISIBLE
                binding?.viewEmpty?.btnAction?.visibility = View.VISIBLE
                binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.ic_top_performers_blank_state)
            }

            binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.ic_leaderboard_blank_state_graphic)

        } else {
            binding?.viewEmpty?.root?.visibility = View.GONE
            binding?.rvDashboard?.visibility = View.VISIBLE
        }
    }

    /**
     * Runs after onCreateView has set binding. Reads type, attaches a vertical
     * LinearLayoutManager, hides the spinner row and blanks the header texts; no request is
     * started here, so the first load comes from setLeaderBoardData or a spinner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        type = requireArguments().getSerializable("extra_type") as StateType?
        mLayoutManager = LinearLayoutManager(activity)

        binding?.laySpinner?.visibility = View.GONE
        binding?.tvFilterTime?.visibility = View.VISIBLE
        binding?.rvDashboard?.layoutManager = mLayoutManager
        binding?.rvDashboard?.setPadding(
            Utils.convertDp2Pixels(
                activity,
                8
            ), Utils.convertDp2Pixels(activity, 8),
            Utils.convertDp2Pixels(
                activity,
                8
            ), Utils.convertDp2Pixels(activity, 8)
        )

        // Header texts start empty and are filled by setLeaderBoardData; tvPostLocation gets a
        // single space until it is set to in.
        binding?.tvFilterTime?.text = ""
        binding?.tvPostLocation?.text = " "
        binding?.tvChangeLocation?.text = ""
        // The shimmer placeholder stays until the first accepted list response, success or error,
        // hides it.
        binding?.shimmerView?.visibility = View.VISIBLE

        bindWidgetEventHandler()
    }

    /**
     * Passes the current promotion, possibly null, to the host banner; does nothing unless
     * attached to GlobalLeaderBoardActivityKt.
     */
    fun setBannerMedia() {
        if (activity == null) {
            return
        }

        if (activity is GlobalLeaderBoardActivityKt) {
            (activity as GlobalLeaderBoardActivityKt).setBanner(promotionAdModel)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to container, because the fragment manager adds the returned
        // root itself.
        binding = FragmentDailyTopPerformersBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets the view hierarchy be collected while the fragment instance
        // lives on; every later ?. call on it then does nothing.
        binding = null
    }

    /**
     * Inserts the cached challenge card, as a model with item type 3, into itemArrayList and
     * refreshes the adapter; nothing happens until setChallengeData has stored a card.
     */
    private fun setChallengesData() {
        if (challengeData != null) {
            // With more than five rows the card becomes the fifth item, at index 4; with five or
            // fewer it goes at the end. On a 50-row page it sits after the fourth row, while a
            // 5-row list gets it as the sixth item.
            if (itemArrayList.size > 5) {
                itemArrayList.add(
                    4,
                    LeaderBoardModel(
                        3,
                        challengeData as ChallengesData
                    )
                )
            } else {
                itemArrayList.add(
                    LeaderBoardModel(
                        3,
                        challengeData as ChallengesData
                    )
                )
            }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Only caches the card; callers follow it with setChallengesData to show it.
     */
    fun setChallengeData(challengeData: ChallengesData?) {
        this.challengeData = challengeData
    }

    /**
     * Requests one fielding page and turns it into rows. nextPage and datetime are null for a
     * first page and come from the previous response's page for load-more; clearList true replaces
     * the list instead of appending to it.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun getFieldingLeaderboard(nextPage: Long?, datetime: Long?, clearList: Boolean) {

        // A second call while a request is outstanding is ignored, so rapid scroll events or
        // spinner changes do not stack requests; setLeaderBoardData resets the flag first, so its
        // reload is not ignored.
        if (isLoading) {
            return
        }

        isLoading = true
        // The number taken here is compared with loadCount in the callback. If this is load 3 and
        // a filter reload starts load 4 before it returns, load 3's rows are thrown away.
        val load = ++loadCount
        // Load-more stays blocked and any empty panel is hidden while the request runs.
        loadmore = false
        emptyViewVisibility(0, false, "")
        // Fielding sends county -1 when no county is chosen, where bowling and batting send 1, and
        // MD as the default ranking id; year and over slot go as string ids with -1 as default,
        // and every page asks for 50 rows.
        ApiCallManager.enqueue(
            "get_field_leader_board",
            NorviRex.apiClient.getGlobalFieldingLeaderboard(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                matchType?.toInt() ?: -1,
                yearFilter?.id ?: "-1",
                ballType,
                overSlotFilter?.id ?: "-1",
                countyFilter?.id?.toIntOrNull() ?: -1,
                stateFilter?.id?.toIntOrNull() ?: -1,
                cityFilter?.id?.toIntOrNull() ?: -1,
                leaderBoardTypeFilter?.id ?: "MD",
                nextPage,
                datetime,
                50
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    // A stale response returns before touching isLoading, because the newer
                    // request that made it stale owns that flag now.
                    if (!isAdded || load != loadCount) {
                        return
                    }
                    isLoading = false
                    // Both loaders are hidden on either outcome, so the first response ends the
                    // shimmer even if it failed.
                    binding?.progressBar?.visibility = View.GONE
                    binding?.shimmerView?.visibility = View.GONE
                    // On error the footer is put into its failed state and loadmore reopened, so
                    // another page can still be asked for.
                    if (error != null) {
                        loadmore = true
                        Logger.d("getFieldingLeaderboard err $error")
                        if (adapter != null) {
                            adapter?.loadMoreFail()
                        }
                        // A failed load-more page keeps the rows already shown. A failed first
                        // page or filter reload, or any failure while the list is empty, replaces
                        // the list with the empty panel showing the server's code and message.
                        if (nextPage != null && datetime != null && itemArrayList.size > 0) {
                            return
                        }
                        emptyViewVisibility(error.code, true, error.message)
                        return
                    }
                    // Stored before parsing, so the page cursor used by onLoadMoreRequested comes
                    // from the newest accepted response even if parsing fails below.
                    this@GlobalLeaderBoardListFragment.baseResponse = baseResponse
                    val itemList = ArrayList<LeaderBoardModel>()
                    val data = baseResponse!!.data as JsonArray
                    // Clearing before the loop makes the ad position count start from zero on a
                    // reload.
                    if (clearList) {
                        itemArrayList.clear()
                    }
                    try {
                        // Only a first-page response can show the server message, and only once
                        // per fragment thanks to isLastUpdatedDisplayed.
                        if (nextPage == null && !isLastUpdatedDisplayed) {
                            isLastUpdatedDisplayed = true
                            val message = baseResponse.message
                            if (message != null) {
                                if (activity != null) {
                                    requireActivity().showBottomWarningBar(message)
                                }
                            }
                        }
                        // data is a Gson JsonArray; it is serialised again and parsed with
                        // org.json so fields can be read with the opt getters, which give 0 or an
                        // empty string for missing keys instead of throwing.
                        val jsonArray = JSONArray(data.toString())
                        Logger.d("getFieldingLeaderboard $data")
                        for (i in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.getJSONObject(i)
                            val leaderBoardModel = LeaderBoardModel()
                            leaderBoardModel.playerId = jsonObject.optInt("player_id")
                            leaderBoardModel.isPlayerPro = jsonObject.optInt("is_player_pro")
                            leaderBoardModel.name = jsonObject.optString("name")
                            leaderBoardModel.profilePhoto = jsonObject.optString("profile_photo")
                            leaderBoardModel.totalMatch = jsonObject.optString("total_match")
                            leaderBoardModel.totalInnings = jsonObject.optString("innings")
                            leaderBoardModel.average = jsonObject.optString("avg")
                            leaderBoardModel.catches = jsonObject.optString("catches")
                            leaderBoardModel.caughtBehind = jsonObject.optString("caught_behind")
                            leaderBoardModel.runOuts = jsonObject.optString("run_outs")
                            leaderBoardModel.assistRunOuts = jsonObject.optString("assist_run_outs")
                            leaderBoardModel.stumpings = jsonObject.optString("stumpings")
                            leaderBoardModel.caughtAndBowled =
                                jsonObject.optString("caught_and_bowl")
                            // city_name is stored only when no single city is selected: no city
                            // filter at all, or one whose id is -1 or not a number, since ?: binds
                            // tighter than == here.
                            if (cityFilter != null && cityFilter?.id?.toIntOrNull() ?: -1 == -1) {
                                leaderBoardModel.cityName = jsonObject.optString("city_name")
                            } else if (cityFilter == null) {
                                leaderBoardModel.cityName = jsonObject.optString("city_name")
                            }
                            leaderBoardModel.dismissal = jsonObject.optString("total_dismissal")
                            leaderBoardModel.associationTag =
                                jsonObject.optString("association_tag")
                            leaderBoardModel.rank = jsonObject.optInt("rank")

                            var detail: String? = ""
                            var moreDetails: String? = ""
                            // The ranking id, compared ignoring case, decides the two summary
                            // lines: MD bolds Dismissals, MC bolds Catches, MR bolds R/O and MS
                            // bolds St., each bolded stat wrapped in #2A373F instead of #14212A.
                            // Any other id, or a null filter, bolds nothing and orders the stats
                            // Mat, Dismissals, Catches, R/O, then C&B, C.B., St.
                            if (leaderBoardTypeFilter?.id.equals("MD", true)) {
                                detail =
                                    "<font color='#14212A'>" + "Mat: " + (if (leaderBoardModel.totalMatch.length < 2) "0" + leaderBoardModel.totalMatch else leaderBoardModel.totalMatch + "</font>") + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += ("<font color='#2A373F'>" + getHighlightedText(
                                    "Dismissals: " + leaderBoardModel.dismissal,
                                    true
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>")
                                detail += ("<font color='#14212A'>" + getHighlightedText(
                                    "Catches: " + leaderBoardModel.catches,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>")
                                detail += ("<font color='#14212A'>" + getHighlightedText(
                                    "St.: " + leaderBoardModel.stumpings,
                                    false
                                ) + "</font>")

                                moreDetails = "<font color='#14212A'>" + getHighlightedText(
                                    "R/O: " + leaderBoardModel.runOuts,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += ("<font color='#14212A'>" + getHighlightedText(
                                    "C&B: " + leaderBoardModel.caughtAndBowled,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>")
                                moreDetails += ("<font color='#14212A'>" + getHighlightedText(
                                    "C.B.: " + leaderBoardModel.caughtBehind,
                                    false
                                ) + "</font>")

                            } else if (leaderBoardTypeFilter?.id.equals("MC", true)) {
                                detail =
                                    "<font color='#14212A'>" + "Mat: " + (if (leaderBoardModel.totalMatch.length < 2) "0" + leaderBoardModel.totalMatch else leaderBoardModel.totalMatch + "</font>") + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += ("<font color='#14212A'>" + getHighlightedText(
                                    "Dismissals: " + leaderBoardModel.dismissal,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>")
                                detail += ("<font color='#2A373F'>" + getHighlightedText(
                                    "Catches: " + leaderBoardModel.catches,
                                    true
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>")
                                detail += ("<font color='#14212A'>" + getHighlightedText(
                                    "St.: " + leaderBoardModel.stumpings,
                                    false
                                ) + "</font>")

                                moreDetails = "<font color='#14212A'>" + getHighlightedText(
                                    "R/O: " + leaderBoardModel.runOuts,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += ("<font color='#14212A'>" + getHighlightedText(
                                    "C&B: " + leaderBoardModel.caughtAndBowled,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>")
                                moreDetails += ("<font color='#14212A'>" + getHighlightedText(
                                    "C.B.: " + leaderBoardModel.caughtBehind,
                                    false
                                ) + "</font>")
                            } else if (leaderBoardTypeFilter?.id.equals("MR", true)) {
                                detail = "<font color='#14212A'>" + "Mat: " + (if (leaderBoardModel.totalMatch.length < 2) "0" + leaderBoardModel.totalMatch else leaderBoardModel.totalMatch + "</font>") + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += ("<font color='#14212A'>" + getHighlightedText(
                                    "Dismissals: " + leaderBoardModel.dismissal,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>")
                                detail += ("<font color='#2A373F'>" + getHighlightedText(
                                    "R/O: " + leaderBoardModel.runOuts,
                                    true
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>")
                                detail += ("<font color='#14212A'>" + getHighlightedText(
                                    "St.: " + leaderBoardModel.stumpings,
                                    false
                                ) + "</font>")

                                moreDetails = "<font color='#14212A'>" + getHighlightedText(
                                    "Catches: " + leaderBoardModel.catches,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += ("<font color='#14212A'>" + getHighlightedText(
                                    "C&B: " + leaderBoardModel.caughtAndBowled,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>")
                                moreDetails += ("<font color='#14212A'>" + getHighlightedText(
                                    "C.B.: " + leaderBoardModel.caughtBehind,
                                    false
                                ) + "</font>")
                            } else if (leaderBoardTypeFilter?.id.equals("MS", true)) {
                                detail =
                                    "<font color='#14212A'>" + "Mat: " + (if (leaderBoardModel.totalMatch.length < 2) "0" + leaderBoardModel.totalMatch else leaderBoardModel.totalMatch + "</font>") + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += ("<font color='#14212A'>" + getHighlightedText(
                                    "Dismissals: " + leaderBoardModel.dismissal,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>")
                                detail += ("<font color='#14212A'>" + getHighlightedText(
                                    "R/O: " + leaderBoardModel.runOuts,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>")
                                detail += ("<font color='#2A373F'>" + getHighlightedText(
                                    "St.: " + leaderBoardModel.stumpings,
                                    true
                                ) + "</font>")

                                moreDetails = "<font color='#14212A'>" + getHighlightedText(
                                    "Catches: " + leaderBoardModel.catches,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += ("<font color='#14212A'>" + getHighlightedText(
                                    "C&B: " + leaderBoardModel.caughtAndBowled,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>")
                                moreDetails += ("<font color='#14212A'>" + getHighlightedText(
                                    "C.B.: " + leaderBoardModel.caughtBehind,
                                    false
                                ) + "</font>")
                            } else {

                                detail =
                                    "<font color='#14212A'>" + "Mat: " + (if (leaderBoardModel.totalMatch.length < 2) "0" + leaderBoardModel.totalMatch else leaderBoardModel.totalMatch + "</font>") + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += ("<font color='#14212A'>" + getHighlightedText(
                                    "Dismissals: " + leaderBoardModel.dismissal,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>")
                                detail += ("<font color='#14212A'>" + getHighlightedText(
                                    "Catches: " + leaderBoardModel.catches,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>")
                                detail += ("<font color='#14212A'>" + getHighlightedText(
                                    "R/O: " + leaderBoardModel.runOuts,
                                    false
                                ) + "</font>")

                                moreDetails = "<font color='#14212A'>" + getHighlightedText(
                                    "C&B: " + leaderBoardModel.caughtAndBowled,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += ("<font color='#14212A'>" + getHighlightedText(
                                    "C.B.: " + leaderBoardModel.caughtBehind,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>")
                                moreDetails += ("<font color='#14212A'>" + getHighlightedText(
                                    "St.: " + leaderBoardModel.stumpings,
                                    false
                                ) + "</font>")
                            }

                            leaderBoardModel.detail = detail
                            leaderBoardModel.moreDetails = moreDetails

                            leaderBoardModel.teamId = jsonObject.optInt("team_id")
                            itemList.add(leaderBoardModel)
                            // Called after every player row, so the ad check sees the running
                            // position; addBannerAds carries a worked example.
                            addBannerAds(itemList.size + itemArrayList.size + 1, itemList)
                        }

                        // First accepted response: the list and the adapter are created together,
                        // load-more is wired to rvDashboard, and the challenge card is fetched for
                        // the first time.
                        if (adapter == null) {
                            itemArrayList.addAll(itemList)
                            adapter = GlobalLeaderBoardAdapter(
                                requireActivity(),
                                R.layout.raw_leaderboard,
                                itemArrayList, type!!
                            )
                            adapter?.setEnableLoadMore(true)
                            binding?.rvDashboard?.adapter = adapter
                            // The click handler of this touch listener is empty, so taps on rows
                            // start nothing here.
                            binding?.rvDashboard?.addOnItemTouchListener(object : OnItemClickListener() {
                                override fun onSimpleItemClick(
                                    baseQuickAdapter: BaseQuickAdapter<*, *>?,
                                    view: View?,
                                    position: Int
                                ) {
                                }
                            })
                            adapter!!.setOnLoadMoreListener(this@GlobalLeaderBoardListFragment, binding?.rvDashboard)

                            // With no page data the footer is ended at once, since
                            // onLoadMoreRequested could never page anyway.
                            if (baseResponse != null && !baseResponse!!.hasPage()) {
                                adapter?.loadMoreEnd(true)
                            }

                            // The challenge request is made only when the adapter is first built;
                            // later reloads reuse the cached card through setChallengesData.
                            getChallengesData(
                                StateType.FIELDING,
                                ballType,
                                matchType ?: -1,
                                "ch_leaderboard"
                            )
                        } else {
                            // A reload swaps the whole data set, returns the scroll to the top,
                            // re-enables load-more that an earlier last page may have ended, and
                            // inserts the cached challenge card again.
                            if (clearList) {
                                adapter?.data?.clear()
                                itemArrayList.clear()
                                itemArrayList.addAll(itemList)
                                adapter?.setNewData(itemArrayList)
                                adapter?.setEnableLoadMore(true)
                                binding?.rvDashboard!!.scrollToPosition(0)
                                setChallengesData()
                            } else {
                                // Load-more appends the parsed page, ad rows included, through the
                                // adapter and takes the footer out of its loading state.
                                adapter?.addData(itemList)
                                adapter?.notifyDataSetChanged()
                                adapter!!.loadMoreComplete()
                            }
                            // A nextPage of 0 in a paged response is treated as the last page: the
                            // footer is ended and further scrolling stops requesting.
                            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                adapter?.loadMoreEnd(true)

                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Reopened even when parsing failed, so the user can still trigger another
                    // page.
                    loadmore = true

                    // An accepted response that leaves no rows shows the empty panel with a blank
                    // message and code 0, so the image and the reset button are visible.
                    if (itemArrayList.isEmpty()) {
                        emptyViewVisibility(0, true, "")
                    }
                }

            }
        )

    }

    /**
     * Same flow as getFieldingLeaderboard against the bowling endpoint, with MW as the default
     * ranking id and bowling stats in the summaries.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun getBowlingLeaderboard(nextPage: Long?, datetime: Long?, clearList: Boolean) {
        if (isLoading) {
            return
        }
        isLoading = true
        val load = ++loadCount
        loadmore = false
        emptyViewVisibility(0, false, "")
        // County falls back to 1 here, while state and city fall back to -1.
        ApiCallManager.enqueue(
            "get_bowl_leader_board",
            NorviRex.apiClient.getGlobalBowlingLeaderboard(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                matchType?.toInt() ?: -1,
                yearFilter?.id ?: "-1",
                ballType,
                overSlotFilter?.id ?: "-1",
                countyFilter?.id?.toIntOrNull() ?: 1,
                stateFilter?.id?.toIntOrNull() ?: -1,
                cityFilter?.id?.toIntOrNull() ?: -1,
                leaderBoardTypeFilter?.id ?: "MW",
                nextPage,
                datetime,
                50
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded || load != loadCount) {
                        return
                    }
                    isLoading = false
                    binding?.progressBar!!.visibility = View.GONE
                    binding?.shimmerView?.visibility = View.GONE
                    if (error != null) {
                        loadmore = true
                        Logger.d("getBowlingLeaderboard err $error")
                        if (adapter != null) {
                            adapter?.loadMoreFail()
                        }
                        if (nextPage != null && datetime != null && itemArrayList.size > 0) {
                            return
                        }
                        emptyViewVisibility(error.code, true, error.message)
                        return
                    }
                    this@GlobalLeaderBoardListFragment.baseResponse = baseResponse
                    val itemList = ArrayList<LeaderBoardModel>()
                    val data = baseResponse!!.data as JsonArray
                    if (clearList) {
                        itemArrayList.clear()
                    }
                    try {
                        if (nextPage == null && !isLastUpdatedDisplayed) {
                            isLastUpdatedDisplayed = true
                            val message = baseResponse.message
                            if (message != null) {
                                if (activity != null) {
                                    requireActivity().showBottomWarningBar(message)
                                }
                            }
                        }
                        val jsonArray = JSONArray(data.toString())
                        Logger.d("getBowlingLeaderboard $clearList $data")
                        for (i in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.getJSONObject(i)
                            val leaderBoardModel = LeaderBoardModel()
                            leaderBoardModel.playerId = jsonObject.optInt("player_id")
                            leaderBoardModel.isPlayerPro = jsonObject.optInt("is_player_pro")
                            leaderBoardModel.name = jsonObject.optString("name")
                            leaderBoardModel.profilePhoto = jsonObject.optString("profile_photo")
                            leaderBoardModel.totalMatch = jsonObject.optString("total_match")
                            leaderBoardModel.totalInnings = jsonObject.optString("innings")
                            leaderBoardModel.average = jsonObject.optString("avg")
                            leaderBoardModel.maiden = jsonObject.optString("maidens")
                            leaderBoardModel.totalWickets = jsonObject.optString("total_wickets")
                            leaderBoardModel.most3Wicket = jsonObject.optString("m3w")
                            leaderBoardModel.most5Wicket = jsonObject.optString("m5w")
                            leaderBoardModel.balls = jsonObject.optString("balls")
                            leaderBoardModel.highestWicket = jsonObject.optString("highest_wicket")
                            leaderBoardModel.economy = jsonObject.optString("economy")
                            leaderBoardModel.strikeRate = jsonObject.optString("SR")
                            // Here the city id is compared as the string -1, so only a null id or
                            // exactly -1 counts as no city; a non-numeric id leaves cityName
                            // unset.
                            if (cityFilter != null && cityFilter?.id == "-1") {
                                leaderBoardModel.cityName = jsonObject.optString("city_name")
                            } else if (cityFilter == null) {
                                leaderBoardModel.cityName = jsonObject.optString("city_name")
                            }
                            leaderBoardModel.rank = jsonObject.optInt("rank")
                            leaderBoardModel.associationTag = jsonObject.optString("association_tag")


                            var detail: String? = ""
                            var moreDetails: String? = ""
                            // MW bolds W, M3W bolds 3W and M5W bolds 5W, each moving that stat
                            // into the first line; any other id bolds nothing and shows Inn, W,
                            // Eco, Avg, then M, HW, SR.
                            if (leaderBoardTypeFilter?.id.equals("MW", true)) {
                                // Innings are padded to two characters, so 4 becomes 04 while 11
                                // stays 11.
                                detail =
                                    "<font color='#14212A'>" + " Inn: " + (if (leaderBoardModel.totalInnings.length < 2) "0" + leaderBoardModel.totalInnings else leaderBoardModel.totalInnings) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#2A373F'>" + getHighlightedText(
                                    "W: " + leaderBoardModel.totalWickets,
                                    true
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + getHighlightedText(
                                    "Eco: " + leaderBoardModel.economy,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + getHighlightedText(
                                    "SR: " + leaderBoardModel.strikeRate,
                                    false
                                ) + "</font>"

                                moreDetails =
                                    "<font color='#14212A'>" + getHighlightedText(
                                        "Avg: " + leaderBoardModel.average,
                                        false
                                    ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + getHighlightedText(
                                    "M: " + leaderBoardModel.maiden,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + getHighlightedText(
                                    "3W: " + leaderBoardModel.most3Wicket,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + getHighlightedText(
                                    "5W: " + leaderBoardModel.most5Wicket,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails +=
                                    "<font color='#14212A'>" + getHighlightedText(
                                        "HW: " + leaderBoardModel.highestWicket,
                                        false
                                    ) + "</font>"

                            } else if (leaderBoardTypeFilter?.id.equals("M3W", true)) {
                                detail =
                                    "<font color='#14212A'>" + " Inn: " + (if (leaderBoardModel.totalInnings.length < 2) "0" + leaderBoardModel.totalInnings else leaderBoardModel.totalInnings) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + getHighlightedText(
                                    "W: " + leaderBoardModel.totalWickets,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + getHighlightedText(
                                    "Eco: " + leaderBoardModel.economy,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#2A373F'>" + getHighlightedText(
                                    "3W: " + leaderBoardModel.most3Wicket,
                                    true
                                ) + "</font>"

                                moreDetails =
                                    "<font color='#14212A'>" + getHighlightedText(
                                        "Avg: " + leaderBoardModel.average,
                                        false
                                    ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + getHighlightedText(
                                    "M: " + leaderBoardModel.maiden,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + getHighlightedText(
                                    "5W: " + leaderBoardModel.most5Wicket,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + getHighlightedText(
                                    "HW: " + leaderBoardModel.highestWicket,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails +=
                                    "<font color='#14212A'>" + getHighlightedText(
                                        "SR: " + leaderBoardModel.strikeRate,
                                        false
                                    ) + "</font>"
                            } else if (leaderBoardTypeFilter?.id.equals("M5W", true)) {
                                detail =
                                    "<font color='#14212A'>" + " Inn: " + (if (leaderBoardModel.totalInnings.length < 2) "0" + leaderBoardModel.totalInnings else leaderBoardModel.totalInnings) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + getHighlightedText(
                                    "W: " + leaderBoardModel.totalWickets,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + getHighlightedText(
                                    "Eco: " + leaderBoardModel.economy,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#2A373F'>" + getHighlightedText(
                                    "5W: " + leaderBoardModel.most5Wicket,
                                    true
                                ) + "</font>"

                                moreDetails =
                                    "<font color='#14212A'>" + getHighlightedText(
                                        "Avg: " + leaderBoardModel.average,
                                        false
                                    ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + getHighlightedText(
                                    "M: " + leaderBoardModel.maiden,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + getHighlightedText(
                                    "3W: " + leaderBoardModel.most3Wicket,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + getHighlightedText(
                                    "HW: " + leaderBoardModel.highestWicket,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails +=
                                    "<font color='#14212A'>" + getHighlightedText(
                                        "SR: " + leaderBoardModel.strikeRate,
                                        false
                                    ) + "</font>"
                            } else {

                                detail =
                                    "<font color='#14212A'>" + " Inn: " + (if (leaderBoardModel.totalInnings.length < 2) "0" + leaderBoardModel.totalInnings else leaderBoardModel.totalInnings) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + getHighlightedText(
                                    "W: " + leaderBoardModel.totalWickets,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + getHighlightedText(
                                    "Eco: " + leaderBoardModel.economy,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + getHighlightedText(
                                    "Avg: " + leaderBoardModel.average,
                                    false
                                ) + "</font>"

                                moreDetails =
                                    "<font color='#14212A'>" + getHighlightedText(
                                        "M: " + leaderBoardModel.maiden,
                                        false
                                    ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + getHighlightedText(
                                    "HW: " + leaderBoardModel.highestWicket,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails +=
                                    "<font color='#14212A'>" + getHighlightedText(
                                        "SR: " + leaderBoardModel.strikeRate,
                                        false
                                    ) + "</font>"
                            }

                            leaderBoardModel.detail = detail
                            leaderBoardModel.moreDetails = moreDetails
                            leaderBoardModel.teamId = jsonObject.optInt("team_id")
                            itemList.add(leaderBoardModel)
                            addBannerAds(itemList.size + itemArrayList.size + 1, itemList)
                        }

                        if (adapter == null) {
                            // This path empties itemArrayList before filling it even when
                            // clearList is false.
                            itemArrayList.clear()
                            itemArrayList.addAll(itemList)
                            // Falls back to BOWLING when type is null instead of asserting it is
                            // set.
                            adapter = GlobalLeaderBoardAdapter(
                                requireActivity(),
                                R.layout.raw_leaderboard,
                                itemArrayList, type ?: StateType.BOWLING
                            )
                            adapter!!.setEnableLoadMore(true)
                            binding?.rvDashboard!!.adapter = adapter
                            binding?.rvDashboard!!.addOnItemTouchListener(object : OnItemClickListener() {
                                override fun onSimpleItemClick(
                                    baseQuickAdapter: BaseQuickAdapter<*, *>?,
                                    view: View?,
                                    position: Int
                                ) {
                                }
                            })
                            adapter!!.setOnLoadMoreListener(this@GlobalLeaderBoardListFragment, binding?.rvDashboard)

                            if (baseResponse != null && !baseResponse!!.hasPage()) {
                                adapter?.loadMoreEnd(true)
                            }
                            getChallengesData(
                                StateType.BOWLING,
                                ballType,
                                matchType ?: -1,
                                "ch_leaderboard"
                            )
                        } else {
                            if (clearList) {
                                adapter?.data?.clear()
                                itemArrayList.clear()
                                itemArrayList.addAll(itemList)
                                adapter?.setNewData(itemArrayList)
                                adapter?.setEnableLoadMore(true)
                                binding?.rvDashboard!!.scrollToPosition(0)
                                setChallengesData()
                            } else {
                                adapter?.addData(itemList)
                                adapter?.notifyDataSetChanged()
                                adapter!!.loadMoreComplete()
                            }
                            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                adapter?.loadMoreEnd(true)

                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    loadmore = true

                    if (itemArrayList.size == 0) {
                        emptyViewVisibility(0, true, "")

                    }

                }
            }
        )
    }

    /**
     * Same flow for batting, with MR as the default ranking id. Here the list is cleared inside
     * its own try block, and the parsing block catches any Exception rather than only
     * JSONException, so failures in the adapter calls also fall through to the loadmore reset and
     * empty check below.
     */
    fun getBattingLeaderboard(nextPage: Long?, datetime: Long?, clearList: Boolean) {
        if (isLoading) {
            return
        }
        isLoading = true
        val load = ++loadCount
        loadmore = false
        emptyViewVisibility(0, false, "")
        ApiCallManager.enqueue(
            "get_bat_leader_board",
            NorviRex.apiClient.getGlobalBattingLeaderboard(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                matchType?.toInt() ?: -1,
                yearFilter?.id ?: "-1",
                ballType,
                overSlotFilter?.id ?: "-1",
                countyFilter?.id?.toIntOrNull() ?: 1,
                stateFilter?.id?.toIntOrNull() ?: -1,
                cityFilter?.id?.toIntOrNull() ?: -1,
                leaderBoardTypeFilter?.id ?: "MR",
                nextPage,
                datetime,
                50
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded || load != loadCount) {
                        return
                    }
                    isLoading = false
                    binding?.progressBar?.visibility = View.GONE
                    binding?.shimmerView?.visibility = View.GONE
                    if (error != null) {
                        loadmore = true
                        Logger.d("getBattingLeaderboard err $error")
                        if (adapter != null) {
                            adapter?.loadMoreFail()
                        }
                        if (nextPage != null && datetime != null && itemArrayList.size > 0) {
                            return
                        }
                        emptyViewVisibility(error.code, true, error.message)
                        return
                    }
                    this@GlobalLeaderBoardListFragment.baseResponse = baseResponse
                    val jsonArray = ArrayList<LeaderBoardModel>()
                    val data = baseResponse!!.data as JsonArray
                    try {
                        if (clearList) {
                            itemArrayList.clear()
                        }
                        if (nextPage == null && !isLastUpdatedDisplayed) {
                            isLastUpdatedDisplayed = true
                            val message = baseResponse.message
                            if (message != null) {
                                if (activity != null) {
                                    requireActivity().showBottomWarningBar(message)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    try {
                        val jArr = JSONArray(data.toString())
                        Logger.d("getBattingLeaderboard $data")
                        for (i in 0 until jArr.length()) {
                            val jObj = jArr.getJSONObject(i)
                            val leaderBoardModel = LeaderBoardModel()
                            leaderBoardModel.playerId = (jObj.optInt("player_id"))
                            leaderBoardModel.isPlayerPro = (jObj.optInt("is_player_pro"))

                            leaderBoardModel.name = jObj.optString("name")
                            leaderBoardModel.profilePhoto = jObj.optString("profile_photo")
                            leaderBoardModel.totalMatch = jObj.optString("total_match")
                            leaderBoardModel.totalInnings = jObj.optString("innings")
                            leaderBoardModel.average = jObj.optString("avg")
                            // Reads not-outs from no, falling back to not when no is absent; if
                            // both are missing the value is an empty string.
                            leaderBoardModel.notOut = jObj.optString("no", jObj.optString("not"))
                            leaderBoardModel.fours = jObj.optString("fours")
                            leaderBoardModel.sixes = jObj.optString("sixes")
                            leaderBoardModel.balls = jObj.optString("balls")
                            leaderBoardModel.runs = jObj.optString("runs")

                            // 50+ and 100+ are literal JSON keys of the row.
                            leaderBoardModel.t50Plus = jObj.optString("50+")
                            leaderBoardModel.t100Plus = jObj.optString("100+")
                            leaderBoardModel.strikeRate = jObj.optString("SR")
                            leaderBoardModel.highScore =
                                jObj.optString("highest_individual_score")

                            if (cityFilter != null && cityFilter?.id == "-1") {
                                leaderBoardModel.cityName = jObj.optString("city_name")
                            } else if (cityFilter == null) {
                                leaderBoardModel.cityName = jObj.optString("city_name")
                            }
                            leaderBoardModel.rank = jObj.optInt("rank")
                            leaderBoardModel.associationTag = jObj.optString("association_tag")

                            var detail: String? = ""
                            var moreDetails: String? = ""


                            // MR bolds Runs, M300 bolds Strike Rate, M50 bolds 50+ and M100 bolds
                            // 100+, which stays in the second line; any other id keeps the MR
                            // layout without bold.
                            if (leaderBoardTypeFilter?.id.equals("MR", true)) {
                                detail =
                                    "<font color='#14212A'>" + " Inn: " + (if (leaderBoardModel.totalInnings.length < 2) "0" + leaderBoardModel.totalInnings else leaderBoardModel.totalInnings) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#2A373F'>" + getHighlightedText(
                                    "Runs: " + leaderBoardModel.runs,
                                    true
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + getHighlightedText(
                                    "Avg: " + leaderBoardModel.average,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + getHighlightedText(
                                    "50+: " + leaderBoardModel.t50Plus,
                                    false
                                ) + "</font>"

                                moreDetails =
                                    "<font color='#14212A'>" + getHighlightedText(
                                        "100+: " + leaderBoardModel.t100Plus,
                                        false
                                    ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + getHighlightedText(
                                    "SR: " + leaderBoardModel.strikeRate,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + getHighlightedText(
                                    "HS: " + leaderBoardModel.highScore,
                                    false
                                ) + "</font>"
                            } else if (leaderBoardTypeFilter?.id.equals("M300", true)) {
                                detail =
                                    "<font color='#14212A'>" + " Inn: " + (if (leaderBoardModel.totalInnings.length < 2) "0" + leaderBoardModel.totalInnings else leaderBoardModel.totalInnings) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + getHighlightedText(
                                    "Runs: " + leaderBoardModel.runs,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#2A373F'>" + getHighlightedText(
                                    "Strike Rate: " + leaderBoardModel.strikeRate,
                                    true
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + getHighlightedText(
                                    "Avg: " + leaderBoardModel.average,
                                    false
                                ) + "</font>"

                                moreDetails =
                                    "<font color='#14212A'>" + getHighlightedText(
                                        "50+: " + leaderBoardModel.t50Plus,
                                        false
                                    ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + getHighlightedText(
                                    "100+: " + leaderBoardModel.t100Plus,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + getHighlightedText(
                                    "HS: " + leaderBoardModel.highScore,
                                    false
                                ) + "</font>"
                            } else if (leaderBoardTypeFilter?.id.equals("M50", true)) {
                                detail =
                                    "<font color='#14212A'>" + " Inn: " + (if (leaderBoardModel.totalInnings.length < 2) "0" + leaderBoardModel.totalInnings else leaderBoardModel.totalInnings) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + getHighlightedText(
                                    "Runs: " + leaderBoardModel.runs,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + getHighlightedText(
                                    "Avg: " + leaderBoardModel.average,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#2A373F'>" + getHighlightedText(
                                    "50+: " + leaderBoardModel.t50Plus,
                                    true
                                ) + "</font>"

                                moreDetails =
                                    "<font color='#14212A'>" + getHighlightedText(
                                        "100+: " + leaderBoardModel.t100Plus,
                                        false
                                    ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + getHighlightedText(
                                    "SR: " + leaderBoardModel.strikeRate,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + getHighlightedText(
                                    "HS: " + leaderBoardModel.highScore,
                                    false
                                ) + "</font>"
                            } else if (leaderBoardTypeFilter?.id.equals("M100", true)) {
                                detail =
                                    "<font color='#14212A'>" + " Inn: " + (if (leaderBoardModel.totalInnings.length < 2) "0" + leaderBoardModel.totalInnings else leaderBoardModel.totalInnings) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + getHighlightedText(
                                    "Runs: " + leaderBoardModel.runs,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + getHighlightedText(
                                    "Avg: " + leaderBoardModel.average,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + getHighlightedText(
                                    "50+: " + leaderBoardModel.t50Plus,
                                    false
                                ) + "</font>"

                                moreDetails =
                                    "<font color='#2A373F'>" + getHighlightedText(
                                        "100+: " + leaderBoardModel.t100Plus,
                                        true
                                    ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + getHighlightedText(
                                    "SR: " + leaderBoardModel.strikeRate,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + getHighlightedText(
                                    "HS: " + leaderBoardModel.highScore,
                                    false
                                ) + "</font>"
                            } else {

                                detail =
                                    "<font color='#14212A'>" + " Inn: " + (if (leaderBoardModel.totalInnings.length < 2) "0" + leaderBoardModel.totalInnings else leaderBoardModel.totalInnings) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + getHighlightedText(
                                    "Runs: " + leaderBoardModel.runs,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + getHighlightedText(
                                    "Avg: " + leaderBoardModel.average,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + getHighlightedText(
                                    "50+: " + leaderBoardModel.t50Plus,
                                    false
                                ) + "</font>"

                                moreDetails =
                                    "<font color='#14212A'>" + getHighlightedText(
                                        "100+: " + leaderBoardModel.t100Plus,
                                        false
                                    ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + getHighlightedText(
                                    "SR: " + leaderBoardModel.strikeRate,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + getHighlightedText(
                                    "HS: " + leaderBoardModel.highScore,
                                    false
                                ) + "</font>"
                            }

                            leaderBoardModel.detail = detail
                            leaderBoardModel.moreDetails = moreDetails
                            leaderBoardModel.teamId = jObj.optInt("team_id")
                            jsonArray.add(leaderBoardModel)
                            // The page list here is named jsonArray but holds LeaderBoardModel
                            // rows; the ad position count works as in the other loaders.
                            addBannerAds(jsonArray.size + itemArrayList.size + 1, jsonArray)
                        }

                        if (adapter == null) {
                            itemArrayList.addAll(jsonArray)
                            adapter = GlobalLeaderBoardAdapter(
                                requireActivity(),
                                R.layout.raw_leaderboard,
                                itemArrayList, type!!
                            )
                            adapter?.setEnableLoadMore(true)
                            binding?.rvDashboard?.adapter = adapter
                            binding?.rvDashboard?.addOnItemTouchListener(object : OnItemClickListener() {
                                override fun onSimpleItemClick(
                                    baseQuickAdapter: BaseQuickAdapter<*, *>?,
                                    view: View?,
                                    position: Int
                                ) {
                                }
                            })
                            adapter!!.setOnLoadMoreListener(this@GlobalLeaderBoardListFragment, binding?.rvDashboard)

                            if (baseResponse != null && !baseResponse!!.hasPage()) {
                                adapter?.loadMoreEnd(true)
                            }

                            getChallengesData(
                                StateType.BATTING,
                                ballType,
                                matchType ?: -1,
                                "ch_leaderboard"
                            )
                        } else {
                            if (clearList) {
                                adapter?.data?.clear()
                                itemArrayList.clear()
                                itemArrayList.addAll(jsonArray)
                                adapter?.setNewData(itemArrayList)
                                adapter?.setEnableLoadMore(true)
                                binding?.rvDashboard?.scrollToPosition(0)
                                setChallengesData()

                            } else {
                                adapter?.addData(jsonArray)
                                adapter?.notifyDataSetChanged()
                                adapter!!.loadMoreComplete()
                            }
                            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                adapter?.loadMoreEnd(true)

                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    loadmore = true

                    if (itemArrayList.size == 0) {

                        emptyViewVisibility(0, true, "")
                    }
                }
            }

        )
    }

    /**
     * Wraps the text in a bold tag when highlight is true and returns it unchanged otherwise, so
     * Runs: 120 becomes <b>Runs: 120</b>.
     */
    fun getHighlightedText(messge: String, highlight: Boolean): String {

        return if (highlight) {
            "<b>$messge</b>"
        } else
            messge
    }

    /**
     * Called by the adapter when the footer scrolls into view. It pages only when no request is
     * running and the last response has page data with a next page, passing the stored nextPage
     * and datetime with clearList false so rows are appended.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (loadmore && baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {

            // BATTING and FIELDING get their own loaders; every other type, MVP and null included,
            // uses the bowling loader.
            if (type == StateType.BATTING) {
                Logger.d("Load more")
                getBattingLeaderboard(
                    baseResponse!!.page.nextPage,
                    baseResponse!!.page.datetime,
                    false
                )
            } else if (type == StateType.FIELDING) {
                getFieldingLeaderboard(
                    baseResponse!!.page.nextPage,
                    baseResponse!!.page.datetime,
                    false
                )
            } else {
                getBowlingLeaderboard(
                    baseResponse!!.page.nextPage,
                    baseResponse!!.page.datetime,
                    false
                )
            }
        } else {
            // Otherwise the footer is set to its end state after a 1500 ms delay, posted to the
            // calling thread's looper.
            Handler().postDelayed({
                adapter?.loadMoreEnd(true)
            }, 1500)
        }
    }

    /**
     * Renders v into a new ARGB_8888 bitmap of the given size: its background drawable first, or
     * plain white when there is none, then the view itself.
     */
    fun loadBitmapFromView(v: View, width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val c = Canvas(bitmap)
        // Lays the view out again at its current bounds before drawing.
        v.layout(v.left, v.top, v.right, v.bottom)
        val bgDrawable = v.background
        if (bgDrawable != null)
            bgDrawable.draw(c)
        else
            c.drawColor(Color.WHITE)
        v.draw(c)
        return bitmap
    }

    /**
     * Composes a share image from top to bottom: the logo, a header naming the ranking and
     * location, the visible list rows and a footer with the website text. Returns null when the
     * list has no children or anything throws, including a missing binding.
     */
    fun getShareBitmap(): Bitmap? {
        try {
            if (binding?.rvDashboard?.childCount!! > 0) {
                val c = binding?.rvDashboard?.getChildAt(0)

                // The list bitmap's height is the first child's height times the child count, so
                // six children with the first one 200 px tall give 1200 px whatever the other rows
                // measure.
                val b = loadBitmapFromView(
                    binding?.rvDashboard!!,
                    binding?.rvDashboard?.width ?: 0,
                    c!!.height * binding?.rvDashboard?.childCount!!
                )
                val cs = Canvas(b)
                binding?.rvDashboard?.draw(cs)

                // The logo's own pixel size sets the top margin, its centring and where the header
                // and list start below.
                val logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)

                // Footer with the website link
                val bd: Bitmap =
                    Bitmap.createBitmap(cs.width, 80, Bitmap.Config.ARGB_8888)

                val csd = Canvas(bd)

                val paint: Paint =
                    getPaint(
                        requireActivity(),
                        R.color.grayscale80,
                        40f,
                        R.font.secondary_regular_400
                    )

                // Drawn at x equal to half the width with baseline 30 px; whether the text is
                // centred there depends on the alignment getPaint sets.
                csd.drawText(
                    getString(R.string.website_link),
                    (csd.width / 2).toFloat(),
                    30f,
                    paint
                )

                // Header with the leaderboard type and location
                val bhead = Bitmap.createBitmap(cs.width, 120, Bitmap.Config.ARGB_8888)
                val csh = Canvas(bhead)
                csh.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale10))

                val headPaint: Paint =
                    getPaint(
                        requireActivity(),
                        R.color.grayscale80,
                        Utils.sp2px(resources, 16f).toFloat(),
                        R.font.secondary_medium_500
                    )

                // Header text is the ranking filter's name, the word in and the location text
                // written by setLeaderBoardData, at baseline 70 px in a 120 px strip; csd.width
                // serves here because both strips are cs.width wide.
                csh.drawText(
                    "${leaderBoardTypeFilter?.name} in ${binding?.tvChangeLocation?.text}",
                    (csd.width / 2).toFloat(),
                    70f,
                    headPaint
                )

                // Worked example with a 100 px logo, a 120 px header, a 1200 px list and an 80 px
                // footer: the image is 1500 px tall, the logo sits at y 10, the header at 110, the
                // list at 230 and the footer at 1445.
                val bshare =
                    Bitmap.createBitmap(
                        b.width,
                        bhead.height + b.height + logo.height + bd.height,
                        Bitmap.Config.ARGB_8888
                    )
                val css = Canvas(bshare)
                css.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale10))
                css.drawBitmap(logo, (b.width / 2 - logo.width / 2).toFloat(), 10f, null)
                css.drawBitmap(bhead, 0F, (logo.height + 10).toFloat(), null)
                css.drawBitmap(b, 0F, (bhead.height + logo.height + 10).toFloat(), null)
                css.drawBitmap(bd, 0F, (bhead.height + logo.height + b.height + 25).toFloat(), null)

                return bshare
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Returns the share text from the last accepted list response, or null before any response has
     * been accepted.
     */
    fun getShareMessage(): String? {
        if (baseResponse != null) {
            return baseResponse!!.shareMessage
        }
        return null
    }

    /**
     * Reacts to the filter spinners. spinnerFilter ignores its first call, then reloads the
     * current type from the first page; the team and tournament spinners reload at once and set
     * the matching isForFilter flag first.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

        when ((parent as Spinner).id) {

            R.id.spinnerFilter -> {
                if (initSpinListener) {
                    initSpinListener = false
                    return
                }

                if (type == StateType.BATTING) {
                    isForFilterBattingTeam = false
                    Logger.d("On iTem select")
                    getBattingLeaderboard(null, null, true)
                } else if (type == StateType.FIELDING) {
                    isForFilterBowlerTeam = false
                    getFieldingLeaderboard(null, null, true)
                } else {
                    isForFilterBowlerTeam = false
                    getBowlingLeaderboard(null, null, true)
                }

            }

            // For MVP only the flag is set and no request starts.
            R.id.spinnerFilterTeam, R.id.spinnerFilterTournament -> {
                if (type == StateType.BATTING) {
                    isForFilterBattingTeam = true
                    Logger.d("On iTem select")
                    getBattingLeaderboard(null, null, true)
                } else if (type == StateType.FIELDING) {
                    isForFilterBowlerTeam = true
                    getFieldingLeaderboard(null, null, true)
                } else if (type == StateType.MVP) {
                    isForFilterMvpTeam = true
                } else {
                    isForFilterBowlerTeam = true
                    getBowlingLeaderboard(null, null, true)
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * Entry point for a filter change from the host: stores every filter, rewrites the header,
     * starts a first-page reload for the current type and sends a new banner request. Does nothing
     * while the fragment is not attached.
     */
    fun setLeaderBoardData(
        matchType: Int?, ballType: String?, leaderBoardTypeFilter: FilterModel?, yearFilter: FilterModel?,
        overSlotFilter: FilterModel?, countyFilter: FilterModel?, stateFilter: FilterModel?, cityFilter: FilterModel?
    ) {

        if (!isAdded)
            return

        // Hidden again by the list response handler on success or error.
        binding?.progressBar?.visibility = View.VISIBLE

        // When Utils.isEmptyString reports the new value empty, the old value is kept, and LEATHER
        // is restored only if the old one is empty too.
        if (!Utils.isEmptyString(ballType)) {
            this.ballType = ballType
        } else if (Utils.isEmptyString(this@GlobalLeaderBoardListFragment.ballType)) {
            this@GlobalLeaderBoardListFragment.ballType = "LEATHER"
        }
        // The remaining filters are replaced as given, null included; a null filter makes each
        // request send its default id.
        this.matchType = matchType

        this.leaderBoardTypeFilter = leaderBoardTypeFilter
        this.yearFilter = yearFilter
        this.overSlotFilter = overSlotFilter
        this.countyFilter = countyFilter
        this.stateFilter = stateFilter
        this.cityFilter = cityFilter

        binding?.tvFilterTime?.text = leaderBoardTypeFilter?.name
        binding?.tvPostLocation?.text = "in"

        var overs = ""

        if (overSlotFilter != null)
            // Overs text example: an over slot with id 5 named 20 gives , 20 Overs, while the slot
            // with id 3 gets its name with no Overs suffix.
            overs = ", " + overSlotFilter.name + if (overSlotFilter.id == "3") "" else " Overs"

        // Location shows the most specific place with a positive id: city, then state, then
        // county, each followed by the year name and overs in parentheses, for example Leeds (All
        // Time, 20 Overs). If none qualifies, the location text keeps its earlier value.
        if (cityFilter != null && Integer.parseInt(cityFilter.id!!) > 0) {
            binding?.tvChangeLocation?.text =
                cityFilter.name + " (" + yearFilter?.name + overs + ")"
        } else if (stateFilter != null && Integer.parseInt(stateFilter.id!!) > 0) {
            binding?.tvChangeLocation?.text =
                stateFilter.name + " (" + yearFilter?.name + overs + ")"
        } else if (countyFilter != null && Integer.parseInt(countyFilter.id!!) > 0) {
            binding?.tvChangeLocation?.text =
                countyFilter.name + " (" + yearFilter?.name + overs + ")"
        }

        // An earlier list request still in flight does not hold up this reload. Its response is
        // dropped, so the list shows only rows fetched with the new filters.
        isLoading = false
        // Each loader starts at page null with clearList true, so an existing adapter gets a fresh
        // data set scrolled to the top.
        when (type) {
            StateType.BATTING -> {
                getBattingLeaderboard(null, null, true)
            }

            StateType.FIELDING -> {
                getFieldingLeaderboard(null, null, true)
            }

            else -> {
                getBowlingLeaderboard(null, null, true)
            }
        }

        // The banner request has no in-flight guard, so each filter change sends one and the last
        // non-empty response to arrive sets promotionAdModel.
        getDTPSponsorBannerData()

    }


    /**
     * Cancels the three list requests by the tags they were enqueued under when the fragment
     * stops; the banner request, tagged getDTPSponsorBannerData, is left running.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("get_bat_leader_board")
        ApiCallManager.cancelCall("get_bowl_leader_board")
        ApiCallManager.cancelCall("get_field_leader_board")
        super.onStop()
    }

    /**
     * Asks the shared helper for the leaderboard challenge, passing the enum name of type such as
     * BATTING, the ball type, match type and source; a result is cast to ChallengesData, cached
     * and inserted, while errors are ignored and the list simply has no card.
     */
    fun getChallengesData(
        type: StateType,
        selectedBallType: String?,
        selectedMatchType: Int,
        sourceType: String?
    ) {
        getChallengesDataForLeaderboard(requireActivity(),
            object : OnCallBackResponse {
                override fun doOnSuccess(result: Any?) {
                    setChallengeData(result as ChallengesData)
                    setChallengesData()
                }

                override fun doOnError(error: Any?) {

                }
            }, type.name, selectedBallType, selectedMatchType, sourceType
        )
    }
}
