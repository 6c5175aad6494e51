/*
 * Callback taking one value that keeps a PaywallConfig, the fragment and an activity, and passes
 * all three with its argument to a static GroundInsightsFragment method.
 */
package com.norvirex.norvirex.insights.ground

import androidx.fragment.app.FragmentActivity
import com.norvirex.norvirex.model.PaywallConfig

class GroundInsightsFragmentExternalSyntheticLambda52(
    val config: PaywallConfig,
    val fragment: GroundInsightsFragment,
    val activity: FragmentActivity
) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        // The argument goes through as is, so it may be null or of any type.
        return GroundInsightsFragment.`$r8$lambda$2Fx0RdDofOEn3bTiEfkdjwFiec0`(this.config, this.fragment, this.activity, obj)
    }
}
