package com.norvirex.norvirex.chart

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.norvirex.norvirex.R

/**
 * The marker the insight charts show over a tapped value: the entry's own label (the text each
 * chart stores as the entry's data, e.g. "4 Wickets in 5 Innings"), or its value when it has none.
 */
class WormMarkerView(context: Context?) : MarkerView(context, R.layout.raw_chart_marker_view) {

    private val tvContent: TextView = findViewById<TextView>(R.id.tvContent)!!

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        tvContent.text = e?.data?.toString() ?: e?.y?.toString().orEmpty()
        super.refreshContent(e, highlight)
    }

    // Centred above the tapped value.
    override fun getOffset(): MPPointF = MPPointF(-(width / 2f), -height.toFloat())
}
