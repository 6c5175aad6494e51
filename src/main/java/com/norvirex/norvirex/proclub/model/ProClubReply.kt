/*
 * Holds one page of Pro Club replies, taken from the "data" and "page" JSON keys, and carries it
 * in a Parcel.
 */
package com.norvirex.norvirex.proclub.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.api.response.Page
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProClubReply() : Parcelable {

    @SerializedName("data")
    @Expose
    var replies: ArrayList<ProClubComment>? = ArrayList()

    @SerializedName("page")
    @Expose
   var page: Page?= null


    /**
     * Reads page, then replies, the same order writeToParcel writes them. readList appends into
     * the list the initializer created, so the !! holds.
     */
    constructor(parcel: Parcel) : this() {

        page = parcel.readValue(Page::class.java.classLoader) as Page?
        parcel.readList(replies!!, ProClubComment::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(page)
        dest.writeList(replies)
    }

    /**
     * Named CREATOR so Android uses it as the Parcelable factory.
     */
    companion object CREATOR : Parcelable.Creator<ProClubReply> {
        override fun createFromParcel(parcel: Parcel): ProClubReply {
            return ProClubReply(parcel)
        }

        override fun newArray(size: Int): Array<ProClubReply?> {
            return arrayOfNulls(size)
        }
    }
}
