/*
 * Groups head-to-head results with phases-of-play figures for one chart, as Gson maps them from
 * head_to_head and phases_of_play and as they cross a Parcel. The list is written before the
 * phases object, and the parcel constructor reads them back in that order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PhaseOfPlayGraphData() : Parcelable {

    @SerializedName("head_to_head")
    @Expose
    var pastMatchHeadToHead: MutableList<PastMatchHeadToHead>? = ArrayList()
    @SerializedName("phases_of_play")
    @Expose
    var phasesOfPlayData: YearlyInningsModelDataOne? = null

    constructor(parcel: Parcel) : this() {
        // The !! holds here because the property initializer has already set an empty ArrayList,
        // which readList fills with the parcelled entries.
        parcel.readList(pastMatchHeadToHead!!, PastMatchHeadToHead::class.java.classLoader)
        phasesOfPlayData = parcel.readValue(YearlyInningsModelDataOne::class.java.classLoader) as YearlyInningsModelDataOne?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(pastMatchHeadToHead)
        parcel.writeValue(phasesOfPlayData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhaseOfPlayGraphData> {
        override fun createFromParcel(parcel: Parcel): PhaseOfPlayGraphData {
            return PhaseOfPlayGraphData(parcel)
        }

        override fun newArray(size: Int): Array<PhaseOfPlayGraphData?> {
            return arrayOfNulls(size)
        }
    }

}
