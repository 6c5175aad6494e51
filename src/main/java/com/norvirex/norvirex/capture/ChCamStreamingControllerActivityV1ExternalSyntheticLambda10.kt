/*
 * Dialog click listener that carries the activity, a list and a mutable Ref.IntRef, and passes all
 * three with the dialog and clicked index to one static handler.
 */
package com.norvirex.norvirex.capture

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

// Relays the dialog click to the activity's handler.
class `ChCamStreamingControllerActivityV1$$ExternalSyntheticLambda10`(
    val activity: ChCamStreamingControllerActivityV1,
    val arrayList: ArrayList<*>,
    val intRef: Ref.IntRef
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        // The IntRef is shared by reference, so any change the handler makes to it is seen by
        // whoever built this listener.
        ChCamStreamingControllerActivityV1.`$r8$lambda$OV3G7MId2pAj_uO2ipTMxCEZ4lc`(activity, arrayList, intRef, dialogInterface, i)
    }
}
