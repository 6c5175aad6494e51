/*
 * Pairs a graph configuration with a list of spin-versus-pace rows parsed by Gson, and passes both
 * through a Parcel. It writes the config then the list, and reads them back in the same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SpinVsPace() : Parcelable {

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    @SerializedName("data")
    @Expose
    var data: List<SpinVsPaceData>? = null

    /**
     * readArrayList returns null when writeList was given null, so a missing data list stays null
     * after the round trip.
     */
    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        @Suppress("UNCHECKED_CAST")
        data = parcel.readArrayList(SpinVsPaceData::class.java.classLoader) as List<SpinVsPaceData>?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(graphConfig)
        parcel.writeList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpinVsPace> {
        override fun createFromParcel(parcel: Parcel): SpinVsPace {
            return SpinVsPace(parcel)
        }

        override fun newArray(size: Int): Array<SpinVsPace?> {
            return arrayOfNulls(size)
        }
    }
}
