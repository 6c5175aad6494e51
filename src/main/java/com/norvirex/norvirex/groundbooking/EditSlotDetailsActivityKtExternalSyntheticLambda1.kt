/*
 * This click listener is bound to one activity and one SlotData, and each click forwards both,
 * plus the clicked view, to EditSlotDetailsActivityKt.onSlotClick.
 */
package com.norvirex.norvirex.groundbooking

import android.view.View
import com.norvirex.norvirex.model.SlotData

class EditSlotDetailsActivityKtExternalSyntheticLambda1(private val activity: EditSlotDetailsActivityKt, private val slotData: SlotData) : View.OnClickListener {
    override fun onClick(view: View) {
        EditSlotDetailsActivityKt.onSlotClick(this.activity, this.slotData, view)
    }
}
