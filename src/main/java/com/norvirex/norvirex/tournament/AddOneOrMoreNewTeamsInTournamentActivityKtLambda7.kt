/*
 * Click listener that hands the clicked view, together with the activity it was built with, to
 * handleClick7.
 */
package com.norvirex.norvirex.tournament

import android.view.View

class AddOneOrMoreNewTeamsInTournamentActivityKtLambda7(private val activity: AddOneOrMoreNewTeamsInTournamentActivityKt) : View.OnClickListener {
    override fun onClick(view: View) {
        handleClick7(activity, view)
    }
}
