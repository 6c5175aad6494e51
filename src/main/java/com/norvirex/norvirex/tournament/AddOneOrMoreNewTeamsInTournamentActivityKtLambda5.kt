/*
 * Click listener that hands the clicked view, together with the activity it was built with, to
 * handleClick5.
 */
package com.norvirex.norvirex.tournament

import android.view.View

class AddOneOrMoreNewTeamsInTournamentActivityKtLambda5(private val activity: AddOneOrMoreNewTeamsInTournamentActivityKt) : View.OnClickListener {
    override fun onClick(view: View) {
        handleClick5(activity, view)
    }
}
