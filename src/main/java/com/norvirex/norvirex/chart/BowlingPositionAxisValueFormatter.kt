package com.norvirex.norvirex.chart

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * The bowling position charts put each over on x; the over number is shown.
 */
class BowlingPositionAxisValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String =
        if (value < 0f) "" else value.toInt().toString()
}
