package com.norvirex.norvirex.insights.player

import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.isProUser
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareVerticalLegendsBinding
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.norvirex.norvirex.insights.model.BattingCompareTypesOfRunsV1
import com.norvirex.norvirex.insights.model.CompareBattingPositionData
import com.norvirex.norvirex.model.BadgesData
import com.norvirex.norvirex.model.BallWiseBoundaryMatchModel
import com.norvirex.norvirex.model.BattingComparePlayingStyleGraph
import com.norvirex.norvirex.model.CompareWagonWheelData
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.OutBetweenGraphData
import com.norvirex.norvirex.model.OutTypeGraphData

class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {
    private var awardsData: BadgesData? = null
    private var badgesData: BadgesData? = null
    private var outBetweenBallsGraphData: OutBetweenGraphData? = null
    private var outBetweenRunsGraphData: OutBetweenGraphData? = null
    private var outTypeGraphData: OutTypeGraphData? = null
    private var currentForm: LastMatches? = null
    private var playingStyleGraphData: BattingComparePlayingStyleGraph? = null
    private var ballWiseBoundaryMatchData: BallWiseBoundaryMatchModel? = null
    private var compareBattingPositionData: CompareBattingPositionData? = null
    private var compareWagonWheelData: CompareWagonWheelData? = null
    private var typesOfRunsGraphData: BattingCompareTypesOfRunsV1? = null
    private lateinit var matchInningsFilterTypes: ArrayList<Parcelable>
    private lateinit var FILTER_BATTING_POSITION: String
    private var battingPositionLegendsBinding: RawPlayerCompareVerticalLegendsBinding? = null
    private var selectedFilterBattingPosition: Int? = null

    // Sends the load event for the first card whose header is visible
    private val logVisibleCardLoadEvent: (FragmentBattingComparisonBinding, Boolean) -> Unit = { binding, isActive ->
        if (!isActive) {
            // Only the first card in this order whose header is visible logs a load event, so
            // moving a branch changes which card is reported. Nothing is logged while isActive is
            // true.
            if (isVisible(binding.includeBattingStats.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeBattingStats.headerView.titleView())
            } else if (isVisible(binding.includeOutType.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeOutType.headerView.titleView())
            } else if (isVisible(binding.includePlayingStyle.headerView.titleView())) {
                insightsCardLoadEvent(binding.includePlayingStyle.headerView.titleView())
            } else if (isVisible(binding.includeBattingVsBowling.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeBattingVsBowling.headerView.titleView())
            } else if (isVisible(binding.includeCurrentForm.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeCurrentForm.headerView.titleView())
            } else if (isVisible(binding.includeBattingPosition.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeBattingPosition.headerView.titleView())
            } else if (isVisible(binding.includeWagonWheel.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeWagonWheel.headerView.titleView())
            } else if (isVisible(binding.includeOutBetweenRuns.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeOutBetweenRuns.headerView.titleView())
            } else if (isVisible(binding.includeOutBetweenBalls.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeOutBetweenBalls.headerView.titleView())
            } else if (isVisible(binding.includeBadges.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeBadges.headerView.titleView())
            } else if (isVisible(binding.includeAwards.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeAwards.headerView.titleView())
            } else if (isVisible(binding.includeTypesOfRuns.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeTypesOfRuns.headerView.titleView())
            }
        }
    }

