/*
 * Exposes BattingInsightsFragment.lambda5 as a three-string function; invoke places the fragment
 * first, keeps the string order and returns the result unchanged.
 */
package com.norvirex.norvirex.insights.player

class BattingInsightsFragmentLambda5(
    private val fragment: BattingInsightsFragment
) : Function3<String, String, String, Any?> {
    override fun invoke(p1: String, p2: String, p3: String): Any? {
        return BattingInsightsFragment.lambda5(fragment, p1, p2, p3)
    }
}
