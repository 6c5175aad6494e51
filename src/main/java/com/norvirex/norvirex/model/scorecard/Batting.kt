/*
 * Holds one player's batting figures for an innings, read from JSON by Gson and passed between
 * Android components as a Parcelable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them. CREATOR rebuilds instances from that stream.
 */
package com.norvirex.norvirex.model.scorecard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Model for Batting details of Scorecard
 */
class Batting : Parcelable {
    @Expose
    @SerializedName("ball_faced")
    var ballFaced: Int? = null

    @Expose
    @SerializedName("run_scored")
    var runScored: Int? = null

    /**
     * The key "4s" cannot begin a Kotlin identifier, so the property is _4s. The JvmName
     * annotations give Java callers get4s and set4s.
     */
    @Expose
    @SerializedName("4s")
    @get:JvmName("get4s")
    @set:JvmName("set4s")
    var _4s: Int? = null

    @Expose
    @SerializedName("6s")
    @get:JvmName("get6s")
    @set:JvmName("set6s")
    var _6s: Int? = null

    @Expose
    @SerializedName("is_not_out")
    var isNotOut: Int? = null

    @Expose
    @SerializedName("inning")
    var inning: Int? = null

    /**
     * The order must match writeToParcel field for field, or values land in the wrong property. A
     * null written by writeValue reads back as null, and as? also yields null for a non-Int value.
     */
    constructor(parcel: Parcel) {
        ballFaced = parcel.readValue(Int::class.java.classLoader) as? Int
        runScored = parcel.readValue(Int::class.java.classLoader) as? Int
        _4s = parcel.readValue(Int::class.java.classLoader) as? Int
        _6s = parcel.readValue(Int::class.java.classLoader) as? Int
        isNotOut = parcel.readValue(Int::class.java.classLoader) as? Int
        inning = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    /**
     * writeValue stores a type tag with each value, so a null Int survives the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(ballFaced)
        parcel.writeValue(runScored)
        parcel.writeValue(_4s)
        parcel.writeValue(_6s)
        parcel.writeValue(isNotOut)
        parcel.writeValue(inning)
    }

    /**
     * 0 means no file descriptors are carried.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR. Naming the companion object CREATOR exposes
     * it under that name.
     */
    companion object CREATOR : Parcelable.Creator<Batting> {
        override fun createFromParcel(parcel: Parcel): Batting {
            return Batting(parcel)
        }

        override fun newArray(size: Int): Array<Batting?> {
            return arrayOfNulls(size)
        }
    }

}
