/*
 * Shows one player's career statistics for a single stat type, split into up to ten sections such
 * as overall, leather ball, tennis ball, hundred, pair, international and domestic. setData stores
 * the player, filters and filter count, then for signed-in users goes through
 * PaywallConfigManager: an unlocked placement calls the stats API, a locked one reads the bundled
 * asset sample_response.json, and both paths end in handlePlayerStatResponseOptimised. That method
 * clears the shared header and row lists, and processBallTypeData refills each section and
 * attaches its adapters and lock overlay. Click handlers bound in onViewCreated switch sections
 * between table and grid and open compare or wagon wheel screens using the stored playerId,
 * statType and queryMap.
 */
package com.norvirex.norvirex.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.PaywallConfigManager
import com.norvirex.android.util.PaywallPlacements
import com.norvirex.android.util.PlayerInsightsSources
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.Utils
import com.norvirex.android.util.checkAllowToDisplayAds
import com.norvirex.android.util.checkIsBehindPayWallFeatures
import com.norvirex.android.util.getCurrentUserId
import com.norvirex.android.util.isNorviRex
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.android.util.readJsonFromAssetsAsync
import com.norvirex.android.util.setLockView
import com.norvirex.android.util.setProPrivilegeAnimation
import com.norvirex.android.util.startPlayerInsightsActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentPlayerStatsV1Binding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.insights.PlayerCareerWagonWheelActivityKt
import com.norvirex.norvirex.model.PaywallConfig
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.onboarding.LoginActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import io.ktor.util.logging.constants.AssortedStrings
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * The row lists and header lists are fields that outlive a single response, so every response
 * handler clears them before refilling; the binding can be null at any time after onDestroyView,
 * so each view access goes through the safe call operator.
 */
class PlayerStatsChildFragmentKt : Fragment() {
    /**
     * Set in onCreateView and nulled in onDestroyView; API callbacks and delayed posts reach the
     * views only through binding?. so they do nothing once the view is gone.
     */
    private var binding: FragmentPlayerStatsV1Binding? = null
    /**
     * Read by every table-view switch except the overall one; while it is false, the pro check in
     * those handlers can stop the switch to table view.
     */
    private var isRewardGranted = false
    /**
     * These seven flags are all reset to false by setData at the start of each load.
     */
    private var isOverAllGridAdapterSet = false
    private var isLeatherBallGridAdapterSet = false
    private var isTennisBallGridAdapterSet = false
    private var isOtherBallGridAdapterSet = false
    private var isBoxCricketGridAdapterSet = false
    private var isHundredGridAdapterSet = false
    private var isPairCricketGridAdapterSet = false
    /**
     * Set by newInstance and restored from saved state. It is uppercased for the API call,
     * compared with "batting" and "bowling" to decide whether wagon wheel links show, turned into
     * the isBatsman extra, and formatted into the empty-state messages.
     */
    var statType: String? = "batting"
    /**
     * Stays -1 until setData runs. Comparing it with getCurrentUserId() picks the own-profile
     * paywall placement and decides whether compare passes a parsed profile.
     */
    private var playerId = -1
    /**
     * Active filter count from setData; any value above zero makes the empty state use the
     * filter-specific message instead of the plain one.
     */
    private var filterCount = 0
    /**
     * Filter parameters from setData. They are sent as query parameters to the stats API and
     * copied into a Bundle for every wagon wheel screen, so both see the same filters.
     */
    private var queryMap: Map<String, String?> = mutableMapOf()
    /**
     * Column keys parsed from the response "headers" array. Element 0 becomes the key for the left
     * title bar and the remaining elements become the value columns in valueTitles.
     */
    private var headers: ArrayList<String>? = ArrayList()
    private var hundredHeaders: ArrayList<String>? = ArrayList()
    private var pairHeaders: ArrayList<String>? = ArrayList()
    /**
     * Holds headers without its first element and is rebuilt on each response; for example,
     * headers ["A","B","C"] gives ["B","C"]. The hundred and pair lists below follow the same rule
     * for their own headers.
     */
    private val valueTitles = ArrayList<String>()
    private val hundredValueTitles = ArrayList<String>()
    private val pairCricketValueTitles = ArrayList<String>()
    /**
     * Each section list holds, at index 0, a header row that maps every header to itself, then one
     * map per JSON object from that section's array with every value stored as a string.
     */
    private var overAllData = ArrayList<HashMap<String, String>>()
    private var internationData = ArrayList<HashMap<String, String>>()
    private var domesticData = ArrayList<HashMap<String, String>>()
    private var otherData = ArrayList<HashMap<String, String>>()
    private var leatherBallData = ArrayList<HashMap<String, String>>()
    private var tennisBallData = ArrayList<HashMap<String, String>>()
    private var otherBallData = ArrayList<HashMap<String, String>>()
    private var boxCricketData = ArrayList<HashMap<String, String>>()
    private var hundredBallData = ArrayList<HashMap<String, String>>()
    private var pairCricketData = ArrayList<HashMap<String, String>>()

    // Reusable data class for view bundling
    data class BallTypeViews(
        val container: View?,
        val recyclerView: RecyclerView?,
        val recyclerViewLeftTitle: RecyclerView?,
        val recyclerViewGridView: RecyclerView?,
        val lockOverlayBinding: RawLockInsightCardOverlayBinding?
    )


    /**
     * Created lazily the first time initBannerAd passes its checks and then kept, so later loads
     * reuse the same AdsManager.
     */
    private var adsManager: AdsManager? = null

