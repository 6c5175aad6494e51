/*
 * Each invoke() forwards the captured fragment to a static BowlingComparisonFragment method and
 * returns whatever that method gives back, without changing it.
 */
package com.norvirex.norvirex.insights.player

import kotlin.jvm.functions.Function0

class BowlingComparisonFragmentExternalSyntheticLambda11(@JvmField val fragment: BowlingComparisonFragment) : Function0<Any?> {
    // kotlin.jvm.functions.Function0
    override fun invoke(): Any? {
        return BowlingComparisonFragment.`$r8$lambda$VnIZYe6SSdz6WW8ycoaIUtpVtJQ`(this.fragment)
    }
}
