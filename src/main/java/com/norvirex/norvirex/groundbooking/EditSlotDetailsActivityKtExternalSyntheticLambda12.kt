/*
 * This ShowcaseListener holds an activity and a target view, and each onViewClick passes both,
 * plus the clicked id and view, to EditSlotDetailsActivityKt.onReopenTooltipClick.
 */
package com.norvirex.norvirex.groundbooking

import android.view.View
import com.norvirex.android.showcase.ShowcaseListener

class EditSlotDetailsActivityKtExternalSyntheticLambda12(private val activity: EditSlotDetailsActivityKt, private val targetView: View) : ShowcaseListener {
    override fun onViewClick(id: Int, view: View) {
        EditSlotDetailsActivityKt.onReopenTooltipClick(this.activity, this.targetView, id, view)
    }
}
