/*
 * Zero-argument function that returns whatever onAction30 on the held object returns.
 */
package com.norvirex.norvirex.insights.player

/** Lambda 30 for BattingComparisonFragmentKt */
internal class BattingComparisonLambda30(private val battingKt: BattingComparisonFragmentKt) : Function0<Any?> {
    override fun invoke(): Any? = battingKt.onAction30()
}
