/*
 * Groups one capture device's identifiers with the list of users who operate it, as Gson fills
 * them from JSON.
 */
package com.norvirex.norvirex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class CaptureDeviceOperators {

    @SerializedName("device_id")
    @Expose
    var productDeviceId: String? = null

    @SerializedName("device_name")
    @Expose
    var deviceName: String? = null

    @SerializedName("capture_device_id")
    @Expose
    var captureDeviceId: String? = null

    /**
     * Unlike CaptureDevice, owner_id is read into an Int here.
     */
    @SerializedName("owner_id")
    @Expose
    var ownerId: Int? = null

    @SerializedName("operators")
    @Expose
    var operators: ArrayList<CaptureOperatorsModel>? = null

}
