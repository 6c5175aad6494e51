/*
 * Defines a match squad record that Gson fills from JSON field names and that Android can pass
 * between components as a Parcelable. writeToParcel flattens the fields into a Parcel in one fixed
 * order, and CREATOR.createFromParcel reads them back in that same order to rebuild the object.
 * Nullable integers carry a presence flag, strings rely on Parcel's own null handling, and each
 * player list is written as a count followed by its players. Any field added, removed or reordered
 * must change both methods in the same way, or every value after it is read from the wrong
 * position.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to null or to an empty list, so Gson input that lacks a key leaves the field
 * null or empty. The lists are mutable ArrayLists, and the CREATOR builds new ones when it reads
 * from a Parcel.
 */
data class SquadDetailsModel(
    @SerializedName("match_id")
    var matchId: Int? = null,
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("tournament_id")
    var tournamentId: Int? = null,
    @SerializedName("team_a_id")
    var teamAId: Int? = null,
    @SerializedName("team_b_id")
    var teamBId: Int? = null,
    @SerializedName("team_a_name")
    var teamAName: String? = null,
    @SerializedName("team_b_name")
    var teamBName: String? = null,
    @SerializedName("is_ticker")
    var isTicker: Int? = null,
    @SerializedName("tournament_name")
    var tournamentName: String? = null,
    @SerializedName("tournament_logo")
    var tournamentLogo: String? = null,
    @SerializedName("team_a_logo")
    var teamALogo: String? = null,
    @SerializedName("team_b_logo")
    var teamBLogo: String? = null,
    @SerializedName("team_a_captain_id")
    var teamACaptainId: Int? = null,
    @SerializedName("team_b_captain_id")
    var teamBCaptainId: Int? = null,
    @SerializedName("team_a_squad")
    var teamASquad: ArrayList<SquadPlayerModel> = ArrayList(),
    @SerializedName("team_b_squad")
    var teamBSquad: ArrayList<SquadPlayerModel> = ArrayList(),
    @SerializedName("is_available_section")
    var isAvailableSection: Int? = null,
    @SerializedName("is_playing_squad_section")
    var isPlayingSquadSection: Int? = null,
    @SerializedName("match_playing_squad")
    var matchPlayingSquad: ArrayList<SquadPlayerModel> = ArrayList(),
    @SerializedName("match_available_players")
    var matchAvailablePlayers: ArrayList<SquadPlayerModel> = ArrayList(),
    @SerializedName("rest_of_the_team")
    var restOfTheTeam: ArrayList<SquadPlayerModel> = ArrayList(),
    @SerializedName("impact_player")
    var impactPlayerList: ArrayList<SquadPlayerModel> = ArrayList(),
    @SerializedName("team_players")
    var teamPlayers: ArrayList<SquadPlayerModel> = ArrayList()
) : Parcelable {
    // Returns 0, so no special content such as file descriptors is reported to the Parcel
    // framework.
    override fun describeContents(): Int {
        return 0
    }

    // The write order below is the exact order the CREATOR reads in. Nothing marks where one field
    // ends, so the two sides must stay aligned field by field.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest)
        {
            // A nullable Int is written as a flag followed by the value only when it is present.
            // For example, matchId = 42 writes 1 then 42, while null writes a single 0 and no
            // value. The !! is reached only in the non-null branch.
            if (matchId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(matchId!!)
            }
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(type!!)
            }
            if (tournamentId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(tournamentId!!)
            }
            if (teamAId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(teamAId!!)
            }
            if (teamBId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(teamBId!!)
            }
            // Strings are written directly because Parcel.writeString accepts null and readString
            // gives it back as null.
            writeString(teamAName)
            writeString(teamBName)
            if (isTicker == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(isTicker!!)
            }
            writeString(tournamentName)
            writeString(tournamentLogo)
            writeString(teamALogo)
            writeString(teamBLogo)
            if (teamACaptainId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(teamACaptainId!!)
            }
            if (teamBCaptainId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(teamBCaptainId!!)
            }
            // A list is written as its size and then each player's own parcel data, with no marker
            // between players. For example, two players write 2, then player one's fields, then
            // player two's fields. An empty list writes only 0.
            writeInt(teamASquad.size)
            for (it in teamASquad) {
                it.writeToParcel(dest, flags)
            }
            writeInt(teamBSquad.size)
            for (it in teamBSquad) {
                it.writeToParcel(dest, flags)
            }
            // These two flags come after the team A and team B squads rather than next to the
            // other Int fields. The reader has to follow this same interleaving.
            if (isAvailableSection == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(isAvailableSection!!)
            }
            if (isPlayingSquadSection == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(isPlayingSquadSection!!)
            }
            writeInt(matchPlayingSquad.size)
            for (it in matchPlayingSquad) {
                it.writeToParcel(dest, flags)
            }
            writeInt(matchAvailablePlayers.size)
            for (it in matchAvailablePlayers) {
                it.writeToParcel(dest, flags)
            }
            writeInt(restOfTheTeam.size)
            for (it in restOfTheTeam) {
                it.writeToParcel(dest, flags)
            }
            writeInt(impactPlayerList.size)
            for (it in impactPlayerList) {
                it.writeToParcel(dest, flags)
            }
            // teamPlayers is written last, so it must also be the last thing the CREATOR reads.
            writeInt(teamPlayers.size)
            for (it in teamPlayers) {
                it.writeToParcel(dest, flags)
            }
        }
    }

    // The companion is named CREATOR because Android looks up a static CREATOR field to unparcel
    // this class.
    companion object CREATOR : Parcelable.Creator<SquadDetailsModel> {
        override fun createFromParcel(parcel: Parcel): SquadDetailsModel {
            return parcel.run {
                // The condition's readInt runs first and consumes the flag. The second readInt
                // runs only when the flag is nonzero, so a 0 flag uses one slot and a present
                // value uses two. Any nonzero flag counts as present, not just 1.
                val matchId = if (readInt() == 0) null else readInt()
                val type = if (readInt() == 0) null else readInt()
                val tournamentId = if (readInt() == 0) null else readInt()
                val teamAId = if (readInt() == 0) null else readInt()
                val teamBId = if (readInt() == 0) null else readInt()
                // readString returns null for a string that was written as null, which keeps the
                // nullable String fields intact.
                val teamAName = readString()
                val teamBName = readString()
                val isTicker = if (readInt() == 0) null else readInt()
                val tournamentName = readString()
                val tournamentLogo = readString()
                val teamALogo = readString()
                val teamBLogo = readString()
                val teamACaptainId = if (readInt() == 0) null else readInt()
                val teamBCaptainId = if (readInt() == 0) null else readInt()
                // The count read here sets the list's initial capacity and the number of players
                // to read. A count of 0 gives an empty list and skips the loop.
                val teamASquadSize = readInt()
                val teamASquad = ArrayList<SquadPlayerModel>(teamASquadSize)
                for (i in 0 until teamASquadSize) {
                    // Inside run, this is the Parcel itself. Each player is read from the current
                    // position, so the count is correct only if SquadPlayerModel reads back
                    // exactly what its writeToParcel wrote.
                    teamASquad.add(SquadPlayerModel.createFromParcel(this))
                }
                val teamBSquadSize = readInt()
                val teamBSquad = ArrayList<SquadPlayerModel>(teamBSquadSize)
                for (i in 0 until teamBSquadSize) {
                    teamBSquad.add(SquadPlayerModel.createFromParcel(this))
                }
                // These are read only after both team squads, which matches where writeToParcel
                // put them.
                val isAvailableSection = if (readInt() == 0) null else readInt()
                val isPlayingSquadSection = if (readInt() == 0) null else readInt()
                val playingSquadSize = readInt()
                val matchPlayingSquad = ArrayList<SquadPlayerModel>(playingSquadSize)
                for (i in 0 until playingSquadSize) {
                    matchPlayingSquad.add(SquadPlayerModel.createFromParcel(this))
                }
                val availablePlayersSize = readInt()
                val matchAvailablePlayers = ArrayList<SquadPlayerModel>(availablePlayersSize)
                for (i in 0 until availablePlayersSize) {
                    matchAvailablePlayers.add(SquadPlayerModel.createFromParcel(this))
                }
                val restOfTheTeamSize = readInt()
                val restOfTheTeam = ArrayList<SquadPlayerModel>(restOfTheTeamSize)
                for (i in 0 until restOfTheTeamSize) {
                    restOfTheTeam.add(SquadPlayerModel.createFromParcel(this))
                }
                val impactPlayerSize = readInt()
                val impactPlayerList = ArrayList<SquadPlayerModel>(impactPlayerSize)
                for (i in 0 until impactPlayerSize) {
                    impactPlayerList.add(SquadPlayerModel.createFromParcel(this))
                }
                val teamPlayersSize = readInt()
                val teamPlayers = ArrayList<SquadPlayerModel>(teamPlayersSize)
                for (i in 0 until teamPlayersSize) {
                    teamPlayers.add(SquadPlayerModel.createFromParcel(this))
                }
                // The arguments are passed by position in declaration order, so the order of the
                // constructor parameters must match this list.
                SquadDetailsModel(
                    matchId,
                    type,
                    tournamentId,
                    teamAId,
                    teamBId,
                    teamAName,
                    teamBName,
                    isTicker,
                    tournamentName,
                    tournamentLogo,
                    teamALogo,
                    teamBLogo,
                    teamACaptainId,
                    teamBCaptainId,
                    teamASquad,
                    teamBSquad,
                    isAvailableSection,
                    isPlayingSquadSection,
                    matchPlayingSquad,
                    matchAvailablePlayers,
                    restOfTheTeam,
                    impactPlayerList,
                    teamPlayers
                )
            }
        }

        /**
         * Returns an array of nulls of the given size. The framework fills it when it unparcels
         * typed arrays of this class.
         */
        override fun newArray(size: Int): Array<SquadDetailsModel?> {
            return arrayOfNulls(size)
        }
    }
}
