/*
 * Holds a ball-wise boundary comparison: two players' data lists, a chart config and graph data.
 * Gson fills it from the JSON keys named in the annotations, and it can also be passed through
 * Android Parcels. writeToParcel writes the config, then the graph data, then the player A list,
 * then the player B list. The Parcel constructor reads them back in that same order, so both must
 * change together. CREATOR rebuilds instances through that constructor.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BallWiseBoundaryMatchModel() : Parcelable {
    @SerializedName("player_a")
    @Expose
    var playerAData:List<PerformanceAgainstBowlingTypeData>? = ArrayList()

    @SerializedName("player_b")
    @Expose
    var playerBData:List<PerformanceAgainstBowlingTypeData>? = ArrayList()

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = GraphConfig()

    @SerializedName("graph_data")
    @Expose
    var graphData: BallWiseBoundaryMatchData? = BallWiseBoundaryMatchData()

    /**
     * The no-arg constructor runs first, so each list field holds a fresh ArrayList; readList then
     * appends the parcelled items into those lists rather than replacing them.
     */
    constructor(parcel: Parcel) : this() {
        graphConfig=parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig
        graphData=parcel.readValue(BallWiseBoundaryMatchData::class.java.classLoader) as BallWiseBoundaryMatchData
        parcel.readList(playerAData as List<*>, PlayerDataItem::class.java.classLoader)
        parcel.readList(playerBData as List<*>, PlayerDataItem::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(graphConfig)
        parcel.writeValue(graphData)
        parcel.writeList(playerAData)
        parcel.writeList(playerBData)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
     * up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<BallWiseBoundaryMatchModel> {
        override fun createFromParcel(parcel: Parcel): BallWiseBoundaryMatchModel {
            return BallWiseBoundaryMatchModel(parcel)
        }

        override fun newArray(size: Int): Array<BallWiseBoundaryMatchModel?> {
            return arrayOfNulls(size)
        }
    }


}
