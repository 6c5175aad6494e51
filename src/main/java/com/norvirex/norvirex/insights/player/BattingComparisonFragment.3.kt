package com.norvirex.norvirex.insights.player

import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareHorizontalLegendsBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareVerticalLegendsBinding
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.norvirex.norvirex.insights.model.BattingCompareTypesOfRunsV1
import com.norvirex.norvirex.model.CompareWagonWheelData
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.OutBetweenGraphData
import com.norvirex.norvirex.model.OutTypeGraphData
import com.norvirex.norvirex.model.Statistics
import java.util.ArrayList

class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {
    /**
     * Sent as the filterType argument of the filter dialog. The two values must stay distinct,
     * because the dialogs are otherwise shown with identical tags.
     */
    private val FILTER_WAGON_WHEEL = "filter_wagonwhell"
    private val FILTER_TYPES_OF_RUNS = "filter_types_of_runs"
    private var statistics: Statistics? = null
    private var compareWagonWheelData: CompareWagonWheelData? = null
    private var outBetweenRunsGraphData: OutBetweenGraphData? = null
    private var outBetweenBallsGraphData: OutBetweenGraphData? = null
    private var typesOfRunsGraphData: BattingCompareTypesOfRunsV1? = null
    private var outTypeGraphData: OutTypeGraphData? = null

    private var typeOfRunsFilterTypes: ArrayList<Parcelable>? = null
    /**
     * Nullable, but the types-of-runs filter click force-unwraps it, so it must never be set to
     * null.
     */
    private var selectedFilterTypeOfRuns: Int? = 0

    private var matchInningsFilterTypes: ArrayList<Parcelable>? = null
    private var selectedFilterWagonInning: Int = 0

    private var typesOfRunsLegendsBinding: RawPlayerCompareVerticalLegendsBinding? = null
    private var outBetweenBallsLegendsBinding: RawPlayerCompareHorizontalLegendsBinding? = null
    private var outBetweenRunsLegendsBinding: RawPlayerCompareHorizontalLegendsBinding? = null
    /**
     * Compared with the logged-in user's id to pick the self or other help text.
     */
    private var playerId: Int? = 0
    private var infoView: SquaredImageView? = null

