/*
 * Gives MPAndroidChart pie charts one shared look. The pie extension sets chart, legend and
 * entry-label options, then styles the empty-chart message. Both extensions load the same regular
 * font resource on every call.
 */
package com.norvirex.norvirex.chart

import android.content.Context
import android.graphics.Typeface

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.norvirex.norvirex.R
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.utils.Utils

fun PieChart.applyCommonPieChartProperties(context: Context) {
    description.isEnabled = false
    isDrawHoleEnabled = false
    rotationAngle = 0f
    isRotationEnabled = true
    isHighlightPerTapEnabled = true
    // Slice values are shown as a share of the total, so values of 30 and 10 read as 75 and 25.
    setUsePercentValues(true)

    val legend = this.legend
    legend.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
    legend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
    legend.orientation = Legend.LegendOrientation.VERTICAL
    legend.textColor = ContextCompat.getColor(context, R.color.white)
    legend.typeface = getSourceSansProRegular(context)
    legend.textSize = 14f
    legend.setDrawInside(false)
    // The legend is styled first and then hidden, so those settings only appear if a caller
    // enables it again.
    legend.isEnabled = false

    setEntryLabelColor(ContextCompat.getColor(context, R.color.grayscale80))
    setEntryLabelTypeface(getSourceSansProRegular(context))
    setEntryLabelTextSize(12f)

    // This replaces the earlier true, so the finished chart cannot be rotated by touch.
    isRotationEnabled = false
    // Like the legend, the label styling above only takes effect if labels are turned back on.
    setDrawEntryLabels(false)
    setNoChartMessage(context)

}

fun getSourceSansProRegular(context: Context): Typeface? =
    ResourcesCompat.getFont(
        context,
        R.font.secondary_regular_400
    )

fun Chart<*>.setNoChartMessage(context: Context) {
    // The info paint draws the text a chart shows when it has no data.
    this.getPaint(Chart.PAINT_INFO).also { p ->
        p.textSize = Utils.convertDpToPixel(16f)
        p.color = ContextCompat.getColor(context, R.color.grayscale40)
        p.typeface =  getSourceSansProRegular(context)
    }
}
