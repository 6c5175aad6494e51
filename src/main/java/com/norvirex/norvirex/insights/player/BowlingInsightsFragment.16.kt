package com.norvirex.norvirex.insights.player

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.isVisible
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.norvirex.norvirex.insights.adapter.BattingYearByYearStatsAdapterKt
import com.norvirex.norvirex.insights.model.ExtraGraphModel
import com.norvirex.norvirex.model.PlayerOverRunsGraph
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.orhanobut.logger.Logger

// This file is an excerpt of the class BowlingInsightsFragment. It holds the code that updates the
// bowling insight charts, the card scrolling, the filter callbacks and the tooltip handling.
// Members of the class used here:
//   private fun initControls()
//   private fun initPieChart(chart: PieChart)
//   fun onFilterApplied(isVisible: Boolean, ballTypeSpinner: SmartMaterialSpinner?, matchTypeSpinner: SmartMaterialSpinner? = ..., oversSpinner: SmartMaterialSpinner?, onApplied: Function3<...>)
//   private fun scrollView(view: View, l: Long)
//   fun bindWidgetViewController()
//   fun getTypesOfRunsColors(): IntArray
//   fun initBarChart(chart: BarChart)
//   fun initBowlingStyleChart()
//   fun initMatchWicketChart()
//   fun initTypeORunsChart()
//   fun invalidateView()
//   fun setPieChartDataSet(chart: PieChart, list: ArrayList<PieEntry>, layout: TableLayout)
class BowlingInsightsFragment : Fragment(), Tooltip.Callback, InsightsFilter, View.OnClickListener, AnalysisFilterPlayer {
    private var binding: FragmentBowlingInsightsBinding? = null
    private var playerId: Int? = 0
    private var queryMap: Map<String, Any?> = LinkedHashMap()
    private var isUserPro: Boolean = true
    var bowlingSideAnalysisDataHeaders: ArrayList<String>? = ArrayList()
    private var startTime: Long = 0
    var battingYearByYearStatsAdapterKt: BattingYearByYearStatsAdapterKt? = null
    private var infoView: SquaredImageView? = null

    override fun onTooltipFailed(view: Tooltip.TooltipView) {
    }

    override fun onTooltipShown(view: Tooltip.TooltipView) {
        infoView?.setImageResource(R.drawable.ic_help_yellow_18)
    }

    override fun onTooltipHidden(view: Tooltip.TooltipView) {
        // apply keeps the captured view as its receiver, so the icon still resets after the
        // property is cleared and the next tooltip can register its own info view.
        infoView?.apply {
            setImageResource(R.drawable.help_gray_18)
            infoView = null
        }
    }

    override fun onTooltipClose(view: Tooltip.TooltipView, fromUser: Boolean, containsTouch: Boolean) {
    }

    override fun onStop() {
        super.onStop()
        // Calls are cancelled by tag, so each tag must match the one used when the request was
        // made. Otherwise that request survives onStop.
        ApiCallManager.cancelCall("get_player_bowling_insights")
        ApiCallManager.cancelCall("getBallWiseBoundaryPercentage")
        ApiCallManager.cancelCall("getBallWiseOutPercentage")
        ApiCallManager.cancelCall("getPlayerStatsYearByYearBowling")
        ApiCallManager.cancelCall("getPerformanceAgainstBatsman")
        ApiCallManager.cancelCall("getPlayerPitchTypeAnalysisBowling")
        ApiCallManager.cancelCall("getPlayerBowlingSideAnalysisBowling")
        ApiCallManager.cancelCall("getPlayerPerformanceByMatchInningBowling")
        ApiCallManager.cancelCall("getBowlingCurrentForm")
        ApiCallManager.cancelCall("getBowlingPositionData")
        ApiCallManager.cancelCall("getBowlingTypesOfWicketsData")
        ApiCallManager.cancelCall("getBattingPositionWiseWicketsData")
        ApiCallManager.cancelCall("getBowlingWicketsInningsData")
        ApiCallManager.cancelCall("getBowlerTypesOfRunsGivenData")
        ApiCallManager.cancelCall("getBowlingWagonWheelData")
        ApiCallManager.cancelCall("getBowlingOverAllStats")
        ApiCallManager.cancelCall("getBowlingShotsInsightsData")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initControls()
        initBowlingStyleChart()
        initMatchWicketChart()
        initTypeORunsChart()
        // Without a binding, the pie and bar chart setup is skipped while the other init calls
        // still run.
        binding?.let {
            initPieChart(it.chartTypesOfWickets)
            initPieChart(it.chartExtras)

            initBarChart(it.chartPositionWiseWickets)
            initBarChart(it.chartStatsYearByYearGraph)
        }
        bindWidgetViewController()
    }

