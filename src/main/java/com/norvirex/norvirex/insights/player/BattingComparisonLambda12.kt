/*
 * Zero-argument function that returns whatever onAction12 on the held object returns.
 */
package com.norvirex.norvirex.insights.player

/** Lambda 12 for BattingComparisonFragmentKt */
internal class BattingComparisonLambda12(private val battingKt: BattingComparisonFragmentKt) : Function0<Any?> {
    override fun invoke(): Any? = battingKt.onAction12()
}
