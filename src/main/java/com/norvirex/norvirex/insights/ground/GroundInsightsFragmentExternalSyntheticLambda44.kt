/*
 * Callback with no arguments that keeps an activity and the fragment, and on each call passes both
 * to a static GroundInsightsFragment method and returns its result.
 */
package com.norvirex.norvirex.insights.ground

import androidx.fragment.app.FragmentActivity

class GroundInsightsFragmentExternalSyntheticLambda44(
    val activity: FragmentActivity,
    val fragment: GroundInsightsFragment
) : Function0<Any?> {
    override fun invoke(): Any? {
        return GroundInsightsFragment.`$r8$lambda$VQsad_HujJyurpLXx3Hhpc1VWlI`(this.activity, this.fragment)
    }
}