    /**
     * Binds every click handler once per created view. statType is read here rather than at click
     * time for the wagon wheel visibility, so the links match the type the fragment held when its
     * view was made.
     */
    private fun bindWidgetEventHandler() {
        binding?.let { bindingLet ->
            bindingLet.tvCompareInsights.setOnClickListener {
                // Guests get a login toast and nothing opens; each wagon wheel link below starts
                // with the same guard.
                if (NorviRex.getApp().isGuestUser) {
                    Utils.showToast(activity, getString(R.string.please_login_msg), 3, false)
                    return@setOnClickListener
                }
                // On the profile screen the viewed player's profile JSON is parsed into
                // PlayerDataItem and passed as the player to compare against; when the viewed
                // player is the current user, null is passed. Both branches start insights with
                // the current user's id, not the viewed playerId.
                if (activity is PlayerProfileActivity) {
                    val playerProfileJson = (activity as PlayerProfileActivity).playerProfileJson
                    var playerProfile: PlayerDataItem? =
                        if (playerId != getCurrentUserId()) {
                            Gson().fromJson(
                                playerProfileJson.toString(),
                                PlayerDataItem::class.java
                            )
                        } else {
                            null
                        }
                    context?.startPlayerInsightsActivity(
                        playerId = getCurrentUserId(),
                        screenName = PlayerInsightsSources.PLAYER_STATS_COMPARE.source,
                        displayAs = "compare",
                        playersList = null,
                        playerProfile
                    )
                } else {
                    context?.startPlayerInsightsActivity(
                        playerId = getCurrentUserId(),
                        screenName = PlayerInsightsSources.PLAYER_STATS_COMPARE.source,
                        displayAs = "compare",
                        playersList = null
                    )
                }
            }

            // Delegates to the label's handler so the row and its label share one set of guest
            // checks.
            bindingLet.lnrCompareInsights.setOnClickListener {
                bindingLet.tvCompareInsights.callOnClick()
            }

            // The overall switch has no pro check. When the table is visible, a tap hides the
            // table and lottieView and shows the grid with the list icon; otherwise it does the
            // reverse and sets the grid icon.
            bindingLet.imgOverAllSwitchView.setOnClickListener {
                if (bindingLet.lnrOverAllTableView.isVisible) {
                    bindingLet.lnrOverAllTableView.visibility = View.GONE
                    bindingLet.lottieView.visibility = View.GONE
                    bindingLet.recyclerViewOverAllGridView.visibility = View.VISIBLE
                    bindingLet.imgOverAllSwitchView.setImageResource(R.drawable.ic_list_view)
                } else {
                    bindingLet.lnrOverAllTableView.visibility = View.VISIBLE
                    bindingLet.lottieView.visibility = View.VISIBLE
                    bindingLet.recyclerViewOverAllGridView.visibility = View.GONE
                    bindingLet.imgOverAllSwitchView.setImageResource(R.drawable.ic_grid_view)
                }
            }

            // Going from table to grid is never blocked; only the switch from grid to table passes
            // through the pro check in the else branch.
            bindingLet.imgLeatherBallSwitchView.setOnClickListener {
                if (bindingLet.lnrLeatherBallTableView.isVisible) {
                    bindingLet.lnrLeatherBallTableView.visibility = View.GONE
                    bindingLet.recyclerViewLeatherBallGridView.visibility = View.VISIBLE
                    bindingLet.imgLeatherBallSwitchView.setImageResource(R.drawable.ic_list_view)

                } else {
                    // Taken together with the inner condition, the sheet opens only when no reward
                    // was granted, isTableViewPayWallEnable() is true, the user is not pro, and
                    // checkIsBehindPayWallFeatures returns true. Example: playerStatsTableView 1,
                    // a non-pro user and a true behind-paywall check lead to the sheet opening and
                    // the table staying hidden. With playerStatsTableView 0, the inner condition
                    // fails and the table is shown.
                    if (!isRewardGranted && (!isTableViewPayWallEnable() || !isProUser())) {
                        if (checkIsBehindPayWallFeatures(requireActivity()) && isTableViewPayWallEnable()) {
                            openBottomSheetForBecomePro()
                            return@setOnClickListener
                        }
                    }
                    bindingLet.lnrLeatherBallTableView.visibility = View.VISIBLE
                    bindingLet.recyclerViewLeatherBallGridView.visibility = View.GONE
                    bindingLet.imgLeatherBallSwitchView.setImageResource(R.drawable.ic_grid_view)

                }
            }
            // The international handler repeats the leather toggle and pro check for its own
            // views; the domestic, others, tennis, other ball, box, hundred and pair handlers
            // below do the same.
            bindingLet.imgInternationSwitchView.setOnClickListener {
                if (bindingLet.lnrInternationTableView.isVisible) {
                    bindingLet.lnrInternationTableView.visibility = View.GONE
                    bindingLet.recyclerViewInternationGridView.visibility = View.VISIBLE
                    bindingLet.imgInternationSwitchView.setImageResource(R.drawable.ic_list_view)
                } else {
                    if (!isRewardGranted && (!isTableViewPayWallEnable() || !isProUser())) {
                        if (checkIsBehindPayWallFeatures(requireActivity()) && isTableViewPayWallEnable()) {
                            openBottomSheetForBecomePro()
                            return@setOnClickListener
                        }
                    }
                    bindingLet.lnrInternationTableView.visibility = View.VISIBLE
                    bindingLet.recyclerViewInternationGridView.visibility = View.GONE
                    bindingLet.imgInternationSwitchView.setImageResource(R.drawable.ic_grid_view)
                }
            }

            bindingLet.imgDomesticSwitchView.setOnClickListener {
                if (bindingLet.lnrDomesticTableView.isVisible) {
                    bindingLet.lnrDomesticTableView.visibility = View.GONE
                    bindingLet.recyclerViewDomesticGridView.visibility = View.VISIBLE
                    bindingLet.imgDomesticSwitchView.setImageResource(R.drawable.ic_list_view)
                } else {
                    if (!isRewardGranted && (!isTableViewPayWallEnable() || !isProUser())) {
                        if (checkIsBehindPayWallFeatures(requireActivity()) && isTableViewPayWallEnable()) {
                            openBottomSheetForBecomePro()
                            return@setOnClickListener
                        }
                    }
                    bindingLet.lnrDomesticTableView.visibility = View.VISIBLE; bindingLet.recyclerViewDomesticGridView.visibility = View.GONE
                    bindingLet.imgDomesticSwitchView.setImageResource(R.drawable.ic_grid_view)
                }
            }
            bindingLet.imgOtherDataSwitchView.setOnClickListener {
                if (bindingLet.lnrOtherDataTableView.isVisible) {
                    bindingLet.lnrOtherDataTableView.visibility = View.GONE; bindingLet.recyclerViewOtherDataGridView.visibility = View.VISIBLE
                    bindingLet.imgOtherDataSwitchView.setImageResource(R.drawable.ic_list_view)
                } else {
                    if (!isRewardGranted && (!isTableViewPayWallEnable() || !isProUser())) {
                        if (checkIsBehindPayWallFeatures(requireActivity()) && isTableViewPayWallEnable()) {
                            openBottomSheetForBecomePro()
                            return@setOnClickListener
                        }
                    }
                    bindingLet.lnrOtherDataTableView.visibility = View.VISIBLE; bindingLet.recyclerViewOtherDataGridView.visibility = View.GONE
                    bindingLet.imgOtherDataSwitchView.setImageResource(R.drawable.ic_grid_view)
                }
            }

            bindingLet.imgTennisBallSwitchView.setOnClickListener {
                if (bindingLet.lnrTennisBallTableView.isVisible) {
                    bindingLet.lnrTennisBallTableView.visibility = View.GONE; bindingLet.recyclerViewTennisBallGridView.visibility = View.VISIBLE
                    bindingLet.imgTennisBallSwitchView.setImageResource(R.drawable.ic_list_view)
                } else {
                    if (!isRewardGranted && (!isTableViewPayWallEnable() || !isProUser())) {
                        if (checkIsBehindPayWallFeatures(requireActivity()) && isTableViewPayWallEnable()) {
                            openBottomSheetForBecomePro()
                            return@setOnClickListener
                        }
                    }
                    bindingLet.lnrTennisBallTableView.visibility = View.VISIBLE; bindingLet.recyclerViewTennisBallGridView.visibility = View.GONE
                    bindingLet.imgTennisBallSwitchView.setImageResource(R.drawable.ic_grid_view)
                }
            }
            bindingLet.imgOtherBallSwitchView.setOnClickListener {
                if (bindingLet.lnrOtherBallTableView.isVisible) {
                    bindingLet.lnrOtherBallTableView.visibility = View.GONE; bindingLet.recyclerViewOtherBallGridView.visibility = View.VISIBLE
                    bindingLet.imgOtherBallSwitchView.setImageResource(R.drawable.ic_list_view)
                } else {
                    if (!isRewardGranted && (!isTableViewPayWallEnable() || !isProUser())) {
                        if (checkIsBehindPayWallFeatures(requireActivity()) && isTableViewPayWallEnable()) {
                            openBottomSheetForBecomePro()
                            return@setOnClickListener
                        }
                    }
                    bindingLet.lnrOtherBallTableView.visibility = View.VISIBLE; bindingLet.recyclerViewOtherBallGridView.visibility = View.GONE
                    bindingLet.imgOtherBallSwitchView.setImageResource(R.drawable.ic_grid_view)
                }
            }
            bindingLet.imgBoxCricketSwitchView.setOnClickListener {
                if (bindingLet.lnrBoxCricketTableView.isVisible) {
                    bindingLet.lnrBoxCricketTableView.visibility = View.GONE; bindingLet.recyclerViewBoxCricketGridView.visibility = View.VISIBLE
                    bindingLet.imgBoxCricketSwitchView.setImageResource(R.drawable.ic_list_view)
                } else {
                    if (!isRewardGranted && (!isTableViewPayWallEnable() || !isProUser())) {
                        if (checkIsBehindPayWallFeatures(requireActivity()) && isTableViewPayWallEnable()) {
                            openBottomSheetForBecomePro()
                            return@setOnClickListener
                        }
                    }
                    bindingLet.lnrBoxCricketTableView.visibility = View.VISIBLE; bindingLet.recyclerViewBoxCricketGridView.visibility = View.GONE
                    bindingLet.imgBoxCricketSwitchView.setImageResource(R.drawable.ic_grid_view)
                }
            }
            bindingLet.imgHundredSwitchView.setOnClickListener {
                if (bindingLet.lnrHundredTableView.isVisible) {
                    bindingLet.lnrHundredTableView.visibility = View.GONE; bindingLet.recyclerViewHundredGridView.visibility = View.VISIBLE
                    bindingLet.imgHundredSwitchView.setImageResource(R.drawable.ic_list_view)
                } else {
                    if (!isRewardGranted && (!isTableViewPayWallEnable() || !isProUser())) {
                        if (checkIsBehindPayWallFeatures(requireActivity()) && isTableViewPayWallEnable()) {
                            openBottomSheetForBecomePro()
                            return@setOnClickListener
                        }
                    }
                    bindingLet.lnrHundredTableView.visibility = View.VISIBLE; bindingLet.recyclerViewHundredGridView.visibility = View.GONE
                    bindingLet.imgHundredSwitchView.setImageResource(R.drawable.ic_grid_view)
                }
            }
            bindingLet.imgPairCricketSwitchView.setOnClickListener {
                if (bindingLet.lnrPairCricketTableView.isVisible) {
                    bindingLet.lnrPairCricketTableView.visibility = View.GONE; bindingLet.recyclerViewPairCricketGridView.visibility = View.VISIBLE
                    bindingLet.imgPairCricketSwitchView.setImageResource(R.drawable.ic_list_view)
                } else {
                    if (!isRewardGranted && (!isTableViewPayWallEnable() || !isProUser())) {
                        if (checkIsBehindPayWallFeatures(requireActivity()) && isTableViewPayWallEnable()) {
                            openBottomSheetForBecomePro()
                            return@setOnClickListener
                        }
                    }
                    bindingLet.lnrPairCricketTableView.visibility = View.VISIBLE; bindingLet.recyclerViewPairCricketGridView.visibility = View.GONE
                    bindingLet.imgPairCricketSwitchView.setImageResource(R.drawable.ic_grid_view)
                }
            }
            // Wagon wheel links are shown only for batting and bowling on NorviRex. tvOverAllWW
            // is set only in the else branch, so when shown it keeps its layout visibility.
            if (isNorviRex() && (statType == "batting" || statType == "bowling")) {
                bindingLet.tvTennisWW.visibility = View.VISIBLE; bindingLet.tvLeatherWW.visibility = View.VISIBLE; bindingLet.tvOtherWW.visibility = View.VISIBLE; bindingLet.tvDomesticWW.visibility = View.VISIBLE; bindingLet.tvInternationWW.visibility = View.VISIBLE
            } else {
                bindingLet.tvTennisWW.visibility = View.GONE; bindingLet.tvLeatherWW.visibility = View.GONE; bindingLet.tvOverAllWW.visibility = View.GONE; bindingLet.tvOtherWW.visibility = View.GONE; bindingLet.tvDomesticWW.visibility = View.GONE; bindingLet.tvInternationWW.visibility = View.GONE
            }
            // The overall wagon wheel sends an empty ball_type and puts the player id under the
            // key AssortedStrings.playerIdKey; the per-section links below use the literal key
            // "playerId".
            bindingLet.tvOverAllWW.setOnClickListener { if (NorviRex.getApp().isGuestUser){ Utils.showToast(activity, getString(R.string.please_login_msg), 3, false); return@setOnClickListener }
                val intent = Intent(requireActivity(), PlayerCareerWagonWheelActivityKt::class.java)

                intent.putExtra(AssortedStrings.playerIdKey, playerId)
                intent.putExtra("playerName", getPlayerName())
                // isBatsman is true only when statType is "batting"; "bowling" and any other type
                // send false.
                intent.putExtra(
                    "isBatsman",
                    statType == "batting"
                )
                intent.putExtra("ball_type","")

                // Each queryMap entry is copied into the Bundle as a string, so a null filter
                // value is stored as a null string.
                val bundle = Bundle()
                queryMap.forEach { (k, v) ->
                    bundle.putString(k, v)
                }
                intent.putExtra("extra_query_params",bundle)
                startActivity(intent) }
            bindingLet.tvLeatherWW.setOnClickListener { if (NorviRex.getApp().isGuestUser){ Utils.showToast(activity, getString(R.string.please_login_msg), 3, false); return@setOnClickListener }
                val intent = Intent(requireActivity(), PlayerCareerWagonWheelActivityKt::class.java)
                intent.putExtra("playerId", playerId)
                intent.putExtra("playerName", getPlayerName())
                intent.putExtra(
                    "isBatsman",
                    statType == "batting"
                )
                // The leather link sends ball_type "LEATHER"; the tennis and other ball links
                // below send "TENNIS" and "OTHER".
                intent.putExtra("ball_type","LEATHER")
                val bundle = Bundle()
                queryMap.forEach { (k, v) ->
                    bundle.putString(k, v)
                }
                intent.putExtra("extra_query_params",bundle)
                startActivity(intent)

            }
            bindingLet.tvTennisWW.setOnClickListener {
                if (NorviRex.getApp().isGuestUser){ Utils.showToast(activity, getString(R.string.please_login_msg), 3, false); return@setOnClickListener }
                val intent = Intent(requireActivity(), PlayerCareerWagonWheelActivityKt::class.java)
                intent.putExtra("playerId", playerId)
                intent.putExtra("playerName", getPlayerName())
                intent.putExtra(
                    "isBatsman",
                    statType == "batting"
                )
                intent.putExtra("ball_type","TENNIS")
                val bundle = Bundle()
                queryMap.forEach { (k, v) ->
                    bundle.putString(k, v)
                }
                intent.putExtra("extra_query_params",bundle)
                startActivity(intent)

            }
            bindingLet.tvOtherWW.setOnClickListener { if (NorviRex.getApp().isGuestUser){ Utils.showToast(activity, getString(R.string.please_login_msg), 3, false); return@setOnClickListener }
                val intent = Intent(requireActivity(), PlayerCareerWagonWheelActivityKt::class.java)
                intent.putExtra("playerId", playerId)
                intent.putExtra("playerName", getPlayerName())
                intent.putExtra(
                    "isBatsman",
                    statType == "batting"
                )
                intent.putExtra("ball_type","OTHER")
                val bundle = Bundle()
                queryMap.forEach { (k, v) ->
                    bundle.putString(k, v)
                }
                intent.putExtra("extra_query_params",bundle)
                startActivity(intent)
            }
            // The international link sends no ball_type extra at all, and neither do the domestic
            // and other data links that follow.
            bindingLet.tvInternationWW.setOnClickListener { if (NorviRex.getApp().isGuestUser){ Utils.showToast(activity, getString(R.string.please_login_msg), 3, false); return@setOnClickListener }
                val intent = Intent(requireActivity(), PlayerCareerWagonWheelActivityKt::class.java)
                intent.putExtra("playerId", playerId)
                intent.putExtra("playerName", getPlayerName())
                intent.putExtra(
                    "isBatsman",
                    statType == "batting"
                )
                val bundle = Bundle()
                queryMap.forEach { (k, v) ->
                    bundle.putString(k, v)
                }
                intent.putExtra("extra_query_params",bundle)
                startActivity(intent)

            }
            bindingLet.tvDomesticWW.setOnClickListener { if (NorviRex.getApp().isGuestUser){ Utils.showToast(activity, getString(R.string.please_login_msg), 3, false); return@setOnClickListener }
                val intent = Intent(requireActivity(), PlayerCareerWagonWheelActivityKt::class.java)
                intent.putExtra("playerId", playerId)
                intent.putExtra("playerName", getPlayerName())
                intent.putExtra(
                    "isBatsman",
                    statType == "batting"
                )
                val bundle = Bundle()
                queryMap.forEach { (k, v) ->
                    bundle.putString(k, v)
                }
                intent.putExtra("extra_query_params",bundle)
                startActivity(intent)

            }
            bindingLet.tvOtherDataWW.setOnClickListener { if (NorviRex.getApp().isGuestUser){ Utils.showToast(activity, getString(R.string.please_login_msg), 3, false); return@setOnClickListener }
                val intent = Intent(requireActivity(), PlayerCareerWagonWheelActivityKt::class.java)
                intent.putExtra("playerId", playerId)
                intent.putExtra("playerName", getPlayerName())
                intent.putExtra(
                    "isBatsman",
                    statType == "batting"
                )
                val bundle = Bundle()
                queryMap.forEach { (k, v) ->
                    bundle.putString(k, v)
                }
                intent.putExtra("extra_query_params",bundle)
                startActivity(intent)
            }

            // Opens LoginActivity and finishes the host activity, so pressing back does not return
            // to the guest view.
            bindingLet.layoutGuestUser.btnLogin.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {

                    val intent = Intent(activity, LoginActivity::class.java)
                    startActivity(intent)
                    activity?.finish()
                }
            })
        }
    }

    /**
     * Switches between the empty view and the stat container. In the empty case it also makes the
     * image visible, sets the blank-state drawable, uses msg as the title and hides the detail
     * line. When isEmpty is false, msg is ignored.
     */
    private fun emptyViewVisibility(isEmpty: Boolean, msg: String?) {
        binding?.let { bindingLet ->
            if (!isEmpty) {
                bindingLet.viewEmpty.root.visibility = View.GONE
                bindingLet.rtlStatData.visibility = View.VISIBLE
            } else {
                bindingLet.viewEmpty.root.visibility = View.VISIBLE
                bindingLet.rtlStatData.visibility = View.GONE
                bindingLet.viewEmpty.ivImage.visibility = View.VISIBLE
                bindingLet.viewEmpty.ivImage.setImageResource(R.drawable.player_stats_blank_state)
                bindingLet.viewEmpty.tvTitle.text = msg
                bindingLet.viewEmpty.tvDetail.visibility = View.GONE
            }
        }
    }

    /**
     * Shows a banner only when checkAllowToDisplayAds() passes and the app ad settings are loaded.
     * The placement config is then read from the local database under "player_profile_stats_grid",
     * and if that config is absent nothing is shown.
     */
    private fun initBannerAd() {
        if (checkAllowToDisplayAds() && NorviRex.getApp().appAdsSetting != null) {
            if (adsManager == null) {
                adsManager = activity?.let { AdsManager(it) }
            }

            val adPlacementObject =
                NorviRex.getApp().database?.getAdPlacementConfig("player_profile_stats_grid")

            if (adPlacementObject != null) {
                adsManager?.showBannerAds(
                    binding?.viewAd?.root,
                    adPlacementObject,
                    null
                )
            }
        }

    }

    /**
     * Opens the locked-privilege prompt tagged with the PLAYER_STATS_LIST_VIEW source; every
     * table-view check in bindWidgetEventHandler ends here.
     */
    private fun openBottomSheetForBecomePro() {
        requireActivity().onLockedPrivilegeClick(
            ProPrivilegesSources.PLAYER_STATS_LIST_VIEW.source
        )
    }

    /**
     * Runs the pro privilege animation only when the PLAYER_PROFILE_STATS placement returns a
     * locked paywall config. It is called after each successful API response.
     */
    private fun showProPrivilegeAnimation() {
        if (PaywallConfigManager.getPaywallConfigIfLocked(PaywallPlacements.PLAYER_PROFILE_STATS)
            != null
        ) {
            setProPrivilegeAnimation(
                false,
                binding?.viewProPrivilege?.rawProPrivilege,
                binding?.viewProPrivilege?.lottieProPrivilege,
                binding?.viewProPrivilege?.lottieShimmer
            )

        }

    }

    /**
     * Enqueued under the tag "getPlayerStatBallTypeWise", the same tag onStop cancels, so leaving
     * the screen drops the pending request. statType is uppercased with Locale.ROOT, so "batting"
     * becomes "BATTING" whatever the device locale is.
     */
    fun callPlayerStatsApi(activity: FragmentActivity) {
        ApiCallManager.enqueue(
            "getPlayerStatBallTypeWise", NorviRex.apiClient
                .getPlayerStatBallTypeWise(
                    Utils.udid(activity),
                    NorviRex.getApp().accessToken,
                    playerId,
                    statType?.uppercase(Locale.ROOT),
                    queryMap,
                    NorviRex.getApp().yourAppConfig?.childAssociationIds
                ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, jsonResponse: BaseResponse?) {
                    // The callback can arrive after the fragment is detached. Returning here keeps
                    // getString and view updates away from a detached fragment.
                    if (!isAdded) return
                    // On error the progress bar is hidden and the container is set visible, but
                    // emptyViewVisibility(true, …) then hides the container again and shows the
                    // server message in the empty view.
                    if (err != null) {
                        Logger.d("err $err")
                        binding?.progressBar?.visibility = View.GONE
                        binding?.rtlStatData?.visibility = View.VISIBLE
                        emptyViewVisibility(true, err.message)
                    } else {
                        val json = jsonResponse?.jsonObject
                        Logger.d("getPlayerStatBallTypeWise response $json")
                        // A null config marks the response as unlocked, so processBallTypeData
                        // attaches the table and left-title adapters as well as the grid.
                        handlePlayerStatResponseOptimised(json, null)
                        showProPrivilegeAnimation()
                    }
                }
            }
        )
    }

    /**
     * On the profile screen the name comes from its playerProfileInfoModel. Elsewhere it is the
     * current user's name, or "" for guests. A null name is returned as the text "null" because of
     * toString on a nullable value.
     */
    fun getPlayerName(): String {
        var playerName: String?
        if (activity is PlayerProfileActivity) {
            val activity = activity as PlayerProfileActivity
            playerName = activity.playerProfileInfoModel?.name
        } else {
            playerName =
                if (!NorviRex.getApp().isGuestUser) NorviRex.getApp().currentUser.name else ""
        }
        return playerName.toString()
    }

    /**
     * The paywall flow decides the data source. If the placement is not locked, the real API is
     * called and the banner is loaded. If it is locked, the bundled asset sample_response.json is
     * read asynchronously and rendered with the lock config, so processBallTypeData skips the
     * table adapters and lays the lock over the grid.
     */
    fun getPlayerStatBallTypeWise() {
        activity?.let { ctx ->
            PaywallConfigManager.handlePaywallFlow(
                activity = ctx,
                placement = PaywallPlacements.PLAYER_PROFILE_STATS,
                priceContainer = binding?.primingContainer,
                onNotLocked = { _ ->
                    callPlayerStatsApi(ctx)
                    initBannerAd()

                },
                onLocked = { config ->
                    readJsonFromAssetsAsync(ctx, "sample_response.json", PaywallPlacements.PLAYER_PROFILE_STATS.type) { it ->
                        handlePlayerStatResponseOptimised(it as? JSONObject, config)

                    }
                }
            )
        }
    }

    /**
     * Returns the first row whose is_total is "1", otherwise the last row. Example: rows [header,
     * yearA, {is_total:"1"}, yearB] return the third row, and [header, yearA] returns yearA. From
     * processBallTypeData the list always holds the header row plus at least one data row, so
     * last() has a row to return.
     */
    fun getTotalData(dataList: ArrayList<HashMap<String, String>>?): HashMap<String, String> {
        dataList?.forEach { if (it["is_total"] == "1") return it }
        return dataList?.last()!!
    }

    /**
     * Renders a stats response from either the API or the asset path. It resets the headers and
     * rows, builds every section through processBallTypeData, switches visible sections to grid,
     * and then chooses the empty state. Only JSONException is caught; other exceptions leave the
     * method.
     */
    fun handlePlayerStatResponseOptimised(json: JSONObject?, config: PaywallConfig?) {
        try {
            // The progress bar is hidden first, and the container is shown. The empty-state call
            // at the end can hide the container again when every section is empty.
            binding?.progressBar?.visibility = View.GONE
            binding?.rtlStatData?.visibility = View.VISIBLE
            val gson = Gson()
            val stringType = object : TypeToken<ArrayList<String>>() {}.type
            // Headers, titles and, further down, every section list are cleared because
            // processBallTypeData and addAll append to these fields. Without this, a reload after
            // a filter change would stack the new rows under the old ones.
            headers?.clear()
            hundredValueTitles.clear()
            pairCricketValueTitles.clear()
            hundredHeaders?.clear()
            pairHeaders?.clear()
            headers = gson.fromJson(json?.optJSONArray("headers").toString(), stringType)
            val filterFields = HashMap<String, String>()

            // Handle hundred headers
            if (json != null && json.has("hundred_headers")) {
                hundredHeaders = gson.fromJson(
                    json.optJSONArray("hundred_headers")?.toString(),
                    stringType
                )
                hundredHeaders?.forEach { filterFields[it] = it }
                hundredValueTitles.apply {
                    hundredHeaders?.let { addAll(it) }
                    removeAt(0)
                }
            }

            // Handle pair headers
            if (json != null && json.has("pair_headers")) {
                // Pair headers follow the same rule as hundred headers and are used only for the
                // pair_stat section.
                pairHeaders = gson.fromJson(json.optJSONArray("pair_headers")?.toString(), stringType)
                pairHeaders?.forEach { filterFields[it] = it }
                pairCricketValueTitles.apply {
                    pairHeaders?.let { addAll(it) }
                    removeAt(0)
                }
            }
            // Clear all data lists
            listOf(
                leatherBallData to null,
                tennisBallData to null,
                otherBallData to null,
                boxCricketData to null,
                overAllData to null,
                hundredBallData to null,
                pairCricketData to null,
                internationData to null,
                domesticData to null,
                otherData to null,
                valueTitles to null
            ).forEach { (data, _) ->
                if (data is ArrayList) data.clear()
            }

            // When the response is null or has no "headers" array, Gson parses the text "null" to
            // null and the method stops here. No section is built and no empty view is shown, so
            // the stat container stays visible.
            val allHeaders = headers ?: return
            val filter = HashMap<String, String>().apply {
                allHeaders.forEach { this[it] = it }
            }
            // First the full headers are added, then the first entry is removed, so ["A","B","C"]
            // leaves ["B","C"]. The dropped first header reaches the left title bar through
            // headersToUse[0].
            valueTitles.addAll(allHeaders)
            valueTitles.removeAt(0)

            // Each entry joins the JSON array key, the section's row list and its views. For
            // example, the "leather_ball" array fills leatherBallData and drives the
            // lnrLeatherBall views.
            val ballTypeList = listOf(
                Triple(
                    "leather_ball",
                    leatherBallData,
                    BallTypeViews(
                        container = binding?.lnrLeatherBall,
                        recyclerView = binding?.recyclerViewLeatherBall,
                        recyclerViewLeftTitle = binding?.recyclerViewLeatherBallLeftTitle,
                        recyclerViewGridView = binding?.recyclerViewLeatherBallGridView,
                        lockOverlayBinding = binding?.viewLeatherBallLock
                    )
                ),
                Triple(
                    "tennis_ball",
                    tennisBallData,
                    BallTypeViews(
                        container = binding?.lnrTennisBall,
                        recyclerView = binding?.recyclerViewTennisBall,
                        recyclerViewLeftTitle = binding?.recyclerViewTennisBallLeftTitle,
                        recyclerViewGridView = binding?.recyclerViewTennisBallGridView,
                        lockOverlayBinding = binding?.viewTennisBallLock
                    )
                ),
                Triple(
                    "other_ball",
                    otherBallData,
                    BallTypeViews(
                        container = binding?.lnrOtherBall,
                        recyclerView = binding?.recyclerViewOtherBall,
                        recyclerViewLeftTitle = binding?.recyclerViewOtherBallLeftTitle,
                        recyclerViewGridView = binding?.recyclerViewOtherBallGridView,
                        lockOverlayBinding = binding?.viewOtherBallLock
                    )
                ),
                Triple(
                    "box_stat",
                    boxCricketData,
                    BallTypeViews(
                        container = binding?.lnrBoxCricket,
                        recyclerView = binding?.recyclerViewBoxCricket,
                        recyclerViewLeftTitle = binding?.recyclerViewBoxCricketLeftTitle,
                        recyclerViewGridView = binding?.recyclerViewBoxCricketGridView,
                        lockOverlayBinding = binding?.viewBoxCricketLock
                    )
                ),
                Triple(
                    "overall_stat",
                    overAllData,
                    BallTypeViews(
                        container = binding?.lnrOverAll,
                        recyclerView = binding?.recyclerViewOverAll,
                        recyclerViewLeftTitle = binding?.recyclerViewOverAllLeftTitle,
                        recyclerViewGridView = binding?.recyclerViewOverAllGridView,
                        lockOverlayBinding = binding?.viewOverAllLock
                    )
                ),
                Triple(
                    "hundred_stat",
                    hundredBallData,
                    BallTypeViews(
                        container = binding?.lnrHundred,
                        recyclerView = binding?.recyclerViewHundred,
                        recyclerViewLeftTitle = binding?.recyclerViewHundredLeftTitle,
                        recyclerViewGridView = binding?.recyclerViewHundredGridView,
                        lockOverlayBinding = binding?.viewHundredLock
                    )
                ),
                Triple(
                    "pair_stat",
                    pairCricketData,
                    BallTypeViews(
                        container = binding?.lnrPairCricket,
                        recyclerView = binding?.recyclerViewPairCricket,
                        recyclerViewLeftTitle = binding?.recyclerViewPairCricketLeftTitle,
                        recyclerViewGridView = binding?.recyclerViewPairCricketGridView,
                        lockOverlayBinding = binding?.viewPairCricketLock
                    )
                ),
                Triple(
                    "international_data",
                    internationData,
                    BallTypeViews(
                        container = binding?.lnrInternation,
                        recyclerView = binding?.recyclerViewInternation,
                        recyclerViewLeftTitle = binding?.recyclerViewInternationLeftTitle,
                        recyclerViewGridView = binding?.recyclerViewInternationGridView,
                        lockOverlayBinding = binding?.viewInternationalLock
                    )
                ),
                Triple(
                    "domestic_data",
                    domesticData,
                    BallTypeViews(
                        container = binding?.lnrDomestic,
                        recyclerView = binding?.recyclerViewDomestic,
                        recyclerViewLeftTitle = binding?.recyclerViewDomesticLeftTitle,
                        recyclerViewGridView = binding?.recyclerViewDomesticGridView,
                        lockOverlayBinding = binding?.viewDomesticLock
                    )
                ),
                Triple(
                    "others_data",
                    otherData,
                    BallTypeViews(
                        container = binding?.lnrOtherData,
                        recyclerView = binding?.recyclerViewOtherData,
                        recyclerViewLeftTitle = binding?.recyclerViewOtherDataLeftTitle,
                        recyclerViewGridView = binding?.recyclerViewOtherDataGridView,
                        lockOverlayBinding = binding?.viewOtherLock
                    )
                )
            )

            // Process ball type data

                ballTypeList.forEach { (ballType, dataList, uiComponents) ->
                    val headersToUse =
                        if (ballType == "hundred_stat" && !hundredHeaders.isNullOrEmpty()) hundredHeaders else if (ballType == "pair_stat" && !pairHeaders.isNullOrEmpty()) pairHeaders else headers
                    // Titles are chosen the same way as headers. The hundred and pair sections use
                    // their own titles when those are non-empty, and every other section, or an
                    // empty hundred or pair list, falls back to valueTitles.
                    val titlesToUse =
                        if (ballType == "hundred_stat" && hundredValueTitles.isNotEmpty()) hundredValueTitles else if (ballType == "pair_stat" && pairCricketValueTitles.isNotEmpty()) pairCricketValueTitles else valueTitles

                    // config is passed through unchanged, so the locked asset path affects every
                    // section the same way.
                    processBallTypeData(json, ballType, uiComponents, dataList, headersToUse, titlesToUse, config)
                }




            // Handle UI visibility and switch clicks
            val binding = binding ?: return
            // For each visible section whose table is visible, a simulated tap runs its switch
            // handler. That branch of the handler has no pro check, so after every load each
            // populated section ends in grid mode. Sections that processBallTypeData hid are
            // skipped by the container check.
            listOf(
                Pair(binding.lnrOverAll, binding.lnrOverAllTableView to binding.imgOverAllSwitchView),
                Pair(binding.lnrLeatherBall, binding.lnrLeatherBallTableView to binding.imgLeatherBallSwitchView),
                Pair(binding.lnrTennisBall, binding.lnrTennisBallTableView to binding.imgTennisBallSwitchView),
                Pair(binding.lnrHundred, binding.lnrHundredTableView to binding.imgHundredSwitchView),
                Pair(binding.lnrPairCricket, binding.lnrPairCricketTableView to binding.imgPairCricketSwitchView),
                Pair(binding.lnrOtherBall, binding.lnrOtherBallTableView to binding.imgOtherBallSwitchView),
                Pair(binding.lnrBoxCricket, binding.lnrBoxCricketTableView to binding.imgBoxCricketSwitchView),
                Pair(binding.lnrInternation, binding.lnrInternationTableView to binding.imgInternationSwitchView),
                Pair(binding.lnrDomestic, binding.lnrDomesticTableView to binding.imgDomesticSwitchView),
                Pair(binding.lnrOtherData, binding.lnrOtherDataTableView to binding.imgOtherDataSwitchView)
            ).forEach { (container, tableAndSwitch) ->
                val (tableView, switchView) = tableAndSwitch
                if (container.isVisible && tableView.isVisible) {
                    switchView.callOnClick()
                }
            }

            // Show empty state
            var showEmptyState =
                overAllData.isNullOrEmpty() && leatherBallData.isNullOrEmpty() && tennisBallData.isNullOrEmpty() && otherBallData.isNullOrEmpty() && boxCricketData.isNullOrEmpty() && hundredBallData.isNullOrEmpty() && pairCricketData.isNullOrEmpty() && internationData.isNullOrEmpty() && domesticData.isNullOrEmpty() && otherData.isNullOrEmpty()

            // The empty state applies only when all ten section lists are empty. filterCount picks
            // the message, and both messages are formatted with statType.
            if (filterCount > 0) {
                emptyViewVisibility(
                    showEmptyState,
                    getString(R.string.err_msg_stats_filter, statType)
                )

            } else {
                emptyViewVisibility(showEmptyState, getString(R.string.err_msg_stats, statType))
            }
        } catch (e: JSONException) {
            // A JSONException only prints its stack trace, which leaves the views as they were
            // when the exception was thrown.
            e.printStackTrace()
        }
    }

    /**
     * Returns true only when premiumFeaturesSetting is loaded and its playerStatsTableView equals
     * 1. Missing settings or any other value give false, which turns off the pro check on table
     * views.
     */
    fun isTableViewPayWallEnable():Boolean{
        var lockTableView=false
        if(NorviRex.getApp().premiumFeaturesSetting!=null){
             val showTableView = NorviRex.getApp().premiumFeaturesSetting.playerStatsTableView
             if (showTableView==1){
                 lockTableView=true
             }
        }

        return lockTableView
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The current statType is the fallback for getString, so a bundle without the key keeps
        // the value that newInstance set.
        savedInstanceState?.let { statType = it.getString("statType", statType) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("statType", statType)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentPlayerStatsV1Binding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, API callbacks and delayed lock posts find no binding and skip their view
        // work.
        binding = null
    }


    override fun onStop() {
        // Cancels the request enqueued in callPlayerStatsApi by its shared tag before the fragment
        // stops.
        ApiCallManager.cancelCall("getPlayerStatBallTypeWise")
        super.onStop()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stat container stays hidden until a response or an error decides what to show.
        binding?.rtlStatData?.visibility = View.GONE
        bindWidgetEventHandler()
    }

    /**
     * Fills one section from the array named ballType. It appends a header row and the data rows
     * to dataList, attaches the table and left-title adapters when there is no lock config, shows
     * the total row in the grid, and 500 ms later applies the paywall lock. A missing or empty
     * array hides the section.
     */
    fun processBallTypeData(
        json: JSONObject?,
        ballType: String,
        uiComponents: BallTypeViews,
        dataList: ArrayList<HashMap<String, String>>?,
        headersToUse: List<String>?,
        titlesToUse: ArrayList<String>,
        config: PaywallConfig?
    ) {
        val ballTypeJson = json?.optJSONArray(ballType)
        if (ballTypeJson != null && ballTypeJson.length() > 0) {
            uiComponents.container?.visibility = View.VISIBLE
            // The header row is appended first, so index 0 of dataList carries the column keys and
            // indexes 1 and up carry data.
            val filterFields = HashMap<String, String>()
            headersToUse?.forEach { filterFields[it] = it }
            dataList?.add(filterFields)

            for (i in 0 until ballTypeJson.length()) {
                val obj = ballTypeJson.optJSONObject(i)
                val tempMap = hashMapOf<String, String>()
                // Every key of the object is copied using optString, so numbers become strings;
                // for example, {"runs":52} becomes {"runs":"52"}. A null entry in the array adds
                // an empty map.
                obj?.keys()?.forEach { key ->
                    tempMap[key] = obj.optString(key)
                }
                dataList?.add(tempMap)
            }

            // The table and left-title adapters are attached only when no lock config is given. On
            // the locked path only the grid gets data, and the lock overlay covers it.
            if (config == null) {
                uiComponents.recyclerView?.adapter = dataList?.let {
                    PlayerStatsAdapterTopKt(
                        R.layout.raw_player_stats_data,
                        titlesToUse,
                        it
                    )
                }
                // The left bar receives headersToUse[0] as its key together with all rows, the
                // header row included.
                uiComponents.recyclerViewLeftTitle?.adapter = headersToUse?.get(0)?.let {
                    dataList?.let { it1 ->
                        PlayerStatsAdapterLeftBarKt(
                            R.layout.raw_player_stats_left_axis,
                            it, it1
                        )
                    }
                }
            }

            // The grid's column count comes from Utils.calculateNoOfColumns with 120, and it shows
            // a single row: the total picked by getTotalData, labelled by titlesToUse.
            uiComponents.recyclerViewGridView?.apply {
                layoutManager =
                    GridLayoutManager(
                        activity,
                        Utils.calculateNoOfColumns(activity, 120)
                    )
                isNestedScrollingEnabled = true

                val totalData = getTotalData(dataList)
                adapter =
                    PlayerStatsAdapterInsideKt(
                        R.layout.raw_player_states,
                        titlesToUse,
                        totalData,
                        false
                    ).apply {
                        setGridView(true)
                    }
            }

            // Applies the paywall lock over the grid once the container is laid out
            uiComponents.container?.postDelayed({
                // Within 500 ms the fragment can be detached, so the lock is applied only while it
                // is still added.
                if (isAdded) {
                    // On the current user's own profile the MY_PLAYER_PROFILE_STATS placement is
                    // used, otherwise PLAYER_PROFILE_STATS. The same own-profile check is passed
                    // as the last argument, and config is null on the API path.
                    val placement = if (playerId == getCurrentUserId()) {
                        PaywallPlacements.MY_PLAYER_PROFILE_STATS
                    } else {
                        PaywallPlacements.PLAYER_PROFILE_STATS
                    }

                    activity?.let { ctx ->
                        ctx.setLockView(
                            uiComponents.recyclerViewGridView,
                            uiComponents.lockOverlayBinding,
                            config,
                            placement,
                            playerId == getCurrentUserId()
                        )
                    }
                }
            }, 500L)

        } else {
            // The hidden section's list stays empty after the clear in
            // handlePlayerStatResponseOptimised, so it counts toward the empty state.
            uiComponents.container?.visibility = View.GONE
        }
    }


    /**
     * Entry point for loading and reloading. It does nothing until the fragment is added;
     * otherwise it stores the player, filters and count, shows progress, resets the adapter flags
     * and then either shows the guest layout or starts the paywall and fetch flow.
     */
    fun setData(playerId: Int, queryMap: Map<String, String?>, filterCount: Int) {
        if (!isAdded) return
        this.playerId = playerId
        this.queryMap = queryMap
        this.filterCount = filterCount
        binding?.progressBar?.visibility = View.VISIBLE
        isOverAllGridAdapterSet = false
        isLeatherBallGridAdapterSet = false
        isTennisBallGridAdapterSet = false
        isOtherBallGridAdapterSet = false
        isBoxCricketGridAdapterSet = false
        isHundredGridAdapterSet = false
        isPairCricketGridAdapterSet = false

        // Guests see the login layout, the stat container and progress bar are hidden, and no
        // request is made.
        if (NorviRex.getApp().isGuestUser) {
            binding?.layoutGuestUser?.root?.visible()
            binding?.rtlStatData?.gone()
            binding?.progressBar?.gone()
        } else {
            binding?.layoutGuestUser?.root?.gone()
            getPlayerStatBallTypeWise()

            val havingInsight = NorviRex.getApp().yourAppConfig?.isHavingInsights

            // Compare is always shown on NorviRex. Elsewhere it needs loaded app config,
            // isHavingInsights equal to 1, and a pro user.
            if ((isNorviRex()) ||
                (NorviRex.getApp().yourAppConfig != null && havingInsight != null && havingInsight == 1 && isProUser())
            ) {
                binding?.lnrCompareInsights?.visible()
            } else {
                binding?.lnrCompareInsights?.gone()

            }
            // Only when hosted in NewsFeedActivity with a parent fragment. The parent is cast to
            // PlayerStatsParentFragmentKt without a check, and its hidingScrollListener, if set,
            // is attached to the nested scroll view.
            if (parentFragment != null && activity is NewsFeedActivity) {
                val hidingScrollListener =
                    (parentFragment as PlayerStatsParentFragmentKt).hidingScrollListener

                if (hidingScrollListener != null) {
                    binding?.nestedScrollView?.setOnScrollChangeListener(hidingScrollListener)
                }
            }
        }
    }

    companion object {
        /**
         * statType is stored in a field, not in arguments, and is kept through the saved instance
         * state when the system re-creates the fragment.
         */
        fun newInstance(
            statType: String?
        ): PlayerStatsChildFragmentKt {
            // The fragment is created with no arguments and statType is written straight into the
            // field.
            val fragment = PlayerStatsChildFragmentKt()
            fragment.statType = statType
            return fragment
        }
    }
}
