/*
 * Zero-argument function that returns whatever onAction16 on the held object returns.
 */
package com.norvirex.norvirex.insights.player

/** Lambda 16 for BattingComparisonFragmentKt */
internal class BattingComparisonLambda16(private val battingKt: BattingComparisonFragmentKt) : Function0<Any?> {
    override fun invoke(): Any? = battingKt.onAction16()
}
