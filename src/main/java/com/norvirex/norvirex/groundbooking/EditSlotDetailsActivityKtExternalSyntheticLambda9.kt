/*
 * This click listener forwards its activity and the clicked view to
 * EditSlotDetailsActivityKt.onConflictSnackBarSecondClick.
 */
package com.norvirex.norvirex.groundbooking

import android.view.View

class EditSlotDetailsActivityKtExternalSyntheticLambda9(private val activity: EditSlotDetailsActivityKt) : View.OnClickListener {
    override fun onClick(view: View) {
        EditSlotDetailsActivityKt.onConflictSnackBarSecondClick(this.activity, view)
    }
}
