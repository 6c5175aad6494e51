/*
 * Runnable bound to a single activity; each run hands that activity to its own static handler in
 * ChCamStreamingControllerActivityV1.
 */
package com.norvirex.norvirex.capture

// Relays to the activity's handler.
class `ChCamStreamingControllerActivityV1$$ExternalSyntheticLambda1`(
    val activity: ChCamStreamingControllerActivityV1
) : Runnable {

    override fun run() {
        ChCamStreamingControllerActivityV1.`$r8$lambda$7oOEALLa2Mwkph9N9hKYdogP_KE`(activity)
    }
}
