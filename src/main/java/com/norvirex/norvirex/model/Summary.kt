/*
 * Holds an innings summary of score, overs and run rate, all kept as strings from JSON, and
 * carries it through an Android Parcel. writeToParcel writes score, over and rr in that order, and
 * the Parcel constructor reads them back in the same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Summary() : Parcelable {
    @Expose
    @SerializedName("score")
    var score: String? = null

    @Expose
    @SerializedName("over")
    var over: String? = null

    @Expose
    @SerializedName("rr")
    var rr: String? = null

    /**
     * readString returns null where writeString stored null, so missing fields stay null after the
     * round trip.
     */
    constructor(parcel: Parcel) : this() {
        score = parcel.readString()
        over = parcel.readString()
        rr = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(score)
        parcel.writeString(over)
        parcel.writeString(rr)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Summary> {
        override fun createFromParcel(parcel: Parcel): Summary {
            return Summary(parcel)
        }

        override fun newArray(size: Int): Array<Summary?> {
            return arrayOfNulls(size)
        }
    }
}
