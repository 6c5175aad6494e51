package com.norvirex.norvirex.insights.player

import android.graphics.Color
import android.graphics.Paint
import androidx.fragment.app.Fragment
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.toFloatSafe
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareVerticalLegendsBinding
import com.norvirex.norvirex.insights.adapter.OutTypeCompareAdapter
import com.norvirex.norvirex.insights.model.CompareBattingPositionData
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.OutBetweenGraphData
import com.norvirex.norvirex.model.OutTypeGraphData
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.model.PlayerInsights
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarEntry

/**
 * Compares the batting of two players. Player A's details come from PlayerInsights and player B's
 * from PlayerDataItem.
 */
class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {
    private var binding: FragmentBattingComparisonBinding? = null
    private var compareBattingPositionData: CompareBattingPositionData? = null
    private var selectedFilterBattingPosition: Int? = null
    private var matchInningsFilterTypes: ArrayList<FilterModel>? = null
    internal var outTypeCompareAdapter: OutTypeCompareAdapter? = null
    var outBetweenRunsGraphData: OutBetweenGraphData? = null
    private var playerADetails: PlayerInsights? = null
    private var playerBDetails: PlayerDataItem? = null
    var outTypeGraphData: OutTypeGraphData? = null
    private var battingPositionLegendsBinding: RawPlayerCompareVerticalLegendsBinding? = null

    /**
     * Builds percentage bars per out-between slot for each shown player. A hidden player's series
     * stays empty while the labels are still filled for every slot.
     */
    fun setOutBetweenData(
        chart: BarChart?,
        arrowView: SquaredImageView?,
        outBetweenGraphData: OutBetweenGraphData?,
        showPlayer1: Boolean,
        showPlayer2: Boolean,
        descriptionResID: Int
    ) {
        val marker: MarkerView = WormMarkerView(context)
        marker.chartView = chart
        chart?.marker = marker
        val graphData = outBetweenGraphData?.data
        val entriesPlayer1 = ArrayList<BarEntry>()
        val entriesPlayer2 = ArrayList<BarEntry>()
        val labels = ArrayList<String?>()
        // outBetweenGraphData and its data must be non-null, since the !! throws otherwise. An
        // empty data list gives empty series and no labels.
        for (i in graphData!!.indices) {
            labels.add(graphData[i].slot)
            if (showPlayer1) {
                // For the "ducks" slot every "runs" in the formatted text is removed, ignoring
                // case.
                val insight = if (graphData[i].slot.equals("ducks", ignoreCase = true)) {
                    getString(descriptionResID, graphData[i].percentagePlayerA, "%", graphData[i].slot).replace(
                        "runs",
                        "",
                        ignoreCase = true
                    )
                } else {
                    getString(descriptionResID, graphData[i].percentagePlayerA, "%", graphData[i].slot)
                }
                // The x value is read after the label is added, so slot i sits at x = i + 1. The
                // first slot is at 1, and both players share that x for the same slot.
                entriesPlayer1.add(
                    BarEntry(
                        (labels.size).toFloat(), graphData[i].percentagePlayerA.toFloat(), if (graphData[i].slot.equals("0", ignoreCase = true)) insight.replace(
                            "0 balls",
                            "Diamond Ducks!"
                        ) else insight
                    )
                )
            }
            if (showPlayer2) {
                val insight = if (graphData[i].slot.equals("ducks", ignoreCase = true)) {
                    getString(descriptionResID, graphData[i].percentagePlayerB, "%", graphData[i].slot).replace(
                        "runs",
                        "",
                        ignoreCase = true
                    )
                } else {
                    getString(descriptionResID, graphData[i].percentagePlayerB, "%", graphData[i].slot)
                }
                entriesPlayer2.add(
                        BarEntry(
                            (labels.size).toFloat(),
                            graphData[i].percentagePlayerB.toFloat(),
                            if (graphData[i].slot.equals("0", ignoreCase = true)) {
                                insight.replace(
                                    "0 balls",
                                    "Diamond Ducks!"
                                )
                            } else {
                                insight
                            }
                    )
                )
            }
        }

        setBarChartData(
            chart,
            arrowView,
            entriesPlayer1,
            entriesPlayer2,
            outBetweenGraphData?.graphConfig?.color,
            0f
        )
        // Labels are centred between bar groups, and the same slot labels also format the right
        // axis.
        chart?.xAxis?.setCenterAxisLabels(true)
        chart?.xAxis?.valueFormatter = CustomStringValueFormatter(labels)
        chart?.axisRight?.valueFormatter = CustomStringValueFormatter(labels)
    }
    /**
     * Fills the legend names and colour swatches. The first configured colour goes to player A and
     * the second to player B.
     */
    fun setPlayerLegend(
        tvPlayerA: TextView?,
        tvPlayerB: TextView?,
        legendA: SquaredImageView?,
        legendB: SquaredImageView?,
        graphConfig: GraphConfig?
    ) {
        tvPlayerA?.text = playerADetails?.name
        tvPlayerB?.text = playerBDetails?.playerName
        // When the config has fewer than two colours, a missing one falls back to the same red, so
        // both swatches can match. Color.parseColor throws IllegalArgumentException on a malformed
        // string.
        legendA?.setBackgroundColor(
            Color.parseColor(
                graphConfig?.color?.getOrNull(0) ?: "#E21C28"
            )
        )
        legendB?.setBackgroundColor(
            Color.parseColor(
                graphConfig?.color?.getOrNull(1) ?: "#E21C28"
            )
        )
    }

