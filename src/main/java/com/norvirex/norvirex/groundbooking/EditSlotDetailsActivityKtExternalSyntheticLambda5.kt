/*
 * This click listener holds an activity and an EditSlotDetailsPerDayListBinding, and each click
 * passes both, with the clicked view, to EditSlotDetailsActivityKt.onContentsBindingClick.
 */
package com.norvirex.norvirex.groundbooking

import android.view.View
import com.norvirex.norvirex.databinding.EditSlotDetailsPerDayListBinding

class EditSlotDetailsActivityKtExternalSyntheticLambda5(private val activity: EditSlotDetailsActivityKt, private val binding: EditSlotDetailsPerDayListBinding) : View.OnClickListener {
    override fun onClick(view: View) {
        EditSlotDetailsActivityKt.onContentsBindingClick(this.activity, this.binding, view)
    }
}
