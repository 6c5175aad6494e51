/*
 * Zero-argument function that returns whatever onAction35 on the held object returns.
 */
package com.norvirex.norvirex.insights.player

/** Lambda 35 for BattingComparisonFragmentKt */
internal class BattingComparisonLambda35(private val battingKt: BattingComparisonFragmentKt) : Function0<Any?> {
    override fun invoke(): Any? = battingKt.onAction35()
}
