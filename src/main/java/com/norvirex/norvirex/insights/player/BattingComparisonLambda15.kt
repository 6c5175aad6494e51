/*
 * Zero-argument function that returns whatever onAction15 on the held object returns.
 */
package com.norvirex.norvirex.insights.player

/** Lambda 15 for BattingComparisonFragmentKt */
internal class BattingComparisonLambda15(private val battingKt: BattingComparisonFragmentKt) : Function0<Any?> {
    override fun invoke(): Any? = battingKt.onAction15()
}
