/*
 * Each onClick passes the captured fragment and the clicked view, in that order, to a static
 * BowlingComparisonFragment method.
 */
package com.norvirex.norvirex.insights.player

import android.view.View

class BowlingComparisonFragmentExternalSyntheticLambda35(@JvmField val fragment: BowlingComparisonFragment) : View.OnClickListener {
    // android.view.View.OnClickListener
    override fun onClick(view: View) {
        BowlingComparisonFragment.`$r8$lambda$P3zUvPpguBZOd_ZZJU7iSDdrV3Y`(this.fragment, view)
    }
}
