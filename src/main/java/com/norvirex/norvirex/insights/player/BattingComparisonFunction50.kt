/*
 * Function object that returns fragmentValue50(fragment) afresh on every invoke.
 */
package com.norvirex.norvirex.insights.player

class BattingComparisonFunction50(val fragment: BattingComparisonFragmentKt) : () -> Any? {
    override fun invoke(): Any? = BattingComparisonFragmentKt.fragmentValue50(fragment)
}
