package com.norvirex.norvirex.insights.player

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.isProUser
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareVerticalLegendsBinding
import com.norvirex.norvirex.insights.model.BattingCompareTypesOfRunsV1
import com.norvirex.norvirex.model.BattingComparePlayingStyleGraph
import com.norvirex.norvirex.model.LastMatch
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.Statistics
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import kotlin.math.roundToInt

/**
 * Compares two batters: player A comes from PlayerInsights and player B from PlayerDataItem, each
 * drawn only when its filter flag is true.
 */
class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {
    private var binding: FragmentBattingComparisonBinding? = null
    private var playerADetails: PlayerInsights? = null
    private var playerBDetails: PlayerDataItem? = null
    var statistics: Statistics? = null
    private var typesOfRunsBowlingType: String? = null

    var playingStyleGraphData: BattingComparePlayingStyleGraph? = null
    private var typesOfRunsGraphData: BattingCompareTypesOfRunsV1? = null

    internal lateinit var shareView: View

    /**
     * Both arguments must be non-null or this throws; an empty list shows a total of 0. Example:
     * runs 12, 30 and 5 give "47".
     */
    fun setTotalRuns(tvRuns: TextView?, list: List<LastMatch>?, matchApi: String?) {
        var totalRuns = 0
        list!!.forEach {
            totalRuns += it.runs
        }

        tvRuns!!.text = getString(R.string.current_form_total_runs, totalRuns.toString(), matchApi)
    }

    /**
     * Set playing style data
     */
    fun setPlayingStyleData(isPlayerAEnabled: Boolean, isPlayerBEnabled: Boolean) {
        binding?.includePlayingStyle?.let { view ->
            val listPlayerA = playingStyleGraphData?.playerA
            val listPlayerB = playingStyleGraphData?.playerB

            // Old data is cleared first so a disabled player's line does not linger from the
            // previous call.
            view.chartPlayingStyle.clear()

            val mv = WormMarkerView(context)
            mv.chartView = view.chartPlayingStyle
            view.chartPlayingStyle.marker = mv

            val dataSets = ArrayList<ILineDataSet>()

            val lineEntries = ArrayList<Entry>()
            val lineEntries2 = ArrayList<Entry>()

            if (isPlayerAEnabled) {
                view.tvPlayingStylePlayerAName.paintFlags = Paint.UNDERLINE_TEXT_FLAG

                // Drawing player A requires listPlayerB to be non-null as well, because its size
                // is read for the shared tooltip.
                listPlayerA!!.indices.forEach { position ->
                    var tooltipText = playerADetails!!.name + " : " + listPlayerA[position].cruns.roundToInt() + "(" + listPlayerA[
                        position
                    ].ball.roundToInt() + ")"
                    // The tooltip carries B's score at the same index only when B has a point
                    // there. Example: cruns 44.6 at ball 29.8 shows "name : 45(30)".
                    if (position < listPlayerB!!.size) {
                        tooltipText = tooltipText + "\n" + playerBDetails?.playerName + " : " + listPlayerB[
                            position
                        ].cruns.roundToInt() + "(" + listPlayerB[position].ball.roundToInt() + ")"
                    }

                    // x is balls faced and y is cumulative runs, so the line shows runs against
                    // balls.
                    lineEntries.add(
                        Entry(
                            listPlayerA[position].ball,
                            listPlayerA[position].cruns, resources?.getDrawable(R.drawable.chart_dots),
                            tooltipText
                        )
                    )
                }
                if (lineEntries.isNotEmpty()) {
                    dataSets.add(
                        getLineDataSet(
                            lineEntries,
                            playerADetails?.name.toString(),
                            Color.parseColor(playingStyleGraphData?.graphConfig?.color?.getOrNull(0) ?: "#E21C28")
                        )
                    )
                }
            } else {
                // Resetting to 0 drops every paint flag, not just the underline.
                view.tvPlayingStylePlayerAName.paintFlags = 0
            }
            if (isPlayerBEnabled) {
                view.tvPlayingStylePlayerBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                // Drawing player B likewise requires listPlayerA to be non-null.
                listPlayerB!!.indices.forEach { position ->
                    var tooltipText = ""
                    if (position < listPlayerA!!.size) {
                        tooltipText = playerADetails!!.name + " : " + listPlayerA[position].cruns.roundToInt() + "(" + listPlayerA[
                            position
                        ].ball.roundToInt() + ")"
                    }

                    // The newline is added only when an A part exists, so B's tooltip never starts
                    // with a blank line.
                    tooltipText =
                        tooltipText + (if (Utils.isEmptyString(tooltipText)) "" else "\n") + playerBDetails?.playerName + " : " + listPlayerB[
                            position
                        ].cruns.roundToInt() + "(" + listPlayerB[position].ball.roundToInt() + ")"

                    lineEntries2.add(
                        Entry(
                            listPlayerB[position].ball,
                            listPlayerB[position].cruns, resources?.getDrawable(R.drawable.chart_dots),
                            tooltipText
                        )
                    )

                }
                if (lineEntries2.isNotEmpty()) {
                    dataSets.add(
                        getLineDataSet(
                            lineEntries2,
                            playerBDetails?.playerName.toString(),
                            Color.parseColor(playingStyleGraphData?.graphConfig?.color?.getOrNull(1) ?: "#AD2112")
                        )
                    )
                }
            } else {
                view.tvPlayingStylePlayerBName.paintFlags = 0
            }
            // With both players disabled or empty, the chart is cleared so it shows its empty
            // state.
            if (dataSets.isNotEmpty()) {
                val lineData = LineData(dataSets)
                view.chartPlayingStyle.data = lineData
                view.chartPlayingStyle.invalidate()
                (view.chartPlayingStyle.data as LineData).isHighlightEnabled = true
                // The animation runs only for pro users; others see the chart drawn at once.
                if (isProUser()) {
                    view.chartPlayingStyle.animateXY(2000, 2000)
                }
            } else {
                view.chartPlayingStyle.clear()
            }
        }
    }

