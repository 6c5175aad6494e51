/*
 * Pairs a GraphConfig with a list of OutBetweenGraph points; Gson fills them from "graph_config"
 * and "graph_data", and the parcel carries the config first, then the list.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OutBetweenGraphData() : Parcelable {

    @Expose
    @SerializedName("graph_config")
    var graphConfig: GraphConfig? = null

    @Expose
    @SerializedName("graph_data")
    var data: List<OutBetweenGraph>? = ArrayList<OutBetweenGraph>()

    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        data?.let { parcel.readList(it as MutableList<*>, OutBetweenGraph::class.java.classLoader) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
        // The order must match the constructor: graphConfig first, then the list.
        dest.writeList(data)
    }

    companion object CREATOR : Parcelable.Creator<OutBetweenGraphData> {
        override fun createFromParcel(parcel: Parcel): OutBetweenGraphData {
            return OutBetweenGraphData(parcel)
        }

        override fun newArray(size: Int): Array<OutBetweenGraphData?> {
            return arrayOfNulls(size)
        }
    }


}
