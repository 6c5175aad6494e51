/*
 * Bundles a chart configuration with its list of per-bowling-type rows, as Gson maps them from
 * graph_config and graph_data and as they travel in a Parcel. The config is written first and the
 * list second, and the parcel constructor reads them in that same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PerformanceAgainstBowlingTypeModel() : Parcelable {

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig = GraphConfig()

    @SerializedName("graph_data")
    @Expose
    var performanceAgainstBowlingTypeData: MutableList<PerformanceAgainstBowlingTypeData>? = ArrayList()

    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig
        // readList appends into the empty ArrayList made by the property initializer, which
        // already exists because this() runs before this body.
        parcel.readList(performanceAgainstBowlingTypeData as List<*>, PerformanceAgainstBowlingTypeData::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(graphConfig)
        parcel.writeList(performanceAgainstBowlingTypeData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PerformanceAgainstBowlingTypeModel> {
        override fun createFromParcel(parcel: Parcel): PerformanceAgainstBowlingTypeModel {
            return PerformanceAgainstBowlingTypeModel(parcel)
        }

        override fun newArray(size: Int): Array<PerformanceAgainstBowlingTypeModel?> {
            return arrayOfNulls(size)
        }
    }

}
