/*
 * Zero-argument function that returns whatever onAction11 on the held object returns.
 */
package com.norvirex.norvirex.insights.player

/** Lambda 11 for BattingComparisonFragmentKt */
internal class BattingComparisonLambda11(private val battingKt: BattingComparisonFragmentKt) : Function0<Any?> {
    override fun invoke(): Any? = battingKt.onAction11()
}
