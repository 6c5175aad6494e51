/*
 * A Runnable that pairs a GroundInsightsFragment with a TextView from com.norvirex.android.view
 * rather than the platform TextView.
 */
package com.norvirex.norvirex.insights.ground

import com.norvirex.android.view.TextView

class `GroundInsightsFragment$$ExternalSyntheticLambda32`(groundInsightsFragment: GroundInsightsFragment?, textView: TextView?) : Runnable {
    @JvmField
    val `f$0`: GroundInsightsFragment? = groundInsightsFragment

    @JvmField
    val `f$1`: TextView? = textView

    override fun run() {
        // Each run hands both values, with the fragment first, to a static method, and nothing is
        // returned.
        GroundInsightsFragment.`$r8$lambda$6H81B7ZwhY7Kneo_GYmh2iCUNuQ`(`f$0`, `f$1`)
    }
}
