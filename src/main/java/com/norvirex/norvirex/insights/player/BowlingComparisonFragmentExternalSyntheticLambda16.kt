/*
 * Each invoke() gives the captured fragment to a static BowlingComparisonFragment method and hands
 * back that method's result, typed as Any?.
 */
package com.norvirex.norvirex.insights.player

import kotlin.jvm.functions.Function0

class BowlingComparisonFragmentExternalSyntheticLambda16(@JvmField val fragment: BowlingComparisonFragment) : Function0<Any?> {
    // kotlin.jvm.functions.Function0
    override fun invoke(): Any? {
        return BowlingComparisonFragment.`$r8$lambda$fCbKithKHDx_UI5jzaM_8GoneDA`(this.fragment)
    }
}
