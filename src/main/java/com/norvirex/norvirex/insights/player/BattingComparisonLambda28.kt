/*
 * Zero-argument function that returns whatever onAction28 on the held object returns.
 */
package com.norvirex.norvirex.insights.player

/** Lambda 28 for BattingComparisonFragmentKt */
internal class BattingComparisonLambda28(private val battingKt: BattingComparisonFragmentKt) : Function0<Any?> {
    override fun invoke(): Any? = battingKt.onAction28()
}
