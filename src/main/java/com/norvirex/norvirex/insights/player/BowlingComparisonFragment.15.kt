package com.norvirex.norvirex.insights.player

import android.graphics.Paint
import androidx.fragment.app.Fragment
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.isProUser
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareHorizontalLegendsBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareStatsDataHeaderBinding
import com.norvirex.norvirex.insights.model.CompareBowlingPositionData
import com.norvirex.norvirex.model.CompareWagonWheelData
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.QueryParam
import com.norvirex.norvirex.model.Statistics
import com.github.mikephil.charting.data.BarEntry

class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    private var binding: FragmentBowlingComparisionBinding? = null
    private var queryMap: Map<String, String> = HashMap()
    var compareBowlingPositionData: CompareBowlingPositionData? = null
    var compareWagonWheelData: CompareWagonWheelData? = null
    internal var comparisonData: Statistics? = null
    var currentForm: LastMatches? = null
    private var matchInningsFilterTypes: ArrayList<FilterModel>? = null
    private var bowlingPositionLegendsBinding: RawPlayerCompareHorizontalLegendsBinding? = null


    private var playerADetails: PlayerInsights? = null
    private var playerBDetails: PlayerDataItem? = null
    private var comparisionHeaderBinding: RawPlayerCompareStatsDataHeaderBinding? = null
    private var statsDataHeaderBinding: RawPlayerCompareStatsDataHeaderBinding? = null
    private var playerId: Int? = null
    private var secondPlayerName: String? = null


    fun setBowlingPositionData(aSelected: Boolean, bSelected: Boolean) {
        binding?.run {
            // Each chart gets its own marker view, bound both ways through setChartView and
            // marker.
            val mv = WormMarkerView(context)
            // Set the chart for this marker view
            mv.setChartView(includeBattingPosition.chartTotalRuns)
            // Set this marker view to the chart.
            includeBattingPosition.chartTotalRuns.marker = mv

            val mv1 = WormMarkerView(context)
            // Set the chart for this marker view
            mv1.setChartView(includeBattingPosition.chartTotalMatches)
            // Set this marker view to the chart.
            includeBattingPosition.chartTotalMatches.marker = mv1

            val mv2 = WormMarkerView(context)
            // Set the chart for this marker view
            mv2.setChartView(includeBattingPosition.chartStrikeRate)
            // Set this marker view to the chart.
            includeBattingPosition.chartStrikeRate.marker = mv2


            // Sorting by over is needed for the padding below. Entries with a null over sort
            // first.
            val playerAList = compareBowlingPositionData?.playerA?.sortedBy { it.over }
            val playerBList = compareBowlingPositionData?.playerB?.sortedBy { it.over }

            val playerARun = ArrayList<BarEntry>()
            val playerAWicket = ArrayList<BarEntry>()
            val playerAOver = ArrayList<BarEntry>()


            val playerBRun1 = ArrayList<BarEntry>()
            val playerBWicket1 = ArrayList<BarEntry>()
            val playerBOver1 = ArrayList<BarEntry>()

            if (aSelected) {
                // The underline marks a selected player in the legend. Setting the flags to 0
                // clears it.
                bowlingPositionLegendsBinding?.tvPlayerAName?.paintFlags = Paint.UNDERLINE_TEXT_FLAG

                // Entries are built in over order so each missing over can be padded before the
                // next real one. If aSelected is true while the position data or its playerA list
                // is null, the !! throws.
                for (index in 0 until playerAList!!.size) {
                    // Fill the overs without data with empty bars
                    if (playerARun.size < (playerAList[index].over ?: 0).minus(1)) {
                        // Guarded by the check above, so the run list only grows up to over-1 and
                        // this loop ends.
                        while (playerARun.size != (playerAList[index].over ?: 0).minus(1)) {
                            playerARun.add(BarEntry((playerARun.size + 1).toFloat(), 0f, "Runs : 0,  Eco. : 0"))
                            playerAWicket.add(BarEntry((playerARun.size + 1).toFloat(), 0f, "Wickets : ${0}"))
                            playerAOver.add(BarEntry((playerARun.size + 1).toFloat(), 0f, "Over Count : ${0}"))
                        }
                    }

                    playerARun.add(BarEntry(playerAList[index].over?.toFloat() ?: 0f, playerAList[index].runs?.toFloat() ?: 0f, "Runs : ${playerAList[index].runs},  Eco. : ${playerAList[index].economy}"))
                    playerAWicket.add(BarEntry(playerAList[index].over?.toFloat() ?: 0f, playerAList[index].totalWickets?.toFloat() ?: 0f, "Wickets : ${playerAList[index].totalWickets}"))
                    playerAOver.add(BarEntry(playerAList[index].over?.toFloat() ?: 0f, playerAList[index].totalOvers?.toFloat() ?: 0f, "Over Count : ${playerAList[index].totalOvers}"))

                }
            } else {
                bowlingPositionLegendsBinding?.tvPlayerAName?.paintFlags = 0
            }
            if (bSelected) {
                bowlingPositionLegendsBinding?.tvPlayerBName?.paintFlags = Paint.UNDERLINE_TEXT_FLAG

                // Same padding as for player A. If bSelected is true while the position data or
                // its playerB list is null, the !! throws.
                for (index in 0 until playerBList!!.size) {
                    // Fill the overs without data with empty bars
                    if (playerBRun1.size < (playerBList[index].over ?: 0).minus(1)) {
                        while (playerBRun1.size != (playerBList[index].over ?: 0).minus(1)) {
                            playerBRun1.add(BarEntry((playerBRun1.size + 1).toFloat(), 0f, "Runs : 0,  Eco. : 0"))
                            playerBWicket1.add(BarEntry((playerBRun1.size + 1).toFloat(), 0f, "Wickets : ${0}"))
                            playerBOver1.add(BarEntry((playerBRun1.size + 1).toFloat(), 0f, "Over Count : ${0}"))
                        }
                    }

                    playerBRun1.add(BarEntry(playerBList[index].over?.toFloat() ?: 0f, playerBList[index].runs?.toFloat() ?: 0f, "Runs : ${playerBList[index].runs},  Eco. : ${playerBList[index].economy}"))
                    playerBWicket1.add(BarEntry(playerBList[index].over?.toFloat() ?: 0f, playerBList[index].totalWickets?.toFloat() ?: 0f, "Wickets : ${playerBList[index].totalWickets}"))
                    playerBOver1.add(BarEntry(playerBList[index].over?.toFloat() ?: 0f, playerBList[index].totalOvers?.toFloat() ?: 0f, "Over Count : ${playerBList[index].totalOvers}"))

                }
            } else {
                bowlingPositionLegendsBinding?.tvPlayerBName?.paintFlags = 0
            }


            // For non-pro users these two charts are made visible here. The matches chart is left
            // as it is.
            if (!isProUser()) {
                includeBattingPosition.chartTotalRuns.visible()
                includeBattingPosition.chartStrikeRate.visible()
            }
            val colors = compareBowlingPositionData?.graphConfig?.color

            setBarChartData(includeBattingPosition.chartTotalRuns, includeBattingPosition.ivArrowTotalRuns, playerARun, playerBRun1, compareBowlingPositionData?.graphConfig?.color, 1f, 6f, 6.5f)
            setBarChartData(includeBattingPosition.chartTotalMatches, includeBattingPosition.ivArrowTotalMatches, playerAWicket, playerBWicket1, colors, 1f, 6f, 6.5f)
            setBarChartData(includeBattingPosition.chartStrikeRate, includeBattingPosition.ivArrowStrikeRate, playerAOver, playerBOver1, colors, 1f, 6f, 6.5f)
        }
    }

    fun setBowlingPositionFilterTypes() {
        // A list that already has entries is kept as is, so the options are filled once. While the
        // list is null, the safe-call adds do nothing.
        if (!matchInningsFilterTypes.isNullOrEmpty()) {
            return
        }
        matchInningsFilterTypes?.add(FilterModel(null, "All Innings", true))
        matchInningsFilterTypes?.add(FilterModel("1", "1st Inning", true))
        matchInningsFilterTypes?.add(FilterModel("2", "2nd Innings", true))

        // The 3rd and 4th innings are only offered when no inning is selected or the selection contains "2"
        if (!Utils.isEmptyString(queryMap[QueryParam.MATCH_INNING.paramName])) {
            val selectedInning = queryMap[QueryParam.MATCH_INNING.paramName]
            if (selectedInning == null || !selectedInning.contains("2")) {
                return
            }
        }
        matchInningsFilterTypes?.add(FilterModel("3", "3rd Innings", true))
        matchInningsFilterTypes?.add(FilterModel("4", "4th Innings", true))
    }

    fun setData(playerADetails: PlayerInsights?, playerBDetails: PlayerDataItem?, queryMap: Map<String, String>) {
        // The query map, player details, id and name are stored before the headers are filled and
        // before invalidateView and the fetch run.
        this.queryMap = queryMap
        this.playerADetails = playerADetails
        this.playerBDetails = playerBDetails
        playerId = playerADetails?.playerId
        secondPlayerName = playerBDetails?.playerName
        comparisionHeaderBinding?.tvPartTwo?.text = this.playerADetails?.name
        comparisionHeaderBinding?.tvPartThree?.text = this.playerBDetails?.playerName
        statsDataHeaderBinding?.tvPartTwo?.text = this.playerADetails?.name
        statsDataHeaderBinding?.tvPartThree?.text = this.playerBDetails?.playerName
        binding?.includeCurrentForm?.tvCurrentFormPlayarAName?.text = this.playerADetails?.name
        binding?.includeCurrentForm?.tvCurrentFormPlayarBName?.text = this.playerBDetails?.playerName
        invalidateView()
        getPlayerBowlingComparisonPerformanceAgainstBatsman()
    }
}