    // Loads the data of each card once it is visible on screen
    private val loadVisibleCardsData: (FragmentBattingComparisonBinding) -> Unit = { binding ->
        val scrollBounds = Rect()
        binding.focusAwareView.getHitRect(scrollBounds)
        if (isViewVisible(binding.includeOutType.layOutTypeData)) {
            // Each check is independent, so several cards can start loading in one pass, unlike
            // the load event above, which stops at the first match.
            getPlayerCompareBattingOutTypeStats()
        }
        if (isViewVisible(binding.includePlayingStyle.chartPlayingStyle)) {
            getPlayerCompareBattingPlayingStyle()
        }

        if (isViewVisible(binding.includeBattingVsBowling.lnrBatsmenVsBowling)) {
            getPlayerBattingComparisonPerformanceAgainstBowlingType()
        }
        if (isViewVisible(binding.includeCurrentForm.lnrCurrentForm)) {
            getPlayerCompareBattingCurrentForm()
        }
        if (isViewVisible(binding.includeBattingPosition.chartTotalMatches)) {
            getPlayerCompareBattingPosition()
        }
        if (isViewVisible(binding.includeWagonWheel.cardWagonWheelPlayerA)) {
            getPlayerCompareBattingWagonWheel()
        }
        if (isViewVisible(binding.includeOutBetweenRuns.layBarChartData)) {
            getPlayerCompareBattingOutBetweenRuns()
        }
        if (isViewVisible(binding.includeOutBetweenBalls.layBarChartData)) {
            getPlayerCompareBattingOutBetweenBalls()
        }
        if (isViewVisible(binding.includeBadges.layData)) {
            getPlayerCompareBattingBadges()
        }
        if (isViewVisible(binding.includeAwards.layData)) {
            getPlayerCompareBattingAwards()
        }
        if (isProUser()) {
            // The batting position charts animate only for pro users, for 2000 ms on both axes,
            // each time they are found visible.
            if (isViewVisible(binding.includeBattingPosition.chartTotalRuns)) {
                binding.includeBattingPosition.chartTotalRuns.animateXY(2000, 2000)
            }
            if (isViewVisible(binding.includeBattingPosition.chartStrikeRate)) {
                binding.includeBattingPosition.chartStrikeRate.animateXY(2000, 2000)
            }
        }
        if (isViewVisible(binding.includeTypesOfRuns.layBarChartData)) {
            // This card is checked after the pro-only block and is not limited to pro users.
            getPlayerCompareBattingTypesOfRuns()
        }
    }

    /**
     * These accessors return null until the matching data has been stored, so callers must handle
     * a missing config, help text or video.
     */
    private val outTypeGraphConfig: () -> GraphConfig? = { outTypeGraphData?.graphConfig }

    private val playingStyleHelpText: () -> String? = { playingStyleGraphData?.graphConfig?.helpText }

    private val playingStyleHelpVideo: () -> String? = { playingStyleGraphData?.graphConfig?.helpVideo }

    private val playingStyleGraphConfig: () -> GraphConfig? = { playingStyleGraphData?.graphConfig }

    private val ballWiseBoundaryHelpText: () -> String? = { ballWiseBoundaryMatchData?.graphConfig?.helpText }

    private val ballWiseBoundaryHelpVideo: () -> String? = { ballWiseBoundaryMatchData?.graphConfig?.helpVideo }

    private val ballWiseBoundaryGraphConfig: () -> GraphConfig? = { ballWiseBoundaryMatchData?.graphConfig }

    private val currentFormHelpText: () -> String? = { currentForm?.graphConfig?.helpText }

    private val currentFormHelpVideo: () -> String? = { currentForm?.graphConfig?.helpVideo }

    private val currentFormGraphConfig: () -> GraphConfig? = { currentForm?.graphConfig }

    private val battingPositionHelpText: () -> String? = { compareBattingPositionData?.graphConfig?.helpText }

    private val battingPositionHelpVideo: () -> String? = { compareBattingPositionData?.graphConfig?.helpVideo }

    private val battingPositionGraphConfig: () -> GraphConfig? = { compareBattingPositionData?.graphConfig }

    private val wagonWheelHelpVideo: () -> String? = { compareWagonWheelData?.graphConfig?.helpVideo }

    private val wagonWheelGraphConfig: () -> GraphConfig? = { compareWagonWheelData?.graphConfig }

    private val outBetweenRunsHelpText: () -> String? = { outBetweenRunsGraphData?.graphConfig?.helpText }

