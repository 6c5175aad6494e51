/*
 * Forwards every click to TournamentSettingsActivityKt.handleTournamentClick2 with the held screen
 * and the clicked view.
 */
package com.norvirex.norvirex.scorecard

class TournamentSettingsClickListener2(private val screen: TournamentSettingsActivityKt) : android.view.View.OnClickListener {
    public override fun onClick(view: android.view.View?) {
        TournamentSettingsActivityKt.handleTournamentClick2(screen, view)
    }
}
