/*
 * Holds a video id, thumbnail URL and name that Gson parses from JSON. It can be passed between
 * components as a Parcelable, with writeToParcel and the Parcel constructor using the same field
 * order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class YoutubeVideoModel() : Parcelable {
    @SerializedName("video_id")
    @Expose
    var videoId: String? = null

    /**
     * Gson fills thumbUrl from the JSON key "media"; the property name plays no part in that
     * mapping.
     */
    @SerializedName("media")
    @Expose
    var thumbUrl: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    /**
     * readString and writeString both carry null, so the null defaults survive the trip. The reads
     * must stay in the order videoId, thumbUrl, name to match writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        videoId = parcel.readString()
        thumbUrl = parcel.readString()
        name = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoId)
        parcel.writeString(thumbUrl)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoutubeVideoModel> {
        override fun createFromParcel(parcel: Parcel): YoutubeVideoModel {
            return YoutubeVideoModel(parcel)
        }

        override fun newArray(size: Int): Array<YoutubeVideoModel?> {
            return arrayOfNulls(size)
        }
    }
}
