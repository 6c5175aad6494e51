/*
 * Keeps a FragmentActivity and a GroundInsightsFragment and acts as a one-argument function. It
 * forwards a PaywallConfig, together with both captured values, to a static GroundInsightsFragment
 * method.
 */
package com.norvirex.norvirex.insights.ground

import androidx.fragment.app.FragmentActivity
import com.norvirex.norvirex.model.PaywallConfig
import kotlin.jvm.functions.Function1

class `GroundInsightsFragment$$ExternalSyntheticLambda36`(fragmentActivity: FragmentActivity?, groundInsightsFragment: GroundInsightsFragment?) : Function1<Any?, Any?> {
    @JvmField
    val `f$0`: FragmentActivity? = fragmentActivity

    @JvmField
    val `f$1`: GroundInsightsFragment? = groundInsightsFragment

    override fun invoke(obj: Any?): Any? {
        // The cast accepts null but throws ClassCastException for any non-null argument of another
        // type. The static method's result is returned unchanged.
        return GroundInsightsFragment.`$r8$lambda$KICCwbXl_5q24zpNGO7ISVVZ_u0`(`f$0`, `f$1`, obj as PaywallConfig?)
    }
}
