/*
 * This click listener forwards its activity and the clicked view to
 * EditSlotDetailsActivityKt.onContentsFirstClick.
 */
package com.norvirex.norvirex.groundbooking

import android.view.View

class EditSlotDetailsActivityKtExternalSyntheticLambda2(private val activity: EditSlotDetailsActivityKt) : View.OnClickListener {
    override fun onClick(view: View) {
        EditSlotDetailsActivityKt.onContentsFirstClick(this.activity, view)
    }
}
