/*
 * Pairs a graph configuration with the top batters' data, keyed by the JSON names in the
 * annotations, and serializes both into an Android Parcel. The Parcel constructor reads a presence
 * int before each field and, for the list, a size followed by that many TopBattersData records,
 * matching writeToParcel step by step.
 */
package com.norvirex.norvirex.insights.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.model.GraphConfig
import com.google.gson.annotations.SerializedName

data class TeamTopBattersModel(
    @SerializedName("graph_config")
    val graphConfig: GraphConfig? = GraphConfig(),
    @SerializedName("graph_data")
    val graphData: List<TopBattersData>? = emptyList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else GraphConfig.CREATOR.createFromParcel(parcel) },
            parcel.readInt().let {
                if (it == 0) null else {
                    // This is the count written right after the presence flag, and if the two
                    // sides disagreed, every later read would land on the wrong bytes.
                    val size = parcel.readInt()
                    val list = ArrayList<TopBattersData>(size)
                    for (index in 0 until size) {
                        list.add(TopBattersData.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            }
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (graphConfig == null ) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // GraphConfig is written raw, without its class name, so the reader must rebuild it
            // directly through GraphConfig.CREATOR.
            graphConfig.writeToParcel(parcel, flags)
        }
        if (graphData == null ) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(graphData.size)
            graphData.forEach { it ->
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeamTopBattersModel> {
        override fun createFromParcel(parcel: Parcel): TeamTopBattersModel {
            return TeamTopBattersModel(parcel)
        }

        override fun newArray(size: Int): Array<TeamTopBattersModel?> {
            return arrayOfNulls(size)
        }
    }
}
