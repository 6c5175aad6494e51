/*
 * Swaps the year-by-year chart's data when a stat is picked in its spinner. The selected label
 * becomes the Y-axis title, and the list at the same position in the fragment's
 * statYearByYearChartDataList is drawn as a bar set. Spinner positions and list indices must line
 * up.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.github.mikephil.charting.data.BarEntry

class YearByYearSpinnerListener(private val binding: FragmentBowlingInsightsBinding, private val fragment: BowlingInsightsFragment) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
        binding.tvStatsYearByYearGraphYAxis.text = binding.spinnerStatsYearByYearGraph.selectedItem.toString()
        // The unchecked cast assumes each stored list is an ArrayList of BarEntry.
        val dataList = fragment.statYearByYearChartDataList[pos] as ArrayList<BarEntry>
        fragment.setBarDataSet(dataList, ContextCompat.getColor(fragment.requireActivity(), R.color.color_1), binding.chartStatsYearByYearGraph, 6f)
        binding.chartStatsYearByYearGraph.visibility = View.VISIBLE
        if (fragment.isUserPro) {
            // Only pro users get the one-second animation.
            binding.chartStatsYearByYearGraph.animateXY(1000, 1000)
        }
    }

    /**
     * With nothing selected, the chart keeps its current data.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
