/*
 * Turns a view click into a call to a static BowlingComparisonFragment method, passing along the
 * captured fragment and the clicked view.
 */
package com.norvirex.norvirex.insights.player

import android.view.View

class BowlingComparisonFragmentExternalSyntheticLambda32(@JvmField val fragment: BowlingComparisonFragment) : View.OnClickListener {
    // android.view.View.OnClickListener
    override fun onClick(view: View) {
        BowlingComparisonFragment.`$r8$lambda$f_DQ02Vm7UZSf38g4DCk9dv_QQ0`(this.fragment, view)
    }
}
