/*
 * Zero-argument function that returns whatever onAction19 on the held object returns.
 */
package com.norvirex.norvirex.insights.player

/** Lambda 19 for BattingComparisonFragmentKt */
internal class BattingComparisonLambda19(private val battingKt: BattingComparisonFragmentKt) : Function0<Any?> {
    override fun invoke(): Any? = battingKt.onAction19()
}
