/*
 * Click listener bound to the activity; on each click it passes the activity and the view to a
 * static handler.
 */
package com.norvirex.norvirex.capture

import android.view.View

// Relays the click to the activity's handler.
class `ChCamStreamingControllerActivityV1$$ExternalSyntheticLambda5`(
    val activity: ChCamStreamingControllerActivityV1
) : View.OnClickListener {

    override fun onClick(view: View) {
        ChCamStreamingControllerActivityV1.`$r8$lambda$fDIpzO73yoMMaLuh3Q6tVKY9_QE`(activity, view)
    }
}
