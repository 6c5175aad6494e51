/*
 * Zero-argument function that returns whatever onAction31 on the held object returns.
 */
package com.norvirex.norvirex.insights.player

/** Lambda 31 for BattingComparisonFragmentKt */
internal class BattingComparisonLambda31(private val battingKt: BattingComparisonFragmentKt) : Function0<Any?> {
    override fun invoke(): Any? = battingKt.onAction31()
}
