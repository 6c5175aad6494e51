package com.norvirex.norvirex.insights.player

import android.graphics.Paint
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.ExtrasAxisValueFormatter
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareVerticalLegendsBinding
import com.norvirex.norvirex.insights.model.BattingCompareTypesOfRunsV1
import com.norvirex.norvirex.insights.model.CompareExtrasData
import com.norvirex.norvirex.insights.model.TypesOfWicketsData
import com.norvirex.norvirex.model.LastMatch
import com.norvirex.norvirex.model.Statistics
import com.github.mikephil.charting.data.BarEntry
import com.google.gson.Gson

/**
 * Compares two players on bar charts for types of runs and extras, with one legend line per
 * player. Either player can be hidden, and a hidden player's name loses its underline.
 */
class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    private var typesOfRunsLegendsBinding: RawPlayerCompareVerticalLegendsBinding? = null
    private var extrasLegendsBinding: RawPlayerCompareVerticalLegendsBinding? = null
    private var typesOfRunsBatsmanType: String? = null
    private var extraBatsmanType: String? = null

    var typesOfRunsGraphData: BattingCompareTypesOfRunsV1? = null
    var outTypeGraphData: TypesOfWicketsData? = null
    var extrasGraphData: CompareExtrasData? = null

    internal var statsData: Statistics? = null
    internal var gson: Gson? = null
    internal lateinit var shareView: View

    private var binding: FragmentBowlingComparisionBinding? = null


    /**
     * Fills the extras chart, with one wides bar and one no-balls bar for each shown player who
     * has data.
     */
    fun setExtrasData(
        graphDataPlayerA: CompareExtrasData.GraphData?,
        graphDataPlayerB: CompareExtrasData.GraphData?,
        showPlayerA: Boolean,
        showPlayerB: Boolean
    ) {
        // Does nothing while the view binding is null, so a call before the view exists or after
        // it is released leaves the chart unchanged.
        binding?.includeExtras?.let {

            it.chartBarChart.setDrawMarkers(true)
            // Every call replaces any earlier marker with a new one. requireActivity throws if the
            // fragment is not attached to an activity.
            val markerView = WormMarkerView(requireActivity())
            markerView.chartView = it.chartBarChart
            it.chartBarChart.marker = markerView

            val barChartYEntries = ArrayList<BarEntry>()
            val barPlayerBChartYEntries = ArrayList<BarEntry>()

            if (showPlayerA) {
                // A shown player with no data gets a legend note with "0" overs but no bars, and
                // the name keeps whatever underline it already had.
                graphDataPlayerA?.let {
                    extrasLegendsBinding?.tvPlayerA?.text =
                        getString(
                            R.string.extra_given_compare_note,
                            graphDataPlayerA.totalOvers.toString(),
                            extraBatsmanType
                        )
                    extrasLegendsBinding?.tvPlayerAName?.paintFlags =
                        Paint.UNDERLINE_TEXT_FLAG

                    // The x values fix the category slots: 1 for wides and 2 for no balls. Player
                    // B uses the same slots, so the two bars for a category share an x value.
                    barChartYEntries.add(
                        BarEntry(
                            1f,
                            graphDataPlayerA.totalWides?.toFloat() ?: 0F,
                            "${graphDataPlayerA.totalWides} wides;" +
                                    " 1 wide in ${(graphDataPlayerA.perWideOvers)} Overs"
                        )
                    )

                    barChartYEntries.add(
                        BarEntry(
                            2f,
                            graphDataPlayerA.totalNoBalls?.toFloat() ?: 0F,
                            "${graphDataPlayerA.totalNoBalls} no balls; " +
                                    "1 no ball in ${(graphDataPlayerA.perNoBallOvers)} Overs"
                        )
                    )

                } ?: run {
                    extrasLegendsBinding?.tvPlayerA?.text =
                        getString(R.string.extra_given_compare_note, "0", extraBatsmanType)
                }
            } else {
                // Assigning 0 clears every paint flag on the name, not just the underline.
                extrasLegendsBinding?.tvPlayerAName?.paintFlags = 0
            }

            if (showPlayerB) {
                graphDataPlayerB?.let { playerBData ->

                    extrasLegendsBinding?.tvPlayerB?.text =
                        getString(
                            R.string.extra_given_compare_note,
                            playerBData.totalOvers.toString(),
                            extraBatsmanType
                        )
                    extrasLegendsBinding?.tvPlayerBName?.paintFlags =
                        Paint.UNDERLINE_TEXT_FLAG

                    barPlayerBChartYEntries.add(
                        BarEntry(
                            1f,
                            playerBData.totalWides?.toFloat() ?: 0F,
                            "${playerBData.totalWides} wides;" +
                                    " 1 wide in ${(playerBData.perWideOvers)} Overs"
                        )
                    )

                    barPlayerBChartYEntries.add(
                        BarEntry(
                            2f,
                            playerBData.totalNoBalls?.toFloat() ?: 0F,
                            "${playerBData.totalNoBalls} no balls; " +
                                    "1 no ball in ${(playerBData.perNoBallOvers)} Overs"
                        )
                    )

                } ?: run {
                    extrasLegendsBinding?.tvPlayerB?.text =
                        getString(R.string.extra_given_compare_note, "0", extraBatsmanType)
                }

            } else {
                extrasLegendsBinding?.tvPlayerBName?.paintFlags = 0
            }

            // Centred labels sit in the middle of each slot rather than on the grid line.
            it.chartBarChart.xAxis.valueFormatter = ExtrasAxisValueFormatter()
            it.chartBarChart.xAxis.setCenterAxisLabels(true)
            // The bar colour comes from the whole extras response held in extrasGraphData, not
            // from either player's data, and may be null.
            setBarChartData(
                it.chartBarChart, it.ivArrowBarChart, barChartYEntries,
                barPlayerBChartYEntries, extrasGraphData?.graphConfig?.color, 1f, 0f, 0f
            )
        }
    }


    fun setTotalWickets(view: TextView?, data: List<LastMatch>?, wicketType: String?) {
        var totalWickets = 0
        // Throws NullPointerException when data is null. An empty list gives 0. For wickets of 2,
        // 0 and 3 the note gets "5".
        data!!.forEach {
            totalWickets += it.wickets.toInt()
        }

        // Also throws if view is null, but only after the sum has been computed.
        view!!.text = getString(R.string.current_form_total_wickets, totalWickets.toString(), wicketType)
    }



    /**
     * Fills the types-of-runs chart. Player A's bars go in the first list and player B's in the
     * second, and an empty list means that player draws no bars.
     */
    fun setTypeOfRunsData(
        graphDataPlayerA: BattingCompareTypesOfRunsV1.GraphData?,
        graphDataPlayerB: BattingCompareTypesOfRunsV1.GraphData?, showPlayerA: Boolean, showPlayerB: Boolean
    ) {
        binding?.includeTypesOfRuns?.let {
            it.chartBarChart.setDrawMarkers(true)
            val mv = WormMarkerView(requireActivity())
            mv.chartView = it.chartBarChart
            it.chartBarChart.marker = mv

            val barChartYEntries = ArrayList<BarEntry>()
            val barPlayerBChartYEntries = ArrayList<BarEntry>()
            if (showPlayerA) {
                // Inside this let, it is the graph data, not the included layout, so the chart can
                // only be reached through the outer binding outside this block.
                graphDataPlayerA?.let {
                    typesOfRunsLegendsBinding?.tvPlayerAName?.paintFlags =
                        Paint.UNDERLINE_TEXT_FLAG
                    typesOfRunsLegendsBinding?.tvPlayerA?.text =
                        getString(
                            R.string.types_of_runs_bowling_compare_note,
                            graphDataPlayerA.totalRuns.toString(),
                            typesOfRunsBatsmanType
                        )
                    // Slots 1 to 6 hold dot balls, 1s, 2s, 3s, 4s and 6s. A percentage that is
                    // null or not numeric draws a bar of height 0.
                    barChartYEntries.add(
                        BarEntry(
                            1f,
                            graphDataPlayerA.perDotBalls?.toFloatOrNull() ?: 0f,
                            graphDataPlayerA.perDotBalls.toString() + "% Dot Balls"
                        )
                    )
                    barChartYEntries.add(
                        BarEntry(
                            2f,
                            graphDataPlayerA.perTotal1s?.toFloatOrNull() ?: 0f,
                            graphDataPlayerA.perTotal1s.toString() + "% 1s"
                        )
                    )
                    barChartYEntries.add(
                        BarEntry(
                            3f,
                            graphDataPlayerA.perTotal2s?.toFloatOrNull() ?: 0f,
                            graphDataPlayerA.perTotal2s.toString() + "% 2s"
                        )
                    )
                    barChartYEntries.add(
                        BarEntry(
                            4f,
                            graphDataPlayerA.perTotal3s?.toFloatOrNull() ?: 0f,
                            graphDataPlayerA.perTotal3s.toString() + "% 3s"
                        )
                    )
                    barChartYEntries.add(
                        BarEntry(
                            5f,
                            graphDataPlayerA.perTotal4s?.toFloatOrNull() ?: 0f,
                            graphDataPlayerA.perTotal4s.toString() + "% 4s"
                        )
                    )
                    barChartYEntries.add(
                        BarEntry(
                            6f,
                            graphDataPlayerA.perTotal6s?.toFloatOrNull() ?: 0f,
                            graphDataPlayerA.perTotal6s.toString() + "% 6s"
                        )
                    )

                } ?: run {
                    typesOfRunsLegendsBinding?.tvPlayerA?.text = getString(
                        R.string.types_of_runs_bowling_compare_note,
                        "0",
                        typesOfRunsBatsmanType
                    )
                }
            } else {
                typesOfRunsLegendsBinding?.tvPlayerAName?.paintFlags = 0
            }

            if (showPlayerB) {
                graphDataPlayerB?.let {
                    typesOfRunsLegendsBinding?.tvPlayerBName?.paintFlags =
                        Paint.UNDERLINE_TEXT_FLAG

                    typesOfRunsLegendsBinding?.tvPlayerB?.text =
                        getString(
                            R.string.types_of_runs_bowling_compare_note,
                            graphDataPlayerB.totalRuns.toString(),
                            typesOfRunsBatsmanType
                        )
                    barPlayerBChartYEntries.add(
                        BarEntry(
                            1f,
                            graphDataPlayerB.perDotBalls?.toFloatOrNull() ?: 0f,
                            graphDataPlayerB.perDotBalls?.toFloatOrNull()?.toInt()
                                .toString() + "% Dot Balls"
                        )
                    )
                    barPlayerBChartYEntries.add(
                        BarEntry(
                            2f,
                            graphDataPlayerB.perTotal1s?.toFloatOrNull() ?: 0f,
                            graphDataPlayerB.perTotal1s.toString() + "% 1s"
                        )
                    )
                    barPlayerBChartYEntries.add(
                        BarEntry(
                            3f,
                            graphDataPlayerB.perTotal2s?.toFloatOrNull() ?: 0f,
                            graphDataPlayerB.perTotal2s.toString() + "% 2s"
                        )
                    )
                    barPlayerBChartYEntries.add(
                        BarEntry(
                            4f,
                            graphDataPlayerB.perTotal3s?.toFloatOrNull() ?: 0f,
                            graphDataPlayerB.perTotal3s.toString() + "% 3s"
                        )
                    )
                    barPlayerBChartYEntries.add(
                        BarEntry(
                            5f,
                            graphDataPlayerB.perTotal4s?.toFloatOrNull() ?: 0f,
                            graphDataPlayerB.perTotal4s.toString() + "% 4s"
                        )
                    )
                    barPlayerBChartYEntries.add(
                        BarEntry(
                            6f,
                            graphDataPlayerB.perTotal6s?.toFloatOrNull() ?: 0f, graphDataPlayerB.perTotal6s.toString() + "% 6s"
                        )
                    )
                } ?: run {
                    typesOfRunsLegendsBinding?.tvPlayerB?.text = getString(
                        R.string.types_of_runs_bowling_compare_note,
                        "0",
                        typesOfRunsBatsmanType
                    )
                }
            } else {
                typesOfRunsLegendsBinding?.tvPlayerBName?.paintFlags = 0
            }
            it.chartBarChart.xAxis.valueFormatter = RunsTypeAxisValueFormatter()
            it.chartBarChart.xAxis.setCenterAxisLabels(true)
            // The bar colour comes from typesOfRunsGraphData, not from either player's data, and
            // may be null.
            setBarChartData(
                it.chartBarChart,
                it.ivArrowBarChart,
                barChartYEntries,
                barPlayerBChartYEntries,
                typesOfRunsGraphData?.graphConfig?.color,
                1f, 6f, 6f
            )
        }

    }

}
