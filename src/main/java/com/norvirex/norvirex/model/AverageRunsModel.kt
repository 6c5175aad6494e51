/*
 * Holds a graph configuration and a list of per-team graph points, filled by Gson from the
 * graph_config and graph_data keys and passed between Android components as a Parcelable.
 * writeToParcel and the parcel constructor must use the same order, config first and then the
 * list, because a Parcel is read back strictly in the order it was written.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AverageRunsModel() : Parcelable {
    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    @SerializedName("graph_data")
    @Expose
    var graphData: MutableList<TeamRunsGivenGraph>? = null

    constructor(parcel: Parcel) : this() {
        // graphConfig may have been written as null, so the cast accepts
        // null.
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        // readList fills an existing list, so one has to be there first
        graphData = mutableListOf()
        parcel.readList(graphData!!, TeamRunsGivenGraph::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(graphConfig)
        parcel.writeList(graphData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AverageRunsModel> = object : Parcelable.Creator<AverageRunsModel> {
            override fun createFromParcel(parcel: Parcel): AverageRunsModel {
                return AverageRunsModel(parcel)
            }

            override fun newArray(size: Int): Array<AverageRunsModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
