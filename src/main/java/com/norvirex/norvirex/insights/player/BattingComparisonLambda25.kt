/*
 * Zero-argument function that returns whatever onAction25 on the held object returns.
 */
package com.norvirex.norvirex.insights.player

/** Lambda 25 for BattingComparisonFragmentKt */
internal class BattingComparisonLambda25(private val battingKt: BattingComparisonFragmentKt) : Function0<Any?> {
    override fun invoke(): Any? = battingKt.onAction25()
}
