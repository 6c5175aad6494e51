/*
 * Pairs a chart configuration with one PlayerTypeOfWicketGraph object taken from the JSON "data"
 * key. Both are carried through a Parcel as two values, written and read back in the same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OutTypesGraphData() : Parcelable {
    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? =null

    @SerializedName("data")
    @Expose
    var data: PlayerTypeOfWicketGraph?=null

    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        data = parcel.readValue(PlayerTypeOfWicketGraph::class.java.classLoader) as PlayerTypeOfWicketGraph?
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
        dest.writeValue(data)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OutTypesGraphData> {
            override fun createFromParcel(parcel: Parcel): OutTypesGraphData {
                return OutTypesGraphData(parcel)
            }

            override fun newArray(size: Int): Array<OutTypesGraphData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
