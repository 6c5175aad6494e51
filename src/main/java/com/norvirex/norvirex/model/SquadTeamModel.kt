/*
 * Pairs an optional player from team A with one from team B, which Gson fills from team_a_player
 * and team_b_player, and makes the pair Parcelable. For each player, writeToParcel writes an int
 * flag, 0 for absent and 1 for present, followed by the player's own parcel data. CREATOR reads
 * the flag and then the player, first for A and then for B.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SquadTeamModel(@SerializedName("team_a_player") var teamAPlayer: SquadPlayerModel? = null,
                          @SerializedName("team_b_player") var teamBPlayer: SquadPlayerModel? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (teamAPlayer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // CREATOR must consume exactly what this nested write produces; otherwise team B's
            // flag is read from the wrong position.
            teamAPlayer?.writeToParcel(parcel, flags)
        }

        if (teamBPlayer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            teamBPlayer?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SquadTeamModel> {
        override fun createFromParcel(parcel: Parcel): SquadTeamModel {
            return SquadTeamModel(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        SquadPlayerModel.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        SquadPlayerModel.CREATOR.createFromParcel(parcel)
                    }
            )
        }

        override fun newArray(size: Int): Array<SquadTeamModel?> {
            return arrayOfNulls(size)
        }
    }
}
