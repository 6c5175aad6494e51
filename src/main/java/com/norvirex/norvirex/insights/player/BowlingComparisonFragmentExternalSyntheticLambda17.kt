/*
 * Computes a value only when it is asked for. invoke() passes the held fragment to a static
 * BowlingComparisonFragment method and returns its result.
 */
package com.norvirex.norvirex.insights.player

import kotlin.jvm.functions.Function0

class BowlingComparisonFragmentExternalSyntheticLambda17(@JvmField val fragment: BowlingComparisonFragment) : Function0<Any?> {
    // kotlin.jvm.functions.Function0
    override fun invoke(): Any? {
        return BowlingComparisonFragment.`$r8$lambda$cCehweeeJLvEcg0y3fIP9rz5U_E`(this.fragment)
    }
}
