/*
 * Callback with no arguments that passes the stored SectionConfig to a static
 * GroundInsightsFragment method and returns what that method returns.
 */
package com.norvirex.norvirex.insights.ground

class GroundInsightsFragmentExternalSyntheticLambda4(val config: SectionConfig) : Function0<Any?> {
    override fun invoke(): Any? {
        return GroundInsightsFragment.`$r8$lambda$JicCLh4QXa6WwgZIoIXkh43R_ag`(this.config)
    }
}
