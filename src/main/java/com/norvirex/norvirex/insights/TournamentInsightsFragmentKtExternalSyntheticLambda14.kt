/*
 * Routes each click to a TournamentInsightsFragmentKt helper, passing the captured fragment object
 * and the clicked view.
 */
package com.norvirex.norvirex.insights

import android.view.View

class `TournamentInsightsFragmentKt$$ExternalSyntheticLambda14`(
    @JvmField val `f$0`: TournamentInsightsFragmentKt
) : View.OnClickListener {

    override fun onClick(view: View) {
        TournamentInsightsFragmentKt.`$r8$lambda$aA1muzN_9tkN4u_csvTty8VyGDM`(`f$0`, view)
    }
}
