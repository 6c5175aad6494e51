package com.norvirex.norvirex.capture

import com.google.android.material.slider.LabelFormatter

// Relays slider label formatting to the activity's handler.
class `ChCamStreamingControllerActivityV1$$ExternalSyntheticLambda8` : LabelFormatter {

    override fun getFormattedValue(value: Float): String {
        // Captures no state, so the label depends on the value alone.
        return ChCamStreamingControllerActivityV1.`$r8$lambda$jyzjNT7Q2WDpyZEZXQRuK9nleGs`(value)
    }
}
