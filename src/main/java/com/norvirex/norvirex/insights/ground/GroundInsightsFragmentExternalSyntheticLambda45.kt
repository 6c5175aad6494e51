/*
 * Keeps an activity and the fragment so that a callback taking one value can hand both, with a
 * PaywallConfig, to a static GroundInsightsFragment method.
 */
package com.norvirex.norvirex.insights.ground

import androidx.fragment.app.FragmentActivity
import com.norvirex.norvirex.model.PaywallConfig

class GroundInsightsFragmentExternalSyntheticLambda45(
    val activity: FragmentActivity,
    val fragment: GroundInsightsFragment
) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        // A null argument, or one that is not a PaywallConfig, throws at this cast.
        return GroundInsightsFragment.`$r8$lambda$OsUFnUkZSMgJQL427O5C1A53_Hk`(this.activity, this.fragment, obj as PaywallConfig)
    }
}
