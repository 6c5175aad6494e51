package com.norvirex.norvirex.insights.player

import android.graphics.Rect
import android.view.View
import android.widget.RadioGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.insights.adapter.BattingYearByYearStatsAdapterKt
import com.norvirex.norvirex.model.BattingInsightsModel
import com.norvirex.norvirex.model.YearByYearStatsModel

/**
 * Shows a player's batting insight sections, loading each one as it scrolls into view. Pro users
 * also get chart animations.
 */
class BattingInsightsFragment : Fragment(), Tooltip.Callback, View.OnClickListener {

    var battingYearByYearStatsAdapterKt: BattingYearByYearStatsAdapterKt? = null
    var isUserPro = false
    var shotAnalysisData: BattingInsightsModel? = null
    var yearByYearStatsModel: YearByYearStatsModel? = null

    /**
     * Every check runs on each pass, so several sections can start loading in one pass. A loader
     * runs each time its view is seen visible, not just once.
     */
    private fun FragmentBattingInsightsBinding.onScrollVisibilityCheck() {
        val scrollBounds = Rect()
        nestedScrollView.getHitRect(scrollBounds)

        if (this@BattingInsightsFragment.isViewVisible(tvPlayingStyle)) {
            this@BattingInsightsFragment.getBattingPlayingStyleData()
        }

        // Charts animate only for pro users, over 2000 ms on each axis.
        if (this@BattingInsightsFragment.isViewVisible(chartPlayingStyle) && this@BattingInsightsFragment.isUserPro) {
            chartPlayingStyle.animateXY(2000, 2000)
        }

        if (this@BattingInsightsFragment.isViewVisible(tvShotAnalysis)) {
            this@BattingInsightsFragment.getBattingShotsData()
        }

        if (this@BattingInsightsFragment.isViewVisible(rawWagonWheel.root)) {
            this@BattingInsightsFragment.getBattingWagonWheelData()
        }

        if (this@BattingInsightsFragment.isViewVisible(tvWagonInfo)) {
            this@BattingInsightsFragment.showVideoToolTip()
        }

        if (this@BattingInsightsFragment.isViewVisible(tvTypesOfRuns)) {
            this@BattingInsightsFragment.getBattingTypesOfRunsData()
        }

        if (this@BattingInsightsFragment.isViewVisible(chartTypesOfRuns) && this@BattingInsightsFragment.isUserPro) {
            chartTypesOfRuns.animateXY(2000, 2000)
        }

        if (this@BattingInsightsFragment.isViewVisible(tvBattingPosition)) {
            this@BattingInsightsFragment.getBattingPositionData()
        }

        if (this@BattingInsightsFragment.isViewVisible(chartTotalRuns) && this@BattingInsightsFragment.isUserPro) {
            chartTotalRuns.animateXY(2000, 2000)
        }

        if (this@BattingInsightsFragment.isViewVisible(chartTotalMatches) && this@BattingInsightsFragment.isUserPro) {
            chartTotalMatches.animateXY(2000, 2000)
        }

        if (this@BattingInsightsFragment.isViewVisible(chartStrikeRate) && this@BattingInsightsFragment.isUserPro) {
            chartStrikeRate.animateXY(2000, 2000)
        }

        if (this@BattingInsightsFragment.isViewVisible(lnrPerformanceByMatchInning)) {
            this@BattingInsightsFragment.getPlayerPerformanceByMatchInningBatting()
        }

        if (this@BattingInsightsFragment.isViewVisible(lnrPitchTypeAnalysis)) {
            this@BattingInsightsFragment.getPlayerPitchTypeAnalysisBatting()
        }

        if (this@BattingInsightsFragment.isViewVisible(lnrBowlingSideAnalysis)) {
            this@BattingInsightsFragment.getPlayerBowlingSideAnalysisBatting()
        }

        if (this@BattingInsightsFragment.isViewVisible(lnrPerformanceAgainstBowlingType)) {
            this@BattingInsightsFragment.getPerformanceAgainstBowlingType()
        }

        if (this@BattingInsightsFragment.isViewVisible(lnrPerformanceAgainst)) {
            this@BattingInsightsFragment.getPerformanceAgainstSpinVsPace()
        }

        if (this@BattingInsightsFragment.isViewVisible(tvOutType)) {
            this@BattingInsightsFragment.getBattingOutTypes()
        }

        if (this@BattingInsightsFragment.isViewVisible(chartOutType) && this@BattingInsightsFragment.isUserPro) {
            chartOutType.animateXY(2000, 2000)
        }

        if (this@BattingInsightsFragment.isViewVisible(lnrTopFivePartnerShip)) {
            this@BattingInsightsFragment.getPlayerTopFivePartnership()
        }

        if (this@BattingInsightsFragment.isViewVisible(lnrStatsYearByYear)) {
            this@BattingInsightsFragment.getPlayerStatsYearByYearBatting()
        }

        if (this@BattingInsightsFragment.isViewVisible(lnrStats)) {
            this@BattingInsightsFragment.getBattingOverAllStats()
        }
    }

