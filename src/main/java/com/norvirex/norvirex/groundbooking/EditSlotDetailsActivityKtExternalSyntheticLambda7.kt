/*
 * This click listener forwards its activity and the clicked view to
 * EditSlotDetailsActivityKt.onContentsThirdClick.
 */
package com.norvirex.norvirex.groundbooking

import android.view.View

class EditSlotDetailsActivityKtExternalSyntheticLambda7(private val activity: EditSlotDetailsActivityKt) : View.OnClickListener {
    override fun onClick(view: View) {
        EditSlotDetailsActivityKt.onContentsThirdClick(this.activity, view)
    }
}
