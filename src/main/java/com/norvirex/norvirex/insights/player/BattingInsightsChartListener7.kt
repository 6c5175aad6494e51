/*
 * Keeps the total-runs and total-matches charts highlighting the same x position and data set as
 * the chart that was tapped.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class BattingInsightsChartListener7(
    val binding: FragmentBattingInsightsBinding
) : OnChartValueSelectedListener {

    /**
     * Nothing is cleared on the mirrored charts when the selection goes away.
     */
    override fun onNothingSelected() {
    }

    override fun onValueSelected(e: Entry, h: Highlight) {
        // With false as the last argument, neither chart notifies its own listener, so one tap
        // sets each highlight exactly once.
        binding.chartTotalRuns.highlightValue(h.x, h.dataSetIndex, false)
        binding.chartTotalMatches.highlightValue(h.x, h.dataSetIndex, false)
    }
}
