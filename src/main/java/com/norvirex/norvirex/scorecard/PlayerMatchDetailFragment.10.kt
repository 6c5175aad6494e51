package com.norvirex.norvirex.scorecard

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.checkIsBehindPayWallFeatures
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentPlayerMatchDetailBinding
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PlayerWagonWheelData
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils
import com.google.gson.Gson
import com.taltetia.resources.YDMDDziGj
import com.orhanobut.logger.Logger

class PlayerMatchDetailFragment : Fragment(), View.OnClickListener, InsightsFilter, Tooltip.Callback {

    private var matchId = 0
    private var playerId = 0
    private var inning = 0
    private var startTime: Long = 0
    private var binding: FragmentPlayerMatchDetailBinding? = null
    private val FILTER_WAGON_WHEEL = "Wagon_Wheel"
    private val FILTER_TYPES_OF_RUNS = "Types_of_Runs"
    private var selectedFilterWagonWheel = 0
    private var selectedFilterTypesOfRuns: Int? = 0
    private var listOfFilter: ArrayList<FilterModel>? = null
    private var badgeUnlockedPlayers: ArrayList<*>? = null
    private var playerWagonWheelData: PlayerWagonWheelData? = null
    private var isBattingTab = false
    private var isBatsman = false
    private lateinit var gson: Gson

    private fun initPlayingStyleChart() {
        if (!isAdded || binding == null)
            return
        
        binding?.chartPlayingStyle?.setDrawGridBackground(false)
        binding?.chartPlayingStyle?.description?.isEnabled = false
        binding?.chartPlayingStyle?.setDrawBorders(false)
        binding?.chartPlayingStyle?.setTouchEnabled(true)
        binding?.chartPlayingStyle?.isDragEnabled = true
        // Dragging works but scaling and zoom stay off, so the chart scrolls without changing
        // scale.
        binding?.chartPlayingStyle?.setScaleEnabled(false)
        binding?.chartPlayingStyle?.setPinchZoom(false)
        binding?.chartPlayingStyle?.isDoubleTapToZoomEnabled = false
        
        val xAxis = binding?.chartPlayingStyle?.xAxis
        setXAxisProperty(xAxis!!)
        val axisLeft = binding?.chartPlayingStyle?.axisLeft
        setYAxisProperty(axisLeft!!)
        binding?.chartPlayingStyle?.axisRight?.isEnabled = false
        binding?.chartPlayingStyle?.legend?.isEnabled = false
        binding?.chartPlayingStyle?.setExtraBottomOffset(5f)
        binding?.chartPlayingStyle?.tag = 1
        
        // Called after all axis and style settings so the empty-chart message uses the final chart
        // setup.
        setNoChartMassage(binding!!.chartPlayingStyle)
    }

    fun isVisible(view: View?): Boolean {
        if (view == null) return false
        // isShown is false if this view or any ancestor is not visible.
        if (!view.isShown) return false
        val actualPosition = Rect()
        view.getGlobalVisibleRect(actualPosition)
        val screen = Rect(
            0, 0, UIUtils.getScreenWidth(),
            UIUtils.getScreenHeight()
        )
        // intersect also narrows actualPosition to the overlap; the result is false when the view
        // lies fully off screen.
        return actualPosition.intersect(screen)
    }

    override fun onApplyFilter(position: Int?, name: String?) {
        // Position 0 means no player is chosen: the full data is restored and the side toggle goes
        // back to off side. A higher position is an index into listOfFilter whose id is used to
        // load that player's stats.
        if (name == FILTER_WAGON_WHEEL) {
            selectedFilterWagonWheel = position!!
            if (position > 0) {
                val playerId = listOfFilter!![position]?.id
                getPlayerBattingStatsData(playerId!!)
            } else {
                setAllData(playerWagonWheelData)
                binding?.rbOffSide?.isChecked = true
                binding?.rbOnSide?.isChecked = false
            }
            checkIsFilterApplied(binding?.ivFilterWagonWheel!!, selectedFilterWagonWheel)
            setWagonWheelTitle()
        } else if (name.equals(FILTER_TYPES_OF_RUNS, ignoreCase = true)) {
            checkIsFilterApplied(
                binding?.ivFilterTypeOfRuns!!, position
            )
            // Nullable because the filter callback can pass a null position.
            selectedFilterTypesOfRuns = position
            filterTypesOfRuns()
        }
    }

    override fun onClick(view: View?) {
        val id = view?.id
        if (id == R.id.lnrUnlockPro)
            onLockedPrivilegeClick()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        binding = FragmentPlayerMatchDetailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no views after they are destroyed; the binding null checks
        // elsewhere rely on this.
        binding = null
    }

    override fun onTooltipClose(
        view: Tooltip.TooltipView?,
        fromUser: Boolean,
        containsTouch: Boolean
    ) {

    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {

    }

    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        if (infoView != null) {
            infoView!!.setImageResource(R.drawable.help_gray_18)
            // Cleared so a later tooltip does not recolour an icon from an earlier one.
            infoView = null
        }
    }

    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        if (infoView != null) {
            infoView!!.setImageResource(R.drawable.ic_help_yellow_18)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both ids become 0 when the activity was started without extras.
        matchId = activity?.intent?.extras?.getInt("match_id") ?: 0
        playerId = activity?.intent?.extras?.getInt(YDMDDziGj.MuSgRWt) ?: 0

        bindWidgetEventHandler()
    }

