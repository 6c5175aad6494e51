/*
 * Wraps a list of Gamification entries and the graph configuration that goes with them, read by
 * Gson and passed along as a Parcelable.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BadgesData() : Parcelable {

    /**
     * Gson reads the list from either graph_data or data, and writes it back under graph_data.
     */
    @SerializedName(value = "graph_data", alternate = arrayOf("data"))
    @Expose
    var data: MutableList<Gamification>? = null

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null


    constructor(parcel: Parcel) : this() {
        // readList fills an existing list, so one has to be there first
        data = mutableListOf()
        parcel.readList(data!!, Gamification::class.java.classLoader)
        // graphConfig may have been written as null, so the cast accepts null.
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
    }

    /**
     * The list goes first and the config second, the reverse of AverageRunsModel, so the parcel
     * constructor reads them in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(data)
        parcel.writeValue(graphConfig)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BadgesData> {
        override fun createFromParcel(parcel: Parcel): BadgesData {
            return BadgesData(parcel)
        }

        override fun newArray(size: Int): Array<BadgesData?> {
            return arrayOfNulls(size)
        }
    }
}
