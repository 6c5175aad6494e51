/*
 * Shows the match-information tab of a match screen and, for upcoming matches, extra widgets for
 * insights, face-off banners, attendance and player milestones. The host activity calls
 * setInfoDetails with the match model once the view exists. That call fills the static views from
 * the model and starts network requests through ApiCallManager, and each callback returns early
 * once the fragment is detached before writing into the nullable binding. Fields hold state that
 * the bind code, click handlers and callbacks share: ids, names, the officials cache, the
 * promotion model and the rotating insight statements. onViewCreated must run before
 * setInfoDetails so the lists already have layout managers and listeners, and onDestroyView clears
 * the binding and stops the statement rotation.
 */
package com.norvirex.norvirex.scorecard

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.openShareSheet
import com.norvirex.android.util.sendDirectMessage
import com.norvirex.android.util.addTextAtTop
import com.norvirex.android.util.checkAllowProFeature
import com.norvirex.android.util.checkAllowToDisplayAds
import com.norvirex.android.util.getCurrentUserId
import com.norvirex.android.util.handlePromotionRedirection
import com.norvirex.android.util.isNorviRex
import com.norvirex.android.util.isWhiteLabel
import com.norvirex.android.util.resolveColorAttr
import com.norvirex.android.util.setBrandPromotionViewAndClick
import com.norvirex.android.util.setLottiAnimation
import com.norvirex.android.util.setTypeFaceById
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.toBitmap
import com.norvirex.android.util.InAppRedirectionType
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.Utils
import com.norvirex.android.view.GravitySnapHelper
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ReviewListener
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.BookGroundDetailActivity
import com.norvirex.norvirex.databinding.FragmentMatchInfoBinding
import com.norvirex.norvirex.insights.DevicesFragment
import com.norvirex.norvirex.insights.TournamentInsightsActivityKt
import com.norvirex.norvirex.insights.UpcomingMatchInsightsActivityKt
import com.norvirex.norvirex.insights.ground.GroundInsightsActivityKt
import com.norvirex.norvirex.insights.team.TeamInsightsActivity
import com.norvirex.norvirex.matches.MatchBannerFaceOffAdapter
import com.norvirex.norvirex.model.AdPlacementConfig
import com.norvirex.norvirex.model.FaceOffBannerListModel
import com.norvirex.norvirex.model.FaceOffBannerModel
import com.norvirex.norvirex.model.MatchCaptainDataConfig
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.model.MatchOfficialsData
import com.norvirex.norvirex.model.MatchSettings
import com.norvirex.norvirex.model.PlayerBadgeData
import com.norvirex.norvirex.model.PromotionAdModel
import com.norvirex.norvirex.model.QuickInsightsStatementModel
import com.norvirex.norvirex.model.ShareIntentData
import com.norvirex.norvirex.model.SubmitCaptainReportData
import com.norvirex.norvirex.model.sortByPlayerBadgePriority
import com.norvirex.norvirex.model.scorecard.MatchAttendanceInfoModel
import com.norvirex.norvirex.model.scorecard.MatchInfoModel
import com.norvirex.norvirex.model.scorecard.MatchNote
import com.norvirex.norvirex.model.scorecard.CloseOfPlay
import com.norvirex.norvirex.onboarding.LoginActivity
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.google.android.gms.internal.base.constants.MiscStrings
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

import java.lang.reflect.Type
import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the ReviewListener, reloading the officials after a review, and as the one click
 * listener for the header views wired in onViewCreated; onClick dispatches on the view id.
 */
