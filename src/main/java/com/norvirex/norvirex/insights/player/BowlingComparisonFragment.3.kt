package com.norvirex.norvirex.insights.player

import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.isProUser
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.norvirex.norvirex.insights.model.BattingCompareTypesOfRunsV1
import com.norvirex.norvirex.insights.model.CompareBowlingPositionData
import com.norvirex.norvirex.insights.model.CompareExtrasData
import com.norvirex.norvirex.insights.model.TypesOfWicketsData
import com.norvirex.norvirex.model.BadgesData
import com.norvirex.norvirex.model.CompareWagonWheelData
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.WicketMatchInfoGraphGraphData
import com.orhanobut.logger.Logger

/**
 * Bowling comparison screen. Each card's data sits in a nullable field that stays null until that
 * card is loaded, so every getter below may return null.
 */
class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    var badgesData: BadgesData? = null
    var currentForm: LastMatches? = null
    var compareWagonWheelData: CompareWagonWheelData? = null
    var wicketMatchInfoGraphGraphData: WicketMatchInfoGraphGraphData? = null
    var outTypeGraphData: TypesOfWicketsData? = null
    var compareBowlingPositionData: CompareBowlingPositionData? = null
    var typesOfRunsGraphData: BattingCompareTypesOfRunsV1? = null
    var extrasGraphData: CompareExtrasData? = null
    /**
     * Each value is sent as the "filterType" argument, which is the only bundle entry telling the
     * three filter dialogs apart.
     */
    val FILTER_TYPE_OF_WICKETS: String
    val FILTER_BOWLING_POSITION: String
    val FILTER_WAGON_WHEEL: String
    /**
     * Starts at 0 but is nullable; the types-of-wickets click handler unwraps it with !! and
     * throws if it has been set to null.
     */
    var selectedFilterTypesOfWickets: Int? = 0
    var selectedFilterBowlingPosition: Int?
    var selectedFilterWagonInning: Int
    /**
     * Filled by setBattingHandFilterTypes() before the types-of-wickets dialog is built; stays
     * null until then.
     */
    var battingHandFilterTypes: ArrayList<Parcelable>? = null
    /**
     * Filled by setBowlingPositionFilterTypes() and shared by both the bowling position and wagon
     * wheel dialogs.
     */
    var matchInningsFilterTypes: ArrayList<Parcelable>? = null

    /**
     * These getters read through the graph data with safe calls, so they yield null both before
     * loading and when a card has no graphConfig.
     */
    val outTypeHelpText: String?
        get() = outTypeGraphData?.graphConfig?.helpText

    val outTypeHelpVideo: String?
        get() = outTypeGraphData?.graphConfig?.helpVideo

    val outTypeGraphConfig: GraphConfig?
        get() = outTypeGraphData?.graphConfig

    val currentFormHelpText: String?
        get() = currentForm?.graphConfig?.helpText

    val currentFormHelpVideo: String?
        get() = currentForm?.graphConfig?.helpVideo

    val currentFormGraphConfig: GraphConfig?
        get() = currentForm?.graphConfig

    val bowlingPositionHelpText: String?
        get() = compareBowlingPositionData?.graphConfig?.helpText

    val bowlingPositionHelpVideo: String?
        get() = compareBowlingPositionData?.graphConfig?.helpVideo

    val bowlingPositionGraphConfig: GraphConfig?
        get() = compareBowlingPositionData?.graphConfig

    val wagonWheelHelpVideo: String?
        get() = compareWagonWheelData?.graphConfig?.helpVideo

    val wagonWheelGraphConfig: GraphConfig?
        get() = compareWagonWheelData?.graphConfig

    val wicketsInInningsHelpText: String?
        get() = wicketMatchInfoGraphGraphData?.graphConfig?.helpText

    val wicketsInInningsHelpVideo: String?
        get() = wicketMatchInfoGraphGraphData?.graphConfig?.helpVideo

    val wicketsInInningsGraphConfig: GraphConfig?
        get() = wicketMatchInfoGraphGraphData?.graphConfig

    val typesOfRunsHelpText: String?
        get() = typesOfRunsGraphData?.graphConfig?.helpText

    val typesOfRunsHelpVideo: String?
        get() = typesOfRunsGraphData?.graphConfig?.helpVideo

    val typesOfRunsGraphConfig: GraphConfig?
        get() = typesOfRunsGraphData?.graphConfig

    val extrasHelpText: String?
        get() = extrasGraphData?.graphConfig?.helpText

    val extrasHelpVideo: String?
        get() = extrasGraphData?.graphConfig?.helpVideo

    val extrasGraphConfig: GraphConfig?
        get() = extrasGraphData?.graphConfig

    val badgesHelpText: String?
        get() = badgesData?.graphConfig?.helpText

    val badgesHelpVideo: String?
        get() = badgesData?.graphConfig?.helpVideo

    val badgesGraphConfig: GraphConfig?
        get() = badgesData?.graphConfig

    private fun setOnClickListener(binding: FragmentBowlingComparisionBinding) {

        binding.tvBowlingPosition.setOnClickListener {
            // A locked card shows the privilege prompt and returns before any filter list or
            // dialog is built.
            if (compareBowlingPositionData?.graphConfig?.isLocked == 1) {
                onLockedPrivilegeClick()
                return@setOnClickListener
            }

            // Must run before the bundle is built: the !! on matchInningsFilterTypes below throws
            // if the list is still null.
            setBowlingPositionFilterTypes()
            val filterDialogFragment = FilterDialogFragmentKt.newInstance()
            filterDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)

            val bundle = Bundle()
            bundle.putString("dialog_title", getString(R.string.bowling_position))
            bundle.putString("filterType", FILTER_BOWLING_POSITION)
            bundle.putParcelableArrayList("filter_data", matchInningsFilterTypes!!)
            // selectedFilterBowlingPosition is nullable, so !! throws if it is unset.
            bundle.putInt("selectedFilter", selectedFilterBowlingPosition!!)
            filterDialogFragment.arguments = bundle
            filterDialogFragment.isCancelable = true

            // All three dialogs share this tag, so they are told apart only by "filterType".
            filterDialogFragment.show(childFragmentManager, "fragment_alert")
            // The bowling position card lives in the includeBattingPosition layout, so its header
            // is used for the event.
            insightsCardActionEvent(binding.includeBattingPosition.headerView.titleView(), "filter")
        }

        binding.tvWagonWheelFilter.setOnClickListener {
            if (compareWagonWheelData?.graphConfig?.isLocked == 1) {
                onLockedPrivilegeClick()
                return@setOnClickListener
            }

            // The wagon wheel dialog reuses the same innings filter list as bowling position.
            setBowlingPositionFilterTypes()
            val filterDialogFragment = FilterDialogFragmentKt.newInstance()
            filterDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)

            val bundle = Bundle()
            bundle.putString("dialog_title", getString(R.string.title_wagon_wheel))
            bundle.putString("filterType", FILTER_WAGON_WHEEL)
            bundle.putParcelableArrayList("filter_data", matchInningsFilterTypes!!)
            // selectedFilterWagonInning is a non-null Int, so no unwrap is needed here.
            bundle.putInt("selectedFilter", selectedFilterWagonInning)
            filterDialogFragment.arguments = bundle
            filterDialogFragment.isCancelable = true

            filterDialogFragment.show(childFragmentManager, "fragment_alert")
            insightsCardActionEvent(binding.includeWagonWheel.headerView.titleView(), "filter")
        }

        binding.tvOutTypeFilter.setOnClickListener {
            if (outTypeGraphData?.graphConfig?.isLocked == 1) {
                onLockedPrivilegeClick()
                return@setOnClickListener
            }

            // Must run first so battingHandFilterTypes is set before the !! below.
            setBattingHandFilterTypes()
            val filterDialogFragment = FilterDialogFragmentKt.newInstance()
            filterDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)

            val bundle = Bundle()
            // The title comes from the card's config and may be null; putString stores null as-is.
            bundle.putString("dialog_title", outTypeGraphData?.graphConfig?.name)
            bundle.putString("filterType", FILTER_TYPE_OF_WICKETS)
            bundle.putParcelableArrayList("filter_data", battingHandFilterTypes!!)
            bundle.putInt("selectedFilter", selectedFilterTypesOfWickets!!)
            filterDialogFragment.arguments = bundle
            filterDialogFragment.isCancelable = true

            filterDialogFragment.show(childFragmentManager, "fragment_alert")
            insightsCardActionEvent(binding.includeOutType.headerView.titleView(), "share")
        }
    }

    // Once scrolling stops, reports a load event for the first card whose title is on screen.
    private fun onScrollingChanged(binding: FragmentBowlingComparisionBinding, isScrolling: Boolean) {
        // Nothing is reported while scrolling. The checks follow the cards' on-screen order, and
        // only the first match is reported, so a stop yields at most one load event.
        if (!isScrolling) {
            Logger.d("event----  stop scrolling")
            if (isVisible(binding.includeBowlingComparison.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeBowlingComparison.headerView.titleView())
            } else if (isVisible(binding.includeBowlingStats.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeBowlingStats.headerView.titleView())
            } else if (isVisible(binding.includeOutType.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeOutType.headerView.titleView())
            } else if (isVisible(binding.includeCurrentForm.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeCurrentForm.headerView.titleView())
            } else if (isVisible(binding.includeBattingPosition.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeBattingPosition.headerView.titleView())
            } else if (isVisible(binding.includeWagonWheel.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeWagonWheel.headerView.titleView())
            } else if (isVisible(binding.includeWicketsInInnings.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeWicketsInInnings.headerView.titleView())
            } else if (isVisible(binding.includeTypesOfRuns.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeTypesOfRuns.headerView.titleView())
            } else if (isVisible(binding.includeExtras.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeExtras.headerView.titleView())
            } else if (isVisible(binding.includeBadges.headerView.titleView())) {
                insightsCardLoadEvent(binding.includeBadges.headerView.titleView())
            }
        }
    }

    // Loads the data of every card that is currently on screen.
    private fun checkVisibleCards(binding: FragmentBowlingComparisionBinding) {
        val scrollBounds = Rect()
        binding.nestedScrollView.getHitRect(scrollBounds)

        // These checks are independent, so every card on screen gets its data request, not just
        // the first.
        if (isViewVisible(binding.includeBowlingStats.layData)) {
            getPlayerCompareBowlingStats()
        }
        if (isViewVisible(binding.includeOutType.layOutTypeData)) {
            getPlayerCompareBowlingTypesOfWickets()
        }
        if (isViewVisible(binding.includeCurrentForm.lnrCurrentForm)) {
            getPlayerCompareBowlingCurrentForm()
        }
        if (isViewVisible(binding.includeBattingPosition.chartTotalMatches)) {
            getPlayerCompareBowlingPosition()
        }
        if (isViewVisible(binding.includeWagonWheel.cardWagonWheelPlayerA)) {
            getPlayerCompareBowlingWagonWheel()
        }
        if (isViewVisible(binding.includeWicketsInInnings.layBarChartData)) {
            getPlayerCompareWicketsInInnings()
        }
        if (isViewVisible(binding.includeTypesOfRuns.layBarChartData)) {
            getPlayerCompareBowlingTypesOfRuns()
        }
        if (isViewVisible(binding.includeExtras.layBarChartData)) {
            getPlayerCompareExtraGiven()
        }
        if (isViewVisible(binding.includeBadges.layData)) {
            getPlayerCompareBowlingBadges()
        }

        // Only pro users get the animation, 2000 ms on both axes, which replays each time the
        // chart is seen on a check.
        if (isProUser() && isViewVisible(binding.includeBattingPosition.chartTotalRuns)) {
            binding.includeBattingPosition.chartTotalRuns.animateXY(2000, 2000)
        }

        if (isProUser() && isViewVisible(binding.includeBattingPosition.chartStrikeRate)) {
            binding.includeBattingPosition.chartStrikeRate.animateXY(2000, 2000)
        }
    }

}
