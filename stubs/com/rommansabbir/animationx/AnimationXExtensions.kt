// Stand-in for AnimationX (not served): a small working replacement with only the members this
// app calls, written from the app's own calls.
package com.rommansabbir.animationx

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * Runs the animation named by key on the view: FADE_IN, FADE_OUT, SLIDE_IN_UP, SLIDE_IN_DOWN,
 * SLIDE_IN_LEFT, SLIDE_IN_RIGHT, SLIDE_OUT_UP, ATTENTION_SHAKE, ATTENTION_BOUNCE,
 * ATTENTION_RUBERBAND, ATTENTION_WOBBLE, ZOOM_IN or BOUNCE_IN_UP (any other key fades in).
 */
private fun View.runAnimationX(key: String, duration: Long, listener: Animator.AnimatorListener?) {
    val w = (if (width > 0) width else rootView.width).toFloat()
    val h = (if (height > 0) height else rootView.height).toFloat()
    val animators: List<Animator> = when (key) {
        "FADE_OUT" -> listOf(ObjectAnimator.ofFloat(this, "alpha", 1f, 0f))
        "SLIDE_IN_UP" -> listOf(ObjectAnimator.ofFloat(this, "translationY", h, 0f), ObjectAnimator.ofFloat(this, "alpha", 0f, 1f))
        "SLIDE_IN_DOWN" -> listOf(ObjectAnimator.ofFloat(this, "translationY", -h, 0f), ObjectAnimator.ofFloat(this, "alpha", 0f, 1f))
        "SLIDE_IN_LEFT" -> listOf(ObjectAnimator.ofFloat(this, "translationX", -w, 0f), ObjectAnimator.ofFloat(this, "alpha", 0f, 1f))
        "SLIDE_IN_RIGHT" -> listOf(ObjectAnimator.ofFloat(this, "translationX", w, 0f), ObjectAnimator.ofFloat(this, "alpha", 0f, 1f))
        "SLIDE_OUT_UP" -> listOf(ObjectAnimator.ofFloat(this, "translationY", 0f, -h), ObjectAnimator.ofFloat(this, "alpha", 1f, 0f))
        "ATTENTION_SHAKE" -> listOf(ObjectAnimator.ofFloat(this, "translationX", 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f))
        "ATTENTION_BOUNCE" -> listOf(ObjectAnimator.ofFloat(this, "translationY", 0f, 0f, -30f, 0f, -15f, 0f, 0f))
        "ATTENTION_RUBERBAND" -> listOf(
            ObjectAnimator.ofFloat(this, "scaleX", 1f, 1.25f, 0.75f, 1.15f, 1f),
            ObjectAnimator.ofFloat(this, "scaleY", 1f, 0.75f, 1.25f, 0.85f, 1f)
        )
        "ATTENTION_WOBBLE" -> listOf(
            ObjectAnimator.ofFloat(this, "translationX", 0f, -0.25f * w, 0.2f * w, -0.15f * w, 0.1f * w, -0.05f * w, 0f),
            ObjectAnimator.ofFloat(this, "rotation", 0f, -5f, 3f, -3f, 2f, -1f, 0f)
        )
        "ZOOM_IN" -> listOf(
            ObjectAnimator.ofFloat(this, "scaleX", 0.45f, 1f),
            ObjectAnimator.ofFloat(this, "scaleY", 0.45f, 1f),
            ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
        )
        "BOUNCE_IN_UP" -> listOf(
            ObjectAnimator.ofFloat(this, "translationY", h, -30f, 10f, 0f),
            ObjectAnimator.ofFloat(this, "alpha", 0f, 1f, 1f, 1f)
        )
        else -> listOf(ObjectAnimator.ofFloat(this, "alpha", 0f, 1f))
    }
    val set = AnimatorSet()
    set.playTogether(animators)
    set.duration = duration
    if (listener != null) {
        set.addListener(listener)
    }
    set.start()
}

fun View.animationXFade(key: String, duration: Long = 1000L, listener: Animator.AnimatorListener? = null) =
    runAnimationX(key, duration, listener)

fun View.animationXSlide(key: String, duration: Long = 1000L, listener: Animator.AnimatorListener? = null) =
    runAnimationX(key, duration, listener)

fun View.animationXAttention(key: String, duration: Long = 1000L, listener: Animator.AnimatorListener? = null) =
    runAnimationX(key, duration, listener)

fun View.animationXZoom(key: String, duration: Long = 1000L, listener: Animator.AnimatorListener? = null) =
    runAnimationX(key, duration, listener)

fun View.animationXBounce(key: String, duration: Long = 1000L, listener: Animator.AnimatorListener? = null) =
    runAnimationX(key, duration, listener)
