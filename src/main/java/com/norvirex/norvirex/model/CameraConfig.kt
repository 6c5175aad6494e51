/*
 * Wraps a single optional password string from JSON and parcels it as one string value.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CameraConfig(
    @SerializedName("password")
    @Expose
    var password: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(password)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CameraConfig> = Creator()
    }

    class Creator : Parcelable.Creator<CameraConfig> {
        override fun createFromParcel(parcel: Parcel): CameraConfig {
            // readString returns null when null was written, so an absent password stays null
            // after the round trip.
            return CameraConfig(parcel.readString())
        }

        override fun newArray(size: Int): Array<CameraConfig?> {
            return arrayOfNulls(size)
        }
    }
}
