/*
 * Function object that returns fragmentValue49(fragment) afresh on every invoke.
 */
package com.norvirex.norvirex.insights.player

class BattingComparisonFunction49(val fragment: BattingComparisonFragmentKt) : () -> Any? {
    override fun invoke(): Any? = BattingComparisonFragmentKt.fragmentValue49(fragment)
}
