/*
 * Handles a click by calling a static BowlingComparisonFragment method with the held fragment
 * first and the clicked view second.
 */
package com.norvirex.norvirex.insights.player

import android.view.View

class BowlingComparisonFragmentExternalSyntheticLambda37(@JvmField val fragment: BowlingComparisonFragment) : View.OnClickListener {
    // android.view.View.OnClickListener
    override fun onClick(view: View) {
        BowlingComparisonFragment.`$r8$lambda$1C2toVUoBtwpTXHWbwBLHSCxM2c`(this.fragment, view)
    }
}
