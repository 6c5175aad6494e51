/*
 * Function object that returns fragmentValue4(fragment) afresh on every invoke.
 */
package com.norvirex.norvirex.insights.player

class BattingComparisonFunction4(val fragment: BattingComparisonFragmentKt) : () -> Any? {
    override fun invoke(): Any? = BattingComparisonFragmentKt.fragmentValue4(fragment)
}