    private val outBetweenRunsHelpVideo: () -> String? = { outBetweenRunsGraphData?.graphConfig?.helpVideo }

    private val outBetweenRunsGraphConfig: () -> GraphConfig? = { outBetweenRunsGraphData?.graphConfig }

    private val outBetweenBallsHelpText: () -> String? = { outBetweenBallsGraphData?.graphConfig?.helpText }

    private val outBetweenBallsHelpVideo: () -> String? = { outBetweenBallsGraphData?.graphConfig?.helpVideo }

    private val outBetweenBallsGraphConfig: () -> GraphConfig? = { outBetweenBallsGraphData?.graphConfig }

    private val badgesHelpText: () -> String? = { badgesData?.graphConfig?.helpText }

    private val badgesHelpVideo: () -> String? = { badgesData?.graphConfig?.helpVideo }

    private val badgesGraphConfig: () -> GraphConfig? = { badgesData?.graphConfig }

    private val awardsHelpText: () -> String? = { awardsData?.graphConfig?.helpText }

    private val awardsHelpVideo: () -> String? = { awardsData?.graphConfig?.helpVideo }

    private val awardsGraphConfig: () -> GraphConfig? = { awardsData?.graphConfig }

    private val typesOfRunsHelpText: () -> String? = { typesOfRunsGraphData?.graphConfig?.helpText }

    private val typesOfRunsHelpVideo: () -> String? = { typesOfRunsGraphData?.graphConfig?.helpVideo }

    private val typesOfRunsGraphConfig: () -> GraphConfig? = { typesOfRunsGraphData?.graphConfig }

    private val onPlayingStylePlayerAClick: (FragmentBattingComparisonBinding, View) -> Unit = { binding, _ ->
        setPlayingStyleData(binding.includePlayingStyle.tvPlayingStylePlayerAName.paintFlags == 0, true)
    }

    private val onPlayingStylePlayerBClick: (FragmentBattingComparisonBinding, View) -> Unit = { binding, _ ->
        setPlayingStyleData(true, binding.includePlayingStyle.tvPlayingStylePlayerBName.paintFlags == 0)
    }

    /**
     * If battingPositionLegendsBinding is null, the comparison is null == 0, which is false, so
     * player A's argument is false.
     */
    private val onBattingPositionPlayerAClick: (View) -> Unit = {
        setPlayingPositionData(battingPositionLegendsBinding?.tvPlayerAName?.paintFlags == 0, true)
    }

    private val onBattingPositionPlayerBClick: (View) -> Unit = {
        setPlayingPositionData(true, battingPositionLegendsBinding?.tvPlayerBName?.paintFlags == 0)
    }

    private val onBattingPositionFilterClick: (FragmentBattingComparisonBinding, View) -> Unit = { binding, _ ->
        if (compareBattingPositionData?.graphConfig?.isLocked == 1) {
            onLockedPrivilegeClick()
        } else {
            setBattingPositionFilterTypes()
            val newFilter = FilterDialogFragmentKt.newInstance()
            newFilter.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            bundle.putString("dialog_title", getString(R.string.playing_position))
            // FILTER_BATTING_POSITION and matchInningsFilterTypes are lateinit, so they must be
            // set by this point or reading them throws UninitializedPropertyAccessException.
            bundle.putString("filterType", FILTER_BATTING_POSITION)
            bundle.putParcelableArrayList("filter_data", matchInningsFilterTypes)
            // selectedFilterBattingPosition must be non-null here, or the !! throws a
            // NullPointerException.
            bundle.putInt("selectedFilter", selectedFilterBattingPosition!!)
            newFilter.arguments = bundle
            newFilter.isCancelable = true
            // The dialog is shown on childFragmentManager with the tag "fragment_alert".
            newFilter.show(childFragmentManager, "fragment_alert")
            // The filter action event is logged only on the unlocked path, after the dialog is
            // shown.
            insightsCardActionEvent(binding.includeBattingPosition.headerView.titleView(), "filter")
        }
    }
}
