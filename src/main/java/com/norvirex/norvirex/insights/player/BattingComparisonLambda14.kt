/*
 * Zero-argument function that returns whatever onAction14 on the held object returns.
 */
package com.norvirex.norvirex.insights.player

/** Lambda 14 for BattingComparisonFragmentKt */
internal class BattingComparisonLambda14(private val battingKt: BattingComparisonFragmentKt) : Function0<Any?> {
    override fun invoke(): Any? = battingKt.onAction14()
}
