/*
 * A Runnable that, when run, calls a static BattingInsightsFragment method with the fragment it
 * holds.
 */
package com.norvirex.norvirex.insights.player

class BattingInsightsFragmentExternalSyntheticLambda6(
    @JvmField val `f$0`: BattingInsightsFragment
) : Runnable {

    override fun run() {
        BattingInsightsFragment.`$r8$lambda$ZSqLLsoQ2nBC4Tizdtv5iyDV0As`(`f$0`)
    }
}
