/*
 * Supplies a lazily computed value. invoke() hands the stored fragment to a static
 * BowlingComparisonFragment method and returns that result as is.
 */
package com.norvirex.norvirex.insights.player

import kotlin.jvm.functions.Function0

class BowlingComparisonFragmentExternalSyntheticLambda12(@JvmField val fragment: BowlingComparisonFragment) : Function0<Any?> {
    // kotlin.jvm.functions.Function0
    override fun invoke(): Any? {
        return BowlingComparisonFragment.`$r8$lambda$4sSlOxhWglcWo3bWyxPMxe2PoUE`(this.fragment)
    }
}
