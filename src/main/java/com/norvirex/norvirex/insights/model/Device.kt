/*
 * A Gson-mapped record of a tracker id, device id and device info string, all nullable and
 * mutable, that can travel in a Parcel. writeValue and readValue tag each value with its type, so
 * null round-trips without separate flags. Read order must match the write order: tracker id,
 * device id, then device info.
 */
package com.norvirex.norvirex.insights.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Device() : Parcelable{

    @SerializedName("tracker_id")
    @Expose
    var trackerId: Int? = null

    @SerializedName("device_id")
    @Expose
    var deviceId: String? = null
        get

    @SerializedName("device_info")
    @Expose
    var deviceInfo: String? = null
        get

    companion object CREATOR : Parcelable.Creator<Device> {
        override fun createFromParcel(parcel: Parcel): Device {
            return Device(parcel)
        }

        override fun newArray(size: Int): Array<Device?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        // as? turns a null or mismatched value into null instead of throwing.
        trackerId = parcel.readValue(Int::class.java.classLoader) as? Int
        deviceId = parcel.readValue(String::class.java.classLoader) as? String
        deviceInfo = parcel.readValue(String::class.java.classLoader) as? String
    }

    /**
     * Order here must match the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeValue(trackerId)
            writeValue(deviceId)
            writeValue(deviceInfo)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
