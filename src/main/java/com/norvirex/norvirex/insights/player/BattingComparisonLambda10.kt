/*
 * Zero-argument function that returns whatever onAction10 on the held object returns.
 */
package com.norvirex.norvirex.insights.player

/** Lambda 10 for BattingComparisonFragmentKt */
internal class BattingComparisonLambda10(private val battingKt: BattingComparisonFragmentKt) : Function0<Any?> {
    override fun invoke(): Any? = battingKt.onAction10()
}
