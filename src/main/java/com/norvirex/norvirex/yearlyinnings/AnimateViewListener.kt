/*
 * Animation listener that sets view to VISIBLE or GONE from isVisible at both the start and end of
 * an animation; view is lateinit, so assign it before the animation runs.
 */
package com.norvirex.norvirex.yearlyinnings

import android.view.View
import android.view.animation.Animation

open class AnimateViewListener : Animation.AnimationListener {
    var isVisible = false
    lateinit var view: View
    override fun onAnimationStart(animation: Animation) {
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onAnimationEnd(animation: Animation) {
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
