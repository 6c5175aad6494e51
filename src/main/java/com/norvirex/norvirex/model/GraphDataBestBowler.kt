/*
 * Holds the best-bowler graph payload: a graph config and one bowler list for each team. Gson
 * reads it from JSON using the serialized names, and it moves between Android components as a
 * Parcelable. writeToParcel flattens the three values in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order, so adding or moving a field
 * means changing both methods together.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.insights.model.TopBowlerData
import com.google.gson.annotations.SerializedName

data class GraphDataBestBowler(

        @SerializedName("graph_config")
        val graphConfig: GraphConfig? = null,

        @SerializedName("team_a")
        val teamA: List<TopBowlerData>? = null,

        @SerializedName("team_b")
        val teamB: List<TopBowlerData>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (graphConfig == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            graphConfig.writeToParcel(dest, flags)
        }

        // A present list is written as flag 1, then its size, then each element; an empty list
        // gives 1 and 0 with no elements, so it comes back empty rather than null.
        if (teamA == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(teamA.size)
            for (data in teamA) data.writeToParcel(dest, flags)
        }

        if (teamB ==null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(teamB.size)
            for (data in teamB) data.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<GraphDataBestBowler> {
        override fun createFromParcel(parcel: Parcel): GraphDataBestBowler {
            val graphConfig = if (parcel.readInt() == 0) null else GraphConfig.CREATOR.createFromParcel(parcel)
            val teamA = if (parcel.readInt() == 0) null else {
                // This size says how many TopBowlerData records follow; reading a different count
                // would misalign every later value, including teamB.
                val size = parcel.readInt()
                val list = ArrayList<TopBowlerData>(size)
                for (index in 0 until size) list.add(TopBowlerData.CREATOR.createFromParcel(parcel))
                list
            }
            val teamB = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<TopBowlerData>(size)
                for (index in 0 until size) list.add(TopBowlerData.CREATOR.createFromParcel(parcel))
                list
            }
            return GraphDataBestBowler(graphConfig, teamA, teamB)
        }

        override fun newArray(size: Int): Array<GraphDataBestBowler?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GraphDataBestBowler> = Creator()
    }
}
