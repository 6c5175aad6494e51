package com.norvirex.norvirex.chart

import com.github.mikephil.charting.formatter.ValueFormatter
import com.norvirex.norvirex.model.MatchGraphPartnership
import kotlin.math.abs

/**
 * The partnership chart stacks the first batter's runs to the left (as negative values) and the
 * second's to the right: the labels show the runs without the sign, and a zero share shows nothing.
 */
class PartnershipFormatter(val partnerships: List<MatchGraphPartnership>?) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val runs = abs(value).toInt()
        return if (runs == 0) "" else runs.toString()
    }
}
