/*
 * Wraps a chart configuration and its list of OutTypeGraph rows for Gson parsing and Parcel
 * transfer. The JSON list is accepted under either "graph_data" or "data".
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OutTypeGraphData() : Parcelable {
    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig?=null

    @SerializedName(value = "graph_data",alternate = ["data"])
    @Expose
    var data: ArrayList<OutTypeGraph>? = ArrayList()

    constructor(parcel: Parcel) : this() {
        // Reads in the order writeToParcel writes, config first and then rows. readList appends
        // the rows into the empty ArrayList that the field initializer has already created.
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        data?.let { parcel.readList(it, OutTypeGraph::class.java.classLoader) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
        dest.writeList(data)
    }

    companion object CREATOR : Parcelable.Creator<OutTypeGraphData> {
        override fun createFromParcel(parcel: Parcel): OutTypeGraphData {
            return OutTypeGraphData(parcel)
        }

        override fun newArray(size: Int): Array<OutTypeGraphData?> {
            return arrayOfNulls(size)
        }
    }
}
