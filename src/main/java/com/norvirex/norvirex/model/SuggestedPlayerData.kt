/*
 * Holds a suggested player's identity and batting numbers read by Gson from JSON, with average and
 * strike rate kept as strings. It can be passed through an Android Parcel, where writeToParcel and
 * the Parcel constructor must agree on the order of the six values they handle.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SuggestedPlayerData() : Parcelable {
    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("player_id")
    var playerId: Int? = null

    @Expose
    @SerializedName("player_name")
    var playerName: String? = null

    @Expose
    @SerializedName("profile_photo")
    var profilePhoto: String? = null

    @Expose
    @SerializedName("is_player_pro")
    var isPlayerPro: Int? = null

    @Expose
    @SerializedName("average")
    var average: String? = null

    /**
     * The JSON key is uppercase SR, unlike the lowercase sr key in SuggestedBowlingOrderData.
     */
    @Expose
    @SerializedName("SR")
    var sr: String? = null

    /**
     * Builds a player from id and name alone; every other field stays null.
     */
    constructor(id:Int,name:String?):this(){
        playerId = id
        playerName = name
    }

    /**
     * Reads the six values in the order writeToParcel writes them; boxed Ints come back null when
     * null was written.
     */
    constructor(parcel: Parcel) : this() {
        playerId = parcel.readValue(Int::class.java.classLoader) as? Int
        playerName = parcel.readString()
        profilePhoto = parcel.readString()
        isPlayerPro = parcel.readValue(Int::class.java.classLoader) as? Int
        average = parcel.readString()
        sr = parcel.readString()
    }

    /**
     * Any change to this sequence must be repeated in the Parcel constructor, or later fields will
     * be read into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(playerId)
        parcel.writeString(playerName)
        parcel.writeString(profilePhoto)
        parcel.writeValue(isPlayerPro)
        parcel.writeString(average)
        parcel.writeString(sr)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuggestedPlayerData> {
        override fun createFromParcel(parcel: Parcel): SuggestedPlayerData {
            return SuggestedPlayerData(parcel)
        }

        override fun newArray(size: Int): Array<SuggestedPlayerData?> {
            return arrayOfNulls(size)
        }
    }
}
