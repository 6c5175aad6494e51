/*
 * Bundles a graph's config, its data points and labeled statements for an insights screen. Gson
 * parses them from JSON, and they are parceled in the order config, graph data, statements.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PlayingStyleInningInsightsGraphData() : Parcelable{
    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    @SerializedName("graph_data")
    @Expose
    var graphData: List<PlayingStyleGraph>? = ArrayList()

    @SerializedName("statements")
    @Expose
    var statements: List<TitleValueModel>? = ArrayList()

    constructor(parcel: Parcel) : this() {
        // readValue matches the writeValue call, which records the value's type, so a null config
        // comes back as null.
        graphConfig=parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        graphData?.let {
            // readList appends into the empty ArrayList that this() set up. A list written as null
            // stores -1 as its size, so it comes back empty, not null.
            parcel.readList(it,PlayingStyleGraph::class.java.classLoader)
        }

        statements?.let {
            parcel.readList(it, TitleValueModel::class.java.classLoader)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
        dest.writeList(graphData)
        dest.writeList(statements)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlayingStyleInningInsightsGraphData> {
        override fun createFromParcel(parcel: Parcel): PlayingStyleInningInsightsGraphData {
            return PlayingStyleInningInsightsGraphData(parcel)
        }

        override fun newArray(size: Int): Array<PlayingStyleInningInsightsGraphData?> {
            return arrayOfNulls(size)
        }
    }


}
