package com.norvirex.norvirex.capture

import android.content.DialogInterface

// Relays the dialog click to the activity's handler.
class `ChCamStreamingControllerActivityV1$$ExternalSyntheticLambda11` : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        // Captures nothing; the handler gets only the dialog and pressed button index.
        ChCamStreamingControllerActivityV1.`$r8$lambda$KJFkHIXhtt44oLVT1vgQ_3pVL_E`(dialogInterface, i)
    }
}
