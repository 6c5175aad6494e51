/*
 * This click listener holds a binding and an activity, and each click passes them in that order,
 * binding first, with the clicked view to EditSlotDetailsActivityKt.onContentsBindingSecondClick.
 */
package com.norvirex.norvirex.groundbooking

import android.view.View
import com.norvirex.norvirex.databinding.EditSlotDetailsPerDayListBinding

class EditSlotDetailsActivityKtExternalSyntheticLambda6(private val binding: EditSlotDetailsPerDayListBinding, private val activity: EditSlotDetailsActivityKt) : View.OnClickListener {
    override fun onClick(view: View) {
        EditSlotDetailsActivityKt.onContentsBindingSecondClick(this.binding, this.activity, view)
    }
}
