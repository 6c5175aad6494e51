/*
 * Zero-argument function that returns whatever onAction26 on the held object returns.
 */
package com.norvirex.norvirex.insights.player

/** Lambda 26 for BattingComparisonFragmentKt */
internal class BattingComparisonLambda26(private val battingKt: BattingComparisonFragmentKt) : Function0<Any?> {
    override fun invoke(): Any? = battingKt.onAction26()
}
