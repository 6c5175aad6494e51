package com.norvirex.norvirex.booking

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps a sideways drag on the legend row inside the row, so the pull-to-refresh list around it
 * does not take the gesture.
 */
class LegendsTouchListener : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_MOVE) {
            rv.parent?.requestDisallowInterceptTouchEvent(true)
        }
        return false
    }
}
