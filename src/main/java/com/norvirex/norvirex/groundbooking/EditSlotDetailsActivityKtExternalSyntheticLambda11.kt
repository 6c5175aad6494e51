/*
 * When run, this Runnable calls EditSlotDetailsActivityKt.onUpdateSecondPost with the activity it
 * holds.
 */
package com.norvirex.norvirex.groundbooking

class EditSlotDetailsActivityKtExternalSyntheticLambda11(private val activity: EditSlotDetailsActivityKt) : Runnable {
    override fun run() {
        EditSlotDetailsActivityKt.onUpdateSecondPost(this.activity)
    }
}
