package com.norvirex.android.util

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView

/**
 * Opens links on a tap but not at the end of a long press, so a long press on a chat message
 * reaches the message's own long-click handling.
 */
class IgnoreLongClickLinkMovementMethod : LinkMovementMethod() {

    private var downTime = 0L

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            downTime = event.eventTime
        } else if (event.action == MotionEvent.ACTION_UP &&
            event.eventTime - downTime >= ViewConfiguration.getLongPressTimeout()
        ) {
            return true
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
