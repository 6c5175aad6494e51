/*
 * Zero-argument function that returns whatever onAction27 on the held object returns.
 */
package com.norvirex.norvirex.insights.player

/** Lambda 27 for BattingComparisonFragmentKt */
internal class BattingComparisonLambda27(private val battingKt: BattingComparisonFragmentKt) : Function0<Any?> {
    override fun invoke(): Any? = battingKt.onAction27()
}
