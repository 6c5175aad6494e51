/*
 * Runs after a post delay and hands the fragment and its captured binding to
 * BowlingPositionCallback.showLockView.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding

class PositionLockRunnable(
    val fragment: BowlingInsightsFragment,
    val binding: FragmentBowlingInsightsBinding
) : Runnable {
    override fun run() {
        BowlingPositionCallback.showLockView(fragment, binding)
    }
}