    /**
     * While this is null, every legend update below is skipped without error.
     */
    private var typesOfRunsLegendsBinding: RawPlayerCompareVerticalLegendsBinding? = null

    /**
     * Set Types of runs data to bar chart
     *
     * @param playerAGraphData   The graph data object of player A to set to the chart.
     * @param playerBGraphData   The graph data object of player B to set to the chart.
     * @param isPlayerAEnabled   Pass true if player A filter is selected else false
     * @param isPlayerBEnabled   Pass true if player B filter is selected else false
     */
    fun setTypeOfRunsDataToChart(
        playerAGraphData: BattingCompareTypesOfRunsV1.GraphData?,
        playerBGraphData: BattingCompareTypesOfRunsV1.GraphData?, isPlayerAEnabled: Boolean, isPlayerBEnabled: Boolean
    ) {
        binding?.includeTypesOfRuns?.chartBarChart?.setDrawMarkers(true)

        // requireActivity throws if the fragment is not attached.
        val mv = WormMarkerView(requireActivity())
        mv.chartView = binding?.includeTypesOfRuns?.chartBarChart
        binding?.includeTypesOfRuns?.chartBarChart?.marker = mv
        val xAxisPlayerAData = ArrayList<BarEntry>()
        val xAxisPlayerBData = ArrayList<BarEntry>()

        // Player A Data
        if (isPlayerAEnabled) {
            // With data missing, the note shows a total of "0", no bars are added and the name
            // underline is left as it was.
            if (playerAGraphData != null) {
                // PlayerA Data Available
                typesOfRunsLegendsBinding?.tvPlayerAName?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                typesOfRunsLegendsBinding?.tvPlayerA?.text = getString(
                    R.string.types_of_runs_compare_note, playerAGraphData.totalRuns.toString(),
                    typesOfRunsBowlingType
                )
                // One label/value pair is reused for all six run types.
                var label: String?
                var value: Float?
                // Dot balls
                value = playerAGraphData.perDotBalls?.toFloatOrNull() ?: 0F
                label = playerAGraphData.perDotBalls + "% Dot Balls"
                // Fixed x slots 1–6 (dot balls, 1s, 2s, 3s, 4s, 6s) are shared with player B so
                // the two bars group per run type.
                xAxisPlayerAData.add(BarEntry(1F, value, label))
                // 1s
                value = playerAGraphData.perTotal1s?.toFloatOrNull() ?: 0F
                label = playerAGraphData.perTotal1s + "% 1s"
                xAxisPlayerAData.add(BarEntry(2F, value, label))
                // 2s
                value = playerAGraphData.perTotal2s?.toFloatOrNull() ?: 0F
                label = playerAGraphData.perTotal2s + "% 2s"
                xAxisPlayerAData.add(BarEntry(3F, value, label))
                // 3s
                value = playerAGraphData.perTotal3s?.toFloatOrNull() ?: 0F
                label = playerAGraphData.perTotal3s + "% 3s"
                xAxisPlayerAData.add(BarEntry(4F, value, label))
                // 4s
                value = playerAGraphData.perTotal4s?.toFloatOrNull() ?: 0F
                label = playerAGraphData.perTotal4s + "% 4s"
                xAxisPlayerAData.add(BarEntry(5F, value, label))
                // 6s
                value = playerAGraphData.perTotal6s?.toFloatOrNull() ?: 0F
                label = playerAGraphData.perTotal6s + "% 6s"
                xAxisPlayerAData.add(BarEntry(6F, value, label))
            } else {
                // No Data Available for PlayerA
                typesOfRunsLegendsBinding?.tvPlayerA?.text = getString(
                    R.string.types_of_runs_compare_note, "0",
                    typesOfRunsBowlingType
                )
            }
        } else {
            typesOfRunsLegendsBinding?.tvPlayerAName?.paintFlags = 0
        }

        // Player B Data
        if (isPlayerBEnabled) {
            // Same rules and x slots as player A.
            if (playerBGraphData != null) {
                // PlayerB Data Available
                typesOfRunsLegendsBinding?.tvPlayerBName?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                typesOfRunsLegendsBinding?.tvPlayerB?.text = getString(
                    R.string.types_of_runs_compare_note,
                    playerBGraphData.totalRuns.toString(), typesOfRunsBowlingType
                )
                var label: String?
                var value: Float?
                // Dot balls
                value = playerBGraphData.perDotBalls?.toFloatOrNull() ?: 0F
                label = playerBGraphData.perDotBalls + "% Dot Balls"
                xAxisPlayerBData.add(BarEntry(1F, value, label))
                // 1s
                value = playerBGraphData.perTotal1s?.toFloatOrNull() ?: 0F
                label = playerBGraphData.perTotal1s + "% 1s"
                xAxisPlayerBData.add(BarEntry(2F, value, label))
                // 2s
                value = playerBGraphData.perTotal2s?.toFloatOrNull() ?: 0F
                label = playerBGraphData.perTotal2s + "% 2s"
                xAxisPlayerBData.add(BarEntry(3F, value, label))
                // 3s
                value = playerBGraphData.perTotal3s?.toFloatOrNull() ?: 0F
                label = playerBGraphData.perTotal3s + "% 3s"
                xAxisPlayerBData.add(BarEntry(4F, value, label))
                // 4s
                value = playerBGraphData.perTotal4s?.toFloatOrNull() ?: 0F
                label = playerBGraphData.perTotal4s + "% 4s"
                xAxisPlayerBData.add(BarEntry(5F, value, label))
                // 6s
                value = playerBGraphData.perTotal6s?.toFloatOrNull() ?: 0F
                label = playerBGraphData.perTotal6s + "% 6s"
                xAxisPlayerBData.add(BarEntry(6F, value, label))
            } else {
                // No Data Available for PlayerB
                typesOfRunsLegendsBinding?.tvPlayerB?.text = getString(
                    R.string.types_of_runs_compare_note, "0",
                    typesOfRunsBowlingType
                )
            }
        } else {
            typesOfRunsLegendsBinding?.tvPlayerBName?.paintFlags = 0
        }

        binding?.includeTypesOfRuns?.chartBarChart?.xAxis?.valueFormatter = RunsTypeAxisValueFormatter()
        // Labels are centred so each run type's name sits under its pair of bars.
        binding?.includeTypesOfRuns?.chartBarChart?.xAxis?.setCenterAxisLabels(true)

        // typesOfRunsGraphData and its graphConfig must be non-null here, or this throws.
        setBarChartData(
            binding?.includeTypesOfRuns?.chartBarChart, binding?.includeTypesOfRuns?.ivArrowBarChart,
            xAxisPlayerAData, xAxisPlayerBData, typesOfRunsGraphData?.graphConfig!!.color, 1F
        )
    }
}
