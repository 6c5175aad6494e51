/*
 * Routes each click to a TournamentInsightsFragmentKt helper, passing the captured fragment object
 * and the clicked view.
 */
package com.norvirex.norvirex.insights

import android.view.View

class `TournamentInsightsFragmentKt$$ExternalSyntheticLambda28`(
    @JvmField val `f$0`: TournamentInsightsFragmentKt
) : View.OnClickListener {

    override fun onClick(view: View) {
        TournamentInsightsFragmentKt.`$r8$lambda$2paxmrC7pyQzaKcG9XAlqp4Twxo`(`f$0`, view)
    }
}
