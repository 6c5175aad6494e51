/*
 * When run, it calls a static BattingInsightsFragment method with the one binding it was built
 * with.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding

class BattingInsightsFragmentExternalSyntheticLambda68(
    @JvmField val `f$0`: FragmentBattingInsightsBinding
) : Runnable {

    override fun run() {
        BattingInsightsFragment.`$r8$lambda$3h91_vtml88cSbsbIYet8gdvwzU`(`f$0`)
    }
}
