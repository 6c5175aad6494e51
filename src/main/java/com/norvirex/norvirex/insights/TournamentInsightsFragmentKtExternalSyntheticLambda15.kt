/*
 * Sends each click to a TournamentInsightsFragmentKt helper together with the captured fragment
 * object and the view that was clicked.
 */
package com.norvirex.norvirex.insights

import android.view.View

class `TournamentInsightsFragmentKt$$ExternalSyntheticLambda15`(
    @JvmField val `f$0`: TournamentInsightsFragmentKt
) : View.OnClickListener {

    override fun onClick(view: View) {
        TournamentInsightsFragmentKt.`$r8$lambda$9eMW8AfUUNliuOkHq5jO6P0oI8o`(`f$0`, view)
    }
}
