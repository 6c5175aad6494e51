/*
 * Makes an animation listener that sets a view's visibility as soon as the animation starts:
 * VISIBLE when isVisible is true, otherwise GONE. The end and repeat callbacks do nothing.
 */
package com.norvirex.norvirex.scorecard

import android.view.View
import android.view.animation.Animation

class MatchInfoFragmentKtV1AnimateViewWithFade1(val view: View, val isVisible: Boolean) : Animation.AnimationListener {

    // android.view.animation.Animation.AnimationListener
    override fun onAnimationStart(animation: Animation) {
        // The view is switched at start, not end, so a view being shown is already VISIBLE for the
        // whole animation.
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    // android.view.animation.Animation.AnimationListener
    override fun onAnimationEnd(animation: Animation) {
    }

    // android.view.animation.Animation.AnimationListener
    override fun onAnimationRepeat(animation: Animation) {
    }
}
