/*
 * Zero-argument function that returns whatever onAction3 on the held object returns.
 */
package com.norvirex.norvirex.insights.player

/** Lambda 3 for BattingComparisonFragmentKt */
internal class BattingComparisonLambda3(private val battingKt: BattingComparisonFragmentKt) : Function0<Any?> {
    override fun invoke(): Any? = battingKt.onAction3()
}
