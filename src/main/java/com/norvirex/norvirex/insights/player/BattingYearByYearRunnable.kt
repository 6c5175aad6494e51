/*
 * A Runnable that, when run, forwards the fragment and binding to
 * BattingYearByYearCallback.showLockView.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding

class BattingYearByYearRunnable(
    private val fragment: BattingInsightsFragment,
    private val binding: FragmentBattingInsightsBinding?
) :Runnable {

    override fun run() {
        BattingYearByYearCallback.showLockView(fragment, binding)
    }

}
