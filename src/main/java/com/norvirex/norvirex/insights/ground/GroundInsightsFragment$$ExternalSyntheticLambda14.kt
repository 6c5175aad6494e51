/*
 * A no-argument function holding one GroundInsightsFragment. Calling invoke passes the fragment,
 * which may be null, to a static method and returns its value directly.
 */
package com.norvirex.norvirex.insights.ground

import kotlin.jvm.functions.Function0

class `GroundInsightsFragment$$ExternalSyntheticLambda14`(groundInsightsFragment: GroundInsightsFragment?) : Function0<Any?> {
    @JvmField
    val `f$0`: GroundInsightsFragment? = groundInsightsFragment

    override fun invoke(): Any? {
        return GroundInsightsFragment.`$r8$lambda$KMTM1pPBu8aKSB7yCxOG_SV3cFo`(`f$0`)
    }
}
