/*
 * Animator listener that tells ProClubFragmentKt to fade in the centre note with arrow once the
 * innings slide-up finishes.
 */
package com.norvirex.norvirex.proclub

import android.animation.Animator

class SlideUpInningsListener(val fragment: ProClubFragmentKt) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        // Runs only on a normal end.
        fragment.fadeInCenterNoteWithArrow()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
