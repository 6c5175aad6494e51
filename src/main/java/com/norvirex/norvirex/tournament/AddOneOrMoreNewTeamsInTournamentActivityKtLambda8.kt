/*
 * Focus listener that reports each focus gain or loss of a view, with the activity, to
 * handleFocus8.
 */
package com.norvirex.norvirex.tournament

import android.view.View

class AddOneOrMoreNewTeamsInTournamentActivityKtLambda8(private val activity: AddOneOrMoreNewTeamsInTournamentActivityKt) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        handleFocus8(activity, view, hasFocus)
    }
}
