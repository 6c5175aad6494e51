/*
 * Relays focus changes to
 * RegisterGroundActivityKt.handleEtTournamentLocationFocusChange_$lambda$0, passing the stored
 * activity with the view and its new focus state.
 */
package com.norvirex.norvirex.booking

import android.view.View

/** Forwards focus changes to [RegisterGroundActivityKt]. */
class RegisterGroundActivityLambda1(
    val activity: RegisterGroundActivityKt
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        RegisterGroundActivityKt.`handleEtTournamentLocationFocusChange_$lambda$0`(activity, view, hasFocus)
    }
}
