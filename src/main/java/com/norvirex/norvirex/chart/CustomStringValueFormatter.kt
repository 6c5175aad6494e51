package com.norvirex.norvirex.chart

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Labels an axis from a list: the value is the index into the labels, and a value with no label
 * shows nothing.
 */
class CustomStringValueFormatter(private val labels: List<String?>?) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String =
        labels?.getOrNull(value.toInt())?.toString() ?: ""
}
