/*
 * Holds one GroundInsightsFragment. Each invoke forwards that same fragment to a static
 * GroundInsightsFragment method and returns whatever the method yields.
 */
package com.norvirex.norvirex.insights.ground

import kotlin.jvm.functions.Function0

class `GroundInsightsFragment$$ExternalSyntheticLambda25`(groundInsightsFragment: GroundInsightsFragment?) : Function0<Any?> {
    @JvmField
    val `f$0`: GroundInsightsFragment? = groundInsightsFragment

    override fun invoke(): Any? {
        return GroundInsightsFragment.`$r8$lambda$0HNfLqLMzkYh9wHR__LquMC1K8Y`(`f$0`)
    }
}
