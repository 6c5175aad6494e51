/*
 * Click listener bound to one Team: each instance keeps the team it was built for and passes it,
 * with the activity and view, to handleClick10.
 */
package com.norvirex.norvirex.tournament

import android.view.View
import com.norvirex.norvirex.model.Team

class AddOneOrMoreNewTeamsInTournamentActivityKtLambda10(private val activity: AddOneOrMoreNewTeamsInTournamentActivityKt,
        private val team: Team) : View.OnClickListener {
    override fun onClick(view: View) {
        handleClick10(activity, team, view)
    }
}