    fun setData(playerId: Int?, queryMap: Map<String, Any?>) {
        this.playerId = playerId
        this.queryMap = queryMap
        isUserPro = isProUser()
        invalidateView()
        // Requests start 400 ms after invalidateView. If any call throws, the exception is printed
        // and the calls after it in this block are skipped.
        Handler().postDelayed({
            try {
                // check for player have ranking accss or not
                val canUsePlayerRankings = arguments?.getBoolean(PLAYER_RANKINGS, false)
                battingYearByYearStatsAdapterKt?.setCanUsePlayerRanking(canUsePlayerRankings)
                getPlayerStatsYearByYearBowlingData()
                getCurrentFormData()
                getPositionData()
                getTypesOfWicketsData()
                getPositionWiseWickets()
                getBowlingWicketsInningsData()
                getTypesOfRunsGivenData()
                getWagonWheelData()
                getOverAllStats()
                getShotsInsghtsData()
                // Bowling shots insights are requested only for pro users in this load.
                if (isUserPro) {
                    getBowlingShotsInsghtsData()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 400)
    }

    fun setBowlingStyleData(response: List<PlayerOverRunsGraph>) {
        binding?.run {
            // Markers are recreated on every call, so repeated loads replace rather than stack
            // them.
            val chartOverCountMarkerView = WormMarkerView(context)
            chartOverCountMarkerView.chartView = chartOverCount
            chartOverCount.marker = chartOverCountMarkerView

            val chartTotalRunsMarkerView = WormMarkerView(context)
            chartTotalRunsMarkerView.chartView = chartTotalRuns
            chartTotalRuns.marker = chartTotalRunsMarkerView

            val chartTotalWicketsMarkerView = WormMarkerView(context)
            chartTotalWicketsMarkerView.chartView = chartTotalWickets
            chartTotalWickets.marker = chartTotalWicketsMarkerView

            val entryDataRuns = ArrayList<BarEntry>()
            val entryDataWickets = ArrayList<BarEntry>()
            val entryDataOver = ArrayList<BarEntry>()

            val valueXAxisdata: ArrayList<String> = ArrayList()

            // Each entry's x is valueXAxisdata.size - 1 after its label is added, which equals i.
            // For example, the third item gets x = 2 and label valueXAxisdata[2], so bars line up
            // with the formatter's labels.
            for (i in response.indices) {
                // Labels come from the slot text when slot-wise is checked, otherwise from the
                // over number.
                if (radioBowlingPositionSlotWise.isChecked) {
                    valueXAxisdata.add(response[i].slot)
                } else {
                    valueXAxisdata.add(response[i].over.toString())
                }

                // The !! on runs, economy and totalWickets throws if the server omits any of them,
                // which aborts the whole update.
                entryDataRuns.add(
                    BarEntry(
                        valueXAxisdata.size.toFloat() - 1,
                        response[i].runs!!.toFloat(),
                        "Runs : ${response[i].runs!!}, Eco. : ${response[i].economy!!}"
                    )
                )
                entryDataWickets.add(
                    BarEntry(
                        valueXAxisdata.size.toFloat() - 1,
                        response[i].totalWickets!!.toFloat(),
                        "Wickets : ${response[i].totalWickets!!}"
                    )
                )
                entryDataOver.add(
                    BarEntry(
                        valueXAxisdata.size.toFloat() - 1,
                        response[i].totover.toFloat(),
                        "Over Count : ${response[i].totover}"
                    )
                )

            }

            // All three charts share one label list, so their x positions mean the same slot or
            // over.
            setBarDataSet(entryDataOver, valueXAxisdata, ContextCompat.getColor(requireActivity(), R.color.color_1), chartOverCount, ivArrowOverCount)
            setBarDataSet(entryDataRuns, valueXAxisdata, ContextCompat.getColor(requireActivity(), R.color.color_2), chartTotalRuns, ivArrowTotalRuns)
            setBarDataSet(entryDataWickets, valueXAxisdata, ContextCompat.getColor(requireActivity(), R.color.color_3), chartTotalWickets, ivArrowTotalWickets)

            if (isUserPro) {
                chartOverCount.animateXY(2000, 2000)
                chartTotalRuns.animateXY(2000, 2000)
                chartTotalWickets.animateXY(2000, 2000)
            }
        }
    }

    fun setBarDataSet(entries: ArrayList<BarEntry>, valueXAxisdata: ArrayList<String>, color: Int, barChart: BarChart, arrowView: SquaredImageView) {
        // An empty list leaves whatever data the chart already had.
        if (entries.size > 0) {
            val barDataSet = BarDataSet(entries, "")
            barDataSet.setDrawIcons(false)
            barDataSet.setColors(color)
            val dataSets: ArrayList<IBarDataSet> = ArrayList()
            dataSets.add(barDataSet)

            val data = BarData(dataSets)
            data.setDrawValues(false)
            data.setValueTextColor(Color.WHITE)
            barChart.data = data

            // Setting both maximum and minimum to 6.5 fixes the window at 6.5 x-units, so longer
            // series scroll horizontally.
            barChart.setVisibleXRangeMaximum(6.5f)
            barChart.setVisibleXRangeMinimum(6.5f)
            barChart.xAxis.valueFormatter =
                CustomStringValueFormatter(valueXAxisdata)
            // The right axis uses the same label formatter as the x axis.
            barChart.axisRight.valueFormatter =
                CustomStringValueFormatter(valueXAxisdata)
            barChart.invalidate()

            if (isUserPro) {
                barChart.animateXY(2000, 2000)
            }
        }

        // The scroll hint arrow shows only for more than 8 bars and hides otherwise, even when
        // nothing was drawn.
        if (entries.size > 8) {
            arrowView.visibility = View.VISIBLE
        } else {
            arrowView.visibility = View.GONE
        }
    }

    /**
     * This overload has no labels. The window is capped at 10.5 units and its minimum comes from
     * the caller. An empty list clears the chart instead of keeping old data.
     */
    fun setBarDataSet(entries: ArrayList<BarEntry>, color: Int, barChart: BarChart, minXRange: Float) {
        if (entries.size > 0) {
            val barDataSet = BarDataSet(entries, "")
            barDataSet.setDrawIcons(false)
            barDataSet.setColors(color)
            val dataSets: ArrayList<IBarDataSet> = ArrayList()
            dataSets.add(barDataSet)

            val data = BarData(dataSets)
            data.setDrawValues(false)
            data.setValueTextColor(Color.WHITE)
            barChart.data = data

            barChart.setVisibleXRangeMaximum(10.5f)
            barChart.setVisibleXRangeMinimum(minXRange)
            barChart.invalidate()
            return
        }
        // nothing to show, drop any previous data
        barChart.clear()
    }

    fun setBarChartData(chartView: BarChart?, entryData: ArrayList<BarEntry>) {
        // This throws if chartView is null. Clearing first means an empty list leaves a blank
        // chart.
        chartView!!.run {
            clear()
            if (entryData.size > 0) {
                val barDataSet = BarDataSet(entryData, "")
                barDataSet.setDrawIcons(false)
                // Colors from getTypesOfRunsColors are spread so consecutive bars take consecutive
                // colors.
                barDataSet.setColors(*getTypesOfRunsColors())
                val dataSets: ArrayList<IBarDataSet> = ArrayList()
                dataSets.add(barDataSet)

                val data = BarData(dataSets)
                data.setDrawValues(false)
                data.setValueTextColor(Color.WHITE)
                chartView.data = data
                chartView.invalidate()

                if (isUserPro) {
                    chartView.animateXY(1500, 1500)
                }
            }
        }
    }

    fun resetTimer() {
        // A startTime of 0 means no interval is running, so nothing is logged.
        if (startTime > 0) {
            try {
                // Integer division drops partial seconds. 1999 ms logs 1, while 999 ms gives 0 and
                // is not logged.
                val timeSpent = ((System.currentTimeMillis() - startTime) / 1000).toInt()
                Logger.d("timer--- Sec $timeSpent")
                if (timeSpent > 0)
                    FirebaseHelper.getInstance(activity).logEvent("player_insights_bowling_time_spent", "timeSpent", "$timeSpent")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The timer is reset even when logging fails, so the same interval is never reported
        // twice.
        startTime = 0
    }

    fun onWagonWheelFilterApplied() {
        binding?.run {
            // The chosen filter values are ignored here, and only the wagon wheel data is
            // reloaded.
            onFilterApplied(
                rawWagonWheel.root.isVisible(),
                spinnerWagonBallType,
                spinnerWagonMatchType,
                spinnerWagonOvers
            ) { _, _, _ ->
                getWagonWheelData()
            }
        }
    }

    fun onPitchTypeAnalysisFilterApplied() {
        binding?.run {
            // No match type spinner is passed, so the default of onFilterApplied applies. Both
            // pitch type analysis and shots insights reload.
            onFilterApplied(
                lnrPitchTypeAnalysis.isVisible(),
                spinnerPitchTypeAnalysisBallType,
                oversSpinner = spinnerPitchTypeAnalysisOvers
            ) { _, _, _ ->
                getPlayerPitchTypeAnalysisBowling()
                getBowlingShotsInsghtsData()
            }
        }
    }

    fun setExtraData(models: ExtraGraphModel?) {
        binding?.run {
            // A null model leaves the extras chart unchanged.
            models?.apply {
                chartExtras.setDrawMarkers(true)
                val graphMarkerView = WormMarkerView(context)
                graphMarkerView.chartView = chartExtras
                chartExtras.marker = graphMarkerView

                val entryData: ArrayList<PieEntry> = ArrayList()
                // Elvis binds tighter than >, so this reads (wide ?: 0) > 0. Null or zero wides
                // add no slice, and if both counts are absent an empty list is passed on.
                if (wide ?: 0 > 0) {
                    entryData.add(
                        PieEntry(
                            wide!!.toFloat(),
                            "Wide ",
                            "Wides : $wide"
                        )
                    )
                }
                if (noball ?: 0 > 0) {
                    entryData.add(
                        PieEntry(
                            noball!!.toFloat(),
                            "No Ball ",
                            "No Balls : $noball"
                        )
                    )
                }

                setPieChartDataSet(chartExtras, entryData, chartExtrasLegend)
            }
        }
    }

    fun redirectToSpecificCard(card: String?) {
        binding?.run {
            // A null or unknown card name scrolls nowhere. Each known card passes its own value to
            // scrollView.
            if (card != null) {
                when (card) {
                    "current-form" -> {
                        scrollView(cardCurrentForm, 500)
                    }
                    "bowling-side-analysis" -> {
                        scrollView(cardBowlingSideAnalysis, 1700)
                    }
                    "performance-by-match-innings" -> {
                        scrollView(cardPerformanceByMatchInning, 1700)
                    }
                    "stat-year-by-year" -> {
                        scrollView(cardStatsYearByYear, 1700)
                    }
                    "stats" -> {
                        scrollView(cardStats, 1800)
                    }
                    "types-of-wickets" -> {
                        scrollView(cardTypesOfWickets, 800)
                    }
                    "types-of-runs" -> {
                        scrollView(cardTypeOfRuns, 1300)
                    }
                    "extras" -> {
                        scrollView(cardExtras, 1600)
                    }
                    "bowling-position" -> {
                        scrollView(cardBowlingPosition, 600)
                    }
                    "position-wise-wickets" -> {
                        scrollView(cardPositionWiseWickets, 1000)
                    }
                    "pitch-type-analysis" -> {
                        scrollView(cardPitchTypeAnalysis, 1700)
                    }
                    "wagon-wheel" -> {
                        scrollView(cardWagonWheel, 1500)
                    }
                    "wickets-in-innings" -> {
                        scrollView(cardWicketsInInnings, 1200)
                    }
                }
            }
        }
    }
}
