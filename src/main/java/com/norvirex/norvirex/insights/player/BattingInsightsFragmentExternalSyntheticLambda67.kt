/*
 * A Runnable that holds only a batting-insights binding and passes it to a static
 * BattingInsightsFragment method.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding

class BattingInsightsFragmentExternalSyntheticLambda67(
    @JvmField val `f$0`: FragmentBattingInsightsBinding
) : Runnable {

    override fun run() {
        BattingInsightsFragment.`$r8$lambda$qKs8q2C6yw6h_kDOYtCLGIIB8yU`(`f$0`)
    }
}
