/*
 * A click listener that captures a no-argument function, a GroundInsightsFragment and a View, all
 * fixed when it is built.
 */
package com.norvirex.norvirex.insights.ground

import android.view.View
import kotlin.jvm.functions.Function0

class `GroundInsightsFragment$$ExternalSyntheticLambda31`(function0: Function0<*>?, groundInsightsFragment: GroundInsightsFragment?, view: View?) : View.OnClickListener {
    @JvmField
    val `f$0`: Function0<*>? = function0

    @JvmField
    val `f$1`: GroundInsightsFragment? = groundInsightsFragment

    @JvmField
    val `f$2`: View? = view

    override fun onClick(view: View?) {
        // Two views reach the static method. The captured view goes third, and the clicked view,
        // which need not be the same one, goes last.
        GroundInsightsFragment.`$r8$lambda$hzEz5zDJRB5YZPaSTXxpBvPr1cw`(`f$0`, `f$1`, `f$2`, view)
    }
}
