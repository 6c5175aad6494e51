/*
 * Pairs a chart configuration with a list of batting-against rows, parsed by Gson and parcelled as
 * a unit. The constructor reads graphConfig and then the list, mirroring the order in
 * writeToParcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BattingPerformanceAgainstModel() : Parcelable {
    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = GraphConfig()

    @SerializedName("graph_data")
    @Expose
    var graphData: MutableList<BattingPerformanceAgainstData>? =
        ArrayList()

    /**
     * readList appends the parcelled rows into the empty ArrayList the field initializer has
     * already created, so no separate list is allocated here.
     */
    constructor(parcel: Parcel) : this() {
        graphConfig =
            parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        parcel.readList(graphData as List<*>, BattingPerformanceAgainstData::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
        dest.writeList(graphData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BattingPerformanceAgainstModel> {
        override fun createFromParcel(parcel: Parcel): BattingPerformanceAgainstModel {
            return BattingPerformanceAgainstModel(parcel)
        }

        override fun newArray(size: Int): Array<BattingPerformanceAgainstModel?> {
            return arrayOfNulls(size)
        }
    }
}
