/*
 * Carries only a chart configuration taken from the graph_config JSON key, and makes it Parcelable
 * by writing and reading that single value.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PerformanceByMatchInningsModel() : Parcelable {

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig = GraphConfig()

    constructor(parcel: Parcel) : this() {
        // Overwrites the default GraphConfig created by the primary constructor with the value
        // writeToParcel stored; with only one value there is no ordering to keep between the two
        // methods.
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(graphConfig)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PerformanceByMatchInningsModel> {
        override fun createFromParcel(parcel: Parcel): PerformanceByMatchInningsModel {
            return PerformanceByMatchInningsModel(parcel)
        }

        override fun newArray(size: Int): Array<PerformanceByMatchInningsModel?> {
            return arrayOfNulls(size)
        }
    }

}
