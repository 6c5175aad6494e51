/*
 * A one-argument function that captures a PaywallConfig, a GroundInsightsFragment and a
 * FragmentActivity, all fixed when it is built.
 */
package com.norvirex.norvirex.insights.ground

import androidx.fragment.app.FragmentActivity
import com.norvirex.norvirex.model.PaywallConfig
import kotlin.jvm.functions.Function1

class `GroundInsightsFragment$$ExternalSyntheticLambda19`(paywallConfig: PaywallConfig?, groundInsightsFragment: GroundInsightsFragment?, fragmentActivity: FragmentActivity?) : Function1<Any?, Any?> {
    @JvmField
    val `f$0`: PaywallConfig? = paywallConfig

    @JvmField
    val `f$1`: GroundInsightsFragment? = groundInsightsFragment

    @JvmField
    val `f$2`: FragmentActivity? = fragmentActivity

    override fun invoke(obj: Any?): Any? {
        // Unlike the PaywallConfig-taking functions alongside it, this one forwards its argument
        // without a cast. The argument goes last, after the three captured values in constructor
        // order, and the static method's result is returned.
        return GroundInsightsFragment.`$r8$lambda$FnZRxvkGYSo_q65CHrt_F1L9qXE`(`f$0`, `f$1`, `f$2`, obj)
    }
}
