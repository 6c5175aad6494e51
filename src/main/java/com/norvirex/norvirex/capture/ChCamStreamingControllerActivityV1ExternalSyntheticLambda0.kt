/*
 * Runnable holding one activity reference; run() passes that activity to a static method of
 * ChCamStreamingControllerActivityV1.
 */
package com.norvirex.norvirex.capture

// Relays to the activity's handler.
class `ChCamStreamingControllerActivityV1$$ExternalSyntheticLambda0`(
    val activity: ChCamStreamingControllerActivityV1
) : Runnable {

    override fun run() {
        ChCamStreamingControllerActivityV1.`$r8$lambda$mh9_8V_MugypUwo3D3VudzQL7WQ`(activity)
    }
}
