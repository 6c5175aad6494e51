/*
 * Click listener that hands the clicked view, together with the activity it was built with, to
 * handleClick0.
 */
package com.norvirex.norvirex.tournament

import android.view.View

class AddOneOrMoreNewTeamsInTournamentActivityKtLambda0(private val activity: AddOneOrMoreNewTeamsInTournamentActivityKt) : View.OnClickListener {
    override fun onClick(view: View) {
        handleClick0(activity, view)
    }
}
