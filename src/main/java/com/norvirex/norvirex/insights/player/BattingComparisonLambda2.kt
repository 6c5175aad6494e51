/*
 * One-argument function that passes the incoming Boolean, together with the captured binding, to
 * onToggle and returns that call's result.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding

/** Lambda 2 for BattingComparisonFragmentKt */
internal class BattingComparisonLambda2(private val battingKt: BattingComparisonFragmentKt, private val binding: FragmentBattingComparisonBinding) : Function1<Boolean, Any?> {
    override fun invoke(value: Boolean): Any? = battingKt.onToggle(binding, value)
}
