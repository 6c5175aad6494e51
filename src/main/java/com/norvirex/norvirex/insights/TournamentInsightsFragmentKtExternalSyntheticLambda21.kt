/*
 * Routes each click to a TournamentInsightsFragmentKt helper, passing the captured fragment object
 * and the clicked view.
 */
package com.norvirex.norvirex.insights

import android.view.View

class `TournamentInsightsFragmentKt$$ExternalSyntheticLambda21`(
    @JvmField val `f$0`: TournamentInsightsFragmentKt
) : View.OnClickListener {

    override fun onClick(view: View) {
        TournamentInsightsFragmentKt.`$r8$lambda$yZE8h0YY_cQY4aRfhPhSBJQUG4o`(`f$0`, view)
    }
}
