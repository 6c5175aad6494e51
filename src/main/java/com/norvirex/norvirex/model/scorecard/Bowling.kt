/*
 * Holds a bowler's figures for one innings, parsed by Gson and moved between Android components as
 * a Parcelable. Int fields go through writeValue and readValue, and the overs and maidens strings
 * through writeString and readString. The Parcel constructor must mirror writeToParcel's order
 * exactly.
 */
package com.norvirex.norvirex.model.scorecard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Overs and maidens are kept as strings, so any arithmetic needs parsing first.
 */
class Bowling : Parcelable {
    /**
     * Model for Bowling details of Scorecard
     */

    @Expose
    @SerializedName("runs")
    var runs: Int? = null

    @Expose
    @SerializedName("balls")
    var balls: Int? = null

    @Expose
    @SerializedName("overs")
    var overs: String? = null

    @Expose
    @SerializedName("maidens")
    var maidens: String? = null

    @Expose
    @SerializedName("wickets")
    var wickets: Int? = null

    @Expose
    @SerializedName("inning")
    var inning: Int? = null

    @Expose
    @SerializedName("0s")
    var _0s: Int? = null

    /**
     * Mixing readValue and readString is safe only while each read matches the write call used for
     * that position in writeToParcel.
     */
    constructor(parcel: Parcel) {
        runs = parcel.readValue(Int::class.java.classLoader) as? Int
        balls = parcel.readValue(Int::class.java.classLoader) as? Int
        overs = parcel.readString()
        maidens = parcel.readString()
        wickets = parcel.readValue(Int::class.java.classLoader) as? Int
        inning = parcel.readValue(Int::class.java.classLoader) as? Int
        _0s = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    /**
     * Gives the key "0s" a getter named get0s, since the property itself is spelled _0s.
     */
    fun get0s(): Int? {
        return _0s
    }

    /**
     * writeString records null strings too, so overs and maidens stay null after unparcelling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(runs)
        parcel.writeValue(balls)
        parcel.writeString(overs)
        parcel.writeString(maidens)
        parcel.writeValue(wickets)
        parcel.writeValue(inning)
        parcel.writeValue(_0s)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR is the field Android reads to rebuild Bowling objects and
     * arrays.
     */
    companion object CREATOR : Parcelable.Creator<Bowling> {
        override fun createFromParcel(parcel: Parcel): Bowling {
            return Bowling(parcel)
        }

        override fun newArray(size: Int): Array<Bowling?> {
            return arrayOfNulls(size)
        }
    }

}
