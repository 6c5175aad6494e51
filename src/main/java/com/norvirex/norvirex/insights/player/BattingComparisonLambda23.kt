/*
 * Zero-argument function that returns whatever onAction23 on the held object returns.
 */
package com.norvirex.norvirex.insights.player

/** Lambda 23 for BattingComparisonFragmentKt */
internal class BattingComparisonLambda23(private val battingKt: BattingComparisonFragmentKt) : Function0<Any?> {
    override fun invoke(): Any? = battingKt.onAction23()
}
