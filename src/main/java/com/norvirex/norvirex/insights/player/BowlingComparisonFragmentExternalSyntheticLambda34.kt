/*
 * Handles a click by calling a static BowlingComparisonFragment method. It passes the fragment
 * given at construction, followed by the view that was clicked.
 */
package com.norvirex.norvirex.insights.player

import android.view.View

class BowlingComparisonFragmentExternalSyntheticLambda34(@JvmField val fragment: BowlingComparisonFragment) : View.OnClickListener {
    // android.view.View.OnClickListener
    override fun onClick(view: View) {
        BowlingComparisonFragment.`$r8$lambda$Dw4K3I92tZz7b5c7mScrov24WCM`(this.fragment, view)
    }
}
