/*
 * Function object that returns fragmentValue8(fragment) afresh on every invoke.
 */
package com.norvirex.norvirex.insights.player

class BattingComparisonFunction8(val fragment: BattingComparisonFragmentKt) : () -> Any? {
    override fun invoke(): Any? = BattingComparisonFragmentKt.fragmentValue8(fragment)
}
