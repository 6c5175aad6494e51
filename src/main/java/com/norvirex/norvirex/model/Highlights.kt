/*
 * Groups highlight sections with the graph configuration that accompanies them, filled by Gson and
 * carried as a Parcelable. It writes the section list first and then the config, and the Parcel
 * constructor reads them back in that same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Highlights() : Parcelable {

    /**
     * Gson fills this list from either the "data" key or the "graph_data" key.
     */
    @SerializedName(value = "data", alternate = ["graph_data"])
    @Expose
    var highlightsData: List<HighlightsData>? = null

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    constructor(parcel: Parcel) : this() {
        // The list must exist so the entries written by writeToParcel are consumed before graphConfig
        highlightsData = highlightsData ?: ArrayList()
        // readList appends into the existing list, so a list written as null comes back as an
        // empty list rather than null.
        highlightsData?.let { parcel.readList(it, HighlightsData::class.java.classLoader) }
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(highlightsData)
        dest.writeValue(graphConfig)
    }

    companion object CREATOR : Parcelable.Creator<Highlights> {
        override fun createFromParcel(parcel: Parcel): Highlights {
            return Highlights(parcel)
        }

        override fun newArray(size: Int): Array<Highlights?> {
            return arrayOfNulls(size)
        }
    }

}
