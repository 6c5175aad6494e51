/*
 * View click listener holding one activity; clicks hand the activity and the tapped view to a
 * static handler.
 */
package com.norvirex.norvirex.capture

import android.view.View

// Relays the click to the activity's handler.
class `ChCamStreamingControllerActivityV1$$ExternalSyntheticLambda6`(
    val activity: ChCamStreamingControllerActivityV1
) : View.OnClickListener {

    override fun onClick(view: View) {
        ChCamStreamingControllerActivityV1.`$r8$lambda$p_j4ZkGVu_cp1kFnosiazr1YKOs`(activity, view)
    }
}