    // Logs how many seconds the batting or bowling insights were open
    fun resetTimer() {
        // A zero startTime means no timer is running, so nothing is logged.
        if (startTime > 0) {
            try {
                var event = ""
                // Whole seconds, truncated: a start 95,400 ms earlier gives 95, and anything under
                // 1,000 ms gives 0, which is not logged.
                val timeSpent =
                    ((System.currentTimeMillis() - startTime) / 1000).toInt()
                Logger.d("timer--- Sec $timeSpent")
                if (timeSpent > 0) {
                    // setBowlerData hides cardPlayingStyle, so a visible card means the batting
                    // view is on screen.
                    if (binding != null && binding?.cardPlayingStyle != null && binding?.cardPlayingStyle?.visibility == View.VISIBLE) {
                        event = "player_innings_insights_batting_time_spent"
                    } else {
                        event = "player_innings_insights_bowling_time_spent"
                    }
                    FirebaseHelper.getInstance(activity)
                        .logEvent(event, "timeSpent", timeSpent.toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Cleared on every path, so a second call logs nothing until startTime is set again.
        startTime = 0
    }

    fun setBadgeUnlockedPlayers(badgeUnlockedPlayers: ArrayList<*>) {
        this.badgeUnlockedPlayers = badgeUnlockedPlayers
    }

    fun setBatterData(isBatsman: Boolean) {
        // Before the view exists this returns before isBatsman, isBattingTab or inning are stored.
        if (!isAdded || binding?.chartPlayingStyle == null)
            return
        
        this.isBatsman = isBatsman
        isBattingTab = true
        // Falls back to the first innings when the activity has no extras.
        inning = activity?.intent?.extras?.getInt("extra_match_innings") ?: 1
        initPlayingStyleChart()
        binding?.cardPerformanceAgainstBatsmen?.visibility = View.GONE
        binding?.cardTypeOfRuns?.visibility = View.GONE
        binding?.cardPositionWiseWickets?.visibility = View.GONE
        binding?.cardManHattan?.visibility = View.GONE

        binding?.lnrPerformanceAgainstBowlingType?.tag = 1
        binding?.lnrPerformanceAgainstBowlingType?.visibility = View.INVISIBLE
        binding?.cardPerformanceAgainstBowlingType?.visibility = View.VISIBLE

        binding?.lnrPerformanceAgainst?.tag = 1
        binding?.lnrPerformanceAgainst?.visibility = View.INVISIBLE
        binding?.cardPerformanceAgainst?.visibility = View.VISIBLE
        getPlayerBattingSummary()
        getPlayerBattingBadges()
    }

    fun setBowlerData(isBatsman: Boolean) {
        this.isBatsman = isBatsman
        isBattingTab = false
        // Uses a different intent key from the batting innings and also defaults to 1.
        inning = activity?.intent?.extras?.getInt("extra_inning_bowl") ?: 1
        initTypeORunsChart()
        initBarChart(binding?.chartManHattan)
        initBarChart(binding?.chartPositionWiseWickets)
        binding?.cardPerformanceAgainstBowlingType?.visibility = View.GONE
        binding?.cardPerformanceAgainst?.visibility = View.GONE
        binding?.cardPlayingStyle?.visibility = View.GONE

        binding?.lnrPerformanceAgainstBatsmen?.tag = 1
        binding?.lnrPerformanceAgainstBatsmen?.visibility = View.INVISIBLE
        binding?.cardPerformanceAgainstBatsmen?.visibility = View.VISIBLE

        binding?.lnrTypeOfRuns?.tag = 1
        binding?.lnrTypeOfRuns?.visibility = View.INVISIBLE
        binding?.cardTypeOfRuns?.visibility = View.VISIBLE

        binding?.lnrPositionWiseWickets?.tag = 1
        binding?.lnrPositionWiseWickets?.visibility = View.INVISIBLE
        binding?.cardPositionWiseWickets?.visibility = View.VISIBLE


        binding?.lnrManHattan?.tag = 1
        binding?.lnrManHattan?.visibility = View.INVISIBLE
        binding?.cardManHattan?.visibility = View.VISIBLE

        getPlayerBowlingSummary()
        getPlayerBowlingBadges()
    }

    internal fun setGson(gson: Gson) {
        this.gson = gson
    }

    private var infoView: SquaredImageView? = null

    fun setHeadToHeadData(playerHeadToHeadList: ArrayList<*>, isBatsman: Boolean, playerId: Int) {
        this.isBatsman = isBatsman
        this.playerId = playerId
        // An empty list hides the whole head-to-head card.
        if (playerHeadToHeadList.size > 0) {
            binding?.cardHeadToHead?.visibility = View.VISIBLE
            val adapter = HeadToHeadAdapter(
                requireActivity(),
                R.layout.raw_player_head_to_head,
                playerHeadToHeadList,
                isBatsman
            )
            binding?.recycleHeadToHead?.adapter = adapter

            // Non-pro users see the head-to-head card locked
            val bBehindPayWall = activity?.checkIsBehindPayWallFeatures()!!
            // The card is locked only when the feature is behind the paywall, the settings exist,
            // scorecardInsights is 1, and the user is signed in but not pro. Guest users skip the
            // lock here.
            if (bBehindPayWall && NorviRex.getApp().premiumFeaturesSetting != null) {
                val scorecardInsights = NorviRex.getApp().premiumFeaturesSetting.scorecardInsights
                if (scorecardInsights != null && scorecardInsights == 1) {
                    if (!NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.isPro == 0) {
                        setWagonLockView(
                            binding?.layHeadToHeadData!!,
                            binding?.viewHeadToHeadLock!!
                        )
                        // Nothing else in this method runs after the lock view is shown.
                        return
                    }
                }
            }

        } else {
            binding?.cardHeadToHead?.visibility = View.GONE
        }
    }
}
