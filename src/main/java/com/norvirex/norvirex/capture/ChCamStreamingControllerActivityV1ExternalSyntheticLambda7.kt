/*
 * Click listener carrying the activity; each click forwards that activity and the clicked view to
 * a static handler.
 */
package com.norvirex.norvirex.capture

import android.view.View

// Relays the click to the activity's handler.
class `ChCamStreamingControllerActivityV1$$ExternalSyntheticLambda7`(
    val activity: ChCamStreamingControllerActivityV1
) : View.OnClickListener {

    override fun onClick(view: View) {
        ChCamStreamingControllerActivityV1.`$r8$lambda$h0IhcxIJr2hQSAymn1nQBiKeMzQ`(activity, view)
    }
}
