/*
 * A no-argument function that holds one GroundInsightsFragment. Its invoke forwards the fragment,
 * which may be null, to a static method and returns its result.
 */
package com.norvirex.norvirex.insights.ground

import kotlin.jvm.functions.Function0

class `GroundInsightsFragment$$ExternalSyntheticLambda28`(groundInsightsFragment: GroundInsightsFragment?) : Function0<Any?> {
    @JvmField
    val `f$0`: GroundInsightsFragment? = groundInsightsFragment

    override fun invoke(): Any? {
        return GroundInsightsFragment.`$r8$lambda$tbKYAyHNFZCKsAipNzcf9SIa_Bg`(`f$0`)
    }
}
