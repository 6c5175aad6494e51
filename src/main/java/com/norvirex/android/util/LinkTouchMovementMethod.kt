package com.norvirex.android.util

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Link movement that remembers the link under the finger while it is pressed (pressedSpan), so a
 * click handler of the whole text can leave a tap on a link to the link.
 */
class LinkTouchMovementMethod : LinkMovementMethod() {

    var pressedSpan: ClickableSpan? = null
        private set

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> pressedSpan = spanAt(widget, buffer, event)
            MotionEvent.ACTION_MOVE -> if (spanAt(widget, buffer, event) != pressedSpan) {
                pressedSpan = null
                Selection.removeSelection(buffer)
            }
            MotionEvent.ACTION_UP -> {
                val span = pressedSpan
                if (span != null && spanAt(widget, buffer, event) == span) span.onClick(widget)
                Selection.removeSelection(buffer)
                // cleared after the click handlers of the text view have looked at it
                widget.post { pressedSpan = null }
                return span != null
            }
            MotionEvent.ACTION_CANCEL -> pressedSpan = null
        }
        return pressedSpan != null || super.onTouchEvent(widget, buffer, event)
    }

    private fun spanAt(widget: TextView, buffer: Spannable, event: MotionEvent): ClickableSpan? {
        val layout = widget.layout ?: return null
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        return buffer.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()
    }

    companion object {
        private var instance: LinkTouchMovementMethod? = null

        @JvmStatic
        fun getInstance(): LinkTouchMovementMethod = instance ?: LinkTouchMovementMethod().also { instance = it }
    }
}
