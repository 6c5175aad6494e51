/*
 * Relays each view-tree scroll change to BattingInsightsFragment.lambda41 with the binding and
 * fragment; the callback carries no arguments of its own to pass on.
 */
package com.norvirex.norvirex.insights.player

import android.view.ViewTreeObserver
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding

class BattingInsightsFragmentLambda41(
    private val binding: FragmentBattingInsightsBinding,
    private val fragment: BattingInsightsFragment
) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        BattingInsightsFragment.lambda41(binding, fragment)
    }
}
