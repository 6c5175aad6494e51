package com.norvirex.android.util

/**
 * Told when a tooltip is closed.
 */
interface OnTooltipCallback {
    fun onEvent()
}
