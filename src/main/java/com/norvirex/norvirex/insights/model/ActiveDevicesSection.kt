/*
 * Holds a titled list of devices and a note, read by Gson through the exposed serialized names and
 * passed between Android components as a Parcelable. The parcel is read back by position, so the
 * Parcel constructor must read title, note and then the list in the same order that writeToParcel
 * writes them.
 */
package com.norvirex.norvirex.insights.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ActiveDevicesSection() : Parcelable {
    @Expose
    @SerializedName("devices")
    var devices: MutableList<Device>? = mutableListOf()
    @Expose
    @SerializedName("title")
    var title: String? = null
    @Expose
    @SerializedName("device_note")
    var deviceNote: String? = null

    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        deviceNote = parcel.readValue(String::class.java.classLoader) as String?
        devices?.let {
            parcel.readList(devices, Device::class.java.classLoader)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeValue(title)
            writeValue(deviceNote)
            writeList(devices)
        }
    }

    companion object CREATOR : Parcelable.Creator<ActiveDevicesSection> {
        override fun createFromParcel(parcel: Parcel): ActiveDevicesSection {
            return ActiveDevicesSection(parcel)
        }

        override fun newArray(size: Int): Array<ActiveDevicesSection?> {
            return arrayOfNulls(size)
        }
    }
}
