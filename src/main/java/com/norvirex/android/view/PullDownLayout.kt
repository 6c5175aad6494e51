package com.norvirex.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import kotlin.math.max

/**
 * Layout that detects the pull down gesture on any child view.
 */
class PullDownLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val minimumFlingVelocity: Int = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    /**
     * Sensitivity 0.125 scales the touch slop by 1/0.125, so a drag must travel eight times the
     * usual slop before a child is captured.
     */
    private val dragger: ViewDragHelper = ViewDragHelper.create(this, .125f, ViewDragCallback())

    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun computeScroll() {
        // Drives the settle animation started by settleCapturedViewAt. Each frame moves the view
        // and asks for the next frame.
        if (dragger.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        //only listen for view dragging with a single pointer
        if(ev.pointerCount > 1 || !isEnabled) return false
        return dragger.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        //do not consume multi-pointer gestures
        if(event.pointerCount > 1 || !isEnabled) return false

        // Exceptions from the drag helper are dropped, and the event is still consumed.
        try{
            dragger.processTouchEvent(event)
        }catch (ex:Exception){

        }

        // Returning true keeps the rest of the gesture coming here once it has started.
        return true
    }

    interface Callback {
        /**
         * Called when the view has started being pulled down.
         */
        fun onPullStart()
        /**
         * Called as the view is pulled down.
         *
         * @param percent Fraction of the layout height the view has been pulled down.
         */
        fun onPull(percent: Float)
        /**
         * Called when the view has been released and the pull down has completed.
         */
        fun onPullComplete()
        /**
         * Called when the view has been released and the pull down has been canceled.
         */
        fun onPullCancel()
    }

    inner class ViewDragCallback : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // Any direct child can be dragged.
            return true
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            return 0 //disallow horizontal movement
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            return max(0, top) //prevent vertical movement above start position
        }

        override fun getViewVerticalDragRange(child: View): Int {
            // A non-zero range lets the helper capture vertical drags that start on clickable
            // children.
            return height
        }

        override fun getViewHorizontalDragRange(child: View): Int {
            return 0 //disallow horizontal movement
        }

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            callback?.onPullStart()
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            // Example: a top of 300 in a 1200px layout reports 0.25.
            callback?.onPull(top.toFloat() / height)
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            //a fast downward fling lowers the distance needed to complete the pull
            val hadEnoughVelocity = yvel > minimumFlingVelocity
            //complete once dragged past a sixth of the height when flung, otherwise a third
            val draggedPastThreshold = releasedChild.top > if(hadEnoughVelocity) height / 6 else height / 3

            // Example: with height 1200 the release must be past 200px after a fling, or past
            // 400px otherwise.
            if (draggedPastThreshold) {
                // On completion the view stays where it was released, and the callback decides
                // what follows.
                callback?.onPullComplete()
            } else {
                callback?.onPullCancel()
                //notify the view dragger that we want the view restored to its starting position
                dragger.settleCapturedViewAt(0, 0)
                //schedule a redraw
                invalidate()
            }
        }
    }
}