class MatchInfoFragmentKtV1 : Fragment(), ReviewListener,
    View.OnClickListener {
    /**
     * Set only by setInfoDetails. The insights button reads it to check for an empty team B, the
     * milestone request reads its type and team ids, the face-off adapter gets it as match data,
     * and attendance selection reads its share text.
     */
    private var matchInfoModel: MatchInfoModel? = null
    /**
     * Acts as a cache. When the host passes officials into setInfoDetails, getMatchOfficials
     * reuses them instead of calling the network, and updateMatchOfficial sets it to null to force
     * a fresh request.
     */
    var matchOfficialsData: MatchOfficialsData? = null
    /**
     * Only its isPlayerCanRateMatch value is read, and the officials adapter lets players rate
     * only when that value equals 1.
     */
    private var matchSettings: MatchSettings? = null
    /**
     * Once filled from the promotion response, it stops getBrandPromotionData from fetching again
     * and supplies the target for brand-logo taps.
     */
    var promotionAdModel: PromotionAdModel? = null

    /**
     * Created lazily by setQuickInsightsStatement and shared by every rotation step, so
     * onDestroyView can remove the pending runnable from this one handler.
     */
    private var handler: Handler? = null

    /**
     * Filled by getAttendanceInfoData. The change button and captainAttendanceStart pass it on, so
     * they see null until the first attendance response arrives.
     */
    private var matchAttendanceInfoData: MatchAttendanceInfoModel? = null

    /**
     * Kept so that setUpMatchFaceOffBanner can remove the previous listener before adding a new
     * one; otherwise each reload would stack another listener, and one share tap would open
     * several share sheets.
     */
    private var faceOffItemTouchListener: RecyclerView.OnItemTouchListener? = null

    /**
     * Rebuilt on every setMatchOfficials call. updateMatchOfficialRatingRights changes its rating
     * flag in place and redraws it.
     */
    var matchOfficialAdapterKt: MatchOfficialsAdapter? = null
        private set
    /**
     * Insight lines shown one at a time in the text switcher. currentIndex points at the line on
     * screen, and statementsCount is the wrap-around bound used by quickInsightsRunnable.
     */
    private var statements: ArrayList<String>? = ArrayList()
    private var currentIndex = 0
    private var statementsCount = 0

    /**
     * Team ids decide whose title a first-innings match note gets, and they are the ids sent to
     * team insights and head-to-head stats.
     */
    private var teamAId = 0
    private var teamBId = 0
    /**
     * Starts at -1 so getMatchOfficials ignores calls made before setInfoDetails; setInfoDetails
     * then sets it to the model's id, or 0 when the model has none.
     */
    var matchId = -1
        private set
    /**
     * Stays 0 for matches outside a tournament. Every tournament link and insight checks for a
     * value above 0.
     */
    var tournamentId = 0
        private set
    /**
     * Starts at -1, and setInfoDetails uses 0 when the model has no ground. Both ground click
     * targets act only when it is above 0.
     */
    private var groundId = -1
    private var teamA = ""
    private var groundName = ""
    private var teamB = ""
    private var tournamentName = ""
    /**
     * Replaced as a whole by each milestone response, and sorted by badge priority before the
     * adapter gets it. Click positions index into this same list, so the order here matches the
     * rows on screen.
     */
    var badgeUnlockedPlayers: ArrayList<PlayerBadgeData> = arrayListOf()
    var badgesUnLockedOfTheMatchAdapter: CareerMilestoneAdapter? = null

    /**
     * Non-null only between onCreateView and onDestroyView. Network callbacks use safe calls on it
     * because a response can arrive after the view is gone.
     */
    var binding: FragmentMatchInfoBinding? = null

    private val RQ_MAP_ROUNDS = 3

    private val REQUEST_BUY_LIVE_STREAM = 8

    /**
     * The launcher must be registered while the fragment is being constructed, before it is
     * created, which is why it is a property initializer. A RESULT_OK from attendance selection
     * reloads attendance with isUpdate true, which skips the nudge sheet and refreshes the squad
     * tab.
     */
    private val intentForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            getAttendanceInfoData(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMatchInfoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Hides the ad slot first, so it stays hidden when ads are not allowed or when the activity is
     * gone. Otherwise it loads the placement config stored under the middle-of-tab key and asks
     * AdsManager to fill the slot's root view.
     */
    fun initAd() {
        binding?.let {
            it.viewAdMiddle.lnrAdView.visibility = View.GONE
            if (checkAllowToDisplayAds()) {
                val adsManager = activity?.let { fragmentActivity -> AdsManager(fragmentActivity) }
                val adPlacementConfig: AdPlacementConfig? =
                    NorviRex.database.getAdPlacementConfig("match_info_tab_below_info")
                adsManager?.showBannerAds(
                    it.viewAdMiddle.root,
                    adPlacementConfig,
                    null
                )
            }
        }
    }

    /**
     * Same flow as initAd, but for the slot at the end of the tab with its own placement key; the
     * two slots are configured separately.
     */
    private fun initAdEnd() {
        binding?.let {
            it.viewAdEnd.lnrAdView.visibility = View.GONE
            if (checkAllowToDisplayAds()) {
                val adsManager = activity?.let { fragmentActivity -> AdsManager(fragmentActivity) }
                val adPlacementConfig: AdPlacementConfig? =
                    NorviRex.database.getAdPlacementConfig("match_info_tab_end")
                adsManager?.showBannerAds(
                    it.viewAdEnd.root,
                    adPlacementConfig,
                    null
                )
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Each list sits inside nestedScrollView, so nested scrolling is turned off and the outer
        // view does all the scrolling.
        if (binding != null) {
            binding!!.rvMatchOfficials.layoutManager = LinearLayoutManager(activity)
            binding!!.rvMatchOfficials.isNestedScrollingEnabled = false

            binding!!.rvCloseOfPlay.layoutManager = LinearLayoutManager(activity)
            binding!!.rvCloseOfPlay.isNestedScrollingEnabled = false
            binding!!.rvMatchNotes.layoutManager = LinearLayoutManager(activity)
            binding!!.rvMatchNotes.isNestedScrollingEnabled = false
            binding!!.rvScorerNotes.layoutManager = LinearLayoutManager(activity)
            binding!!.rvScorerNotes.isNestedScrollingEnabled = false

            // Every header view sends its clicks to this fragment's onClick, which picks the
            // action by view id.
            binding!!.imgTeamALogo.setOnClickListener(this)
            binding!!.tvTeamAName.setOnClickListener(this)
            binding!!.ivTeamAInsights.setOnClickListener(this)
            binding!!.imgTeamBLogo.setOnClickListener(this)
            binding!!.tvTeamBName.setOnClickListener(this)
            binding!!.ivTeamBInsights.setOnClickListener(this)
            binding!!.ivTournamentInsight.setOnClickListener(this)
            binding!!.ivGroundInsight.setOnClickListener(this)
            binding!!.tvGround.setOnClickListener(this)
            binding!!.tvTournamentName.setOnClickListener(this)
            binding!!.rlSquad.setOnClickListener(this)
            // The insights section and the whole scroll view start hidden. setInfoDetails shows
            // the content through showEmptyStat(false), and only upcoming matches show insights.
            binding!!.layInsights.gone()
            binding!!.tvInsights.gone()
            binding!!.nestedScrollView.gone()

            bindWidgetEventHandler()
        }
        // Only the upcoming-match host gets an options menu from this fragment.
        if (activity is UpcomingMatchInfoActivityKtV1) {
            setHasOptionsMenu(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the runnable stops the 7-second rotation loop, which would otherwise keep
        // reposting itself after the view is gone.
        handler?.removeCallbacks(quickInsightsRunnable)
        binding = null
    }

    /**
     * Wires the listeners that do not depend on the match data. bindViewsForUpcomingMatch later
     * replaces the insights button listener set here, so for upcoming matches that listener is the
     * one that runs.
     */
    private fun bindWidgetEventHandler() {
        if (binding == null) return

        with(binding!!) {
            // Guests see a prompt to sign up with no icon; signed-in users see insight text that
            // depends on whether the scoreboard host is showing a live match.
            if (NorviRex.getApp().isGuestUser) {
                tvInsightsMessage.text = getString(R.string.guest_info_match_title)
                btnViewInsights.text = getString(R.string.lets_start)
                btnViewInsights.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                if (activity is ScoreBoardActivity && (activity as ScoreBoardActivity).isLiveMatch) {
                    tvInsightsMessage.text = getString(R.string.nalyse_in_depth_with)
                } else {
                    tvInsightsMessage.text = getString(R.string.what_went_right_wrong)
                }
                btnViewInsights.text = getString(R.string.view_insights)
                btnViewInsights.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.insight_icon,
                    0,
                    0,
                    0
                )
            }
            // Guests go to login and the tap is logged as an analytics event. A signed-in user tap
            // only does something when the host is ScoreBoardActivity, which gets a live or
            // analysis insights key; other hosts ignore the tap here.
            btnViewInsights.setOnClickListener {
                if (NorviRex.getApp().isGuestUser) {
                    startActivity(Intent(activity, LoginActivity::class.java))
                    Utils.activityChangeAnimationSlide(activity, true)
                    try {
                        FirebaseHelper.getInstance(activity)
                            .logEvent("lets_start_button_click")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return@setOnClickListener
                }
                if (activity != null) {
                    if (activity is ScoreBoardActivity && (activity as ScoreBoardActivity).isLiveMatch) {
                        (activity as ScoreBoardActivity).gotMatchInsights("LIVE_MATCH_INSIGHTS")
                    } else if (activity is ScoreBoardActivity) {
                        (activity as ScoreBoardActivity).gotMatchInsights("ANALYSYS_MATCH_INSIGHTS")
                    }
                }
            }
            // The touch listener has no handlers of its own; child clicks go only to the base
            // OnItemClickListener.
            binding!!.rvMatchOfficials.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                }
            })


            // Does nothing until a promotion model has loaded. A tap follows the promotion's
            // redirect, then passes the model to setBrandPromotionViewAndClick with the 0, 1 pair,
            // the reverse of the 1, 0 pair used when the banner is first shown.
            binding!!.ivBrandLogo.setOnClickListener {
                if (promotionAdModel != null) {
                    activity?.handlePromotionRedirection(promotionAdModel, "match_info_tab")
                    activity?.setBrandPromotionViewAndClick(
                        promotionAdModel,
                        "match_info_tab",
                        0,
                        1
                    )
                }
            }
            // Opens the captain report page only when the flow flag equals 1 and the link is
            // non-empty; any other state leaves the tap with no effect.
            binding!!.btnReport?.setOnClickListener {
                if (matchOfficialsData != null && matchOfficialsData?.submitCaptainReportData != null
                    && matchOfficialsData?.submitCaptainReportData?.isEnableSubmitReportFlow != null
                    && matchOfficialsData?.submitCaptainReportData?.isEnableSubmitReportFlow?.toInt() == 1 && matchOfficialsData?.submitCaptainReportData?.link?.isNotEmpty() == true
                ) {
                    Utils.openInAppBrowserWithOutActionbar(
                        requireActivity(),
                        matchOfficialsData?.submitCaptainReportData?.link
                    )
                }
            }

            // Passes whatever attendance data has loaded so far to the bottom sheet, which may
            // still be null.
            btnChange.setOnClickListener {
                val bottomSheet =
                    MatchPlayerAttendanceOptionsBottomSheetFragmentKt.newInstance(matchAttendanceInfoData)
                bottomSheet.show(childFragmentManager, bottomSheet.tag)
            }

            // The "view more" link and the quick-insights card both reuse the insights button's
            // current listener, so they follow whichever version of it is set.
            btnViewMoreInsights.setOnClickListener { btnViewInsights.callOnClick() }
            cardQuickInsights.setOnClickListener { btnViewInsights.callOnClick() }
            // Expands or collapses the upcoming milestone list
            tvUpcomingMilestone.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (recyclerViewUpcomingMilestone.visibility == View.VISIBLE) {
                        recyclerViewUpcomingMilestone.gone()
                        imgExpandCollapse.rotation = 0f
                    } else {
                        recyclerViewUpcomingMilestone.visible()
                        imgExpandCollapse.rotation = 180f
                    }
                }
            })
            // The arrow only forwards to the title's listener, so the visibility and rotation
            // logic lives in one place.
            imgExpandCollapse.setOnClickListener {
                tvUpcomingMilestone.callOnClick()
            }

            binding!!.recyclerViewUpcomingMilestone.addOnItemTouchListener(object :
                OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View,
                    position: Int,
                ) {
                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int,
                ) {
                    super.onItemChildClick(adapter, view, position)
                    // The position can be stale when the list was just replaced by a smaller
                    // response, so out-of-range taps are dropped before indexing.
                    if (badgeUnlockedPlayers.isEmpty() || position >= badgeUnlockedPlayers.size) {
                        return
                    }
                    // The share icon always opens the share sheet. The action button shares when
                    // the badge belongs to the current user and otherwise sends a direct message
                    // to that player, and guests get a login toast instead.
                    if (view?.id == R.id.ivShare) {
                        shareOrSendPlayerImage(
                            position,
                            true,
                            badgeUnlockedPlayers[position]
                        )
                    } else if (view?.id == R.id.tvActionButton) {
                        if (NorviRex.getApp().isGuestUser) {
                            Utils.showToast(
                                activity,
                                getString(R.string.please_login_msg),
                                3, false
                            )
                            return
                        }
                        shareOrSendPlayerImage(
                            position,
                            badgeUnlockedPlayers[position].playerId == getCurrentUserId(),
                            badgeUnlockedPlayers[position]
                        )
                    }
                }
            })
        }
    }

    /**
     * With an error it swaps the scroll content for the error panel with a generic message;
     * without one it shows the content and hides the error panel but leaves the progress bar and
     * error text untouched.
     */
    fun showEmptyStat(isError: Boolean) {
        binding?.let {
            if (isError) {
                it.nestedScrollView.visibility = View.GONE
                it.relError.visibility = View.VISIBLE
                it.progressBar.visibility = View.GONE
                it.txtError.visibility = View.VISIBLE
                it.txtError.text = getString(R.string.something_wrong)
            } else {
                it.nestedScrollView.visibility = View.VISIBLE
                it.relError.visibility = View.GONE
            }
        }
    }

    /**
     * Main entry point from the host. It expects a non-null model with non-null matchNotes and
     * closeOfPlay lists, since both are dereferenced with !!. It also starts the promotion, ads,
     * officials and, for upcoming matches, the insight and attendance requests.
     */
    fun setInfoDetails(
        matchInfoModel: MatchInfoModel?,
        matchOfficialsData: MatchOfficialsData?,
        matchSettings: MatchSettings? = null
    ) {
        this.matchInfoModel = matchInfoModel
        this.matchOfficialsData = matchOfficialsData
        this.matchSettings = matchSettings
        // Get promotion data
        getBrandPromotionData()

        initAd()

        initAdEnd()

        showEmptyStat(false)

        // Updated before the milestone request below, which sends matchId.
        matchId = matchInfoModel?.matchId ?: 0

        // Upcoming milestones are loaded only by the upcoming-match host and only when
        // isNorviRex() holds.
        if (activity is UpcomingMatchInfoActivityKtV1 && isNorviRex()) {
            getPlayerUpcomingMilestone()
        }

        teamA = matchInfoModel?.teamA.toString()
        teamB = matchInfoModel?.teamB.toString()

        teamAId = matchInfoModel?.teamAId ?: 0
        teamBId = matchInfoModel?.teamBId ?: 0
        if (binding != null) {
            // An empty logo URL shows the placeholder; otherwise the image is loaded from the
            // team_logo folder.
            if (Utils.isEmptyString(matchInfoModel?.teamALogo)) {
                binding!!.imgTeamALogo.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(
                    activity, matchInfoModel?.teamALogo, binding!!.imgTeamALogo,
                    true, true, -1, false, null, "s", "team_logo/"
                )
            }
            binding!!.tvTeamAName.text = matchInfoModel?.teamA
            // The home badge is only ever made visible here, never hidden, so on a reused view it
            // stays as a previous bind left it.
            if (matchInfoModel?.isAHomeTeam!! == 1) {
                binding!!.ivHomeTeamA.visibility = View.VISIBLE
            }

            if (Utils.isEmptyString(matchInfoModel!!.teamBLogo)) {
                binding!!.imgTeamBLogo.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(
                    activity, matchInfoModel.teamBLogo, binding!!.imgTeamBLogo,
                    true, true, -1, false, null, "s", "team_logo/"
                )
            }
            binding!!.tvTeamBName.text = matchInfoModel.teamB
            if (matchInfoModel.isBHomeTeam!! == 1) {
                binding!!.ivHomeTeamB.visibility = View.VISIBLE
            }


            // The elvis operator binds before trim, so only the empty fallback is trimmed. Tracing
            // the next lines: a round "Final" becomes " Final" and then "Final" on screen, and an
            // empty round shows "-".
            var round = matchInfoModel.tournamentRoundName ?: "".trim()
            tournamentName = matchInfoModel.tournamentName ?: "".trim()
            if ((matchInfoModel.tournamentId ?: 0) > 0) {
                round = if (Utils.isEmptyString(round)) "-" else " $round"

                binding!!.tvMatchRound.text = round.trim()

                binding!!.tvTournamentName.text = tournamentName
                binding!!.tvTournamentName.setTypeFaceById(R.font.secondary_medium_500)
                activity?.let {
                    binding!!.tvTournamentName.setTextColor(
                        resolveColorAttr(
                            it,
                            R.attr.colorAccent
                        )
                    )
                }

                // tournamentId is set only for tournament matches. Other matches keep the previous
                // tournamentId, which starts at 0 and hides the tournament links and
                // insight.
                tournamentId = matchInfoModel.tournamentId ?: 0
            } else {
                binding!!.tvTournamentName.text = getString(R.string.individual_match)
                // Matches outside a tournament hide the round row and show the tournament name in
                // a neutral colour instead of the accent used for links.
                binding!!.lnrRound.visibility = View.GONE
                binding!!.tvTournamentName.setTextColor(
                    resolveColorAttr(
                        requireActivity(),
                        R.attr.chColor2a373f
                    )
                )
            }

            // Unlimited-overs matches show the two-innings label and hide overs. Any non-empty
            // category name then overrides the type label in every case.
            if (matchInfoModel.matchType == "Unlimited Overs") {
                binding!!.tvMatchType.text = getString(R.string.two_inning)
                binding!!.lnrOvers.visibility = View.GONE
            } else {
                binding!!.tvOvers.text = matchInfoModel.overs.toString()
                binding!!.tvMatchType.text = matchInfoModel.matchType
            }

            if (!Utils.isEmptyString(matchInfoModel.matchCategoryName)) {
                binding!!.tvMatchType.text = matchInfoModel.matchCategoryName
            }

            // 100-ball and pair-cricket matches never show the insights section; only 100-ball
            // matches also hide the overs row.
            if (Utils.is100BallsMatch(matchInfoModel.matchType) || Utils.isPairCricket(matchInfoModel.matchType)) {
                binding!!.layInsights.gone()
                binding!!.tvInsights.gone()
                if (Utils.is100BallsMatch(matchInfoModel.matchType)) {
                    binding!!.lnrOvers.visibility = View.GONE
                }
            }

            // Converts the server's ISO-style start time, such as year-month-day then T and a
            // 24-hour time, into day-short month-two digit year with a 12-hour time and AM/PM
            // marker.
            val currentDateFormat = "yyyy-MM-dd'T'HH:mm:ss"
            val requiredDateFormat = "dd-MMM-yy hh:mm aa"
            val currentStatusDate =
                Utils.changeDateformate(matchInfoModel.matchStartTime, currentDateFormat, requiredDateFormat)

            binding!!.tvDateTime.text = currentStatusDate

            // Type 2 is the upcoming-match case, which also drives bindViewsForUpcomingMatch
            // below. Every other type shows the toss line with its "Toss:" prefix removed, so
            // "Toss: X won" shows as "X won".
            if (matchInfoModel.type == null || matchInfoModel.type != 2) {
                binding!!.lnrTossDetails.visible()
                binding!!.tvTossDetails.text =
                    matchInfoModel.tossDetail?.replace("Toss:", "")?.trim()
            } else {
                binding!!.lnrTossDetails.gone()
            }

            groundId = matchInfoModel.groundId ?: 0
            groundName = matchInfoModel.groundName ?: ""
            // Ground and city are joined by string concatenation, so the text is built even if
            // either part is absent.
            binding!!.tvGround.text = matchInfoModel.groundName + ", " + matchInfoModel.cityName
            activity?.let { binding!!.tvGround.setTextColor(resolveColorAttr(it, R.attr.colorAccent)) }
            binding!!.tvGround.setTypeFaceById(R.font.secondary_medium_500)

            binding!!.tvBallType.text = matchInfoModel.ballType ?: ""

            // Reuses host-supplied officials when present, otherwise fetches them.
            getMatchOfficials(matchInfoModel.matchId ?: 0)

            // The match-details links are shown only for tournament matches; both open
            // TournamentMatchesActivity on a named tab.
            if (tournamentId > 0) {
                binding!!.layMatchDetails.visibility = View.VISIBLE
                binding!!.tvPointsTable.setOnClickListener { openTournamentActivity("pointsTable") }
                binding!!.tvLeaderBoard.setOnClickListener { openTournamentActivity("leaderboard") }
            }
        }

        //show match notes
        val notesOne: ArrayList<MatchNote>? = matchInfoModel?.matchNotes
        // Groups notes by team when matchInning is 1 and by day when it is 2; any other value
        // groups nothing, so the notes section is hidden. For example, with teamAId 5, notes (team
        // 5 "a"), (team 7 "b"), (team 5 "c") become two entries: team A with "a<br/> <hr>c" and
        // team B with "b".
        val mutableList = ArrayList<MatchNote>()
        val sizeOfNotesOne = notesOne!!.size
        for (i in 0 until sizeOfNotesOne) {
            val notes = notesOne[i]
            var flag = false
            var matchNoteAdded = false
            if (mutableList.size != 0) {
                val sizeOfAdd = mutableList.size
                for (j in 0 until sizeOfAdd) {
                    val getNotes = mutableList[j]

                    // The first note of each group is edited in place, so the model's own note
                    // objects end up holding the merged text and the group title.
                    if (matchInfoModel!!.matchInning == 1) {
                        if (getNotes.getTeamId() == notes.getTeamId()) {
                            getNotes.matchNoteTitle = if (getNotes.getTeamId() == teamAId) teamA else teamB
                            getNotes.setNote("${getNotes.getNote()}" + "<br/> <hr>" + notes.getNote())
                            mutableList[j] = getNotes
                            flag = true
                            break
                        } else {
                            flag = false
                        }
                    } else {
                        if (getNotes.getDay() == notes.getDay()) {
                            getNotes.matchNoteTitle = "Day ${getNotes.getDay()}"
                            getNotes.setNote("${getNotes.getNote()}" + "<br/> <hr>" + notes.getNote())
                            mutableList[j] = getNotes
                            matchNoteAdded = true
                            break
                        } else {
                            matchNoteAdded = false
                        }
                    }
                }
                // No existing group matched, so this note starts a new group with its title set
                // the same way as in the merge branch.
                if (!flag && matchInfoModel!!.matchInning == 1) {
                    notes.matchNoteTitle = if (notes.getTeamId() == teamAId) teamA else teamB
                    mutableList.add(notes)
                }
                if (!matchNoteAdded && matchInfoModel!!.matchInning == 2) {
                    notes.matchNoteTitle = "Day ${notes.getDay()}"
                    mutableList.add(notes)
                }
            } else {
                // The first note always starts a group, since there is nothing to merge into yet.
                if (matchInfoModel!!.matchInning == 1) {
                    notes.matchNoteTitle = if (notes.getTeamId() == teamAId) teamA else teamB
                    mutableList.add(notes)
                }
                if (matchInfoModel!!.matchInning == 2) {
                    notes.matchNoteTitle = "Day ${notes.getDay()}"
                    mutableList.add(notes)
                }
            }
        }

        setMatchNotes(mutableList)

        setScorerNotes(matchInfoModel?.scorerNotes)
        setCloseOfPlay(matchInfoModel?.matchCloseOfPlay)
        binding?.layMatchId?.visibility = View.VISIBLE
        binding?.tvMatchId?.text = matchInfoModel?.matchId.toString()

        binding?.ivTeamAInsights?.visibility = View.VISIBLE
        binding?.ivTeamBInsights?.visibility = View.VISIBLE
        // The tournament insight icon depends on tournamentId, which stays 0 for matches outside a
        // tournament.
        if (tournamentId > 0) {
            binding?.ivTournamentInsight?.visibility = View.VISIBLE
        }

        binding?.ivGroundInsight?.visibility = View.VISIBLE

        // Only upcoming matches, type 2, get the insights, face-off and attendance widgets, and
        // attendance only when isNorviRex() holds.
        if (matchInfoModel?.type != null && matchInfoModel.type == 2) {
            bindViewsForUpcomingMatch()

            if (isNorviRex()) {
                getAttendanceInfoData(false)
            }
        }
    }

    /**
     * Fetches the promotion for the "match_info_tab" placement only while none is loaded. The
     * banner appears only when the returned object has non-empty media, and that first display is
     * reported with the 1, 0 pair.
     */
    fun getBrandPromotionData() {
        if ("0".equals("1", ignoreCase = true) || promotionAdModel != null) {
            return
        }
        ApiCallManager.enqueue(
            "getBrandPromotionData",
            NorviRex.apiClient.getBrandPromotionData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                "match_info_tab"
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return

                    if (error != null) {
                        Logger.d("getBrandPromotionData info err $error")
                        return
                    }

                    try {
                        val jsonObject = response?.jsonObject

                        Logger.d("getBrandPromotionData info --  $jsonObject")

                        // The placement key must hold a JSON object; a missing key or any other
                        // value type leaves the banner hidden.
                        if (jsonObject != null && jsonObject.has("match_info_tab") && jsonObject.optJSONObject("match_info_tab") != null) {
                            val gson = Gson()
                            promotionAdModel = gson.fromJson(
                                jsonObject.optJSONObject("match_info_tab")?.toString(),
                                PromotionAdModel::class.java
                            )

                            if (promotionAdModel != null && !Utils.isEmptyString(promotionAdModel?.media)) {
                                binding?.layBrandPromotion?.visible()
                                Utils.setImageFromUrl(
                                    activity, promotionAdModel?.media, binding?.ivBrandLogo,
                                    true, false, -1, false, null, "", ""
                                )

                                activity?.setBrandPromotionViewAndClick(
                                    promotionAdModel,
                                    "match_info_tab",
                                    1,
                                    0
                                )
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * A negative id means setInfoDetails has not run. Cached data is reused unless it is null or
     * its officials list is empty; a null list counts as reusable and ends up hiding the section.
     */
    fun getMatchOfficials(matchId: Int) {

        if (matchId < 0) return
        if (matchOfficialsData != null && matchOfficialsData?.matchOfficials?.isEmpty() != true) {
            setMatchOfficials()
            return
        }


        // Tagged "create_official" so that onStop can cancel this request by name.
        ApiCallManager.enqueue(
            "create_official",
            NorviRex.apiClient.getMatchOfficialV2(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                matchId
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return

                    if (error != null) {
                        Logger.d("getMatchOfficial err $error")
                        return
                    }

                    try {
                        val jsonObject = response?.jsonObject
                        Logger.d("getMatchOfficial $jsonObject")
                        // A fresh container replaces the cache before parsing. When the array is
                        // missing or empty it stays empty and nothing is rendered, so the section
                        // keeps its previous visibility.
                        matchOfficialsData = MatchOfficialsData()
                        val matchOfficialList = ArrayList<MatchOfficials>()
                        val jsonOfficialArray: JSONArray? = jsonObject?.optJSONArray("match_officials")
                        // optJSONObject gives null for a missing key, which turns into the text
                        // "null"; Gson parses that text to a null report object.
                        val submitCaptainReportData: SubmitCaptainReportData? =
                            Gson().fromJson(
                                jsonObject?.optJSONObject("submit_report_data").toString(),
                                SubmitCaptainReportData::class.java
                            )
                        if (jsonOfficialArray != null && jsonOfficialArray.length() > 0) {
                            for (k in 0 until jsonOfficialArray.length()) {
                                val obj = jsonOfficialArray.optJSONObject(k)
                                val matchOfficial = MatchOfficials(obj)
                                matchOfficialList.add(matchOfficial)
                            }
                            matchOfficialsData?.matchOfficials = matchOfficialList
                            matchOfficialsData?.submitCaptainReportData = submitCaptainReportData

                            setMatchOfficials()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Builds a new adapter on every call, with the rating permission taken from matchSettings. The
     * report button appears only when the flow flag equals 1, with its label taken from the
     * server.
     */
    private fun setMatchOfficials() {
        if (matchOfficialsData?.matchOfficials?.isNotEmpty() == true) {
            binding?.layMatchOfficial?.visibility = View.VISIBLE

            matchOfficialAdapterKt = MatchOfficialsAdapter(
                R.layout.raw_match_official_v2,
                matchOfficialsData?.matchOfficials,
                activity
            ).apply {
                isPlayerCanRateMatch = matchSettings?.isPlayerCanRateMatch == 1
            }

            binding?.rvMatchOfficials?.adapter = matchOfficialAdapterKt

            if (matchOfficialsData?.submitCaptainReportData?.isEnableSubmitReportFlow == 1) {
                binding?.btnReport?.visible()
                binding?.btnReport?.text = matchOfficialsData?.submitCaptainReportData?.buttonText
            }
            return
        }

        binding?.layMatchOfficial?.visibility = View.GONE
    }

    /**
     * An empty or null list hides the section; otherwise a new adapter replaces the old one.
     */
    fun setScorerNotes(scorerNotes: ArrayList<MatchNote>?) {
        if (scorerNotes == null || scorerNotes.isEmpty()) {
            binding?.layScorerNotes?.visibility = View.GONE
            return
        }

        binding?.layScorerNotes?.visibility = View.VISIBLE
        val scorerNotesAdapter =
            ScorerNotesAdapterV1(R.layout.raw_match_notes, scorerNotes, activity)
        binding?.rvScorerNotes?.adapter = scorerNotesAdapter
    }

    /**
     * Requires a non-null list, since the size check uses !!. An empty list hides the section.
     */
    fun setCloseOfPlay(closePlayData: ArrayList<CloseOfPlay>?) {
        if (closePlayData?.size!! > 0) {
            binding?.layCloseOfPlay?.visibility = View.VISIBLE
            val closeOfPlayAdapter =
                CloseOfPlayAdapterV1(R.layout.raw_match_notes, closePlayData, activity)
            binding?.rvCloseOfPlay?.adapter = closeOfPlayAdapter
        } else {
            binding?.layCloseOfPlay?.visibility = View.GONE
        }
    }

    /**
     * Skipped when detached because the adapter needs the fragment's activity.
     */
    fun setMatchNotes(matchNotes: ArrayList<MatchNote>) {
        if (!isAdded) return
        if (matchNotes.isEmpty()) {
            binding?.layMatchNotes?.visibility = View.GONE
            return
        }

        binding?.layMatchNotes?.visibility = View.VISIBLE
        val notesAdapter =
            MatchNotesAdapterV1(R.layout.raw_match_notes, matchNotes, activity)
        binding?.rvMatchNotes?.adapter = notesAdapter
    }

    /**
     * After a review the officials are reloaded so they show the new rating state, and a
     * scoreboard host also refreshes its rating option.
     */
    override fun onSuccessfulReview() {
        if (isAdded && activity != null) {
            updateMatchOfficial()

            if (activity is ScoreBoardActivity) (activity as ScoreBoardActivity).updateRatingOption()
        }
    }

    /**
     * Clearing the cache first makes getMatchOfficials always go to the network instead of reusing
     * stale data.
     */
    fun updateMatchOfficial() {
        if (isAdded) {
            matchOfficialsData = null
            getMatchOfficials(matchId)
        }
    }

    /**
     * Reapplies the permission from the current matchSettings and redraws every row; it does
     * nothing until an adapter exists.
     */
    fun updateMatchOfficialRatingRights() {
        if (matchOfficialAdapterKt == null || !isAdded || activity == null) {
            return
        }

        matchOfficialAdapterKt?.isPlayerCanRateMatch =
            matchSettings?.isPlayerCanRateMatch == 1
        matchOfficialAdapterKt?.notifyDataSetChanged()
    }

    override fun onSuccessfulReply() {
    }

    /**
     * teamType is passed as "position": 0 for team A and 1 for team B, as the onClick handler
     * sends.
     */
    fun openTeamsActivity(teamType: Int) {
        val intent = Intent(activity, MatchTeamPlayerActivity::class.java)
        intent.putExtra("match_id", matchId)
        intent.putExtra("team_A", teamA)
        intent.putExtra("team_B", teamB)
        intent.putExtra("position", teamType)
        intent.putExtra("tournament_id", tournamentId)
        requireActivity().startActivity(intent)
    }

    /**
     * Ignored for matches outside a tournament. fromTab names the tab to open, such as
     * "pointsTable" or "leaderboard".
     */
    fun openTournamentActivity(fromTab: String) {
        if (tournamentId > 0) {
            val intent = Intent(requireActivity(), TournamentMatchesActivity::class.java)
            intent.putExtra("title", tournamentName)
            intent.putExtra("tournamentId", tournamentId)
            intent.putExtra("extra_selected_tab_name", fromTab)
            intent.putExtra("extra_from_scource", "match info")
            startActivity(intent)
            Utils.activityChangeAnimationSlide(requireActivity(), true)
        }
    }

    /**
     * Guests get a login warning. Pro users on a valid device open the insights screen, while pro
     * users on any other device get the device dialog. Non-pro users open the same screen directly
     * with the same extras. The team id is sent as a string.
     */
    fun openTeamInsights(teamId: Int) {
        if (NorviRex.getApp().isGuestUser) {
            activity?.let { showBottomWarningBar(it, getString(R.string.please_login_msg)) }
            return
        }

        val user = NorviRex.getApp().currentUser
        if (user.isPro == 1) {
            if (user.isValidDevice == 1) {
                val intent = Intent(activity, TeamInsightsActivity::class.java)
                intent.putExtra("pro_from_tag", "match_info_tab")
                intent.putExtra("teamId", teamId.toString())
                startActivity(intent)
            } else {
                val devicesFragment = DevicesFragment.newInstance()
                devicesFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                devicesFragment.isCancelable = true
                devicesFragment.show(
                    requireActivity().supportFragmentManager,
                    "fragment_alert"
                )
            }
        } else {
            val intent = Intent(requireActivity(), TeamInsightsActivity::class.java)
            intent.putExtra("pro_from_tag", "match_info_tab")
            intent.putExtra("teamId", teamId.toString())
            startActivity(intent)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvTeamAName, R.id.imgTeamALogo -> {
                openTeamsActivity(0)
            }
            R.id.tvTeamBName, R.id.imgTeamBLogo -> openTeamsActivity(1)
            R.id.ivTeamAInsights -> openTeamInsights(teamAId)
            R.id.ivTeamBInsights -> openTeamInsights(teamBId)
            R.id.tvTournamentName -> {
                // The tournament-name tap opens the matches screen with the match id and without a
                // selected tab, unlike openTournamentActivity.
                if (tournamentId > 0) {
                    val intent = Intent(activity, TournamentMatchesActivity::class.java)
                    intent.putExtra("match_id", matchId)
                    intent.putExtra("tournamentId", tournamentId)
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(activity, true)
                }
            }
            R.id.ivTournamentInsight -> if (tournamentId > 0) openTournamentInsights()
            R.id.tvGround -> {
                if (groundId > 0) {
                    goToGroundDetails()
                }
            }
            R.id.ivGroundInsight -> if (groundId > 0) goToGroundInsights()

            // The squad row switches tabs through whichever host type is present; any other host
            // ignores it.
            R.id.rlSquad -> {
                if (activity is UpcomingMatchInfoActivityKtV1) {
                    (activity as UpcomingMatchInfoActivityKtV1).moveToSquadTab()
                }
                if (activity is ScoreBoardActivity) {
                    (activity as ScoreBoardActivity).setSquadTab()
                }
            }
        }
    }

    /**
     * Same guest, pro and device branching as openTeamInsights, but for the tournament, with its
     * name as the screen title.
     */
    fun openTournamentInsights() {
        if (NorviRex.getApp().isGuestUser) {
            showBottomWarningBar(requireActivity(), getString(R.string.please_login_msg))
            return
        }

        val user = NorviRex.getApp().currentUser
        if (user.isPro == 1) {
            if (user.isValidDevice == 1) {
                val intent =
                    Intent(requireActivity(), TournamentInsightsActivityKt::class.java)
                intent.putExtra("tournament_id", tournamentId)
                intent.putExtra("title", tournamentName)
                intent.putExtra("pro_from_tag", "match_info_tab")
                startActivity(intent)
            } else {
                val devicesFragment = DevicesFragment.newInstance()
                devicesFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                devicesFragment.isCancelable = true
                devicesFragment.show(
                    requireActivity().supportFragmentManager,
                    "fragment_alert"
                )
            }
        } else {
            val intent =
                Intent(requireActivity(), TournamentInsightsActivityKt::class.java)
            intent.putExtra("tournament_id", tournamentId)
            intent.putExtra("title", tournamentName)
            intent.putExtra("pro_from_tag", "match_info_tab")
            startActivity(intent)
        }
    }

    /**
     * Opens the ground booking page. Callers make sure groundId is positive first.
     */
    fun goToGroundDetails() {
        val intent = Intent(requireActivity(), BookGroundDetailActivity::class.java)
        intent.putExtra("groundId", groundId)
        intent.putExtra("title", groundName)
        startActivity(intent)
    }

    fun goToGroundInsights() {
        if (NorviRex.getApp().isGuestUser) {
            showBottomWarningBar(activity, getString(R.string.please_login_msg))
            return
        }

        // A null flag counts as enabled; only an explicit 0 blocks ground insights with a warning.
        if (NorviRex.getApp().appConfig.isGroundInsightsEnabled != null && NorviRex.getApp().appConfig.isGroundInsightsEnabled == 0) {
            showBottomWarningBar(activity, getString(R.string.insight_not_available))
            return
        }

        val user = NorviRex.getApp().currentUser!!
        if (user.isPro == 1) {
            if (user.isValidDevice == 1) {
                val intent = Intent(activity, GroundInsightsActivityKt::class.java)
                intent.putExtra(MiscStrings.extraGroundId, groundId)
                intent.putExtra("extra_ground_name", groundName)
                intent.putExtra("pro_from_tag", MatchInfoFragmentKtV1::class.java.simpleName)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)
            } else {
                // This device dialog uses the child fragment manager, while the team and
                // tournament paths use the activity's manager.
                val devicesFragment = DevicesFragment.newInstance()
                devicesFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                devicesFragment.isCancelable = true
                devicesFragment.show(
                    childFragmentManager,
                    "fragment_alert"
                )
            }
        } else {
            val intent = Intent(activity, GroundInsightsActivityKt::class.java)
            intent.putExtra(MiscStrings.extraGroundId, groundId)
            intent.putExtra("extra_ground_name", groundName)
            intent.putExtra("pro_from_tag", MatchInfoFragmentKtV1::class.java.simpleName)
            startActivity(intent)
            Utils.activityChangeAnimationSlide(activity, true)
        }
    }

    /**
     * Sets up the upcoming-match insights section, starts head-to-head stats for users allowed pro
     * features, and then loads the face-off banners.
     */
    fun bindViewsForUpcomingMatch() {
        // Get the head to head stats
        if (isAdded && activity != null && activity?.checkAllowProFeature() == true) {
            getTeamHeadToHeadStats(teamAId, teamBId)
        }

        binding?.apply {
            layInsights.visibility = View.VISIBLE
            tvInsights.visibility = View.VISIBLE
            if (NorviRex.getApp().isGuestUser) {
                tvInsightsMessage.text = getString(R.string.guest_info_match_title)
                btnViewInsights.text = getString(R.string.lets_start)
                btnViewInsights.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                tvInsightsMessage.text = getString(R.string.want_to_win_match)
                btnViewInsights.text = getString(R.string.view_insights)
                btnViewInsights.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.insight_icon,
                    0,
                    0,
                    0
                )
            }

            // Signed-in pro users fetch quick insights first. Everyone else goes straight to
            // setInsightsStatement, which with no statements shows the plain insights card.
            if (!NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.isPro == 1) {
                getUpcomingMatchQuickInsights()
            } else {
                setInsightsStatement()
            }

            // Replaces the listener from bindWidgetEventHandler. It needs a network connection and
            // a non-empty team B before opening upcoming-match insights, and only pro users on a
            // device that is not valid are stopped by the device dialog.
            btnViewInsights.setOnClickListener {
                if (!NorviRex.getApp().isGuestUser) {
                    if (Utils.isNetworkAvailable(requireContext()).not()) {
                        showBottomWarningBar(
                            requireActivity(),
                            getString(R.string.alert_no_internet_found)
                        )
                        return@setOnClickListener
                    }

                    if (matchInfoModel?.teamB.isNullOrEmpty()) {
                        showBottomWarningBar(requireActivity(), getString(R.string.error_empty_teams))
                        return@setOnClickListener
                    }
                    val currentUser = NorviRex.getApp().currentUser!!
                    if (currentUser.isPro == 1) {
                        val isValidDevice = currentUser.isValidDevice

                        if (isValidDevice == 1) {
                            val intent = Intent(requireContext(), UpcomingMatchInsightsActivityKt::class.java)
                            intent.putExtra(
                                "pro_from_tag",
                                UpcomingMatchInfoActivityKtV1::class.java.simpleName
                            )
                            intent.putExtra("match_id", matchId)
                            startActivity(intent)
                        } else {
                            val devicesFragment = DevicesFragment.newInstance()
                            devicesFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                            devicesFragment.isCancelable = true
                            devicesFragment.show(
                                childFragmentManager,
                                "fragment_alert"
                            )
                        }
                    } else {
                        val intent = Intent(requireContext(), UpcomingMatchInsightsActivityKt::class.java)
                        intent.putExtra(
                            "pro_from_tag",
                            UpcomingMatchInfoActivityKtV1::class.java.simpleName
                        )
                        intent.putExtra("match_id", matchId)
                        startActivity(intent)
                    }
                } else {
                    startActivity(Intent(requireContext(), LoginActivity::class.java))
                    Utils.activityChangeAnimationSlide(requireActivity(), true)
                }
            }
        }

        getFaceOffBannerConfig()
    }

    /**
     * Skipped for white-label builds and when detached. A non-null response object goes straight
     * to setUpMatchFaceOffBanner.
     */
    fun getFaceOffBannerConfig() {
        if (isAdded.not() || isWhiteLabel()) {
            return
        }

        ApiCallManager.enqueue(
            "getFaceOffBannerData",
            NorviRex.apiClient.getFaceOffBannerList(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                matchId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return

                    if (error != null) {
                        Logger.d("getFaceOffBannerData err $error")
                        return
                    }

                    val jsonObject = response?.jsonObject
                    Logger.d("getFaceOffBannerData $jsonObject")
                    if (jsonObject != null) {
                        setUpMatchFaceOffBanner(jsonObject)
                    }
                }
            }
        )
    }

    /**
     * On error the quick card is hidden and the plain insights card is shown. On success the
     * statements are stored and the card is shown, in that order, because setInsightsStatement
     * reads the stored list.
     */
    private fun getUpcomingMatchQuickInsights() {
        ApiCallManager.enqueue(
            "getUpcomingMatchQuickInsights",
            NorviRex.apiClient.getUpcomingMatchQuickInsights(
                Utils.udid(requireContext()),
                NorviRex.getApp().accessToken,
                matchId
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {

                    if (!isAdded) return

                    if (error != null) {
                        Logger.d("err $error")
                        binding?.cardQuickInsights?.visibility = View.GONE
                        setInsightsStatement()
                        return
                    }

                    val gson = Gson()
                    // Assumes the response data is a Gson JsonObject; the cast throws for any
                    // other type.
                    val json = response?.data as JsonObject
                    Logger.d("getUpcomingMatchQuickInsights $json")

                    val model = gson.fromJson(json.toString(), QuickInsightsStatementModel::class.java)
                    setStatements(model?.statements)
                    setInsightsStatement()
                }
            })
    }

    /**
     * Sends -1 for any value missing from the model. A non-empty result is sorted by badge
     * priority and shown as a horizontal list, and an empty one leaves the section hidden.
     */
    fun getPlayerUpcomingMilestone() {

        ApiCallManager.enqueue(
            "getPlayerUpcomingMilestone",
            NorviRex.apiClient.getPlayerUpcomingMilestone(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                matchId,
                matchInfoModel?.matchTypeId ?: -1,
                matchInfoModel?.teamAId ?: -1,
                matchInfoModel?.teamBId ?: -1
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (error != null) {
                        Logger.d("getPlayerUpcomingMilestone err $error")
                        return
                    }

                    try {

                        Logger.d("getPlayerUpcomingMilestone " + response?.jsonArray)
                        val jsonArray = response?.jsonArray
                        val type: Type = object : TypeToken<ArrayList<PlayerBadgeData?>?>() {}.type
                        // The new response replaces the list itself, so the click handler and the
                        // adapter hold the same list only after the adapter is rebuilt below.
                        jsonArray?.let { badgeUnlockedPlayers = Gson().fromJson(it.toString(), type) }
                        if (badgeUnlockedPlayers.isNotEmpty()) {
                            binding?.lnrUpcomingMilestone?.visible()
                            binding?.recyclerViewUpcomingMilestone?.layoutManager =
                                LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                            badgeUnlockedPlayers.sortByPlayerBadgePriority()
                            badgesUnLockedOfTheMatchAdapter =
                                CareerMilestoneAdapter(
                                    R.layout.raw_career_milestone_item,
                                    badgeUnlockedPlayers
                                )
                            binding?.recyclerViewUpcomingMilestone?.adapter =
                                badgesUnLockedOfTheMatchAdapter
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    fun setStatements(statements: ArrayList<String>?) {
        this.statements = statements
    }

    /**
     * With no statements it shows the plain insights card and slides the quick card out. With
     * statements it waits 2000 ms, then, if still attached and not a guest, swaps the cards and
     * starts the rotation from the first line.
     */
    fun setInsightsStatement() {
        if (statements.isNullOrEmpty()) {
            binding?.tvInsights?.visibility = View.VISIBLE
            if (binding?.cardQuickInsights?.visibility != View.GONE) {
                binding?.cardQuickInsights?.let { animateViewWithFade(it, R.anim.view_slide_out, false) }
            }

            // Returns early so an already visible card does not replay its slide-in.
            if (binding?.cardViewInsights?.visibility == View.VISIBLE) {
                return
            }
            binding?.cardViewInsights?.let { animateViewWithFade(it, R.anim.view_slide_in, true) }
        } else {
            // The visibility checks run after the delay, because a slide animation only changes
            // visibility when it ends.
            Handler().postDelayed({
                if (isAdded && !NorviRex.getApp().isGuestUser) {
                    if (binding?.cardViewInsights?.visibility != View.GONE) {
                        animateViewWithFade(binding!!.cardViewInsights, R.anim.view_slide_out, false)
                    }
                    if (binding?.cardQuickInsights?.visibility != View.VISIBLE) {
                        animateViewWithFade(binding!!.cardQuickInsights, R.anim.view_slide_in, true)
                    }

                    loadAnimations()
                    statementsCount = statements?.size ?: 0
                    // currentIndex is reset here, so each swap starts the rotation from the first
                    // statement.
                    currentIndex = 0
                    statements?.get(currentIndex)?.let { setQuickInsightsStatement(it) }
                }
            }, 2000)
        }
    }

    /**
     * Sets the switcher's view factory and its fade animations, then the two Lottie animations. A
     * ViewSwitcher accepts at most two children, so a second factory call throws, and the catch
     * keeps a repeated setup from crashing.
     */
    private fun loadAnimations() {
        try {
            binding?.textSwitchesStatement?.setFactory {
                LayoutInflater.from(requireContext()).inflate(R.layout.raw_text_view_item, null)
            }
            binding?.textSwitchesStatement?.inAnimation =
                AnimationUtils.loadAnimation(requireContext(), R.anim.view_face_in)
            binding?.textSwitchesStatement?.outAnimation =
                AnimationUtils.loadAnimation(requireContext(), R.anim.view_face_out)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            binding?.lottieInsights?.let { it.setLottiAnimation(R.raw.insights) }
            binding?.lottieTap?.let { it.setLottiAnimation(R.raw.tap) }
        } catch (e: Exception) {
        }
    }

    /**
     * Advances to the next statement and wraps at statementsCount: with 3 statements the index
     * goes 0, 1, 2, 0. Showing that statement schedules the next step, so the runnable keeps the
     * loop going by itself.
     */
    private val quickInsightsRunnable = Runnable {
        // Declared after onDestroyView in the source but initialized with the instance, so it
        // exists before any view callback runs.
        currentIndex++
        if (currentIndex == statementsCount) {
            currentIndex = 0
        }

        statements?.get(currentIndex)?.let { setQuickInsightsStatement(it) }
    }

    /**
     * Each call schedules the next rotation step 7000 ms later; guests get no follow-up, so their
     * rotation stops at one statement. The text is parsed as compact HTML before the switcher
     * animates it in.
     */
    private fun setQuickInsightsStatement(statement: String) {
        if (handler == null) {
            handler = Handler()
        }
        if (!NorviRex.getApp().isGuestUser) {
            handler?.postDelayed(quickInsightsRunnable, 7000L)
        }

        val data = Html.fromHtml(statement, Html.FROM_HTML_MODE_COMPACT) as Spanned

        binding?.lottieInsights?.playAnimation()
        binding?.textSwitchesStatement?.setText(data)
    }

    /**
     * Needs at least one team in the attendance data. The team name comes from the first team
     * whose id matches, and the result comes back through intentForResult, which reloads
     * attendance.
     */
    fun captainAttendanceStart(teamId: Int) {
        val size = matchAttendanceInfoData?.teams?.size ?: 0
        if (size <= 0) return
        val intent = activity?.let {
            MatchPlayerAttendanceSelectionActivity.startAttendanceSelection(
                it,
                matchAttendanceInfoData?.matchInfo?.matchId,
                teamId,
                matchAttendanceInfoData?.teams?.firstOrNull { team -> team.teamId == teamId }?.teamName,
                matchInfoModel?.shareText
            )
        }
        intentForResult.launch(intent)
    }

    /**
     * With isUpdate false (first load) it may show the attendance nudge; with isUpdate true (after
     * a selection) it refreshes the squad tab instead.
     */
    fun getAttendanceInfoData(isUpdate: Boolean) {
        if (isAdded.not()) {
            return
        }

        ApiCallManager.enqueue(
            "get_attendance_data",
            NorviRex.apiClient.getMatchAttendanceInfoData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                matchId
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return

                    if (error != null) {
                        Logger.d("get_attendance_data err $error")
                        return
                    }

                    try {
                        val jsonObject = response?.jsonObject
                        Logger.d("get_attendance_data $jsonObject")

                        matchAttendanceInfoData = Gson().fromJson(
                            jsonObject.toString(),
                            MatchAttendanceInfoModel::class.java
                        )

                        // The card appears only when attendance is available. The button label
                        // uses the multi-team text when the player belongs to several teams.
                        if (matchAttendanceInfoData?.isMatchAttendanceAvailable == 1) {
                            binding?.let {
                                it.cardAttendance.visible()
                                it.tvTitle.text = matchAttendanceInfoData?.attendanceStatusMessage

                                it.btnChange.text =
                                    if (matchAttendanceInfoData != null && matchAttendanceInfoData?.isPartOfMultipleTeam == 1) matchAttendanceInfoData?.stripActionMultiTeamButtonText else
                                        matchAttendanceInfoData?.stripActionButtonText
                            }

                            // The nudge shows at most once while the app flag stays set, only on a
                            // first load, and only when the player has not registered attendance
                            // (value 0). The flag is set before showing.
                            if (matchAttendanceInfoData?.isPlayerAttendanceRegistered == 0 && !isUpdate && !NorviRex.getApp().isTeamAttendanceNudge) {
                                NorviRex.getApp().isTeamAttendanceNudge = true
                                val bottomSheet =
                                    MatchPlayerAttendanceOptionsBottomSheetFragmentKt.newInstance(
                                        matchAttendanceInfoData
                                    )
                                bottomSheet.show(
                                    childFragmentManager,
                                    bottomSheet.tag
                                )
                            }

                            // After a change, an upcoming-match host gets null for its squad
                            // fragment so it rebuilds that tab.
                            if (isUpdate && activity is UpcomingMatchInfoActivityKtV1) {
                                (activity as UpcomingMatchInfoActivityKtV1).setMatchSquadPlayerFragment(
                                    null
                                )
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Results are handled by TeamHeadToHeadStatsCallback, which gets a reference to this fragment.
     */
    fun getTeamHeadToHeadStats(teamA: Int, teamB: Int) {
        ApiCallManager.enqueue("getTeamHeadToHeadStats", NorviRex.apiClient.getTeamHeadToHeadStats(
            Utils.udid(requireContext()),
            NorviRex.getApp().accessToken,
            teamA,
            teamB
        ), TeamHeadToHeadStatsCallback(this))
    }

    /**
     * Only the officials request is cancelled by tag here; the other callbacks rely on their
     * isAdded checks instead.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("create_official")
        super.onStop()
    }

    /**
     * Parses the banner set and copies captain and tournament data into the config the adapter
     * uses. It then attaches a start-aligned snap helper and page indicator and replaces the share
     * listener.
     */
    fun setUpMatchFaceOffBanner(jsonObject: JSONObject) {
        val data = Gson().fromJson(jsonObject.toString(), FaceOffBannerModel::class.java)

        val faceOffBannerList: ArrayList<FaceOffBannerListModel>? =
            data?.bannerTemplate

        Logger.d("DATA BANNER $faceOffBannerList")
        var configData = MatchCaptainDataConfig()
        configData.captainNameTeamA = data.captainNameTeamA
        configData.captainNameTeamB = data.captainNameTeamB
        configData.captainProfileImageTeamA = data.captainProfileImageTeamA
        configData.captainProfileImageTeamB = data.captainProfileImageTeamB
        configData.tournamentLogo = data.tournamentLogo
        // Captain face-off templates need both captain names
        if ((Utils.isEmptyString(configData.captainNameTeamA) || Utils.isEmptyString(configData.captainNameTeamB)) && faceOffBannerList != null) {
            // When either captain name is empty, every template flagged isCaptainFaceOff == 1 is
            // removed. For example, an empty team B captain leaves only the other templates.
            faceOffBannerList.removeIf { item: FaceOffBannerListModel ->
                item.templateConfig?.isCaptainFaceOff == 1
            }
        }
        val adapter = MatchBannerFaceOffAdapter(R.layout.raw_match_face_off_banner_item, faceOffBannerList ?: arrayListOf())
        adapter.matchData = matchInfoModel
        adapter.matchCaptainData = configData
        // SnapHelper.attachToRecyclerView throws when the RecyclerView already has a fling
        // listener, so the one left by a previous call is cleared before a new helper attaches.
        binding?.rvMatchFaceOff?.onFlingListener = null
        val gravitySnapHelper = GravitySnapHelper(Gravity.START, false)
        gravitySnapHelper.attachToRecyclerView(binding?.rvMatchFaceOff)
        binding?.rvMatchFaceOff?.adapter = adapter
        binding?.viewIndicatorForPlayer?.attachToRecyclerView(binding!!.rvMatchFaceOff)
        faceOffItemTouchListener?.let { binding?.rvMatchFaceOff?.removeOnItemTouchListener(it) }
        faceOffItemTouchListener = object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                super.onItemChildClick(adapter, view, position)

                // The share icon is hidden while the whole banner list is drawn to a bitmap, so it
                // does not appear in the shared image, and shown again once the share sheet is
                // opened.
                if (view.id == R.id.ivShare) {
                    view.gone()
                    var screenBitmap = shareBitmap(binding!!.rvMatchFaceOff)
                    val shareData = ShareIntentData(
                        screenBitmap,
                        ShareSheetSource.MATCH_FACE_OFF_BANNER,
                        "image/*",
                        getString(R.string.share_via),
                        data.shareMessage,
                        true,
                        "match_face_off_banner",
                        "match_face_off_banner",
                        InAppRedirectionType.SPECIFIC_MATCH.type,
                        matchId.toString(),
                        ""
                    )
                    requireActivity().openShareSheet(shareData, InAppRedirectionType.SPECIFIC_MATCH_UPCOMING.type)

                    view.visible()
                    try {
                        // Logs the shared template id; the position comes from the filtered list,
                        // which is the same list the adapter displays.
                        FirebaseHelper.getInstance(requireContext()).logEvent("match_faceOff_banner_share", "template_id", faceOffBannerList?.get(position)?.templateId, "match_id", matchId.toString(), "user_id", getCurrentUserId().toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }
        faceOffItemTouchListener?.let { binding?.rvMatchFaceOff?.addOnItemTouchListener(it) }
    }

    /**
     * Snapshot of the banner list for callers outside this fragment; unlike the share tap, it does
     * not hide any icons first.
     */
    fun shareFaceOffBanner(): Bitmap? {
        return binding?.rvMatchFaceOff?.let { shareBitmap(it) }
    }

    /**
     * Draws the view at its current size into an ARGB bitmap. A view not yet measured has width or
     * height 0, which makes createBitmap throw, so the result is null. The view is set visible
     * after drawing.
     */
    private fun shareBitmap(view: ViewGroup): Bitmap? {
        try {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            view.visibility = View.VISIBLE
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Visibility changes only when the animation ends. A view sliding out stays visible until
     * then, and a view sliding in must already be able to draw for the animation to show.
     */
    private fun animateViewWithFade(view: View, resId: Int, isFadeIn: Boolean) {
        val fadeAnimation = AnimationUtils.loadAnimation(requireContext(), resId)
        fadeAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                if (isFadeIn) {
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.GONE
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        view.startAnimation(fadeAnimation)
    }

    /**
     * Uses the on-screen item at position; a row scrolled out of view or not laid out gives no
     * view, and then nothing happens. The captured card gets the player name drawn above it, then
     * is either shared or sent as a direct message to that player.
     */
    fun shareOrSendPlayerImage(position: Int, isShareAction: Boolean, playerBadgeData: PlayerBadgeData?) {

        val layViewForBitmap: LinearLayout? =
            binding?.recyclerViewUpcomingMilestone?.layoutManager?.findViewByPosition(position)?.findViewById(R.id.lnrShareView)

        try {
            var bitmap: Bitmap? =
                layViewForBitmap?.let { v -> activity?.let { v.toBitmap()?.addTextAtTop(it, playerBadgeData?.playerName.toString(), R.color.grayscale80, R.color.white, R.font.secondary_medium_500) } }

            if (bitmap != null) {
                if (isShareAction) {
                    val shareData = ShareIntentData(
                        bitmap,
                        ShareSheetSource.PLAYER_BADGE,
                        "image/*",
                        "",
                        playerBadgeData?.shareMessage,
                        true,
                        ShareSheetSource.PLAYER_BADGE.source,
                        "",
                        InAppRedirectionType.SPECIFIC_MATCH.type,
                        matchId.toString(),
                        ""
                    )

                    activity?.openShareSheet(shareData)
                } else {
                    activity?.sendDirectMessage(
                        bitmap,
                        playerBadgeData?.playerId,
                        playerBadgeData?.dmMessage,
                        InAppRedirectionType.SPECIFIC_MATCH.type,
                        matchId.toString(),
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
