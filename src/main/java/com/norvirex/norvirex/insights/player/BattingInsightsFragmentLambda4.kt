/*
 * Wraps BattingInsightsFragment.lambda4 as a Runnable that takes no arguments beyond the stored
 * fragment.
 */
package com.norvirex.norvirex.insights.player

class BattingInsightsFragmentLambda4(private val fragment: BattingInsightsFragment) : Runnable {
    override fun run() {
        BattingInsightsFragment.lambda4(fragment)
    }
}
