/*
 * Click listener for a view shown with a dialog; it passes that dialog, the activity and the
 * clicked view to handleDialogClick14.
 */
package com.norvirex.norvirex.tournament

import android.app.Dialog
import android.view.View

class AddOneOrMoreNewTeamsInTournamentActivityKtLambda14(private val dialog: Dialog,
        private val activity: AddOneOrMoreNewTeamsInTournamentActivityKt) : View.OnClickListener {
    override fun onClick(view: View) {
        handleDialogClick14(dialog, activity, view)
    }
}
