/*
 * Pairs a list of title-value entries with a chart config, read by Gson from the data and
 * graph_config keys, and parcels them with the list first and the config second.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TotalBoundaries() : Parcelable {

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    @SerializedName("data")
    @Expose
    var data: List<TitleValueModel>? = null

    constructor(`in`: Parcel) : this() {
        // readList appends into the list it is given rather than building a new one, so data,
        // which is null by default, is set to an empty ArrayList before the parcelled entries are
        // read into it.
        data = ArrayList()
        `in`.readList(data as List<*>, TitleValueModel::class.java.classLoader)
        graphConfig = `in`.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(data)
        dest.writeValue(graphConfig)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        val CREATOR: Parcelable.Creator<TotalBoundaries> = object : Parcelable.Creator<TotalBoundaries> {
            override fun createFromParcel(`in`: Parcel): TotalBoundaries {
                return TotalBoundaries(`in`)
            }

            override fun newArray(size: Int): Array<TotalBoundaries?> {
                return arrayOfNulls(size)
            }

        }
    }

}
