/*
 * Each onClick forwards the stored fragment and the clicked view, in that order, to a static
 * BowlingComparisonFragment method.
 */
package com.norvirex.norvirex.insights.player

import android.view.View

class BowlingComparisonFragmentExternalSyntheticLambda33(@JvmField val fragment: BowlingComparisonFragment) : View.OnClickListener {
    // android.view.View.OnClickListener
    override fun onClick(view: View) {
        BowlingComparisonFragment.`$r8$lambda$d9SDM1G6mBzjfNVvwoW5m3GcYes`(this.fragment, view)
    }
}
