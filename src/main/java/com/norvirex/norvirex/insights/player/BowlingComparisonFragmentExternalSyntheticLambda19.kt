/*
 * Each invoke() calls a static BowlingComparisonFragment method with the stored fragment and
 * returns the value that comes back, without changing it.
 */
package com.norvirex.norvirex.insights.player

import kotlin.jvm.functions.Function0

class BowlingComparisonFragmentExternalSyntheticLambda19(@JvmField val fragment: BowlingComparisonFragment) : Function0<Any?> {
    // kotlin.jvm.functions.Function0
    override fun invoke(): Any? {
        return BowlingComparisonFragment.`$r8$lambda$tuBwW5rr_VNM9_qx02KHVrmp0ug`(this.fragment)
    }
}
