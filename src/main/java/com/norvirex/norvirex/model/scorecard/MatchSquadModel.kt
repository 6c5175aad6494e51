/*
 * Holds a match's squad setup for both teams and their tournament, filled by Gson through
 * @SerializedName and passed between Android components as a Parcelable. writeToParcel writes each
 * property in a fixed order, and createFromParcel reads them back as positional constructor
 * arguments in the same order. The squad section list is written as a count followed by each
 * section's own parcel data. Any property added or moved must change both methods the same way, or
 * every value after it is read from the wrong slot.
 */
package com.norvirex.norvirex.model.scorecard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class MatchSquadModel(
    @SerializedName("association_id")
    var associationId: Int,
    @SerializedName("is_available_section")
    var isAvailableSection: Int,
    @SerializedName("is_playing_squad_section")
    var isPlayingSquadSection: Int,
    @SerializedName("is_ticker")
    var isTicker: Int,
    @SerializedName("match_id")
    var matchId: Int,
    @SerializedName("squad_section")
    var squadSection: ArrayList<SquadSection> = ArrayList(),
    @SerializedName("team_a_captain_id")
    var teamACaptainId: Int,
    @SerializedName("team_a_id")
    var teamAId: Int,
    @SerializedName("team_a_logo")
    var teamALogo: String,
    @SerializedName("team_a_name")
    var teamAName: String,
    @SerializedName("team_b_captain_id")
    var teamBCaptainId: Int,
    @SerializedName("team_b_id")
    var teamBId: Int,
    @SerializedName("team_b_logo")
    var teamBLogo: String,
    @SerializedName("team_b_name")
    var teamBName: String,
    @SerializedName("tournament_id")
    var tournamentId: Int,
    @SerializedName("home_team_id")
    var homeTeamId: Int,
    @SerializedName("tournament_logo")
    var tournamentLogo: String,
    @SerializedName("tournament_name")
    var tournamentName: String,
    @SerializedName("type")
    var type: Int
): Parcelable {
    companion object CREATOR : Parcelable.Creator<MatchSquadModel> {
        /**
         * Arguments are positional and follow the constructor's order, which matches the write
         * order below. For example, tournamentId is read just before homeTeamId, as it is written.
         */
        override fun createFromParcel(parcel: Parcel): MatchSquadModel {
            return MatchSquadModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                ArrayList<SquadSection>().apply {
                    // The count written by writeToParcel says how many SquadSection records
                    // follow. With a size of 0 the loop does nothing and the list stays empty.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(SquadSection.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MatchSquadModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(associationId)
        parcel.writeInt(isAvailableSection)
        parcel.writeInt(isPlayingSquadSection)
        parcel.writeInt(isTicker)
        parcel.writeInt(matchId)

        // Writing the size first lets createFromParcel know how many sections to read before it
        // moves on to teamACaptainId.
        parcel.writeInt(squadSection.size)
        for (section in squadSection) {
            section.writeToParcel(parcel, flags)
        }

        parcel.writeInt(teamACaptainId)
        parcel.writeInt(teamAId)
        parcel.writeString(teamALogo)
        parcel.writeString(teamAName)
        parcel.writeInt(teamBCaptainId)
        parcel.writeInt(teamBId)
        parcel.writeString(teamBLogo)
        parcel.writeString(teamBName)
        parcel.writeInt(tournamentId)
        parcel.writeInt(homeTeamId)
        parcel.writeString(tournamentLogo)
        parcel.writeString(tournamentName)
        parcel.writeInt(type)
    }

}
