/*
 * This focus listener holds an activity and an EditSlotDetailsPerDayListBinding, and each focus
 * change passes both, with the view and its new focus state, to
 * EditSlotDetailsActivityKt.onContentsFocusChange.
 */
package com.norvirex.norvirex.groundbooking

import android.view.View
import com.norvirex.norvirex.databinding.EditSlotDetailsPerDayListBinding

class EditSlotDetailsActivityKtExternalSyntheticLambda4(private val activity: EditSlotDetailsActivityKt, private val binding: EditSlotDetailsPerDayListBinding) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        EditSlotDetailsActivityKt.onContentsFocusChange(this.activity, this.binding, view, hasFocus)
    }
}
