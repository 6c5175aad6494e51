/*
 * Callback taking one value that keeps a PaywallConfig, the fragment and an activity, and passes
 * all three with its argument to a static GroundInsightsFragment method.
 */
package com.norvirex.norvirex.insights.ground

import androidx.fragment.app.FragmentActivity
import com.norvirex.norvirex.model.PaywallConfig

class GroundInsightsFragmentExternalSyntheticLambda56(
    val config: PaywallConfig,
    val fragment: GroundInsightsFragment,
    val activity: FragmentActivity
) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        // Nothing is cast here, so null or any other value is passed straight on.
        return GroundInsightsFragment.`$r8$lambda$KJv48iGq8MtrS5zKXd62cDUkxKQ`(this.config, this.fragment, this.activity, obj)
    }
}
