package com.norvirex.norvirex.chart

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * The types-of-runs charts put dot balls, 1s, 2s, 3s, 4s and 6s at x 1 to 6.
 */
class RunsTypeAxisValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = when (value.toInt()) {
        1 -> "Dots"
        2 -> "1s"
        3 -> "2s"
        4 -> "3s"
        5 -> "4s"
        6 -> "6s"
        else -> ""
    }
}
