/*
 * Runnable that passes the stored fragment to a static GroundInsightsFragment method each time it
 * runs.
 */
package com.norvirex.norvirex.insights.ground

class GroundInsightsFragmentExternalSyntheticLambda39(val fragment: GroundInsightsFragment) : Runnable {
    override fun run() {
        GroundInsightsFragment.`$r8$lambda$3CvTnCyu3PKcdi8OPx83ix4oUiw`(this.fragment)
    }
}
