/*
 * Holds a graph configuration and two players' batting-position figures, read from JSON through
 * the Gson field names and passed between Android components as a Parcelable. Each nullable field
 * is written behind a 0/1 presence flag, and each list also carries its size, followed by its
 * GraphData entries in order. The Parcel constructor reads everything back in exactly that
 * sequence, so it and writeToParcel must be changed together.
 */
package com.norvirex.norvirex.insights.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.model.GraphConfig
import com.google.gson.annotations.SerializedName

data class CompareBattingPositionData(
    @SerializedName("graph_config")
    val graphConfig: GraphConfig? = GraphConfig(),
    @SerializedName("player_a")
    val playerA: List<GraphData>? = listOf(),
    @SerializedName("player_b")
    val playerB: List<GraphData>? = listOf()
):Parcelable {
    /**
     * Fields are read in the order writeToParcel wrote them. A 0 flag gives null, not the empty
     * default; for example, flag 1, size 2 and then two GraphData records rebuild a two-item list.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else GraphConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ArrayList<GraphData>().apply { repeat(parcel.readInt()) { add(
            GraphData.createFromParcel(parcel)) } },
        if (parcel.readInt() == 0) null else ArrayList<GraphData>().apply { repeat(parcel.readInt()) { add(
            GraphData.createFromParcel(parcel)) } })

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(graphConfig == null) { dest.writeInt(0) } else { dest.writeInt(1); graphConfig.writeToParcel(dest,flags) }
        // A list is written as flag, count, then each entry's fields back to back. Reading depends
        // on that count to know where the next field in the Parcel starts.
        if(playerA == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeInt(playerA.size); playerA.forEach{ it.writeToParcel(dest,flags) }  }
        if(playerB == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeInt(playerB.size); playerB.forEach{ it.writeToParcel(dest,flags) }  }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CompareBattingPositionData> {
        override fun createFromParcel(parcel: Parcel): CompareBattingPositionData {
            return CompareBattingPositionData(parcel)
        }

        override fun newArray(size: Int): Array<CompareBattingPositionData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * One player's figures at one batting position: counts are Int, while average, strike rate and
     * per-runs stay strings, all nullable.
     */
    data class GraphData(
        @SerializedName("average")
        val average: String? = "",
        @SerializedName("balls")
        val balls: Int? = 0,
        @SerializedName("player_id")
        val playerId: Int? = 0,
        @SerializedName("position")
        val position: Int? = 0,
        @SerializedName("runs")
        val runs: Int? = 0,
        @SerializedName("strike_rate")
        val strikeRate: String? = "",
        @SerializedName("per_runs")
        val runsPer: String? = "",
        @SerializedName("total_innings")
        val totalInnings: Int? = 0) : Parcelable {
        /**
         * Strings use readString directly, since writeString records null itself. The Int fields
         * need the explicit presence flag because a Parcel int cannot hold null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()) {
        }



        /**
         * The write order must match the constructor: average, balls, playerId, position, runs,
         * strikeRate, runsPer, totalInnings.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(average)
            if(balls == null) { dest.writeInt(0) } else { dest.writeInt(1);dest.writeInt(balls) }
            if(playerId == null) { dest.writeInt(0) } else { dest.writeInt(1);dest.writeInt(playerId) }
            if(position == null) { dest.writeInt(0) } else { dest.writeInt(1);dest.writeInt(position) }
            if(runs == null) { dest.writeInt(0) } else { dest.writeInt(1);dest.writeInt(runs) }
            dest.writeString(strikeRate)
            dest.writeString(runsPer)
            if(totalInnings == null) { dest.writeInt(0) } else { dest.writeInt(1);dest.writeInt(totalInnings) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GraphData> {
            override fun createFromParcel(parcel: Parcel): GraphData {
                return GraphData(parcel)
            }

            override fun newArray(size: Int): Array<GraphData?> {
                return arrayOfNulls(size)
            }
        }
    }


}
