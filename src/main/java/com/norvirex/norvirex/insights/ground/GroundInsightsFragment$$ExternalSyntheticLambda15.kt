/*
 * Wraps a GroundInsightsFragment as a no-argument function. Each call forwards the fragment to a
 * static method on the fragment class and returns that method's result.
 */
package com.norvirex.norvirex.insights.ground

import kotlin.jvm.functions.Function0

class `GroundInsightsFragment$$ExternalSyntheticLambda15`(groundInsightsFragment: GroundInsightsFragment?) : Function0<Any?> {
    @JvmField
    val `f$0`: GroundInsightsFragment? = groundInsightsFragment

    override fun invoke(): Any? {
        return GroundInsightsFragment.`$r8$lambda$Hj24RjFCCkMhI4__FGi7NKT0_40`(`f$0`)
    }
}
