package com.norvirex.norvirex.insights.player

import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.invisible
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.Utils
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.android.util.toSpannedHTML
import com.norvirex.android.util.visibleGone
import com.norvirex.android.view.BlurDrawable
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.insights.model.BattingCompareTypesOfRunsV1
import com.norvirex.norvirex.model.GraphConfig
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.Legend

class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {


    private var binding: FragmentBattingComparisonBinding? = null
    private var tfRegular: Typeface? = null
    private var selectedFilterBattingPosition: Int? = null
    private var selectedFilterTypeOfRuns: Int? = null
    /**
     * Non-null, unlike the other two filters; 0 is the unfiltered inning.
     */
    private var selectedFilterWagonInning: Int = 0
    private var typesOfRunsGraphData: BattingCompareTypesOfRunsV1? = null



    /**
     * Returns every section to its "not yet loaded" state. Each data layout or chart gets tag 1
     * and is hidden, so isViewVisible reveals it the first time it scrolls fully into view. All
     * three filters also go back to 0. Does nothing when binding is null.
     */
    private fun invalidateView() {
        binding?.let {

            it.includeBattingStats.cardRecyclerView.visible()
            it.includeOutType.cardOutType.visible()
            // Tag 1 marks the section as pending; isViewVisible checks for it.
            it.includeOutType.layOutTypeData.tag = 1
            it.includeOutType.layOutTypeData.invisible()

            it.includePlayingStyle.chartPlayingStyle.clear()
            it.includePlayingStyle.chartPlayingStyle.invisible()
            it.includePlayingStyle.chartPlayingStyle.tag = 1


            it.includeBattingVsBowling.lnrBatsmenVsBowling.invisible()
            it.includeBattingVsBowling.cardBatsmenVsBowling.visible()

            it.includeBattingVsBowling.lnrBatsmenVsBowling.tag = 1
            it.includeBattingVsBowling.recyclePlayerABatsmenVsBowling.gone()
            it.includeBattingVsBowling.recyclePlayerBBatsmenVsBowling.gone()

            it.includeCurrentForm.cardCurrentForm.visible()
            it.includeCurrentForm.lnrCurrentForm.tag = 1
            it.includeCurrentForm.lnrCurrentForm.invisible()
            it.includeCurrentForm.rvPlayerALastMatches.gone()
            it.includeCurrentForm.rvPlayerBLastMatches.gone()
            it.includeCurrentForm.cardPlayerACurrentForm.invisible()
            it.includeCurrentForm.cardPlayerBCurrentForm.invisible()

            it.includeBattingPosition.cardBattingPosition.visible()
            it.includeBattingPosition.chartTotalMatches.tag = 1
            it.includeBattingPosition.chartTotalMatches.invisible()
            it.includeBattingPosition.chartTotalMatches.clear()

            it.includeBattingPosition.chartStrikeRate.invisible()
            it.includeBattingPosition.chartStrikeRate.clear()

            it.includeBattingPosition.chartStrikeRate.tag = 1
            it.includeBattingPosition.chartTotalRuns.invisible()
            it.includeBattingPosition.chartTotalRuns.clear()
            it.includeBattingPosition.chartTotalRuns.tag = 1

            it.includeWagonWheel.cardWagonWheel.visible()
            it.includeWagonWheel.cardWagonWheelPlayerA.tag = 1
            it.includeWagonWheel.cardWagonWheelPlayerA.invisible()

            it.includeOutBetweenRuns.cardBarChart.visible()
            it.includeOutBetweenRuns.layBarChartData.tag = 1
            it.includeOutBetweenRuns.layBarChartData.tag = 1
            it.includeOutBetweenRuns.chartBarChart.clear()

            it.includeOutBetweenBalls.cardBarChart.visible()
            it.includeOutBetweenBalls.layBarChartData.tag = 1
            it.includeOutBetweenBalls.layBarChartData.invisible()
            it.includeOutBetweenBalls.chartBarChart.clear()

            it.includeBadges.cardRecyclerView.visible()
            it.includeBadges.layData.tag = 1
            it.includeBadges.layData.invisible()

            it.includeAwards.cardRecyclerView.visible()
            it.includeAwards.layData.tag = 1
            it.includeAwards.layData.invisible()

            it.includeTypesOfRuns.cardBarChart.visible()
            it.includeTypesOfRuns.layBarChartData.tag = 1
            it.includeTypesOfRuns.layBarChartData.invisible()
            it.includeTypesOfRuns.chartBarChart.clear()


            // Filters are reset before checkIsFilterApplied runs, so each header filter icon shows
            // the unfiltered state.
            selectedFilterBattingPosition = 0
            selectedFilterTypeOfRuns = 0
            selectedFilterWagonInning = 0
            checkIsFilterApplied(it.includeBattingPosition.headerView.filterView(), selectedFilterBattingPosition)
            checkIsFilterApplied(it.includeTypesOfRuns.headerView.filterView(), selectedFilterTypeOfRuns)
            checkIsFilterApplied(it.includeWagonWheel.headerView.filterView(), selectedFilterWagonInning)

        }

    }


    /**
     * Returns true once per reset: the view must carry tag 1, be attached with a visible rect, and
     * show its full height on screen. The tag is then set to 0 and the view made visible, so later
     * scroll checks return false until invalidateView sets tag 1 again. A non-null tag that is not
     * an Int makes the cast throw.
     */
    private fun isViewVisible(view: View?): Boolean {
        if (view != null) {
            val rect = Rect()
            if (view.getLocalVisibleRect(rect) && view.tag != null && (view.tag as Int) == 1 && rect.height() >= view.height) {
                view.tag = 0
                view.visibility = View.VISIBLE

                return true
            }
        }
        return false
    }

