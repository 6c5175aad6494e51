package com.norvirex.android.util

import android.os.Handler
import android.os.Looper
import android.view.View

/**
 * A click listener that reports a second tap within the interval as a double tap, and a tap that
 * is not followed by another as a single tap once the interval has passed.
 */
class DoubleClick @JvmOverloads constructor(
    private val listener: DoubleClickListener,
    private val interval: Long = 250L
) : View.OnClickListener {

    private val handler = Handler(Looper.getMainLooper())
    private var pendingSingle: Runnable? = null

    override fun onClick(view: View?) {
        val pending = pendingSingle
        if (pending != null) {
            handler.removeCallbacks(pending)
            pendingSingle = null
            listener.onDoubleClickEvent(view)
            return
        }
        val single = Runnable {
            pendingSingle = null
            listener.onSingleClickEvent(view)
        }
        pendingSingle = single
        handler.postDelayed(single, interval)
    }
}
