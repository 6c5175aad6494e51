/*
 * Forwards every click to TournamentSettingsActivityKt.handleTournamentClick10 with the held
 * screen and the clicked view.
 */
package com.norvirex.norvirex.scorecard

class TournamentSettingsClickListener10(private val screen: TournamentSettingsActivityKt) : android.view.View.OnClickListener {
    public override fun onClick(view: android.view.View?) {
        TournamentSettingsActivityKt.handleTournamentClick10(screen, view)
    }
}
