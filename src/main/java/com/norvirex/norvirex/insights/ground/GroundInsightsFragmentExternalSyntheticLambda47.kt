/*
 * Keeps an activity and the fragment so that a callback taking one value can hand both, with a
 * PaywallConfig, to a static GroundInsightsFragment method.
 */
package com.norvirex.norvirex.insights.ground

import androidx.fragment.app.FragmentActivity
import com.norvirex.norvirex.model.PaywallConfig

class GroundInsightsFragmentExternalSyntheticLambda47(
    val activity: FragmentActivity,
    val fragment: GroundInsightsFragment
) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        // The cast throws if the argument is null or not a PaywallConfig.
        return GroundInsightsFragment.`$r8$lambda$QyEehKpW1lKYCgNHhi_mnNC2Eec`(this.activity, this.fragment, obj as PaywallConfig)
    }
}
