/*
 * Copies a selected chart value onto the strike-rate and total-matches charts, so both highlight
 * the same x position and data set.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class ChartSelectionListener(
    val binding: FragmentBattingComparisonBinding
) : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry, h: Highlight) {
        // Passing false stops these charts from firing their own selection callbacks, so the
        // highlighting cannot loop back into this listener.
        binding.includeBattingPosition.chartStrikeRate.highlightValue(h.x, h.dataSetIndex, false)
        binding.includeBattingPosition.chartTotalMatches.highlightValue(h.x, h.dataSetIndex, false)
    }

    override fun onNothingSelected() = Unit
}
