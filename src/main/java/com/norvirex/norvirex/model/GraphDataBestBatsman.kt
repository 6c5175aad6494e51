/*
 * Pairs a graph's GraphConfig with the top-batter lists for two teams, mapped from JSON by Gson
 * and passed between Android components as a Parcelable. Each of the three fields is written
 * behind a 0/1 presence flag, and the two team lists also carry their size before the items. The
 * Parcel constructor reads the config, team A and team B in that same order, so both sides must
 * change together.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.insights.model.TopBattersData
import com.google.gson.annotations.SerializedName

data class GraphDataBestBatsman(
    @SerializedName("graph_config")
    val graphConfig: GraphConfig? = null,
    @SerializedName(value = "team_a", alternate = ["team_a_player_data"])
    val teamA: List<TopBattersData>? = arrayListOf(),
    @SerializedName(value = "team_b", alternate = ["team_b_player_data"])
    val teamB: List<TopBattersData>? = arrayListOf()
): Parcelable {
    /**
     * The config is rebuilt directly through GraphConfig.CREATOR after its flag, since
     * writeToParcel stores it inline without a class name.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else GraphConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<TopBattersData>(size)
            for (index in 0 until size) {
                list.add(TopBattersData.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<TopBattersData>(size)
            for (index in 0 until size) {
                list.add(TopBattersData.CREATOR.createFromParcel(parcel))
            }
            list
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val graphConfig = this.graphConfig
        if (graphConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline rather than with writeParcelable, so reading must go through
            // GraphConfig.CREATOR and not readParcelable.
            graphConfig.writeToParcel(parcel, flags)
        }
        val teamA = this.teamA
        if (teamA == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, three batters write 1, 3, then each batter's fields in turn; the
            // constructor reads the size first to know how many items follow.
            parcel.writeInt(teamA.size)
            for (data in teamA) {
                data.writeToParcel(parcel, flags)
            }
        }
        val teamB = this.teamB
        if (teamB == null) {
            parcel.writeInt(0)
            // Returning early only works because team B is the last field written.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(teamB.size)
        for (data in teamB) {
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GraphDataBestBatsman> {
        override fun createFromParcel(parcel: Parcel): GraphDataBestBatsman {
            return GraphDataBestBatsman(parcel)
        }

        override fun newArray(size: Int): Array<GraphDataBestBatsman?> {
            return arrayOfNulls(size)
        }
    }
}