    // Click handlers and help lookups wired up by the card widgets
    companion object {
        @JvmStatic
        fun getOutTypeHelpText(fragment: BattingComparisonFragmentKt): String? {
            return fragment.outTypeGraphData?.graphConfig?.helpText
        }

        @JvmStatic
        fun onWagonWheelInfoClick(
            fragment: BattingComparisonFragmentKt,
            binding: FragmentBattingComparisonBinding,
            v: View
        ) {
            // Guest users always get the "other player" wording, because there is no current user
            // to compare with playerId.
            if (NorviRex.getApp().isGuestUser)
                fragment.showToolTip(
                    binding.includeWagonWheel.headerView.infoView(),
                    fragment.getString(
                        R.string.help_playing_style_other,
                        (fragment.activity as PlayerInsightsActivity).getPlayerInsights()?.name,
                        (fragment.activity as PlayerInsightsActivity).getPlayerInsights()?.name
                    ),
                    0
                )
            else {
                // If playerId is null, this is never equal, so the "other" text is shown.
                if (NorviRex.getApp().currentUser.userId == fragment.playerId) {
                    fragment.showToolTip(
                        binding.includeWagonWheel.headerView.infoView(),
                        fragment.getString(R.string.help_playing_style_self), 0
                    )
                } else {
                    fragment.showToolTip(
                        binding.includeWagonWheel.headerView.infoView(),
                        fragment.getString(
                            R.string.help_playing_style_other,
                            (fragment.activity as PlayerInsightsActivity).getPlayerInsights()?.name,
                            (fragment.activity as PlayerInsightsActivity).getPlayerInsights()?.name
                        ), 0
                    )
                }
            }
            // Logged on every branch, after the tooltip is shown.
            fragment.insightsCardActionEvent(binding.includeWagonWheel.headerView.titleView(), "info")

        }


        @JvmStatic
        fun getStatisticsHelpText(fragment: BattingComparisonFragmentKt): String? {
            return fragment.statistics?.graphConfig?.helpText
        }

        @JvmStatic
        fun getStatisticsHelpVideo(fragment: BattingComparisonFragmentKt): String? {
            return fragment.statistics?.graphConfig?.helpVideo
        }

        @JvmStatic
        fun getStatisticsGraphConfig(fragment: BattingComparisonFragmentKt): GraphConfig? {
            return fragment.statistics?.graphConfig
        }


        @JvmStatic
        fun onWagonWheelFilterClick(
            fragment: BattingComparisonFragmentKt,
            binding: FragmentBattingComparisonBinding,
            v: View
        ) {

            // A null graph config or data counts as unlocked. Only an explicit 1 blocks the
            // filter.
            if (fragment.compareWagonWheelData?.graphConfig?.isLocked == 1) {
                fragment.onLockedPrivilegeClick()
                return
            }

            // Must run before the list is read into the bundle below. A null list makes the cast
            // throw a NullPointerException.
            fragment.setBattingPositionFilterTypes()
            val wagonwheelFilter = FilterDialogFragmentKt.newInstance()
            wagonwheelFilter.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val args = Bundle()
            args.putString("dialog_title", fragment.getString(R.string.title_wagon_wheel))
            // Both filter dialogs share the "fragment_alert" tag, so this value is what tells them
            // apart.
            args.putString("filterType", fragment.FILTER_WAGON_WHEEL)
            args.putParcelableArrayList(
                "filter_data",
                fragment.matchInningsFilterTypes as ArrayList<out Parcelable>
            )
            args.putInt("selectedFilter", fragment.selectedFilterWagonInning)
            wagonwheelFilter.arguments = args

            wagonwheelFilter.isCancelable = true
            // The child fragment manager ties the dialog to this fragment's lifecycle rather than
            // the activity's.
            val fm = fragment.childFragmentManager
            wagonwheelFilter.show(fm, "fragment_alert")

            fragment.insightsCardActionEvent(
                binding.includeWagonWheel.headerView.titleView(),
                "filter"
            )
        }

        @JvmStatic
        fun onTypesOfRunsFilterClick(
            fragment: BattingComparisonFragmentKt,
            binding: FragmentBattingComparisonBinding,
            v: View
        ) {
            // The same lock rule as the wagon wheel: only isLocked == 1 stops the dialog from
            // opening.
            if (fragment.typesOfRunsGraphData?.graphConfig?.isLocked == 1) {
                fragment.onLockedPrivilegeClick()
                return
            }
            // Fills typeOfRunsFilterTypes before it is cast and bundled. A null list throws here.
            fragment.setTypeOfRunsFilterTypes()
            val typesofrunsFilter = FilterDialogFragmentKt.newInstance()
            typesofrunsFilter.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val args = Bundle()
            args.putString("dialog_title", fragment.getString(R.string.type_of_runs))
            args.putString("filterType", fragment.FILTER_TYPES_OF_RUNS)
            args.putParcelableArrayList(
                "filter_data",
                fragment.typeOfRunsFilterTypes as ArrayList<out Parcelable>
            )
            // Throws if the selection was set to null. It starts at 0.
            args.putInt("selectedFilter", fragment.selectedFilterTypeOfRuns!!)
            typesofrunsFilter.arguments = args
            typesofrunsFilter.isCancelable = true
            val fm = fragment.childFragmentManager
            typesofrunsFilter.show(fm, "fragment_alert")

            fragment.insightsCardActionEvent(
                binding.includeTypesOfRuns.headerView.titleView(),
                "filter"
            )
        }

        @JvmStatic
        fun onOutBetweenRunsPlayerAClick(
            fragment: BattingComparisonFragmentKt,
            binding: FragmentBattingComparisonBinding,
            v: View
        ) {
            // The underline on a legend name marks that player's series as shown. Clicking a
            // hidden name (flags 0) restores both series; clicking a shown name hides it and
            // forces the other one visible, so at least one player stays on the chart.
            fragment.outBetweenRunsLegendsBinding?.let { legends ->
                legends.tvPlayerAName.let {
                    if (it.paintFlags == 0) {
                        binding.includeOutBetweenRuns.apply {

                            fragment.setOutBetweenData(
                                chartBarChart,
                                ivArrowBarChart,
                                fragment.outBetweenRunsGraphData,
                                true,
                                true,
                                R.string.out_between_runs_marker
                            )
                        }

                        // Assigning replaces every other paint flag, so the field holds only the
                        // underline bit and the == 0 test above stays meaningful.
                        fragment.outBetweenRunsLegendsBinding?.tvPlayerAName?.paintFlags =
                            Paint.UNDERLINE_TEXT_FLAG
                        return
                    }
                }
            }

            // Reached when player A was shown, or when the legends binding is null. Either way A
            // is hidden and B is shown.
            binding.includeOutBetweenRuns.apply {
                fragment.setOutBetweenData(
                    chartBarChart,
                    ivArrowBarChart,
                    fragment.outBetweenRunsGraphData,
                    false,
                    true,
                    R.string.out_between_runs_marker
                )
            }

            fragment.outBetweenRunsLegendsBinding?.tvPlayerAName?.paintFlags = 0
            fragment.outBetweenRunsLegendsBinding?.tvPlayerBName?.paintFlags =
                Paint.UNDERLINE_TEXT_FLAG

        }

        @JvmStatic
        fun onOutBetweenRunsPlayerBClick(
            fragment: BattingComparisonFragmentKt,
            binding: FragmentBattingComparisonBinding,
            v: View
        ) {
            // Mirror of the player A handler with the roles swapped. A hidden B (flags 0) brings
            // both back, and a shown B is hidden in favour of A.
            fragment.outBetweenRunsLegendsBinding?.let { legends ->
                legends.tvPlayerBName.let {
                    if (it.paintFlags == 0) {
                        binding.includeOutBetweenRuns.apply {
                            fragment.setOutBetweenData(
                                chartBarChart,
                                ivArrowBarChart,
                                fragment.outBetweenRunsGraphData,
                                true,
                                true,
                                R.string.out_between_runs_marker
                            )
                        }

                        fragment.outBetweenRunsLegendsBinding?.tvPlayerBName?.paintFlags =
                            Paint.UNDERLINE_TEXT_FLAG
                        return
                    }
                }
            }

            binding.includeOutBetweenRuns.apply {
                fragment.setOutBetweenData(
                    chartBarChart,
                    ivArrowBarChart,
                    fragment.outBetweenRunsGraphData,
                    true,
                    false,
                    R.string.out_between_runs_marker
                )
            }

            fragment.outBetweenRunsLegendsBinding?.tvPlayerBName?.paintFlags = 0
            fragment.outBetweenRunsLegendsBinding?.tvPlayerAName?.paintFlags =
                Paint.UNDERLINE_TEXT_FLAG

        }

        @JvmStatic
        fun onOutBetweenBallsPlayerAClick(
            fragment: BattingComparisonFragmentKt,
            binding: FragmentBattingComparisonBinding,
            v: View
        ) {
            // The same show/hide toggle as the out-between-runs legends, applied to the balls
            // chart and its own legends binding.
            fragment.outBetweenBallsLegendsBinding?.let { legends ->
                legends.tvPlayerAName.let {
                    if (it.paintFlags == 0) {
                        binding.includeOutBetweenBalls.apply {
                            fragment.setOutBetweenData(
                                chartBarChart,
                                ivArrowBarChart,
                                fragment.outBetweenBallsGraphData,
                                true,
                                true,
                                R.string.out_between_balls_marker
                            )
                        }

                        fragment.outBetweenBallsLegendsBinding?.tvPlayerAName?.paintFlags =
                            Paint.UNDERLINE_TEXT_FLAG
                        return
                    }
                }
            }

            binding.includeOutBetweenBalls.apply {
                fragment.setOutBetweenData(
                    chartBarChart,
                    ivArrowBarChart,
                    fragment.outBetweenBallsGraphData,
                    false,
                    true,
                    R.string.out_between_balls_marker
                )
            }

            fragment.outBetweenBallsLegendsBinding?.tvPlayerAName?.paintFlags = 0
            fragment.outBetweenBallsLegendsBinding?.tvPlayerBName?.paintFlags =
                Paint.UNDERLINE_TEXT_FLAG

        }

        @JvmStatic
        fun onOutBetweenBallsPlayerBClick(
            fragment: BattingComparisonFragmentKt,
            binding: FragmentBattingComparisonBinding,
            v: View
        ) {
            // Mirror of the balls player A handler. Only the data and marker string differ from
            // the runs version.
            fragment.outBetweenBallsLegendsBinding?.let { legends ->
                legends.tvPlayerBName.let {
                    if (it.paintFlags == 0) {
                        binding.includeOutBetweenBalls.apply {
                            fragment.setOutBetweenData(
                                chartBarChart,
                                ivArrowBarChart,
                                fragment.outBetweenBallsGraphData,
                                true,
                                true,
                                R.string.out_between_balls_marker
                            )
                        }

                        fragment.outBetweenBallsLegendsBinding?.tvPlayerBName?.paintFlags =
                            Paint.UNDERLINE_TEXT_FLAG
                        return
                    }
                }
            }

            binding.includeOutBetweenBalls.apply {
                fragment.setOutBetweenData(
                    chartBarChart,
                    ivArrowBarChart,
                    fragment.outBetweenBallsGraphData,
                    true,
                    false,
                    R.string.out_between_balls_marker
                )
            }

            fragment.outBetweenBallsLegendsBinding?.tvPlayerBName?.paintFlags = 0
            fragment.outBetweenBallsLegendsBinding?.tvPlayerAName?.paintFlags =
                Paint.UNDERLINE_TEXT_FLAG

        }

        @JvmStatic
        fun onTypesOfRunsPlayerAClick(
            fragment: BattingComparisonFragmentKt,
            v: View
        ) {
            // Player A is drawn only if its name is currently not underlined, which gives the same
            // toggle as the out-between cards. If the legends binding is null, the comparison is
            // false and A is hidden while B stays shown.
            fragment.setTypeOfRunsDataToChart(
                fragment.typesOfRunsGraphData?.playerA,
                fragment.typesOfRunsGraphData?.playerB,
                fragment.typesOfRunsLegendsBinding?.tvPlayerAName?.paintFlags == 0,
                true,
            )
        }

        @JvmStatic
        fun onTypesOfRunsPlayerBClick(
            fragment: BattingComparisonFragmentKt,
            v: View
        ) {
            // Player A is always kept visible here. Player B's visibility is decided by the flags
            // on its name.
            fragment.setTypeOfRunsDataToChart(
                fragment.typesOfRunsGraphData?.playerA,
                fragment.typesOfRunsGraphData?.playerB,
                true,
                fragment.typesOfRunsLegendsBinding?.tvPlayerBName?.paintFlags == 0
            )
        }
    }
}
