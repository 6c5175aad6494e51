/*
 * Routes each click to a TournamentInsightsFragmentKt helper, passing the captured fragment object
 * and the clicked view.
 */
package com.norvirex.norvirex.insights

import android.view.View

class `TournamentInsightsFragmentKt$$ExternalSyntheticLambda10`(
    @JvmField val `f$0`: TournamentInsightsFragmentKt
) : View.OnClickListener {

    override fun onClick(view: View) {
        TournamentInsightsFragmentKt.`$r8$lambda$F0oZQGo3czMxf45_L0QTpmCp6QE`(`f$0`, view)
    }
}
