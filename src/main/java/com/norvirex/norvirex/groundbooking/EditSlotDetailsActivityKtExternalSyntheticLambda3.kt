/*
 * This click listener forwards its activity and the clicked view to
 * EditSlotDetailsActivityKt.onContentsSecondClick.
 */
package com.norvirex.norvirex.groundbooking

import android.view.View

class EditSlotDetailsActivityKtExternalSyntheticLambda3(private val activity: EditSlotDetailsActivityKt) : View.OnClickListener {
    override fun onClick(view: View) {
        EditSlotDetailsActivityKt.onContentsSecondClick(this.activity, view)
    }
}
