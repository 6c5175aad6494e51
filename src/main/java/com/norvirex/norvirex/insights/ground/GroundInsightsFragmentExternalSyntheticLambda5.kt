/*
 * Callback with no arguments that passes the stored SectionConfig to a static
 * GroundInsightsFragment method and returns what that method returns.
 */
package com.norvirex.norvirex.insights.ground

class GroundInsightsFragmentExternalSyntheticLambda5(val config: SectionConfig) : Function0<Any?> {
    override fun invoke(): Any? {
        return GroundInsightsFragment.`$r8$lambda$KUAn_U_kEaQThEEhHzugGRgSFaQ`(this.config)
    }
}
