package com.norvirex.android.util

/**
 * Told when a tooltip is closed.
 */
fun interface OnTooltipCallback {
    fun onEvent()
}
