/*
 * Each invoke() forwards the held fragment to a static BowlingComparisonFragment method and hands
 * the returned value straight back to the caller.
 */
package com.norvirex.norvirex.insights.player

import kotlin.jvm.functions.Function0

class BowlingComparisonFragmentExternalSyntheticLambda24(@JvmField val fragment: BowlingComparisonFragment) : Function0<Any?> {
    // kotlin.jvm.functions.Function0
    override fun invoke(): Any? {
        return BowlingComparisonFragment.`$r8$lambda$s4N8UCh54abXM2eFbzy1XYtSnSE`(this.fragment)
    }
}
