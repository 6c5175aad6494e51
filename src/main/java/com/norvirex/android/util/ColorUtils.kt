/*
 * Builds the chart palette on each call: the theme's accent and primary colours, resolved through
 * the context, followed by six fixed colours.
 */
package com.norvirex.android.util

import android.content.Context
import androidx.core.content.ContextCompat
import com.norvirex.norvirex.R

/**
 * The colours charts draw their slices and series in, in order.
 */
object ColorUtils {

    /**
     * JvmStatic lets Java code call ColorUtils.getChartColor(context) directly.
     */
    @JvmStatic
    fun getChartColor(context: Context): IntArray = intArrayOf(
        ContextCompat.getColor(context, R.color.colorAccent),
        ContextCompat.getColor(context, R.color.colorPrimary),
        0xFF2E86AB.toInt(),
        0xFFF6AE2D.toInt(),
        0xFF86BA90.toInt(),
        0xFFA23B72.toInt(),
        0xFF6C757D.toInt(),
        0xFFD1495B.toInt()
    )
}
