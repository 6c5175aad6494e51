/*
 * Pairs a graph configuration with a list of out-type graph entries and makes the pair Parcelable.
 * writeToParcel and the Parcel constructor mirror one layout: a presence int and the inline
 * GraphConfig, then a presence int, the list size and one writeParcelable entry per item.
 */
package com.norvirex.norvirex.insights.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.OutTypeGraph
import com.google.gson.annotations.SerializedName

data class TypesOfWicketsData(
    @SerializedName("graph_config")
    val graphConfig: GraphConfig? = GraphConfig(),
    @SerializedName("graph_data")
    val graphData: ArrayList<OutTypeGraph>? = arrayListOf()
) : Parcelable {
    // Each value is preceded by a flag: 0 for null, 1 for present
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else GraphConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<OutTypeGraph?>(size)
            for (i in 0 until size) {
                // readParcelable reads the class name that writeParcelable stored and uses this
                // class loader to build each element. A null item comes back as null.
                list.add(parcel.readParcelable(TypesOfWicketsData::class.java.classLoader))
            }
            list as ArrayList<OutTypeGraph>
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (graphConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The config is written inline without a class name, so the constructor must call
            // GraphConfig.CREATOR directly rather than readParcelable.
            graphConfig.writeToParcel(parcel, flags)
        }
        if (graphData == null) {
            parcel.writeInt(0)
            // Returning early here writes no size, so a reader that sees 0 must not try to read
            // one.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(graphData.size)
        for (item in graphData) {
            parcel.writeParcelable(item, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TypesOfWicketsData> {
        override fun createFromParcel(parcel: Parcel): TypesOfWicketsData {
            return TypesOfWicketsData(parcel)
        }

        override fun newArray(size: Int): Array<TypesOfWicketsData?> {
            return arrayOfNulls(size)
        }
    }
}