    /**
     * Tests run top to bottom and stop at the first visible title, so at most one card load event
     * fires per focus change. Nothing fires when focus is lost.
     */
    private fun FragmentBattingInsightsBinding.onCardFocusChanged(isFocused: Boolean) {
        if (isFocused) {
            if (this@BattingInsightsFragment.isVisible(tvCurrentForm)) {
                this@BattingInsightsFragment.insightsCardLoadEvent(tvCurrentForm)
            } else if (this@BattingInsightsFragment.isVisible(tvPlayingStyle)) {
                this@BattingInsightsFragment.insightsCardLoadEvent(tvPlayingStyle)
            } else if (this@BattingInsightsFragment.isVisible(tvShotAnalysis)) {
                this@BattingInsightsFragment.insightsCardLoadEvent(tvShotAnalysis)
            } else if (this@BattingInsightsFragment.isVisible(tvWagonWheel)) {
                this@BattingInsightsFragment.insightsCardLoadEvent(tvWagonWheel)
            } else if (this@BattingInsightsFragment.isVisible(tvTypesOfRuns)) {
                this@BattingInsightsFragment.insightsCardLoadEvent(tvTypesOfRuns)
            } else if (this@BattingInsightsFragment.isVisible(tvBattingPosition)) {
                this@BattingInsightsFragment.insightsCardLoadEvent(tvBattingPosition)
            } else if (this@BattingInsightsFragment.isVisible(tvPerformanceByMatchInning)) {
                this@BattingInsightsFragment.insightsCardLoadEvent(tvPerformanceByMatchInning)
            } else if (this@BattingInsightsFragment.isVisible(tvPitchTypeAnalysis)) {
                this@BattingInsightsFragment.insightsCardLoadEvent(tvPitchTypeAnalysis)
            } else if (this@BattingInsightsFragment.isVisible(tvBowlingSideAnalysis)) {
                this@BattingInsightsFragment.insightsCardLoadEvent(tvBowlingSideAnalysis)
            } else if (this@BattingInsightsFragment.isVisible(tvPerformanceAgainstBowlingType)) {
                this@BattingInsightsFragment.insightsCardLoadEvent(tvPerformanceAgainstBowlingType)
            } else if (this@BattingInsightsFragment.isVisible(tvPerformanceAgainst)) {
                this@BattingInsightsFragment.insightsCardLoadEvent(tvPerformanceAgainst)
            } else if (this@BattingInsightsFragment.isVisible(tvOutType)) {
                this@BattingInsightsFragment.insightsCardLoadEvent(tvOutType)
            } else if (this@BattingInsightsFragment.isVisible(tvTopFivePartnerShip)) {
                this@BattingInsightsFragment.insightsCardLoadEvent(tvTopFivePartnerShip)
            } else if (this@BattingInsightsFragment.isVisible(tvStatsYearByYear)) {
                this@BattingInsightsFragment.insightsCardLoadEvent(tvStatsYearByYear)
            } else if (this@BattingInsightsFragment.isVisible(tvStats)) {
                this@BattingInsightsFragment.insightsCardLoadEvent(tvStats)
            }
        }
    }

    /**
     * While the lock overlay is showing, the tap goes to the locked-privilege handler and the view
     * does not change.
     */
    private fun FragmentBattingInsightsBinding.onYearByYearSwitchClick() {
        if (viewStatsYearByYearLock.root.isVisible) {
            this@BattingInsightsFragment.onLockedPrivilegeClick()
        } else {
            // The visibility of hsvStatsYearByYear is the only state here. If the table is
            // showing, switch to the graph, and the reverse.
            if (hsvStatsYearByYear.isVisible) {
                lnrStatsYearByYearGraph.isVisible = true
                hsvStatsYearByYear.isVisible = false
                animationViewStatsYearByYear.isVisible = false
                ivSwitchViewStatsYearByYear.setImageResource(R.drawable.ic_list_view)
            } else {
                lnrStatsYearByYearGraph.isVisible = false
                hsvStatsYearByYear.isVisible = true
                animationViewStatsYearByYear.isVisible = true
                ivSwitchViewStatsYearByYear.setImageResource(R.drawable.ic_insights_gray)
            }
        }
    }

