/*
 * invoke() takes no arguments. It calls a static BowlingComparisonFragment method with the
 * captured fragment and returns its result without changing it.
 */
package com.norvirex.norvirex.insights.player

import kotlin.jvm.functions.Function0

class BowlingComparisonFragmentExternalSyntheticLambda23(@JvmField val fragment: BowlingComparisonFragment) : Function0<Any?> {
    // kotlin.jvm.functions.Function0
    override fun invoke(): Any? {
        return BowlingComparisonFragment.`$r8$lambda$CrJbKcoObT6K6T7GGT8XbEjuY7Y`(this.fragment)
    }
}
