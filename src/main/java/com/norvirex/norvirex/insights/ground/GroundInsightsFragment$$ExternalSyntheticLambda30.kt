/*
 * A click listener holding a no-argument function, a GroundInsightsFragment and an
 * InsightsCardHeaderView, each fixed at construction.
 */
package com.norvirex.norvirex.insights.ground

import android.view.View
import com.norvirex.android.view.InsightsCardHeaderView
import kotlin.jvm.functions.Function0

class `GroundInsightsFragment$$ExternalSyntheticLambda30`(function0: Function0<*>?, groundInsightsFragment: GroundInsightsFragment?, insightsCardHeaderView: InsightsCardHeaderView?) : View.OnClickListener {
    @JvmField
    val `f$0`: Function0<*>? = function0

    @JvmField
    val `f$1`: GroundInsightsFragment? = groundInsightsFragment

    @JvmField
    val `f$2`: InsightsCardHeaderView? = insightsCardHeaderView

    override fun onClick(view: View?) {
        // The order here is function, fragment, header view, then the clicked view. This reverses
        // the header-view-then-fragment order used by the listener that captures the same three
        // types.
        GroundInsightsFragment.`$r8$lambda$Lw_Q7nEwfMYjX9hiUyUUdj1qV0Y`(`f$0`, `f$1`, `f$2`, view)
    }
}
