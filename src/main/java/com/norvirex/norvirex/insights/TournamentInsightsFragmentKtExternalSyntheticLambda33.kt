/*
 * Sends each click to a TournamentInsightsFragmentKt helper together with the captured fragment
 * object and the view that was clicked.
 */
package com.norvirex.norvirex.insights

import android.view.View

class `TournamentInsightsFragmentKt$$ExternalSyntheticLambda33`(
    @JvmField val `f$0`: TournamentInsightsFragmentKt
) : View.OnClickListener {

    override fun onClick(view: View) {
        TournamentInsightsFragmentKt.`$r8$lambda$4G2qIFKqWAx5U6Eok9bdwxSPzlc`(`f$0`, view)
    }
}
