package com.norvirex.norvirex.chart

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * The wickets-in-innings charts put each wicket count on x, so 3 reads "3W".
 */
class WicketsAxisValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String =
        if (value < 0f) "" else "${value.toInt()}W"
}
