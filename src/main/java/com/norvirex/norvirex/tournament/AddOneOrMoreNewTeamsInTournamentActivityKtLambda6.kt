/*
 * Click listener that hands the clicked view, together with the activity it was built with, to
 * handleClick6.
 */
package com.norvirex.norvirex.tournament

import android.view.View

class AddOneOrMoreNewTeamsInTournamentActivityKtLambda6(private val activity: AddOneOrMoreNewTeamsInTournamentActivityKt) : View.OnClickListener {
    override fun onClick(view: View) {
        handleClick6(activity, view)
    }
}
