/*
 * Callback taking one value that keeps a PaywallConfig, the fragment and an activity, and passes
 * all three with its argument to a static GroundInsightsFragment method.
 */
package com.norvirex.norvirex.insights.ground

import androidx.fragment.app.FragmentActivity
import com.norvirex.norvirex.model.PaywallConfig

class GroundInsightsFragmentExternalSyntheticLambda50(
    val config: PaywallConfig,
    val fragment: GroundInsightsFragment,
    val activity: FragmentActivity
) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        // The argument is not cast, so null or a value of any type reaches the method.
        return GroundInsightsFragment.`$r8$lambda$UUEGWecCvC6nfwWmVtm31jxGuvc`(this.config, this.fragment, this.activity, obj)
    }
}
