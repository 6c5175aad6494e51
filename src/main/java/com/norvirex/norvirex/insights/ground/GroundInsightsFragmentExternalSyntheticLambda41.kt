/*
 * Keeps an activity and the fragment so that a callback taking one value can hand both, with a
 * PaywallConfig, to a static GroundInsightsFragment method.
 */
package com.norvirex.norvirex.insights.ground

import androidx.fragment.app.FragmentActivity
import com.norvirex.norvirex.model.PaywallConfig

class GroundInsightsFragmentExternalSyntheticLambda41(
    val activity: FragmentActivity,
    val fragment: GroundInsightsFragment
) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        // The argument must be a non-null PaywallConfig, or the cast throws.
        return GroundInsightsFragment.`$r8$lambda$VdKBM7Bd_I2c7IICYqPoCSSm_pA`(this.activity, this.fragment, obj as PaywallConfig)
    }
}
