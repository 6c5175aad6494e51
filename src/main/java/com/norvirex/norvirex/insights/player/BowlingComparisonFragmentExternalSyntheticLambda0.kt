/*
 * Turns a view click into a call to a static BowlingComparisonFragment method, passing along the
 * captured fragment and the clicked view.
 */
package com.norvirex.norvirex.insights.player

import android.view.View

class BowlingComparisonFragmentExternalSyntheticLambda0(@JvmField val fragment: BowlingComparisonFragment) : View.OnClickListener {
    // android.view.View.OnClickListener
    override fun onClick(view: View) {
        BowlingComparisonFragment.`$r8$lambda$5fQ5m1kd0yR3YLdtc3o9Y7EgoVk`(this.fragment, view)
    }
}
