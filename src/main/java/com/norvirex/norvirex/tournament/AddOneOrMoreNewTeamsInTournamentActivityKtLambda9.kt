/*
 * Runnable that holds the screen's view binding and activity and, whether run at once or after
 * being posted, calls handleRun9 with both.
 */
package com.norvirex.norvirex.tournament

import com.norvirex.norvirex.databinding.ActivityAddOneOrMoreNewTeamBinding

class AddOneOrMoreNewTeamsInTournamentActivityKtLambda9(private val binding: ActivityAddOneOrMoreNewTeamBinding,
        private val activity: AddOneOrMoreNewTeamsInTournamentActivityKt) : Runnable {
    override fun run() {
        handleRun9(binding, activity)
    }
}