    /**
     * showPlayer controls player A's series and showPlayer1 controls player B's.
     */
    fun setPlayingPositionData(showPlayer: Boolean, showPlayer1: Boolean) {
        // Does nothing when the view binding is null.
        binding?.let { binding ->
            val marker: MarkerView = WormMarkerView(context)
            marker.chartView = binding.includeBattingPosition.chartTotalRuns
            binding.includeBattingPosition.chartTotalRuns.marker = marker
            val marker2: MarkerView = WormMarkerView(context)
            marker2.chartView = binding.includeBattingPosition.chartTotalMatches
            binding.includeBattingPosition.chartTotalMatches.marker = marker2
            val marker3: MarkerView = WormMarkerView(context)
            marker3.chartView = binding.includeBattingPosition.chartStrikeRate
            binding.includeBattingPosition.chartStrikeRate.marker = marker3
            // Sorting by position lets the loops below fill gaps in one pass. Null positions sort
            // before all others and are then treated as 0.
            val playerALst = compareBattingPositionData?.playerA?.sortedBy { it.position }
            val playerBList = compareBattingPositionData?.playerB?.sortedBy { it.position }
            val playerATotalRuns = ArrayList<BarEntry>()
            val playerATotalMatches = ArrayList<BarEntry>()
            val playerAStrikeRate = ArrayList<BarEntry>()
            val playerBTotalRuns = ArrayList<BarEntry>()
            val playerBTotalMatches = ArrayList<BarEntry>()
            val playerBStrikeRate = ArrayList<BarEntry>()

            if (showPlayer && playerALst?.isNotEmpty() == true) {
                // The legend name is underlined while that player's bars are drawn.
                // setPaintFlags(0) in the else branch clears every paint flag, not only the
                // underline.
                battingPositionLegendsBinding?.tvPlayerAName?.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                // Positions without data get empty bars until the next recorded position is reached
                var i = 0
                while (i < playerALst.size) {
                    val position = if (playerALst[i].position != null) playerALst[i].position!! else 0
                    // The index i moves on only when exactly position - 1 bars already exist, so
                    // each recorded position must be distinct and at least 1. With positions 1, 3,
                    // 4 the bars become 1 (data), 2 (empty), 3 and 4.
                    if (playerATotalRuns.size == position - 1) {
                        playerATotalRuns.add(
                            BarEntry(
                                (playerALst[i].position?.toFloat() ?: 0f),
                                (playerALst[i].runs?.toFloat() ?: 0f),
                                "Runs : " + playerALst[i].runs!! + " (" + playerALst[i].runsPer + "%),  Avg. : " + playerALst[i].average
                            )
                        )
                        playerATotalMatches.add(
                            BarEntry(
                                (playerALst[i].position?.toFloat() ?: 0f),
                                (playerALst[i].totalInnings?.toFloat() ?: 0f),
                                "Innings : " + playerALst[i].totalInnings
                            )
                        )
                        playerAStrikeRate.add(
                            BarEntry(
                                (playerALst[i].position?.toFloat() ?: 0f),
                                (playerALst[i].strikeRate?.toFloatSafe() ?: 0f),
                                "Strike Rate : " + playerALst[i].strikeRate
                            )
                        )
                        i++
                    } else {
                        // The placeholder takes the next 1-based x, the same one a recorded entry
                        // at this position would have used.
                        val emptyPosition = (playerATotalRuns.size + 1).toFloat()
                        playerATotalRuns.add(
                            BarEntry(
                                emptyPosition,
                                0f,
                                "Runs : 0" + " (" + "0" + "%),  Avg. : " + "0"
                            )
                        )
                        playerATotalMatches.add(
                            BarEntry(
                                emptyPosition,
                                0f,
                                "Innings : " + "0"
                            )
                        )
                        playerAStrikeRate.add(
                            BarEntry(
                                emptyPosition,
                                0f,
                                "Strike Rate : 0"
                            )
                        )
                    }
                }
            } else {
                battingPositionLegendsBinding?.tvPlayerAName?.setPaintFlags(0)
            }

            if (showPlayer1 && playerBList?.isNotEmpty() == true) {
                battingPositionLegendsBinding?.tvPlayerBName?.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                var i = 0
                while (i < playerBList.size) {
                    val position = if (playerBList[i].position != null) playerBList[i].position!! else 0
                    if (playerBTotalRuns.size == position - 1) {
                        playerBTotalRuns.add(
                            BarEntry(
                                (playerBList[i].position?.toFloat() ?: 0f),
                                (playerBList[i].runs?.toFloat() ?: 0f),
                                "Runs : " + playerBList[i].runs!! + " (" + playerBList[i].runsPer!! + "%),  Avg. : " + playerBList[i].average
                            )
                        )
                        playerBTotalMatches.add(
                            BarEntry(
                                (playerBList[i].position?.toFloat() ?: 0f),
                                (playerBList[i].totalInnings?.toFloat() ?: 0f),
                                "Innings : " + playerBList[i].totalInnings
                            )
                        )
                        playerBStrikeRate.add(
                            BarEntry(
                                (playerBList[i].position?.toFloat() ?: 0f),
                                (playerBList[i].strikeRate?.toFloatSafe() ?: 0f),
                                "Strike Rate : " + playerBList[i].strikeRate
                            )
                        )
                        i++
                    } else {
                        val emptyPosition = (playerBTotalRuns.size + 1).toFloat()
                        playerBTotalRuns.add(
                            BarEntry(
                                emptyPosition,
                                0f,
                                "Runs : 0,  Avg. : 0"
                            )
                        )
                        playerBTotalMatches.add(
                            BarEntry(
                                emptyPosition,
                                0f,
                                "Innings : 0"
                            )
                        )
                        playerBStrikeRate.add(
                            BarEntry(
                                emptyPosition,
                                0f,
                                "Strike Rate : 0"
                            )
                        )
                    }
                }
            } else {
                battingPositionLegendsBinding?.tvPlayerBName?.setPaintFlags(0)
            }
            // Only non-pro users get these two charts forced visible here. The matches chart, and
            // all charts for pro users, keep their current visibility.
            if (!isProUser()) {
                binding.includeBattingPosition.chartTotalRuns.visible()
                binding.includeBattingPosition.chartStrikeRate.visible()
            }

            // All three position charts share one colour config and pass 1f as the last argument,
            // where the out-between chart passes 0f.
            setBarChartData(
                binding.includeBattingPosition.chartTotalRuns,
                binding.includeBattingPosition.ivArrowTotalRuns,
                playerATotalRuns,
                playerBTotalRuns,
                compareBattingPositionData?.graphConfig?.color,
                1f
            )
            setBarChartData(
                binding.includeBattingPosition.chartTotalMatches,
                binding.includeBattingPosition.ivArrowTotalMatches,
                playerATotalMatches,
                playerBTotalMatches,
                compareBattingPositionData?.graphConfig?.color,
                1f
            )
            setBarChartData(
                binding.includeBattingPosition.chartStrikeRate,
                binding.includeBattingPosition.ivArrowStrikeRate,
                playerAStrikeRate,
                playerBStrikeRate,
                compareBattingPositionData?.graphConfig?.color,
                1f
            )
            // Filter index 0 is shown as "All Innings" rather than read from
            // matchInningsFilterTypes.
            if (selectedFilterBattingPosition == 0) {
                setBattingPositionTotalRuns(
                    battingPositionLegendsBinding?.tvPlayerA,
                    playerALst,
                    "All Innings"
                )
                setBattingPositionTotalRuns(
                    battingPositionLegendsBinding?.tvPlayerB,
                    playerBList,
                    "All Innings"
                )
            } else {
                // Any selection other than 0 is used as an index into matchInningsFilterTypes, so
                // it must be in range. A null selection or a missing list gives a null label.
                setBattingPositionTotalRuns(
                    battingPositionLegendsBinding?.tvPlayerA,
                    playerALst,
                    selectedFilterBattingPosition?.let { matchInningsFilterTypes?.get(it)?.name }
                )
                setBattingPositionTotalRuns(
                    battingPositionLegendsBinding?.tvPlayerB,
                    playerBList,
                    selectedFilterBattingPosition?.let { matchInningsFilterTypes?.get(it)?.name }
                )
            }
        }
    }
}
