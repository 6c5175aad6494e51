/*
 * Wraps playing-style rendering as a Runnable that calls the binding's onPlayingStyleDataLambda
 * with the fragment.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding

internal class PlayingStyleDataRunnable(
    val fragment: BattingInsightsFragment,
    val binding: FragmentBattingInsightsBinding
) : Runnable {
    override fun run() = binding.onPlayingStyleDataLambda(fragment)
}
