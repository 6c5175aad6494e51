/*
 * When run, this Runnable calls EditSlotDetailsActivityKt.onUpdateFirstPost with the activity it
 * holds.
 */
package com.norvirex.norvirex.groundbooking

class EditSlotDetailsActivityKtExternalSyntheticLambda0(private val activity: EditSlotDetailsActivityKt) : Runnable {
    override fun run() {
        EditSlotDetailsActivityKt.onUpdateFirstPost(this.activity)
    }
}
