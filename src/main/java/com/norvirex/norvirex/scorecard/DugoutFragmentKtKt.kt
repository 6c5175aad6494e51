/*
 * Adds a ValueAnimator extension that takes a single end callback and wraps it in a full
 * AnimatorListener whose other three methods do nothing. The JvmName sets the Java class name for
 * these top-level functions.
 */
@file:JvmName("DugoutFragmentKtKt")

package com.norvirex.norvirex.scorecard

import android.animation.Animator
import android.animation.ValueAnimator

fun ValueAnimator.addListener(onEnd: () -> Unit) {
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        // The callback fires only on end; Android also calls onAnimationEnd after a cancel, so
        // onEnd runs in that case too.
        override fun onAnimationEnd(animation: Animator) { onEnd() }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    })
}
