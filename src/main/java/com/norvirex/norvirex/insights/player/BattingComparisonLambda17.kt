/*
 * Zero-argument function that returns whatever onAction17 on the held object returns.
 */
package com.norvirex.norvirex.insights.player

/** Lambda 17 for BattingComparisonFragmentKt */
internal class BattingComparisonLambda17(private val battingKt: BattingComparisonFragmentKt) : Function0<Any?> {
    override fun invoke(): Any? = battingKt.onAction17()
}
