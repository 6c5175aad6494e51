/*
 * Holds a graph configuration and a list of top-bowler rows read from JSON keys through Gson, and
 * flattens both into an Android Parcel and back. Each nullable part is preceded by an int presence
 * flag, so writeToParcel and the parcel constructor must keep the same field order.
 */
package com.norvirex.norvirex.insights.model

import android.os.Parcel
import android.os.Parcelable

import com.norvirex.norvirex.model.GraphConfig
import com.google.gson.annotations.SerializedName

data class TeamTopBowlersModel(
    @SerializedName("graph_config") val graphConfig: GraphConfig? = GraphConfig(),
    @SerializedName("graph_data") val graphData: List<TopBowlerData>? = emptyList()
) : Parcelable {
    /**
     * Reads in the order writeToParcel wrote: flag then config, then flag, row count and that many
     * rows; a 0 flag gives null, not the default values.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else GraphConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { TopBowlerData.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (graphConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            graphConfig.writeToParcel(parcel, flags)
        }
        if (graphData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // An empty list writes 1 then 0 and reads back as an empty list, kept distinct from
            // null.
            parcel.writeInt(graphData.size)
            for (data in graphData) {
                data.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeamTopBowlersModel> {
        override fun createFromParcel(parcel: Parcel): TeamTopBowlersModel {
            return TeamTopBowlersModel(parcel)
        }

        override fun newArray(size: Int): Array<TeamTopBowlersModel?> {
            return arrayOfNulls(size)
        }
    }
}
