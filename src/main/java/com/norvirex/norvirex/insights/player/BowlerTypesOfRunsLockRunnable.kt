/*
 * Applies the lock view to the types-of-runs chart area after a post delay. It reads the
 * fragment's typesOfRunsData graph config when it runs, not when it was posted.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding

class BowlerTypesOfRunsLockRunnable(
    val fragment: BowlingInsightsFragment,
    val binding: FragmentBowlingInsightsBinding
) : Runnable {
    override fun run() {
        // Checked again because the fragment may detach during the delay.
        if (fragment.isAdded) {
            fragment.setLockView(
                binding.layTypeOfRunsData,
                binding.viewTypeOfRunsLock,
                fragment.typesOfRunsData?.graphConfig
            )
        }
    }
}
