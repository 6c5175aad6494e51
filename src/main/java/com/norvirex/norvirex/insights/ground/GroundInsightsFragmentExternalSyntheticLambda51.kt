/*
 * Callback taking one value that keeps a PaywallConfig, the fragment and an activity, and passes
 * all three with its argument to a static GroundInsightsFragment method.
 */
package com.norvirex.norvirex.insights.ground

import androidx.fragment.app.FragmentActivity
import com.norvirex.norvirex.model.PaywallConfig

class GroundInsightsFragmentExternalSyntheticLambda51(
    val config: PaywallConfig,
    val fragment: GroundInsightsFragment,
    val activity: FragmentActivity
) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        // Nothing is cast here, so the method itself must deal with null or a value of any type.
        return GroundInsightsFragment.`$r8$lambda$CqwlnMg1OnB5PZ16_aE2U__XZAc`(this.config, this.fragment, this.activity, obj)
    }
}
