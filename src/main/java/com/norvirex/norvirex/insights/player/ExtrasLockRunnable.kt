/*
 * Applies the lock view to the extras chart area after a post delay. It uses the binding captured
 * when posted and the extrasData graph config current at run time.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding

class ExtrasLockRunnable(
    val fragment: BowlingInsightsFragment,
    val binding: FragmentBowlingInsightsBinding
) : Runnable {
    override fun run() {
        if (fragment.isAdded) {
            fragment.setLockView(
                binding.layExtrasData,
                binding.viewExtrasLock,
                fragment.extrasData?.graphConfig
            )
        }
    }
}
