/*
 * Single-argument Boolean callback that calls the fragment's onLambda30 with the captured binding
 * and the flag it receives.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding

class BattingInsightsFragmentLambda30(
    val fragment: BattingInsightsFragment,
    val binding: FragmentBattingInsightsBinding
) : Function1<Boolean, Unit?> {
    override fun invoke(p1: Boolean): Unit = fragment.onLambda30(binding, p1)
}
