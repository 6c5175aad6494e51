package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FieldingComparison : Parcelable {

    @SerializedName("matches")
    @Expose
    var matches: Matches? = null
    @SerializedName("out_types_graph")
    @Expose
    var outTypeGraphData: OutTypeGraphData? = null
    @SerializedName("badges_data")
    @Expose
    var badgesData: BadgesData? = null

    constructor() {}

    /**
     * Reads must follow the order used in writeToParcel: matches first, then graph data, then badges.
     */
    constructor(`in`: Parcel) {
        matches = `in`.readValue(Matches::class.java.classLoader) as Matches?
        outTypeGraphData = `in`.readValue(OutTypeGraphData::class.java.classLoader) as OutTypeGraphData?
        badgesData = `in`.readValue(BadgesData::class.java.classLoader) as BadgesData?
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * These three fields go into the parcel, in this fixed order, which the Parcel constructor
     * reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(matches)
        dest.writeValue(outTypeGraphData)
        dest.writeValue(badgesData)
    }

    companion object {
        /**
         * Android looks up this creator to rebuild instances from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FieldingComparison> = object : Parcelable.Creator<FieldingComparison> {
            override fun createFromParcel(`in`: Parcel): FieldingComparison {
                return FieldingComparison(`in`)
            }

            override fun newArray(size: Int): Array<FieldingComparison?> {
                return arrayOfNulls(size)
            }

        }
    }
}
