/*
 * Wraps a chart's GraphConfig and its list of partnership rows, read by Gson from the graph_config
 * and graph_data keys. It is passed between components as a Parcelable, with the config written
 * first and the list second.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TopFivePartnershipData() : Parcelable{
    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = GraphConfig()

    @SerializedName("graph_data")
    @Expose
    var topFivePartnerships: List<TopFivePartnership>? = ArrayList()

    /**
     * this() leaves topFivePartnerships as an empty ArrayList, and readList appends the parcelled
     * rows into that list, rebuilding each one with TopFivePartnership's class loader.
     */
    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        parcel.readList(topFivePartnerships as List<*>, TopFivePartnership::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
        dest.writeList(topFivePartnerships as List<*>?)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopFivePartnershipData> {
        override fun createFromParcel(parcel: Parcel): TopFivePartnershipData {
            return TopFivePartnershipData(parcel)
        }

        override fun newArray(size: Int): Array<TopFivePartnershipData?> {
            return arrayOfNulls(size)
        }
    }

}
