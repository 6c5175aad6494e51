/*
 * Zero-argument function that returns whatever onAction21 on the held object returns.
 */
package com.norvirex.norvirex.insights.player

/** Lambda 21 for BattingComparisonFragmentKt */
internal class BattingComparisonLambda21(private val battingKt: BattingComparisonFragmentKt) : Function0<Any?> {
    override fun invoke(): Any? = battingKt.onAction21()
}
