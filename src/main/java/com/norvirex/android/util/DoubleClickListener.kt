package com.norvirex.android.util

import android.view.View

/**
 * Told apart by DoubleClick: one tap, or two taps in quick succession.
 */
interface DoubleClickListener {
    fun onSingleClickEvent(view: View?)
    fun onDoubleClickEvent(view: View?)
}
