/*
 * Groups a header title with lists of insight videos and testimonials. Gson fills it from JSON,
 * and the lists are parcelled as typed lists through each element's CREATOR.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class CricInsightVideo() : Parcelable {

    /**
     * Gson accepts either header_title or title. It also accepts data or testimonials for the list
     * below.
     */
    @SerializedName(value = "header_title", alternate = ["title"])
    @Expose
    var headerTitle: String? = ""

    @SerializedName("videos")
    @Expose
    var videos: ArrayList<InsightVideos>? = arrayListOf()


    @SerializedName(value = "data", alternate = ["testimonials"])
    @Expose
    var testimonials: ArrayList<Testimonials>? = arrayListOf()

    constructor(parcel: Parcel) : this() {
        headerTitle = parcel.readString()
        // createTypedArrayList returns null when the list was written as null, so null lists
        // survive the round trip.
        videos = parcel.createTypedArrayList(InsightVideos.CREATOR)
        testimonials = parcel.createTypedArrayList(Testimonials.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerTitle)
        parcel.writeTypedList(videos)
        parcel.writeTypedList(testimonials)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CricInsightVideo> {
        override fun createFromParcel(parcel: Parcel): CricInsightVideo {
            return CricInsightVideo(parcel)
        }

        override fun newArray(size: Int): Array<CricInsightVideo?> {
            return arrayOfNulls(size)
        }
    }
}
