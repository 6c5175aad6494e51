/*
 * Holds the overs list of a filter payload, filled by Gson from the "overs" key, and implements
 * Parcelable so it can sit inside FightingTotal's parcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FightingTotalFilters() : Parcelable {

    @SerializedName("overs")
    @Expose
    var overs: List<Int>? = null

    constructor(parcel: Parcel) : this() {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * readParcelable in FightingTotal finds this static CREATOR field and uses it to build the
     * instance.
     */
    companion object CREATOR : Parcelable.Creator<FightingTotalFilters> {
        override fun createFromParcel(parcel: Parcel): FightingTotalFilters {
            return FightingTotalFilters(parcel)
        }

        override fun newArray(size: Int): Array<FightingTotalFilters?> {
            return arrayOfNulls(size)
        }
    }
}
