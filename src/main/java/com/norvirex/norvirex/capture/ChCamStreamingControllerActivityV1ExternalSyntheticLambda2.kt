/*
 * View click listener bound to one activity; each click passes the activity and the tapped view to
 * a static handler.
 */
package com.norvirex.norvirex.capture

import android.view.View

// Relays the click to the activity's handler.
class `ChCamStreamingControllerActivityV1$$ExternalSyntheticLambda2`(
    val activity: ChCamStreamingControllerActivityV1
) : View.OnClickListener {

    override fun onClick(view: View) {
        ChCamStreamingControllerActivityV1.`$r8$lambda$rLpskjJ1TLEfjF0NWmAGHGXDvTg`(activity, view)
    }
}
