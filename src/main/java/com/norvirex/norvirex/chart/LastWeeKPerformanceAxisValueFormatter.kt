package com.norvirex.norvirex.chart

import com.github.mikephil.charting.formatter.ValueFormatter
import com.norvirex.norvirex.model.LastWeekPerformanceChartData

/**
 * The last-week performance chart puts day n of the list at x = n + 1; each bar is labelled
 * with that day's name.
 */
class LastWeeKPerformanceAxisValueFormatter(private val days: List<LastWeekPerformanceChartData>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String =
        days.getOrNull(value.toInt() - 1)?.dayName ?: ""
}
