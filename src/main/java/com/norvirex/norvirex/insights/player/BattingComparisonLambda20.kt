/*
 * Zero-argument function that returns whatever onAction20 on the held object returns.
 */
package com.norvirex.norvirex.insights.player

/** Lambda 20 for BattingComparisonFragmentKt */
internal class BattingComparisonLambda20(private val battingKt: BattingComparisonFragmentKt) : Function0<Any?> {
    override fun invoke(): Any? = battingKt.onAction20()
}
