/*
 * Material Slider change listener bound to one activity; every change goes to a static handler
 * with the slider, new value and fromUser flag passed through unchanged.
 */
package com.norvirex.norvirex.capture

import com.google.android.material.slider.Slider

// Relays slider changes to the activity's handler.
class `ChCamStreamingControllerActivityV1$$ExternalSyntheticLambda12`(
    val activity: ChCamStreamingControllerActivityV1
) : Slider.OnChangeListener {

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        ChCamStreamingControllerActivityV1.`$r8$lambda$BYfCXnIE0MKIJSAG7PTHgEH0uDY`(activity, slider, value, fromUser)
    }
}
