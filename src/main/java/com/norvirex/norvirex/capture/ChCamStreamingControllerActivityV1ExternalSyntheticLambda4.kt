/*
 * View click listener that carries one activity and forwards it, together with the clicked view,
 * to a static handler.
 */
package com.norvirex.norvirex.capture

import android.view.View

// Relays the click to the activity's handler.
class `ChCamStreamingControllerActivityV1$$ExternalSyntheticLambda4`(
    val activity: ChCamStreamingControllerActivityV1
) : View.OnClickListener {

    override fun onClick(view: View) {
        ChCamStreamingControllerActivityV1.`$r8$lambda$IqgKfj2AYGbfLGuOOm4_klVnCiY`(activity, view)
    }
}
