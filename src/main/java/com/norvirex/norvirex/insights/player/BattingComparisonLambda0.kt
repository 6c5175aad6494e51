/*
 * Runnable that, when run, passes its stored list and wagon-wheel binding to populateWagonWheel on
 * the held BattingComparisonFragmentKt.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.databinding.RawWagonWheelBinding

/** Lambda 0 for BattingComparisonFragmentKt */
internal class BattingComparisonLambda0(private val battingKt: BattingComparisonFragmentKt, private val list: List<*>, private val binding: RawWagonWheelBinding) : Runnable {
    override fun run() {
        battingKt.populateWagonWheel(list, binding)
    }
}
