/*
 * Sends each click to a TournamentInsightsFragmentKt helper together with the captured fragment
 * object and the view that was clicked.
 */
package com.norvirex.norvirex.insights

import android.view.View

class `TournamentInsightsFragmentKt$$ExternalSyntheticLambda2`(
    @JvmField val `f$0`: TournamentInsightsFragmentKt
) : View.OnClickListener {

    override fun onClick(view: View) {
        TournamentInsightsFragmentKt.`$r8$lambda$tP_fbi1VO7Qb5LtD08kH8Dv6ulA`(`f$0`, view)
    }
}
