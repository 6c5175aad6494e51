/*
 * Holds one stream's details as decoded by Gson from the JSON keys named in @SerializedName, and
 * lets Android pass them between components as a Parcelable. The Parcel constructor reads fields
 * back in exactly the order writeToParcel writes them, so the two lists must change together.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StreamDetails() : Parcelable {

    @Expose
    @SerializedName("duration")
    var duration: String? = ""

    @Expose
    @SerializedName("streaming_url")
    var streamingUrl: String? = ""

    @Expose
    @SerializedName("stream_name")
    var streamName: String? = ""

    @Expose
    @SerializedName("status")
    var status: String? = ""

    /**
     * Unlike the other strings this starts as "0", and Gson leaves that in place when the JSON has
     * no stream_start_time key, because the class has a no-arg constructor.
     */
    @Expose
    @SerializedName("stream_start_time")
    var streamStartTime: String? = "0"

    @Expose
    @SerializedName("facebook_url")
    var facebookUrl: String? = ""

    @Expose
    @SerializedName("resolution")
    var resolution: String? = ""

    @Expose
    @SerializedName("is_official")
    var isOfficial = 0

    constructor(parcel: Parcel) : this() {
        duration = parcel.readString()
        streamingUrl = parcel.readString()
        streamName = parcel.readString()
        status = parcel.readString()
        streamStartTime = parcel.readString()
        // isOfficial is read here, between streamStartTime and facebookUrl, because writeToParcel
        // writes it at that same position and not in declaration order; readString gives back null
        // for any string that was written as null.
        isOfficial = parcel.readInt()
        facebookUrl = parcel.readString()
        resolution = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(duration)
        parcel.writeString(streamingUrl)
        parcel.writeString(streamName)
        parcel.writeString(status)
        parcel.writeString(streamStartTime)
        parcel.writeInt(isOfficial)
        parcel.writeString(facebookUrl)
        parcel.writeString(resolution)
    }

    companion object CREATOR : Parcelable.Creator<StreamDetails> {
        override fun createFromParcel(parcel: Parcel): StreamDetails {
            return StreamDetails(parcel)
        }

        override fun newArray(size: Int): Array<StreamDetails?> {
            return arrayOfNulls(size)
        }
    }

}
