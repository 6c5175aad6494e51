/*
 * Carries a player's id, team id and name from JSON, plus a local edited flag, and copies all four
 * through a Parcel. The parcel constructor reads the values in the same order that writeToParcel
 * writes them, so the two must change together.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PlayerDetail() : Parcelable {

    @Expose
    @SerializedName("player_id")
    var playerId: Int? = 0

    @Expose
    @SerializedName("team_id")
    var teamId: Int? = 0

    @Expose
    @SerializedName("player_name")
    var playerName: String? = ""

    var isEdited: Boolean = false

    /** The same flag under the name the scorecard editor sets; the setter gets another JVM name. */
    var edited: Boolean
        get() = isEdited
        /**
         * isEdited already compiles to a JVM setter named setEdited, so this setter needs another
         * name to avoid a clash.
         */
        @JvmName("setEditedFlag")
        set(value) {
            isEdited = value
        }

    constructor(parcel: Parcel) : this() {
        playerId = parcel.readValue(Int::class.java.classLoader) as? Int
        teamId = parcel.readValue(Int::class.java.classLoader) as? Int
        playerName = parcel.readString()
        // Any nonzero byte reads as true, and writeToParcel writes only 1 or 0.
        isEdited = parcel.readByte() != 0.toByte()
    }

    /**
     * teamId keeps its default of 0, and isEdited stays false.
     */
    constructor(playerName: String?,playerId: Int) : this() {
        this.playerName =playerName
        this.playerId = playerId
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(playerId)
        parcel.writeValue(teamId)
        parcel.writeString(playerName)
        parcel.writeByte(if (isEdited) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlayerDetail> {
        override fun createFromParcel(parcel: Parcel): PlayerDetail {
            return PlayerDetail(parcel)
        }

        override fun newArray(size: Int): Array<PlayerDetail?> {
            return arrayOfNulls(size)
        }
    }
}
