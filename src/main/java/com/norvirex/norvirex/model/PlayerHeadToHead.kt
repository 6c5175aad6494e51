/*
 * Holds one player's head-to-head figures from JSON and moves them all through a Parcel. These are
 * the player's identity and style fields, runs, balls and dots, and a nested list of StatesModel
 * rows. writeToParcel and the parcel constructor walk the fields in the same order. Each nullable
 * Int goes through writeValue and readValue, so a null survives the trip.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PlayerHeadToHead() : Parcelable {

    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("bowling_style")
    var bowlingStyle: String? = null

    @Expose
    @SerializedName("batting_hand")
    var battingHand: String? = null

    @Expose
    @SerializedName("runs")
    var runs: Int? = null

    @Expose
    @SerializedName("balls")
    var balls: Int? = null

    @Expose
    @SerializedName("dots")
    var dots: Int? = null

    @Expose
    @SerializedName("data")
    var data: List<StatesModel>? = null

    constructor(parcel: Parcel) : this() {
        // readValue returns null when writeValue was given null, and the safe cast keeps it null
        // instead of throwing.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        bowlingStyle = parcel.readString()
        battingHand = parcel.readString()
        runs = parcel.readValue(Int::class.java.classLoader) as? Int
        balls = parcel.readValue(Int::class.java.classLoader) as? Int
        dots = parcel.readValue(Int::class.java.classLoader) as? Int
        // Builds the list with StatesModel.CREATOR, and a null list written by writeTypedList
        // comes back as null, not as an empty list.
        data = parcel.createTypedArrayList(StatesModel.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(bowlingStyle)
        parcel.writeString(battingHand)
        parcel.writeValue(runs)
        parcel.writeValue(balls)
        parcel.writeValue(dots)
        parcel.writeTypedList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlayerHeadToHead> {
        override fun createFromParcel(parcel: Parcel): PlayerHeadToHead {
            return PlayerHeadToHead(parcel)
        }

        override fun newArray(size: Int): Array<PlayerHeadToHead?> {
            return arrayOfNulls(size)
        }
    }
}
