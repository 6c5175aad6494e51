/*
 * Wraps a FragmentActivity and a GroundInsightsFragment as a function that takes no arguments.
 * Each call to invoke hands both of them to a static GroundInsightsFragment method.
 */
package com.norvirex.norvirex.insights.ground

import androidx.fragment.app.FragmentActivity
import kotlin.jvm.functions.Function0

class `GroundInsightsFragment$$ExternalSyntheticLambda0`(fragmentActivity: FragmentActivity?, groundInsightsFragment: GroundInsightsFragment?) : Function0<Any?> {
    @JvmField
    val `f$0`: FragmentActivity? = fragmentActivity

    @JvmField
    val `f$1`: GroundInsightsFragment? = groundInsightsFragment

    override fun invoke(): Any? {
        // The arguments keep the constructor's order, with the activity first. The method's result
        // is returned unchanged, and either captured value may be null.
        return GroundInsightsFragment.`$r8$lambda$k9u4HbDGo9GCn9zjwWuTxcO42jo`(`f$0`, `f$1`)
    }
}
