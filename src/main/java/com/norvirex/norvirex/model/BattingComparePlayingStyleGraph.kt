/*
 * Pairs a chart config with the playing-style points of two players for a side-by-side batting
 * comparison, filled by Gson and parcelled as config, player A list, then player B list. Unlike
 * the other models, graphConfig starts null and is read back with a nullable cast, so a missing
 * config survives a parcel round trip.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BattingComparePlayingStyleGraph() :Parcelable{

    @SerializedName("graph_config")
    @Expose()
    var graphConfig: GraphConfig? = null

    @SerializedName("player_a")
    @Expose
    var playerA:List<PlayingStyleGraph>? = ArrayList()

    @SerializedName("player_b")
    @Expose
    var playerB:List<PlayingStyleGraph>? = ArrayList()


    constructor(parcel: Parcel) : this() {
        // readValue returns null when null was written, and the nullable cast keeps it.
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        playerA?.let { parcel.readList(it, PlayingStyleGraph::class.java.classLoader) }
        playerB?.let { parcel.readList(it, PlayingStyleGraph::class.java.classLoader) }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(graphConfig)
        parcel.writeList(playerA)
        parcel.writeList(playerB)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a public static field, which Android needs in order to find
         * the creator by reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BattingComparePlayingStyleGraph> = object : Parcelable.Creator<BattingComparePlayingStyleGraph> {
            override fun createFromParcel(parcel: Parcel): BattingComparePlayingStyleGraph {
                return BattingComparePlayingStyleGraph(parcel)
            }

            override fun newArray(size: Int): Array<BattingComparePlayingStyleGraph?> {
                return arrayOfNulls(size)
            }
        }
    }
}
