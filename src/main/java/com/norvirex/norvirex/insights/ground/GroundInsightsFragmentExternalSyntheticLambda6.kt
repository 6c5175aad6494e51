/*
 * Callback with no arguments that passes the stored SectionConfig to a static
 * GroundInsightsFragment method and returns what that method returns.
 */
package com.norvirex.norvirex.insights.ground

class GroundInsightsFragmentExternalSyntheticLambda6(val config: SectionConfig) : Function0<Any?> {
    override fun invoke(): Any? {
        return GroundInsightsFragment.`$r8$lambda$rsSjY1jug9P7DKKq5f4buOc51W4`(this.config)
    }
}
