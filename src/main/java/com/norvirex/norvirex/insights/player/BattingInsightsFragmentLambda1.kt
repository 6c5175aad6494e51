/*
 * Forwards three string arguments in order to the fragment's onLambda1 and returns whatever that
 * call yields.
 */
package com.norvirex.norvirex.insights.player

class BattingInsightsFragmentLambda1(
    val fragment: BattingInsightsFragment
) : Function3<String, String, String, Unit?> {
    override fun invoke(p1: String, p2: String, p3: String): Unit = fragment.onLambda1(p1, p2, p3)
}
