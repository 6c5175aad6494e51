/*
 * Dialog click listener that holds only a shared Ref.IntRef, not the activity, and forwards it
 * with the dialog and clicked index to a static handler.
 */
package com.norvirex.norvirex.capture

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

// Relays the dialog click to the activity's handler.
class `ChCamStreamingControllerActivityV1$$ExternalSyntheticLambda9`(
    val intRef: Ref.IntRef
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        ChCamStreamingControllerActivityV1.`$r8$lambda$xEQhY_9KRvKvSf_FjxXk0cQCymY`(intRef, dialogInterface, i)
    }
}
