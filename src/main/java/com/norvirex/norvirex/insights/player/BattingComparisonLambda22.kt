/*
 * Zero-argument function that returns whatever onAction22 on the held object returns.
 */
package com.norvirex.norvirex.insights.player

/** Lambda 22 for BattingComparisonFragmentKt */
internal class BattingComparisonLambda22(private val battingKt: BattingComparisonFragmentKt) : Function0<Any?> {
    override fun invoke(): Any? = battingKt.onAction22()
}
