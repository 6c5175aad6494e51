/*
 * Shows the dugout media view when its animator starts and asks the owning fragment to fade in the
 * title once it ends; cancel and repeat do nothing.
 */
package com.norvirex.norvirex.scorecard

import android.animation.Animator
import com.aminography.primedatepicker.utils.visible
import com.norvirex.norvirex.databinding.FragmentDugoutBinding

class DefaultDugoutAnimatorListener(private val binding: FragmentDugoutBinding, private val fragment: DugoutFragmentKt) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        binding.ivMedia.visible()
    }

    /**
     * This runs only when the animation finishes, so the title appears after the media animation
     * has played out.
     */
    override fun onAnimationEnd(animation: Animator) {
        fragment.fadeInTitle()
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
