/*
 * Zero-argument function that returns whatever onAction18 on the held object returns.
 */
package com.norvirex.norvirex.insights.player

/** Lambda 18 for BattingComparisonFragmentKt */
internal class BattingComparisonLambda18(private val battingKt: BattingComparisonFragmentKt) : Function0<Any?> {
    override fun invoke(): Any? = battingKt.onAction18()
}