    /**
     * Does nothing when the fragment is not hosted by PlayerInsightsActivity, so a locked click
     * elsewhere is ignored.
     */
    private fun onLockedPrivilegeClick() {
        if (activity !is PlayerInsightsActivity)
            return

        (activity as PlayerInsightsActivity).onLockedPrivilegeClick(ProPrivilegesSources.PLAYER_INSIGHTS_NUDGE.source)
    }

    private fun setLegendProperty(l: Legend) {
        l.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.setDrawInside(false)
        l.form = Legend.LegendForm.SQUARE
        // Text colour is set only while attached to an activity; otherwise the legend keeps its
        // current colour.
        activity?.let {
            l.textColor = ContextCompat.getColor(it, R.color.grayscale40)
        }
        l.formSize = 9f
        // tfRegular may still be null, in which case the legend gets a null typeface.
        l.typeface = tfRegular
        l.stackSpace = 8f
        l.textSize = 12f
        l.yEntrySpace = 0f
        l.xEntrySpace = 12f
    }


    /**
     * Does nothing unless the fragment is added and config says isLocked == 1; a null config or
     * any other value leaves the card unlocked. The overlay background is a blur of lockedView, so
     * the locked content shows through blurred.
     */
    private fun setLockView(lockedView: View, view: RawLockInsightCardOverlayBinding?, config: GraphConfig?) {
        if (!isAdded || config == null || config.isLocked != 1)
            return

        val drawable = BlurDrawable(lockedView, 30)
        view?.root?.background = drawable
        view?.root?.let { Utils.animateVisible(it) }

        // An empty or null lock text or button text hides that view instead of showing a blank
        // one.
        view?.tvLockMessage?.let {
            it.visibility = if (config.lockText.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        view?.tvLockAction?.let {
            it.visibility = if (config.lockButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        view?.tvLockMessage?.text = config.lockText?.toSpannedHTML()
        view?.tvLockAction?.text = config.lockButtonText?.toSpannedHTML()

        // Tapping the unlock area goes through onLockedPrivilegeClick, which needs a
        // PlayerInsightsActivity host.
        view?.lnrUnlockPro?.setOnClickListener {
            onLockedPrivilegeClick()
        }


    }


    private fun setNoChartMassage(chart: Chart<*>) {
        // style the text shown when the chart has no data
        val p = chart.getPaint(Chart.PAINT_INFO)
        p.textSize = dipToPixels(16f)
        // Without an activity the info paint keeps its previous colour.
        activity?.let {
            p.color = ContextCompat.getColor(it, R.color.grayscale40)
        }
        p.typeface = tfRegular
    }

    @Suppress("unused")
    private fun setShareViewVisibility(isVisible: Boolean) {
        binding?.let {
            it.includeBattingStats.headerView.infoView().visibleGone(isVisible)
            it.includeBattingStats.headerView.shareView().visibleGone(isVisible)

            it.includeOutType.headerView.infoView().visibleGone(isVisible)
            it.includeOutType.headerView.shareView().visibleGone(isVisible)

            it.includePlayingStyle.headerView.infoView().visibleGone(isVisible)
            it.includePlayingStyle.headerView.shareView().visibleGone(isVisible)

            it.includeCurrentForm.headerView.infoView().visibleGone(isVisible)
            it.includeCurrentForm.headerView.shareView().visibleGone(isVisible)

            it.includeBattingPosition.headerView.infoView().visibleGone(isVisible)
            it.includeBattingPosition.headerView.shareView().visibleGone(isVisible)
            it.includeBattingPosition.headerView.filterView().visibleGone(isVisible)

            it.includeOutBetweenRuns.headerView.infoView().visibleGone(isVisible)
            it.includeOutBetweenRuns.headerView.shareView().visibleGone(isVisible)

            it.includeOutBetweenBalls.headerView.infoView().visibleGone(isVisible)
            it.includeOutBetweenBalls.headerView.shareView().visibleGone(isVisible)

            it.includeBadges.headerView.infoView().visibleGone(isVisible)
            it.includeBadges.headerView.shareView().visibleGone(isVisible)

            it.includeAwards.headerView.infoView().visibleGone(isVisible)
            it.includeAwards.headerView.shareView().visibleGone(isVisible)

            it.includeTypesOfRuns.headerView.infoView().visibleGone(isVisible)
            it.includeTypesOfRuns.headerView.shareView().visibleGone(isVisible)

            it.includeWagonWheel.headerView.filterView().visibleGone(isVisible)
            it.includeWagonWheel.headerView.shareView().visibleGone(isVisible)

            it.includeBattingVsBowling.headerView.infoView().visibleGone(isVisible)
            it.includeBattingVsBowling.headerView.shareView().visibleGone(isVisible)


        }

    }

    private fun setTypeOfRunsData() {
        // Markers are turned on and the marker view is bound to this chart before data is set, so
        // the chart has them when the data arrives.
        binding?.includeTypesOfRuns?.chartBarChart?.setDrawMarkers(true)
        val markerView: WormMarkerView = WormMarkerView(context)
        markerView.setChartView(binding?.includeTypesOfRuns?.chartBarChart)
        binding?.includeTypesOfRuns?.chartBarChart?.marker = markerView
        binding?.includeTypesOfRuns?.headerView?.filterView()?.visible()

        // Either player's data may be null when typesOfRunsGraphData has not been loaded.
        setTypeOfRunsDataToChart(typesOfRunsGraphData?.playerA, typesOfRunsGraphData?.playerB, true, true)

        // The axis formatter is assigned after the data is set, so the x-axis labels come from
        // RunsTypeAxisValueFormatter.
        binding?.includeTypesOfRuns?.chartBarChart?.xAxis?.valueFormatter = RunsTypeAxisValueFormatter()
    }

}
