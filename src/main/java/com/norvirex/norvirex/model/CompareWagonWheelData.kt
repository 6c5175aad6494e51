/*
 * Holds two players' wagon-wheel item lists and one shared graph configuration, filled by Gson and
 * passed on as a Parcelable. The Parcel order is graphConfig, then playerA, then playerB.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CompareWagonWheelData() : Parcelable {
    @SerializedName("player_a")
    @Expose
    var playerA: MutableList<WagonWheelDataItem>? = null

    @SerializedName("player_b")
    @Expose
    var playerB: MutableList<WagonWheelDataItem>? = null

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    /**
     * graphConfig is read first to match writeToParcel. It is cast to a nullable type, so a
     * null value written for it reads back as null.
     */
    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        playerA = ArrayList()
        // readList fills the new list in place. If playerA was written as null, it reads back as
        // an empty list, not null.
        parcel.readList(playerA!!, WagonWheelDataItem::class.java.classLoader)
        playerB = ArrayList()
        parcel.readList(playerB!!, WagonWheelDataItem::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(graphConfig)
        // writeList writes each item with writeValue, so every WagonWheelDataItem must be a type
        // the Parcel can write.
        parcel.writeList(playerA)
        parcel.writeList(playerB)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompareWagonWheelData> = object : Parcelable.Creator<CompareWagonWheelData> {
            override fun createFromParcel(parcel: Parcel): CompareWagonWheelData {
                return CompareWagonWheelData(parcel)
            }

            override fun newArray(size: Int): Array<CompareWagonWheelData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
