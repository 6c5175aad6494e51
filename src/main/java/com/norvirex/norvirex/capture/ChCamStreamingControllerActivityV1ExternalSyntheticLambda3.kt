/*
 * Click listener holding the activity; every click forwards the activity and clicked view to its
 * own static handler.
 */
package com.norvirex.norvirex.capture

import android.view.View

// Relays the click to the activity's handler.
class `ChCamStreamingControllerActivityV1$$ExternalSyntheticLambda3`(
    val activity: ChCamStreamingControllerActivityV1
) : View.OnClickListener {

    override fun onClick(view: View) {
        ChCamStreamingControllerActivityV1.`$r8$lambda$mWZp_Ol2SZf7piL9fC7_fv2Sxl8`(activity, view)
    }
}
