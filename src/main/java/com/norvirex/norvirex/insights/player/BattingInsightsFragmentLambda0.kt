/*
 * Forwards three string arguments unchanged to the fragment's onLambda0, so that handler can be
 * passed as a function value.
 */
package com.norvirex.norvirex.insights.player

class BattingInsightsFragmentLambda0(
    val fragment: BattingInsightsFragment
) : Function3<String, String, String, Unit?> {
    override fun invoke(p1: String, p2: String, p3: String): Unit = fragment.onLambda0(p1, p2, p3)
}
