/*
 * Zero-argument function that returns whatever onAction29 on the held object returns.
 */
package com.norvirex.norvirex.insights.player

/** Lambda 29 for BattingComparisonFragmentKt */
internal class BattingComparisonLambda29(private val battingKt: BattingComparisonFragmentKt) : Function0<Any?> {
    override fun invoke(): Any? = battingKt.onAction29()
}
