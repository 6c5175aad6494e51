/*
 * Supplies a value on demand. invoke() forwards the captured fragment to a static
 * BowlingComparisonFragment method and returns its result unchanged.
 */
package com.norvirex.norvirex.insights.player

import kotlin.jvm.functions.Function0

class BowlingComparisonFragmentExternalSyntheticLambda20(@JvmField val fragment: BowlingComparisonFragment) : Function0<Any?> {
    // kotlin.jvm.functions.Function0
    override fun invoke(): Any? {
        return BowlingComparisonFragment.`$r8$lambda$dAvoV_KjL4bC80IX5jCvkWASzVk`(this.fragment)
    }
}
