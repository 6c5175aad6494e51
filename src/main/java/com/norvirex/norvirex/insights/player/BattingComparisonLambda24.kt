/*
 * Zero-argument function that returns whatever onAction24 on the held object returns.
 */
package com.norvirex.norvirex.insights.player

/** Lambda 24 for BattingComparisonFragmentKt */
internal class BattingComparisonLambda24(private val battingKt: BattingComparisonFragmentKt) : Function0<Any?> {
    override fun invoke(): Any? = battingKt.onAction24()
}
