/*
 * A scroll-change listener for a ViewTreeObserver that holds one GroundInsightsFragment.
 */
package com.norvirex.norvirex.insights.ground

import android.view.ViewTreeObserver

class `GroundInsightsFragment$$ExternalSyntheticLambda2`(groundInsightsFragment: GroundInsightsFragment?) : ViewTreeObserver.OnScrollChangedListener {
    @JvmField
    val `f$0`: GroundInsightsFragment? = groundInsightsFragment

    override fun onScrollChanged() {
        // Each scroll change in the observed tree calls the static method with the fragment, and
        // nothing is returned.
        GroundInsightsFragment.`$r8$lambda$u2eLv2yTvK9EVTButUJICDcByKo`(`f$0`)
    }
}
