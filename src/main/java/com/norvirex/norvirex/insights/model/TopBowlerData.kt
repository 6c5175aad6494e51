/*
 * Describes one bowler's row for the top-bowlers graph, holding identity, photo and bowling
 * figures mapped from JSON keys, and copies it to and from an Android Parcel. Nullable Int fields
 * travel as a presence flag plus a value, while String fields go through writeString and
 * readString, which carry null by themselves. Because of this, the constructor's eleven arguments
 * must follow writeToParcel's sequence exactly.
 */
package com.norvirex.norvirex.insights.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TopBowlerData(
    @SerializedName("team_id") val teamId: Int? = null,
    @SerializedName("player_id") val playerId: Int? = null,
    @SerializedName("player_name") val playerName: String? = null,
    @SerializedName("profile_photo") val profilePhoto: String? = null,
    @SerializedName("total_wickets") val totalWickets: Int? = null,
    @SerializedName("overs") val overs: String? = null,
    @SerializedName("runs") val runs: Int? = null,
    @SerializedName("total_match") val totalMatch: Int? = null,
    @SerializedName("economy") val economy: String? = null,
    @SerializedName("maidens") val maidens: Int? = null,
    @SerializedName("dot_balls") val dotBalls: Int? = null

) : Parcelable {
    /**
     * Example: teamId null and playerId 7 are stored as 0, 1, 7. The first read sees 0 and gives
     * null, and the next two reads give the flag 1 and the value 7. Adding or moving a field here
     * without the same change in writeToParcel shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * The order of these writes is the parcel layout. Ints need the flag step because writeInt has
     * no null form, whereas writeString accepts null directly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (teamId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(teamId)
        }
        if (playerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(playerId)
        }
        parcel.writeString(playerName)
        parcel.writeString(profilePhoto)
        if (totalWickets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalWickets)
        }
        // overs and economy are held as strings, so they are copied as text and never parsed as
        // numbers.
        parcel.writeString(overs)
        if (runs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(runs)
        }
        if (totalMatch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalMatch)
        }
        parcel.writeString(economy)
        if (maidens == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maidens)
        }
        if (dotBalls == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dotBalls)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopBowlerData> {
        override fun createFromParcel(parcel: Parcel): TopBowlerData {
            return TopBowlerData(parcel)
        }

        override fun newArray(size: Int): Array<TopBowlerData?> {
            return arrayOfNulls(size)
        }
    }
}
