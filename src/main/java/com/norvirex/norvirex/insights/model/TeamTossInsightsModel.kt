/*
 * Pairs a graph configuration with toss insight data from JSON and moves them through an Android
 * Parcel. Each nullable field is written as an int flag, either 1 followed by the nested object's
 * own parcel data or 0 alone, and the parcel constructor reads the flags and objects back in that
 * same order.
 */
package com.norvirex.norvirex.insights.model

import android.os.Parcel
import android.os.Parcelable

import com.norvirex.norvirex.model.GraphConfig
import com.google.gson.annotations.SerializedName

data class TeamTossInsightsModel(
    @SerializedName("graph_config") val graphConfig: GraphConfig? = GraphConfig(),
    @SerializedName("graph_data") val graphData: TossInsights? = null
) : Parcelable {
    /**
     * A flag of 0 yields null here rather than the constructor's default GraphConfig().
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else GraphConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else TossInsights.CREATOR.createFromParcel(parcel)
    ) {
    }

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
            graphData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeamTossInsightsModel> {
        override fun createFromParcel(parcel: Parcel): TeamTossInsightsModel {
            return TeamTossInsightsModel(parcel)
        }

        override fun newArray(size: Int): Array<TeamTossInsightsModel?> {
            return arrayOfNulls(size)
        }
    }
}
