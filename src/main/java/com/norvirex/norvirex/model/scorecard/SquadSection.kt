/*
 * Carries a squad listing as two team player lists, a title and a list of paired player rows. It
 * is read from JSON through Gson and passed between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must walk the fields in the same order, so any change to one must
 * be mirrored in the other.
 */
package com.norvirex.norvirex.model.scorecard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SquadSection(
    @SerializedName("team_a_players") var teamAPlayers: ArrayList<TeamSquadPlayer> = ArrayList(),
    @SerializedName("team_b_players") var teamBPlayers: List<TeamSquadPlayer> = ArrayList(),
    @SerializedName("title") var title: String,
    var bothTeamSquadPlayers: List<TeamSquadModel> = ArrayList()
) :
    Parcelable {
    /**
     * Reads in exactly the order writeToParcel wrote: team A list, team B list, title, then paired
     * rows. For example, a parcel holding 2, two players, 0, a title and 0 gives two team A
     * players and two empty lists.
     */
    constructor(parcel: Parcel) : this(
        ArrayList(
            mutableListOf<TeamSquadPlayer>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(TeamSquadPlayer.CREATOR.createFromParcel(parcel))
                }
            }),
        ArrayList(
            mutableListOf<TeamSquadPlayer>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(TeamSquadPlayer.CREATOR.createFromParcel(parcel))
                }
            }),
        parcel.readString()!!,
        ArrayList(
            mutableListOf<TeamSquadModel>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(TeamSquadModel.CREATOR.createFromParcel(parcel))
                }
            })
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(teamAPlayers.size) // Write the size of the list
        for (item in teamAPlayers) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(teamBPlayers.size) // Write the size of the list
        for (item in teamBPlayers) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
        parcel.writeInt(bothTeamSquadPlayers.size) // Write the size of the list
        for (item in bothTeamSquadPlayers) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SquadSection> {
        override fun createFromParcel(parcel: Parcel): SquadSection {
            return SquadSection(parcel)
        }

        override fun newArray(size: Int): Array<SquadSection?> {
            return arrayOfNulls(size)
        }
    }
}
