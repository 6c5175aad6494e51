/*
 * Pairs one optional team A player with one optional team B player as a single row, and parcels
 * each player behind a presence flag.
 */
package com.norvirex.norvirex.model.scorecard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TeamSquadModel(
    @SerializedName("team_a_player") var teamAPlayer: TeamSquadPlayer? = null,
    @SerializedName("team_b_player") var teamBPlayer: TeamSquadPlayer? = null
) :
    Parcelable {
    /**
     * Each readInt consumes a flag: 0 means the player was null and no player data follows, and
     * any other value means a TeamSquadPlayer is read next, so flags and data must stay in write
     * order.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            TeamSquadPlayer.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            TeamSquadPlayer.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    /**
     * A row with only a team B player writes 0, then 1, then that player's data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (teamAPlayer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            teamAPlayer!!.writeToParcel(parcel, flags)
        }
        if (teamBPlayer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            teamBPlayer!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeamSquadModel> {
        override fun createFromParcel(parcel: Parcel): TeamSquadModel {
            return TeamSquadModel(parcel)
        }

        override fun newArray(size: Int): Array<TeamSquadModel?> {
            return arrayOfNulls(size)
        }
    }
}
