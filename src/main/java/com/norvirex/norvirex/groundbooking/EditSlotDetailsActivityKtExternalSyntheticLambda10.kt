/*
 * This click listener forwards its activity and the clicked view to
 * EditSlotDetailsActivityKt.onConflictSnackBarClick.
 */
package com.norvirex.norvirex.groundbooking

import android.view.View

class EditSlotDetailsActivityKtExternalSyntheticLambda10(private val activity: EditSlotDetailsActivityKt) : View.OnClickListener {
    override fun onClick(view: View) {
        EditSlotDetailsActivityKt.onConflictSnackBarClick(this.activity, view)
    }
}
