/*
 * Holds one bowler's figures for an over slot, filled by Gson from JSON and carried between
 * Android components through a Parcel. Counts that may be absent are boxed Int? values, while
 * strike rate, economy and average stay strings as sent. The Parcel constructor reads thirteen
 * values in exactly the order writeToParcel writes them, so adding or moving a field means editing
 * both in step.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class SuggestedBowlingOrderData() : Parcelable {
    @Expose
    @SerializedName("over_slot")
    var overSlot: String? = null

    @Expose
    @SerializedName("team_id")
    var teamId: Int? = null

    @Expose
    @SerializedName("player_id")
    var playerId: Int? = null

    @Expose
    @SerializedName("total_run")
    var totalRun: Int? = null

    @Expose
    @SerializedName("total_wicket")
    var totalWicket: Int? = null

    @Expose
    @SerializedName("total_ball")
    var totalBall: Int? = null

    @Expose
    @SerializedName("sr")
    var sr: String? = null

    @Expose
    @SerializedName("eco")
    var eco: String? = null

    @Expose
    @SerializedName("avg")
    var avg: String? = null

    @Expose
    @SerializedName("player_name")
    var playerName: String? = null

    @Expose
    @SerializedName("profile_photo")
    var profilePhoto: String? = null

    @Expose
    @SerializedName("is_player_pro")
    var isPlayerPro: Int? = null

    /**
     * List of OutTypeGraph entries under the wk key; it stays null when the key is absent.
     */
    @Expose
    @SerializedName("wk")
    var wk: ArrayList<OutTypeGraph>? = null
    constructor(parcel: Parcel) : this() {
        overSlot = parcel.readString()
        // readValue returns the boxed Integer or null that writeValue stored, so a missing id
        // survives the round trip; the safe cast yields null instead of throwing if another type
        // turns up.
        teamId = parcel.readValue(Int::class.java.classLoader) as? Int
        playerId = parcel.readValue(Int::class.java.classLoader) as? Int
        totalRun = parcel.readValue(Int::class.java.classLoader) as? Int
        totalWicket = parcel.readValue(Int::class.java.classLoader) as? Int
        totalBall = parcel.readValue(Int::class.java.classLoader) as? Int
        sr = parcel.readString()
        eco = parcel.readString()
        avg = parcel.readString()
        playerName = parcel.readString()
        profilePhoto = parcel.readString()
        isPlayerPro = parcel.readValue(Int::class.java.classLoader) as? Int
        // Uses the OutTypeGraph companion as the Creator for each element; a list written as null
        // by writeTypedList is read back as null.
        wk = parcel.createTypedArrayList(OutTypeGraph)
    }
    /**
     * Builds an entry with only the player name and id set, leaving every statistic and the wk
     * list null.
     */
    constructor(s:String, id:Int):this(){
        playerName = s
        playerId = id
    }

    /**
     * This order is the contract with the Parcel constructor: strings and boxed values alternate
     * exactly as they are read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(overSlot)
        parcel.writeValue(teamId)
        parcel.writeValue(playerId)
        parcel.writeValue(totalRun)
        parcel.writeValue(totalWicket)
        parcel.writeValue(totalBall)
        parcel.writeString(sr)
        parcel.writeString(eco)
        parcel.writeString(avg)
        parcel.writeString(playerName)
        parcel.writeString(profilePhoto)
        parcel.writeValue(isPlayerPro)
        // writeTypedList writes each OutTypeGraph through its own writeToParcel and also records a
        // null list.
        parcel.writeTypedList(wk)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuggestedBowlingOrderData> {
        override fun createFromParcel(parcel: Parcel): SuggestedBowlingOrderData {
            return SuggestedBowlingOrderData(parcel)
        }

        override fun newArray(size: Int): Array<SuggestedBowlingOrderData?> {
            return arrayOfNulls(size)
        }
    }
}
