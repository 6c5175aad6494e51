/*
 * Redraws the year-by-year bar chart when the metric spinner changes. The selected label becomes
 * the Y-axis title, and the matching series is plotted through the fragment's setBarDataSet, with
 * animation only for pro users.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.github.mikephil.charting.charts.BarChart

internal class StatsYearByYearItemSelectedListener(
    private val binding: FragmentBattingInsightsBinding,
    private val fragment: BattingInsightsFragment
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, i: Int, j: Long) {
        binding.tvStatsYearByYearGraphYAxis.text = binding.spinnerStatsYearByYearGraph.selectedItem.toString()
        // The series is looked up by spinner position, so the fragment's data must hold one series
        // per spinner entry, in the same order.
        val arrayList = fragment.statYearByYearChartDataList[i]
        val color = ContextCompat.getColor(fragment.requireActivity(), R.color.color_1)
        val barChart: BarChart = binding.chartStatsYearByYearGraph
        fragment.setBarDataSet(arrayList, color, barChart, 6f)
        binding.chartStatsYearByYearGraph.visibility = View.VISIBLE
        if (fragment.isUserPro)
            binding.chartStatsYearByYearGraph.animateXY(1000, 1000)
    }

    /**
     * With no selection, the chart keeps whatever it last showed.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
