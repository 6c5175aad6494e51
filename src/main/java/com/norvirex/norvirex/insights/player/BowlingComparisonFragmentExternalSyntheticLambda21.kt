/*
 * Each invoke() hands the fragment held since construction to a static BowlingComparisonFragment
 * method and returns what it yields, typed as Any?.
 */
package com.norvirex.norvirex.insights.player

import kotlin.jvm.functions.Function0

class BowlingComparisonFragmentExternalSyntheticLambda21(@JvmField val fragment: BowlingComparisonFragment) : Function0<Any?> {
    // kotlin.jvm.functions.Function0
    override fun invoke(): Any? {
        return BowlingComparisonFragment.`$r8$lambda$gENyNyZLT6IdkL8968_rbUNsm3c`(this.fragment)
    }
}
