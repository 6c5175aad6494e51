/*
 * Pairs a playing-role name with a list of sample CricketStarVideosModel items for Gson and Parcel
 * use. The role is written as a string and the samples as a typed list, then read back in the same
 * order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CricStarPlayingRole() : Parcelable {
    @SerializedName("role")
    @Expose
    var role: String? = null

    @SerializedName("sample_data")
    @Expose
    var sampleData: MutableList<CricketStarVideosModel>? = null

    constructor(parcel: Parcel) : this() {
        role = parcel.readString()
        // Rebuilt through CricketStarVideosModel.CREATOR. A list written as null reads back as
        // null.
        sampleData = parcel.createTypedArrayList(CricketStarVideosModel.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(role)
        parcel.writeTypedList(sampleData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CricStarPlayingRole> {
        override fun createFromParcel(parcel: Parcel): CricStarPlayingRole {
            return CricStarPlayingRole(parcel)
        }

        override fun newArray(size: Int): Array<CricStarPlayingRole?> {
            return arrayOfNulls(size)
        }
    }
}
