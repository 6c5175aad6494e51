/*
 * Animator listener that reveals the Pro Club screen's expandable FAB layout the moment its
 * animation starts.
 */
package com.norvirex.norvirex.proclub

import android.animation.Animator
import com.aminography.primedatepicker.utils.visible
import com.norvirex.norvirex.databinding.FragmentProClubBinding

class FloatingButtonShowListener : Animator.AnimatorListener {
    /**
     * Must be assigned before the animation starts, or onAnimationStart throws for an
     * uninitialized lateinit.
     */
    lateinit var binding: FragmentProClubBinding
    override fun onAnimationStart(animation: Animator) {
        binding.expandableFabLayout.visible()
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
