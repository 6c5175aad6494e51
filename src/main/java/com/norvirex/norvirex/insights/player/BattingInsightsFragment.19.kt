package com.norvirex.norvirex.insights.player

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.isVisible
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.insights.adapter.BattingYearByYearStatsAdapterKt
import com.norvirex.norvirex.insights.adapter.PerformanceAgainstBowlingTypeAdapterKt
import com.norvirex.norvirex.model.BattingInsightsModel
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.gson.Gson

// Part of the BattingInsightsFragment class: lifecycle callbacks, tooltip handling,
// chart setup and data binding for the batting insights screens.
// The members it uses from other parts of the class are:
//   private fun bindWidgetEventHandler()
//   private fun getLineDataSet(list: ArrayList<Entry>, s: String, i: Int): LineDataSet
//   private fun initBarChart(chart: BarChart)
//   private fun initControls()
//   private fun initPieChart(chart: PieChart)
//   private fun initPlayingStyleChart()
//   private fun invalidateView()
//   fun onFilterApplied(z: Boolean, spinner: SmartMaterialSpinner? = null, spinner1: SmartMaterialSpinner?, spinner2: SmartMaterialSpinner?, function: Function3<*, *, *, *>)
//   fun dipToPixels(f: Float): Float
class BattingInsightsFragment : Fragment(), Tooltip.Callback, View.OnClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView. `binding?.` blocks are skipped outside
     * that window.
     */
    private var binding: FragmentBattingInsightsBinding? = null
    private var playingStyleData: BattingInsightsModel? = null
    internal lateinit var gson: Gson
    var selectedFilterWagonInning: Int = 0
    var battingYearByYearStatsAdapterKt: BattingYearByYearStatsAdapterKt? = null
    var performanceAgainstBowlingTypeAdapterKt: PerformanceAgainstBowlingTypeAdapterKt? = null
    var performanceByMatchInndingDataHeaders = ArrayList<String>()
    var pitchTypeAnalysisDataHeaders = ArrayList<String>()
    var bowlingSideAnalysisDataHeaders = ArrayList<String>()
    private var queryMap: MutableMap<String, Any>? = null
    private var playerId: Int? = null
    private var selectedFilterOutTypeInnings: Int? = null
    private var selectedFilterOutTypeBowlingStyle: Int? = null

    private var isUserPro = false
    private var tfRegular: Typeface? = null

    private var infoView: SquaredImageView? = null

    private var startTime: Long = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBattingInsightsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {
    }

    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        if (infoView != null) {
            infoView?.setImageResource(R.drawable.help_gray_18)
            // Cleared so a later hidden callback does not restyle an icon that is no longer tied
            // to a tooltip.
            infoView = null
        }
    }

    override fun onTooltipClose(view: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {
    }

    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        if (infoView != null)
            infoView?.setImageResource(R.drawable.ic_help_yellow_18)
    }

    fun onPerformanceByMatchInningFilterApplied() {
        binding?.run {
                // The first argument tells onFilterApplied whether the section is currently
                // visible.
                onFilterApplied(
                    lnrPerformanceByMatchInning.isVisible(),
                    spinner1 = spinnerPerformanceByMatchInningMatchType,
                    spinner2 = spinnerPerformanceByMatchInningOvers
                ) {typeData, inning, _ ->
                    invalidateView()
                    // The view is reset and the controls rebuilt before the new request is sent.
                    initControls()
                    // The filter values are written into the map passed to setData, so the
                    // caller's map changes as well.
                    queryMap?.put("type", typeData.getStringValue("type"))
                    queryMap?.put("other", typeData.getStringValue("other"))
                    queryMap?.put("is_playing_xi", typeData.getStringValue("is_playing_xi"))
                    queryMap?.put("is_live", typeData.getStringValue("is_live"))
                    queryMap?.put("delivery", typeData.getStringValue("delivery"))

                    queryMap?.put("match_inning", inning.getStringValue("match_inning"))

                    // The player id is read back from the map's "player_id" entry, not from the
                    // playerId field.
                    getPlayerPerformanceByMatchOrInning(queryMap?.getIntValue("player_id"), queryMap)

                }
        }
    }

    override fun onStop() {
        super.onStop()
        // Pending requests are cancelled by name every time the fragment stops. A request name
        // missing from this list is not cancelled.
        ApiCallManager.cancelCall("getBattingCurrentForm")
        ApiCallManager.cancelCall("getPerformanceAgainstSpinVsPace")
        ApiCallManager.cancelCall("getPerformanceAgainstBowlingType")
        ApiCallManager.cancelCall("getBallWiseBoundaryPercentage")
        ApiCallManager.cancelCall("getBallWiseOutPercentage")
        ApiCallManager.cancelCall("getPlayerStatsYearByYearBatting")
        ApiCallManager.cancelCall("getBallWiseDotBall")
        ApiCallManager.cancelCall("getPlayerTopFivePartnership")
        ApiCallManager.cancelCall("getPlayerPartnershipBreakupDetails")
        ApiCallManager.cancelCall("getPlayerPerformanceByMatchInningBatting")
        ApiCallManager.cancelCall("getPlayerPitchTypeAnalysisBatting")
        ApiCallManager.cancelCall("getPlayerBowlingSideAnalysisBatting")
        ApiCallManager.cancelCall("getBattingPlayingStyleData")
        ApiCallManager.cancelCall("getBattingWagonWheelData")
        ApiCallManager.cancelCall("getBattingPositionData")
        ApiCallManager.cancelCall("getBattingTypesOfRunsData")
        ApiCallManager.cancelCall("getBattingOutTypes")
        ApiCallManager.cancelCall("getBattingShotsData")
        ApiCallManager.cancelCall("getBattingOverAllStats")
    }


    /**
     * The charts are configured before the event handlers are bound, so handlers never act on an
     * uninitialised chart.
     */
    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        initControls()
        initPlayingStyleChart()
        binding?.run {
            initPieChart(chartOutType)
            initBarChart(chartTotalRuns)
            initBarChart(chartTotalMatches)
            initBarChart(chartStrikeRate)
            initBarChart(chartTypesOfRuns)
            initBarChart(chartStatsYearByYearGraph)
        }
        bindWidgetEventHandler()
    }

    /**
     * Logs the time spent on the screen in seconds and resets the timer.
     */
    fun resetTimer() {
        // A startTime of 0 means no visit is being timed.
        if (startTime > 0) {
            try {
                // Integer division truncates, so 1999 ms counts as 1 s. Visits shorter than one
                // second are never logged.
                val timeSpent = ((System.currentTimeMillis() - startTime) / 1000).toInt()
                if (timeSpent > 0) {
                    FirebaseHelper.getInstance(activity)
                        .logEvent("player_insights_batting_time_spent", "timeSpent", timeSpent.toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Reset even when logging fails, so the same interval is never reported twice.
        startTime = 0
    }

    fun setNoChartMassage(chart: Chart<*>) {
        val p: Paint = chart.getPaint(Chart
                .PAINT_INFO)
        // The paint for the chart's no-data message uses 16 dp text in the grey theme colour.
        p.textSize = dipToPixels(16F)
        p.color = requireContext().resources.getColor(R.color.grayscale40)
        p.typeface = tfRegular
    }


    /**
     * set data
     *
     */
    fun setData(playerId: Int?, queryMap: MutableMap<String, Any>) {
        this.playerId = playerId
        this.queryMap = queryMap
        // Pro status is read once per setData call. Chart animations are only run when it is true.
        isUserPro = isProUser()
        invalidateView()

        // Each call resets the selected filters to these starting values.
        selectedFilterOutTypeInnings = 0
        selectedFilterOutTypeBowlingStyle = -1
        selectedFilterWagonInning = 0
        Handler().postDelayed({

        }, 400)
    }


    /**
     * Set playing position bar charts
     *
     */
    fun setPlayingPositionData(playingPositionData: MutableList<PlayingPositionGraph>?) {

        // These two lines use `!!` and throw if the view is already destroyed. The strike-rate
        // line below just skips in that case.
        binding?.chartTotalRuns!!.marker = WormMarkerView(context).apply {
            chartView = binding?.chartTotalRuns
        }
        binding?.chartTotalMatches!!.marker = WormMarkerView(context).apply {
            chartView = binding?.chartTotalMatches
        }
        binding?.chartStrikeRate?.marker = WormMarkerView(context).apply {
            chartView = binding?.chartStrikeRate
        }

        // This sorts the caller's list in place, so the caller sees the new order too.
        playingPositionData?.sort()

        val vals1 = ArrayList<BarEntry>()
        val vals2 = ArrayList<BarEntry>()
        val vals3 = ArrayList<BarEntry>()

        // A null list throws here, and `runs`, `avg` and `totalMatch` must be non-null for every
        // element. Each position becomes the x value shared by all three bar charts.
        for (i in 0 until (playingPositionData?.size!!)) {
            vals1.add(BarEntry(playingPositionData[i].position, playingPositionData[i].runs!!.toFloat(), "Runs : ${playingPositionData[i].runs!!}" + ",  Avg. : ${playingPositionData[i].avg!!}"))
            vals2.add(BarEntry(playingPositionData[i].position, playingPositionData[i].totalMatch!!.toFloat(), "Innings : ${playingPositionData[i].totalMatch!!.toInt()}"))
            vals3.add(BarEntry(playingPositionData[i].position, playingPositionData[i].sR.toFloat(), "Strike Rate : ${playingPositionData[i].sR}"))
        }

        binding?.run {
            setBarDataSet(vals1, ContextCompat.getColor(requireActivity(), R.color.color_1), chartTotalRuns)
            setBarDataSet(vals2, ContextCompat.getColor(requireActivity(), R.color.color_2), chartTotalMatches)
            setBarDataSet(vals3, ContextCompat.getColor(requireActivity(), R.color.color_3), chartStrikeRate)
            if (isUserPro) {
                chartTotalMatches.animateXY(2000, 2000)
                chartTotalRuns.animateXY(2000, 2000)
                chartStrikeRate.animateXY(2000, 2000)
            }
        }
    }

    /**
     * Set playing style line chart for the selected innings
     *
     */
    fun setPlayingStyleData() {
        binding?.run {
            chartPlayingStyle.marker = WormMarkerView(context).apply {
                chartView = chartPlayingStyle
            }
            // Spinner position 0 is all innings and 1 to 4 pick innings one to four. Any other
            // position falls back to all innings.
            val playingStyleList = when (spinnerPlayingStyleInnings.selectedItemPosition) {
                0 -> playingStyleData?.playingStyleGraphData?.all
                1 -> playingStyleData?.playingStyleGraphData?.one
                2 -> playingStyleData?.playingStyleGraphData?.two
                3 -> playingStyleData?.playingStyleGraphData?.three
                4 -> playingStyleData?.playingStyleGraphData?.four
                else -> playingStyleData?.playingStyleGraphData?.all
            }
            if (!playingStyleList.isNullOrEmpty()) {
                val values = ArrayList<Entry>()
                for (i in 0 until playingStyleList.size) {
                    Entry(playingStyleList[i].ball, playingStyleList[i].cruns, "${playingStyleList[i].cruns}(${playingStyleList[i].ball})").icon = resources.getDrawable(R.drawable.chart_dots)
                    // The label rounds both values, so cruns 23.6 at ball 17.2 reads "24(17)".
                    values.add(Entry(playingStyleList[i].ball, playingStyleList[i].cruns, resources.getDrawable(R.drawable.chart_dots), "${Math.round(playingStyleList[i].cruns)}(${Math.round(playingStyleList[i].ball)})"))
                }
                // When a data set already exists, only its values are swapped, keeping the styling
                // from getLineDataSet. Both notify calls are needed so the chart recomputes its
                // bounds before redrawing.
                if (chartPlayingStyle.data != null && chartPlayingStyle.data.dataSetCount > 0) {
                    val set1 = chartPlayingStyle.data.getDataSetByIndex(0) as LineDataSet
                    set1.values = values
                    chartPlayingStyle.data.notifyDataChanged()
                    chartPlayingStyle.notifyDataSetChanged()
                } else {
                    val set1 = getLineDataSet(values, "", Color.parseColor("#d68A0E"))
                    val dataSets = ArrayList<ILineDataSet>()
                    dataSets.add(set1)
                    val data = LineData(dataSets)
                    chartPlayingStyle.data = data
                    chartPlayingStyle.invalidate()
                }
                // Highlighting must be on for the marker to appear when a point is tapped.
                chartPlayingStyle.data.isHighlightEnabled = true
                if (isUserPro) {
                    chartPlayingStyle.animateXY(3000, 3000)
                }
            } else {
                // An empty or missing list clears the chart, so no earlier innings' line is left
                // showing.
                chartPlayingStyle.clear()
            }
        }
    }

    /**
     * Set Bar chart
     *
     */
    fun setBarDataSet(vals1: ArrayList<BarEntry>, color: Int, barChart: BarChart, minRange: Float = 0f) {
        if (vals1.size > 0) {
            val set1 = BarDataSet(vals1, "")
            set1.setDrawIcons(false)
            set1.setColors(color)

            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(set1)

            val data = BarData(dataSets)
            data.setDrawValues(false)
            data.setValueTextColor(Color.WHITE)
            barChart.data = data
            // At most 10.5 x units show at once, and wider data scrolls. minRange defaults to 0,
            // so there is no lower limit.
            barChart.setVisibleXRangeMaximum(10.5f)
            barChart.setVisibleXRangeMinimum(minRange)
            barChart.invalidate()
        } else {
            // An empty list clears the chart instead of leaving an old data set drawn.
            barChart.clear()
        }
    }

    fun setCustomLegend(table: TableLayout?, byAvgPieChart: PieChart) {
        val legend: Legend = byAvgPieChart.legend
        // The table is emptied first, so repeated calls do not stack duplicate rows.
        table!!.removeAllViews()
        table.visibility = View.VISIBLE
        val colors: IntArray = legend.colors
        // Rows are built for every legend colour except the last one. Each row needs a
        // LinearLayout swatch at child 0 and a TextView at child 1.
        for (i in 0 until legend.colors.size - 1) {
            val row: ViewGroup =
                layoutInflater.inflate(R.layout.table_row_legend, table, false) as TableRow
            table.addView(row)
            val legendColor: LinearLayout = row.getChildAt(0) as LinearLayout
            val legendText: TextView = row.getChildAt(1) as TextView
            legendColor.setBackgroundColor(colors[i])
            legendText.text = legend.labels[i]
            legendText.isSelected = true
        }
    }

}
