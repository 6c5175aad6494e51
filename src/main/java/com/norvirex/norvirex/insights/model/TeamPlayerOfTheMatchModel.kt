/*
 * Pairs a graph configuration with a list of PlayerOfTheMatch entries, keyed by the JSON names in
 * the annotations, and writes both to an Android Parcel and back. Each field goes out as a
 * presence int followed by its content, and the Parcel constructor reads them in that same order.
 */
package com.norvirex.norvirex.insights.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.model.GraphConfig
import com.google.gson.annotations.SerializedName

data class TeamPlayerOfTheMatchModel(
    @SerializedName("graph_config")
    val graphConfig: GraphConfig? = GraphConfig(),
    @SerializedName("graph_data")
    val graphData: List<PlayerOfTheMatch>? = ArrayList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else GraphConfig.CREATOR.createFromParcel(parcel) },
            parcel.readInt().let {
                if (it == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<PlayerOfTheMatch>(size)
                    for (index in 0 until size) {
                        // writeToParcel writes items raw, with no class name, so they must be
                        // rebuilt through PlayerOfTheMatch.CREATOR rather than readParcelable.
                        list.add(PlayerOfTheMatch.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            }) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (graphConfig == null ) parcel.writeInt(0) else{
            parcel.writeInt(1)
            graphConfig.writeToParcel(parcel, flags)
        }
        // An empty list writes 1 then a size of 0 and reads back as an empty list, which stays
        // distinct from null, written as a single 0.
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

    companion object CREATOR : Parcelable.Creator<TeamPlayerOfTheMatchModel> {
        override fun createFromParcel(parcel: Parcel): TeamPlayerOfTheMatchModel {
            return TeamPlayerOfTheMatchModel(parcel)
        }

        override fun newArray(size: Int): Array<TeamPlayerOfTheMatchModel?> {
            return arrayOfNulls(size)
        }
    }
}
