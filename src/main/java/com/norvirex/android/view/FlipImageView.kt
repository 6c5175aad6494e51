package com.norvirex.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A card with a front and a rear side: showNext turns it over, showing the other side, and tells
 * the flipping listener which side is up. The rear side is added once its content is ready.
 */
class FlipImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun interface OnFlippingListener {
        fun onFlipping(layout: FlipImageView, isFlipped: Boolean)
    }

    private var listener: OnFlippingListener? = null

    /** True while the rear side is up. */
    var isFlipped = false
        private set

    var frontLayout: View = View(context)
        set(value) {
            removeView(field)
            field = value
            addView(value)
            value.visibility = if (isFlipped) View.GONE else View.VISIBLE
        }

    var rearLayout: View = View(context)
        private set

    fun addRearLayout(view: View) {
        removeView(rearLayout)
        rearLayout = view
        addView(view)
        view.visibility = if (isFlipped) View.VISIBLE else View.GONE
    }

    fun setOnFlippingListener(listener: OnFlippingListener?) {
        this.listener = listener
    }

    /** Turns the card over; nothing happens before the rear side is added. */
    fun showNext() {
        if (rearLayout.parent !== this) return
        isFlipped = !isFlipped
        frontLayout.visibility = if (isFlipped) View.GONE else View.VISIBLE
        rearLayout.visibility = if (isFlipped) View.VISIBLE else View.GONE
        listener?.onFlipping(this, isFlipped)
    }
}
