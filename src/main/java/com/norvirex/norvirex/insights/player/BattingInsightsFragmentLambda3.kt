/*
 * Wraps the fragment's onLambda3 as a three-string function; unlike the Lambda0 and Lambda1
 * wrappers, it declares a non-null Unit result.
 */
package com.norvirex.norvirex.insights.player

class BattingInsightsFragmentLambda3(val fragment: BattingInsightsFragment) :
    Function3<String, String, String, Unit> {
    override fun invoke(p1: String, p2: String, p3: String): Unit =
        fragment.onLambda3(p1, p2, p3)
}
