package com.norvirex.norvirex.insights.player

import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.view.View
import android.widget.TableLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.util.Utils
import com.norvirex.android.view.BlurDrawable
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.norvirex.norvirex.databinding.RawDividerInsightsBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.insights.getBallTypes
import com.norvirex.norvirex.insights.getDefaultSelectedIndex
import com.norvirex.norvirex.insights.getMappedList
import com.norvirex.norvirex.insights.setSpinnerAdapters
import com.norvirex.norvirex.insights.adapter.ShotAnalysisInsightsAdapterKt
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.QueryParam
import com.norvirex.norvirex.model.WicketMatchInfoGraph
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.MPPointF
import com.google.gson.Gson
import java.text.DecimalFormat
import java.util.Collections

/**
 * Shows a player's bowling insights: filter spinners, wicket charts, shot analysis and statement
 * lists. Many setters take their views as parameters so one method can serve several cards.
 */
class BowlingInsightsFragment : Fragment(), InsightsFilter, AnalysisFilterPlayer,
    Tooltip.Callback, View.OnClickListener {

    internal lateinit var gson: Gson
    private var binding: FragmentBowlingInsightsBinding? = null
    private var tfRegular: Typeface? = null
    internal lateinit var shareView: View
    /**
     * Starts true, so lock overlays stay hidden and chart animations run until this is set false.
     */
    private var isUserPro = true

    var queryMap: MutableMap<String, String?> = mutableMapOf()
    var performanceByMatchInndingDataHeaders = ArrayList<Any?>()
    var pitchTypeAnalysisDataHeaders = ArrayList<Any?>()



    /**
     * The host must be a PlayerInsightsActivity, or the cast throws. Each spinner group starts at
     * the index matching the current value in queryMap, so the spinners reflect the active filter.
     */
    fun setFilters() {
        val activity = this.activity as PlayerInsightsActivity
        val defaultSelectedIndex =
            getDefaultSelectedIndex(queryMap[QueryParam.BALL_TYPE.paramName], activity.ballTypes, true)
        val matchTypesList = activity.matchTypes.mapNotNull { it.text }.toMutableList()
        val defaultMatchTypeSelect =
            getDefaultSelectedIndex(queryMap[QueryParam.MATCH_INNING.paramName], activity.matchTypes)
        val mappedOver = getMappedList(
            activity.overs,
            getString(R.string.all_over)
        )
        val overFilterIndex =
            getDefaultSelectedIndex(queryMap[QueryParam.MATCH_OVER.paramName], activity.overs, true)
        val ballTypesList = activity.ballTypes
        val ballTypesListMappedList = getBallTypes(ballTypesList, getString(R.string.all_ball_types))
        binding?.run {

            // These spinners share one list and one starting index, so they stay aligned on the
            // same ball type.
            listOf(
                spinnerWagonBallType,
                spinnerPitchTypeAnalysisBallType,
                spinnerBowlingSideAnalysisBallType,
                spinnerPerformanceByMatchInningBallType
            )
                .setSpinnerAdapters(ballTypesListMappedList, defaultSelectedIndex)

            listOf(
                spinnerWagonMatchType,
                spinnerBowlingPositionMatchType,
                spinnerPerformanceByMatchInningMatchType
            )
                .setSpinnerAdapters(matchTypesList, defaultMatchTypeSelect)

            listOf(
                spinnerWagonOvers,
                spinnerBowlingPositionOvers,
                spinnerPerformanceByMatchInningOvers,
                spinnerPitchTypeAnalysisOvers,
                spinnerBowlingSideAnalysisOvers
            ).setSpinnerAdapters(mappedOver, overFilterIndex)
        }
    }

    /* Locked functions */
    fun setLockView(
        containerView: View,
        lockBinding: RawLockInsightCardOverlayBinding,
        graphConfig: GraphConfig?
    ) {
        // Only non-pro users see the overlay. A null config still locks the card, with both texts
        // hidden; only an explicit isLocked of 0 unlocks it.
        if (!isAdded || isUserPro) return
        if (graphConfig != null && graphConfig.isLocked == 0)
            return

        lockBinding.root.let { root ->
            root.background = BlurDrawable(containerView, 30)
            Utils.animateVisible(lockBinding.root)
        }
        lockBinding.run {
            // Show / hide text views based on content
            tvLockMessage.isVisible = !graphConfig?.lockText.isNullOrEmpty()
            tvLockAction.isVisible = !graphConfig?.lockButtonText.isNullOrEmpty()

            // Render the texts as HTML
            tvLockMessage.text = Html.fromHtml(graphConfig?.lockText)
            tvLockAction.text = Html.fromHtml(graphConfig?.lockButtonText)
        }
    }


    fun setMatchWicketBarData(wicketMatchWise: List<WicketMatchInfoGraph>?) {
        binding?.run {

            chartWicketsInInnings.setDrawMarkers(true)
            // The marker is attached before the empty check, so it is set even when no bars are
            // drawn.
            val markerView = WormMarkerView(context)
            markerView.chartView = chartWicketsInInnings
            chartWicketsInInnings.marker = markerView

            if (wicketMatchWise.isNullOrEmpty()) {

                return
            }

            val entries = ArrayList<BarEntry>()
            // Sort by the elements' natural order
            Collections.sort(wicketMatchWise)
            wicketMatchWise.indices.forEach {
                val wickets = wicketMatchWise[it].wickets!!.toFloat()
                val inningsPlayed = wicketMatchWise[it].matches!!.toFloat()
                val info =
                    "${wicketMatchWise[it].wickets} Wickets in\n${wicketMatchWise[it].matches} Innings"
                // The x value is wickets and the height is innings. For example, 3 wickets in 5
                // innings gives a bar at x = 3 with height 5.
                entries.add(BarEntry(wickets, inningsPlayed, info))
            }

            if (entries.size > 0) {
                val set1 = BarDataSet(entries, "")

                set1.setDrawIcons(false)
                val colorList = ColorUtils.getChartColor(activity)
                set1.setColors(*colorList)
                val dataSets = ArrayList<IBarDataSet>()
                dataSets.add(set1)
                val barData = BarData(dataSets)
                barData.setDrawValues(false)
                barData.setValueTextColor(Color.WHITE)
                chartWicketsInInnings.data = barData
                chartWicketsInInnings.invalidate()
                // Only pro users get the animation, so a locked chart appears without motion
                // behind its overlay.
                if (isUserPro)
                    chartWicketsInInnings.animateXY(1500, 1500)
            }
        }
    }

    /**
     * Styles the chart's info paint, which draws its no-data text: 16 dp converted to pixels,
     * grey, regular typeface.
     */
    fun setNoChartMassage(chart: Chart<*>) {
        val p = chart.getPaint(Chart.PAINT_INFO)
        p.textSize = dipToPixels(16f)
        p.color = requireContext().resources.getColor(R.color.grayscale40)
        p.typeface = tfRegular
    }


    fun setPieChartDataSet(
        pieChart: PieChart?,
        wicketsByDismissal: ArrayList<PieEntry?>?,
        llLegend: TableLayout?
    ) {
        // pieChart must be non-null. Old data is cleared first so stale slices never mix with new
        // ones.
        if (!pieChart!!.isEmpty) pieChart.clear()

        if (wicketsByDismissal!!.size > 0) {
            val dataSet = PieDataSet(wicketsByDismissal, "")
            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f
            val colorList = ColorUtils.getChartColor(activity)
            dataSet.setColors(*colorList)

            // instantiate pie data object now
            val data = PieData(dataSet)
            // The pattern has no decimals, so a value of 33.4 is shown as "33 %".
            data.setValueFormatter(PercentFormatter(DecimalFormat("###,###,##0")))
            data.setValueTextSize(12f)
            data.setValueTextColor(requireContext().resources.getColor(R.color.grayscale80))
            data.setValueTypeface(tfRegular)

            pieChart.data = data
            // undo all highlights
            pieChart.highlightValues(null)
            pieChart.invalidate()
            if (isUserPro)
                pieChart.animateXY(1500, 1500)
            setCustomLegend(llLegend, pieChart)
        } else {
            // With no entries the legend is emptied and hidden. The chart was already cleared
            // above.
            llLegend!!.removeAllViews()
            llLegend.visibility = View.GONE
        }
    }

    fun setPositionWiseWicketsBarData(wicketsStats: List<PlayingPositionGraph>?) {
        binding?.run {
            val entries = ArrayList<BarEntry>()
            fun setDataAndHighlights() {
                lnrPositionWiseWicketsNote.isVisible = false
                if (!chartPositionWiseWickets.isEmpty)
                    chartPositionWiseWickets.clear()

            }
            chartPositionWiseWickets.setDrawMarkers(true)
            val markerView = WormMarkerView(context)
            markerView.chartView = chartPositionWiseWickets
            chartPositionWiseWickets.marker = markerView
            // Runs before the empty check. Every outCount must be non-null. The total counts raw
            // dismissals, while the bars show percentages.
            val totalSum = wicketsStats?.sumBy { it.outCount!! }
            if (wicketsStats.isNullOrEmpty()) {
                // Empty input hides the note and clears the chart, so old bars do not remain on
                // screen.
                setDataAndHighlights()
                return
            }
            Collections.sort(wicketsStats)
            wicketsStats.indices.forEach {
                val position = wicketsStats[it].position
                val wickets = wicketsStats[it].outCountPer!!.toFloat()
                val info = "${wicketsStats[it].outCountPer}%"
                // x is the batting position and height is the percentage, so bars for positions 1
                // to 11 sit at those x values.
                entries.add(BarEntry(position, wickets, info))
            }
            lnrPositionWiseWicketsNote.isVisible = true
            tvPositionWiseWicketsCount.text = " $totalSum"

            if (entries.size > 0) {
                val set1 = BarDataSet(entries, "")

                set1.setDrawIcons(false)
                val colorList = ColorUtils.getChartColor(activity)
                set1.setColors(*colorList)
                val dataSets = ArrayList<IBarDataSet>()
                dataSets.add(set1)
                val barData = BarData(dataSets)
                barData.setDrawValues(false)
                barData.setValueTextColor(Color.WHITE)
                chartPositionWiseWickets.data = barData
                // Fixing both limits at 10.5 shows about ten positions at a time; any more need a
                // horizontal scroll.
                chartPositionWiseWickets.setVisibleXRangeMaximum(10.5f)
                chartPositionWiseWickets.setVisibleXRangeMinimum(10.5f)
                chartPositionWiseWickets.invalidate()
                if (isUserPro)
                    chartPositionWiseWickets.animateXY(1500, 1500)
                // Show Arrow if items size > 10
                ivArrowPositionWiseWickets.isVisible = entries.size > 10
            }
        }
    }

    fun setShotsData(shotAnalysis: List<Any?>?) {
        binding?.run {
            if (shotAnalysis.isNullOrEmpty()) {
                rvShotAnalysis.isVisible = false
                rvShotAnalysisMore.isVisible = false
                tvShotAnalysisInfo.isVisible = false
                tvShowMore.isVisible = false
                emptyViewShotAnalysis.root.isVisible = true
                return
            }
            rvShotAnalysis.layoutManager = GridLayoutManager(activity, 2)

            val list = getShotsList(shotAnalysis, false)
            // Right-handed is assumed unless the batting hand equals the left-handed label, which
            // includes when playerInsights is null.
            val isRightHanded = !(activity as PlayerInsightsActivity).playerInsights?.battingHand.equals(getString(R.string.lhb))
            val shotInsightsAdapter = ShotAnalysisInsightsAdapterKt(R.layout.raw_shot_type_insights, list, isRightHanded)
            rvShotAnalysis.adapter = shotInsightsAdapter
            // Both adapters start from the current radio selection, so rebinding keeps the chosen
            // runs or outs view.
            shotInsightsAdapter.setDisplayRuns(radioShotAnalysisRuns.isChecked)
            shotInsightsAdapter.setDisplayWickets(radioShotAnalysisOuts.isChecked)

            rvShotAnalysisMore.layoutManager = GridLayoutManager(activity, 2)
            val listMore = getShotsList(shotAnalysis, true)
            val shotInsightsAdapterMore = ShotAnalysisInsightsAdapterKt(R.layout.raw_shot_type_insights, listMore, isRightHanded)
            rvShotAnalysisMore.adapter = shotInsightsAdapterMore
            shotInsightsAdapterMore.setDisplayRuns(radioShotAnalysisRuns.isChecked)
            shotInsightsAdapterMore.setDisplayWickets(radioShotAnalysisOuts.isChecked)
            emptyViewShotAnalysis.root.isVisible = false
            // The second list starts hidden. The toggle only appears when there are more than 6
            // shots.
            rvShotAnalysisMore.isVisible = false
            rvShotAnalysis.isVisible = true
            tvShotAnalysisInfo.isVisible = true
            tvShowMore.isVisible = shotAnalysis.size > 6
            tvShowMore.text = getString(R.string.show_more)
        }
    }

    fun setStatements(
        statements: List<Any?>?,
        recyclerView: RecyclerView?,
        layoutBinding: RawDividerInsightsBinding,
        lastEmptyCount : Int
    ) {
        recyclerView!!.layoutManager = GridLayoutManager(activity, 2)
        // The list scrolls with its parent instead of on its own.
        recyclerView.isNestedScrollingEnabled = false

        if (statements.isNullOrEmpty()) {
            layoutBinding.root.isVisible = false
            recyclerView.isVisible = false
        } else {
            val statementSize = statements.size
            val statementAdapter = StatementAdapter(requireActivity(), statements)
            statementAdapter.setLastInningCount(lastEmptyCount)
            // The first and last items fill the row. Position 2 takes one column, and everything
            // else takes two. Because the first branch wins, with three statements position 2 is
            // also the last item and spans the full row.
            statementAdapter.setSpanSizeLookup { position, spanCount ->
                when (position) {
                    0,(statementSize - 1) -> spanCount
                    2 -> 1
                    else -> 2
                }
            }
            recyclerView.adapter = statementAdapter
            layoutBinding.root.isVisible = true
            recyclerView.isVisible = true
        }
    }
}