    /**
     * This reads the group's checked id rather than checkedId. Ids other than the two below are
     * ignored. If shotAnalysisData is null, setShotsData gets null.
     */
    private fun onShotAnalysisRadioChanged(radioGroup: RadioGroup, checkedId: Int) {
        when (radioGroup.checkedRadioButtonId) {
            R.id.radioShotAnalysisRuns -> {
                setShotsData(shotAnalysisData?.shotRunsGraphData)
            }
            R.id.radioShotAnalysisOuts -> {
                setShotsData(shotAnalysisData?.shotOutsGraphData)
            }
        }
    }

    // The last row stays at the end; only the rows before it are sorted.
    private fun FragmentBattingInsightsBinding.onYearByYearAvgSortClick(view: View) {
        // The tag stores the sort direction. An unset tag counts as 0, so the first tap sorts high
        // to low and later taps alternate.
        if (tvStatsYearByYearAvgSortBy.tag == null) {
            tvStatsYearByYearAvgSortBy.tag = 0
        }
        if (tvStatsYearByYearAvgSortBy.tag == 0) {
            tvStatsYearByYearAvgSortBy.tag = 1
            // The !! only runs once the safe calls have found graphData non-null. graphData must
            // hold at least one row, because take(-1) throws. Example: averages 30, 45, 20
            // followed by a last row of 38 give 45, 30, 20, 38.
            val drop = yearByYearStatsModel?.graphData?.take(yearByYearStatsModel?.graphData!!.size - 1)

            val sortedList = drop?.sortedByDescending {
                it.battingAverage
            }?.toMutableList()
            // The last row is appended after sorting, so it always stays at the bottom.
            yearByYearStatsModel?.graphData?.get(yearByYearStatsModel?.graphData!!.size - 1)
                ?.let { sortedList?.add(it) }
            // If yearByYearStatsModel is null, sortedList is null and that null is passed on.
            battingYearByYearStatsAdapterKt?.setNewData(sortedList)
        } else {
            tvStatsYearByYearAvgSortBy.tag = 0
            val drop = yearByYearStatsModel?.graphData?.take(yearByYearStatsModel?.graphData!!.size - 1)

            // Ascending order. Using the example above, this gives 20, 30, 45, 38.
            val sortedList = drop?.sortedBy {
                it.battingAverage
            }?.toMutableList()
            yearByYearStatsModel?.graphData?.get(yearByYearStatsModel?.graphData!!.size - 1)
                ?.let { sortedList?.add(it) }
            battingYearByYearStatsAdapterKt?.setNewData(sortedList)
        }
    }

    // The last row stays at the end; only the rows before it are sorted.
    private fun FragmentBattingInsightsBinding.onYearByYearSrSortClick(view: View) {
        // Same scheme as the average sort, but on battingSr. This tag is separate, so the two
        // columns toggle on their own.
        if (tvStatsYearByYearSrSortBy.tag == null) {
            tvStatsYearByYearSrSortBy.tag = 0
        }
        if (tvStatsYearByYearSrSortBy.tag == 0) {
            tvStatsYearByYearSrSortBy.tag = 1
            // graphData needs at least one row here, for the same take(size - 1) reason as in the
            // average sort.
            val drop = yearByYearStatsModel?.graphData?.take(yearByYearStatsModel?.graphData!!.size - 1)
            val sortedList = drop?.sortedByDescending {
                it.battingSr
            }?.toMutableList()
            yearByYearStatsModel?.graphData?.get(yearByYearStatsModel?.graphData!!.size - 1)
                ?.let { sortedList?.add(it) }
            battingYearByYearStatsAdapterKt?.setNewData(sortedList)
        } else {
            tvStatsYearByYearSrSortBy.tag = 0
            val drop = yearByYearStatsModel?.graphData?.take(yearByYearStatsModel?.graphData!!.size - 1)
            val sortedList = drop?.sortedBy {
                it.battingSr
            }?.toMutableList()
            yearByYearStatsModel?.graphData?.get(yearByYearStatsModel?.graphData!!.size - 1)
                ?.let { sortedList?.add(it) }
            battingYearByYearStatsAdapterKt?.setNewData(sortedList)
        }
    }
}
