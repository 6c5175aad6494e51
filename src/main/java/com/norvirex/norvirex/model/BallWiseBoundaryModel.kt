/*
 * Carries a boundary chart's config plus a list of title/value points, parsed by Gson. When
 * parcelled, the config is written first and the list second, and the Parcel constructor must read
 * them in that same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BallWiseBoundaryModel() : Parcelable {
    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = GraphConfig()

    @SerializedName("graph_data")
    @Expose
    var graphData:List<TitleValueModel>? = ArrayList()

    /**
     * The list is filled in place: this() supplies an empty ArrayList and readList adds the
     * parcelled TitleValueModel items to it.
     */
    constructor(parcel: Parcel) : this() {
        graphConfig=parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig
        parcel.readList(graphData as List<*>, TitleValueModel::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(graphConfig)
        parcel.writeList(graphData)
    }

    /**
     * Zero means no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BallWiseBoundaryModel> {
        override fun createFromParcel(parcel: Parcel): BallWiseBoundaryModel {
            return BallWiseBoundaryModel(parcel)
        }

        override fun newArray(size: Int): Array<BallWiseBoundaryModel?> {
            return arrayOfNulls(size)
        }
    }


}
