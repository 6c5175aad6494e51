/*
 * Function object that returns fragmentValue7(fragment) afresh on every invoke.
 */
package com.norvirex.norvirex.insights.player

class BattingComparisonFunction7(val fragment: BattingComparisonFragmentKt) : () -> Any? {
    override fun invoke(): Any? = BattingComparisonFragmentKt.fragmentValue7(fragment)
}
