package com.norvirex.norvirex.chart

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * The extras charts put wides at x 1 and no balls at x 2.
 */
class ExtrasAxisValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = when (value.toInt()) {
        1 -> "Wides"
        2 -> "No Balls"
        else -> ""
    }
}
