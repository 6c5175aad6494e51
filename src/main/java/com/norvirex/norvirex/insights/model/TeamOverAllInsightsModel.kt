/*
 * Carries a graph's configuration and its title/value points, keyed by the JSON names in the
 * annotations, and moves them through an Android Parcel. Each of the two fields is written as a
 * presence int (0 for null, 1 otherwise) followed by its content, and the Parcel constructor reads
 * them back in the same order.
 */
package com.norvirex.norvirex.insights.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.TitleValueModel
import com.google.gson.annotations.SerializedName

data class TeamOverAllInsightsModel(
    @SerializedName("graph_config")
    val graphConfig: GraphConfig? = GraphConfig(),
    @SerializedName("graph_data")
    val graphData: List<TitleValueModel>? = ArrayList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else GraphConfig.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let {
            if (it == 0) null else {
                // Items were written one by one with writeParcelable
                val size = parcel.readInt()
                val list = ArrayList<TitleValueModel?>(size)
                for (index in 0 until size) {
                    // readParcelable needs a class loader to resolve the class name that
                    // writeParcelable stored, and the loader of this class is used for that.
                    list.add(parcel.readParcelable(TeamOverAllInsightsModel::class.java.classLoader))
                }
                // The list is built with nullable elements because readParcelable may return null,
                // and is then cast to the declared non-null element type.
                @Suppress("UNCHECKED_CAST")
                list as List<TitleValueModel>
            }
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (graphConfig == null ) parcel.writeInt(0) else{
            parcel.writeInt(1)
            graphConfig.writeToParcel(parcel, flags)
        }
        if (graphData == null ) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(graphData.size)
            graphData.forEach { it ->
                parcel.writeParcelable(it, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeamOverAllInsightsModel> {
        override fun createFromParcel(parcel: Parcel): TeamOverAllInsightsModel {
            return TeamOverAllInsightsModel(parcel)
        }

        override fun newArray(size: Int): Array<TeamOverAllInsightsModel?> {
            return arrayOfNulls(size)
        }
    }
}
