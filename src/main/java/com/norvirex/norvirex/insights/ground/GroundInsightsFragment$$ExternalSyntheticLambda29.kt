/*
 * A click listener holding a no-argument function, an InsightsCardHeaderView and a
 * GroundInsightsFragment, each fixed at construction.
 */
package com.norvirex.norvirex.insights.ground

import android.view.View
import com.norvirex.android.view.InsightsCardHeaderView
import kotlin.jvm.functions.Function0

class `GroundInsightsFragment$$ExternalSyntheticLambda29`(function0: Function0<*>?, insightsCardHeaderView: InsightsCardHeaderView?, groundInsightsFragment: GroundInsightsFragment?) : View.OnClickListener {
    @JvmField
    val `f$0`: Function0<*>? = function0

    @JvmField
    val `f$1`: InsightsCardHeaderView? = insightsCardHeaderView

    @JvmField
    val `f$2`: GroundInsightsFragment? = groundInsightsFragment

    override fun onClick(view: View?) {
        // Passes the function, the header view and the fragment, then the clicked view. The other
        // listener with these same types puts the fragment before the header view, so the field
        // order here must match the parameter order of this target.
        GroundInsightsFragment.`$r8$lambda$JzRf9grGPtgFNCEpJ90kKXJ1R58`(`f$0`, `f$1`, `f$2`, view)
    }
}
