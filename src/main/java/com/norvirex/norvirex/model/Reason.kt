/*
 * Carries one reason entry mapped to JSON keys through Gson annotations and passed between
 * components as a Parcelable. Each property initializer reads from the parcel in declaration
 * order, so that order must match writeToParcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Reason(parcel: Parcel) : Parcelable {
    @SerializedName("title")
    @Expose
    var title: String? = parcel.readString()
    @SerializedName("value")
    @Expose
    var value: Int? = parcel.readValue(Int::class.java.classLoader) as? Int
    @SerializedName("video_id")
    @Expose
    var videoId: String? = parcel.readString()
    @SerializedName("button_text")
    @Expose
    var buttonText: String? = parcel.readString()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Unlike the strings, value goes through writeValue, so a null Int survives the round trip
        // and is cast back with as?.
        parcel.writeValue(value)
        parcel.writeString(videoId)
        parcel.writeString(buttonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Reason> {
        override fun createFromParcel(parcel: Parcel): Reason {
            return Reason(parcel)
        }

        override fun newArray(size: Int): Array<Reason?> {
            return arrayOfNulls(size)
        }
    }
}
