/*
 * Keeps an activity and the fragment so that a callback taking one value can hand both, with a
 * PaywallConfig, to a static GroundInsightsFragment method.
 */
package com.norvirex.norvirex.insights.ground

import androidx.fragment.app.FragmentActivity
import com.norvirex.norvirex.model.PaywallConfig

class GroundInsightsFragmentExternalSyntheticLambda43(
    val activity: FragmentActivity,
    val fragment: GroundInsightsFragment
) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        // The cast throws if the argument is null or of any other type.
        return GroundInsightsFragment.`$r8$lambda$czX_fA0_wj_0vEF0bcPvJqilTuA`(this.activity, this.fragment, obj as PaywallConfig)
    }
}
