/*
 * Each invoke() passes the fragment fixed at construction to a static BowlingComparisonFragment
 * method and returns that result, typed as Any?.
 */
package com.norvirex.norvirex.insights.player

import kotlin.jvm.functions.Function0

class BowlingComparisonFragmentExternalSyntheticLambda26(@JvmField val fragment: BowlingComparisonFragment) : Function0<Any?> {
    // kotlin.jvm.functions.Function0
    override fun invoke(): Any? {
        return BowlingComparisonFragment.`$r8$lambda$Sxn3wWjJrWyAWd72ziQeIAh6S4g`(this.fragment)
    }
}
