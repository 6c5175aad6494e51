/*
 * Holds one squad player's details as Gson decodes them from snake_case JSON keys, and lets the
 * object travel between Android components as a Parcel. writeToParcel writes every field in
 * declaration order. The Parcel constructor, reached through CREATOR.createFromParcel, reads them
 * back in that same order. A Parcel carries no field names, so the two sequences must stay aligned
 * field for field. Flags such as captain or wicketkeeper are kept as Int values, not Boolean.
 */
package com.norvirex.norvirex.model.scorecard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Only playerName, isPlayedLastMatch and playerSkill are declared nullable; every other field is
 * declared non-null.
 */
class TeamSquadPlayer(
    @SerializedName("batter_category") var batterCategory: String,
    @SerializedName("batter_category_info") var batterCategoryInfo: String,
    @SerializedName("bowler_category") var bowlerCategory: String,
    @SerializedName("bowler_category_info") var bowlerCategoryInfo: String,
    @SerializedName("is_captain") var isCaptain: Int,
    @SerializedName("is_follow") var isFollow: Int,
    @SerializedName("is_impact_player_in") var isImpactPlayerIn: Int,
    @SerializedName("is_impact_player_out") var isImpactPlayerOut: Int,
    @SerializedName("is_impact_substitute") var isImpactSubstitute: Int,
    @SerializedName("is_player_available") var isPlayerAvailable: Int,
    @SerializedName("is_player_pro") var isPlayerPro: Int,
    @SerializedName("is_playing_squad") var isPlayingSquad: Int,
    @SerializedName("is_substitute") var isSubstitute: Int,
    @SerializedName("is_wicketkeeper") var isWicketkeeper: Int,
    @SerializedName("match_id") var matchId: Int,
    @SerializedName("player_id") var playerId: Int,
    @SerializedName("player_name") var playerName: String?,
    @SerializedName("playing_role") var playingRole: String,
    @SerializedName("profile_photo") var profilePhoto: String,
    @SerializedName("short_name") var shortName: String,
    @SerializedName("sort_power") var sortPower: Int,
    @SerializedName("team_id") var teamId: Int,
    @SerializedName("team_name") var teamName: String,
    @SerializedName("tournament_match_count") var tournamentMatchCount: Int,
    @SerializedName("is_played_last_match") var isPlayedLastMatch: Int?,
    @SerializedName("player_skill") var playerSkill: String?,
) : Parcelable {
    // The squad rows read these flags as calls, e.g. isCaptain().
    @JvmName("captainFlag") fun isCaptain(): Int = isCaptain
    // Each @JvmName renames its function because Kotlin already compiles a property that starts
    // with "is" to a getter of the same name, such as isImpactPlayerIn(). Without the rename, the
    // two would clash on the JVM.
    @JvmName("impactPlayerInFlag") fun isImpactPlayerIn(): Int = isImpactPlayerIn
    @JvmName("impactPlayerOutFlag") fun isImpactPlayerOut(): Int = isImpactPlayerOut
    @JvmName("substituteFlag") fun isSubstitute(): Int = isSubstitute
    @JvmName("wicketkeeperFlag") fun isWicketkeeper(): Int = isWicketkeeper
    @JvmName("playerAvailableFlag") fun isPlayerAvailable(): Int = isPlayerAvailable
    @JvmName("playerProFlag") fun isPlayerPro(): Int = isPlayerPro

    // Reads values in exactly the order writeToParcel writes them. Each !! throws
    // NullPointerException if that string comes back null, so only playerName and playerSkill
    // accept a missing value.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(batterCategory)
        parcel.writeString(batterCategoryInfo)
        parcel.writeString(bowlerCategory)
        parcel.writeString(bowlerCategoryInfo)
        parcel.writeInt(isCaptain)
        parcel.writeInt(isFollow)
        parcel.writeInt(isImpactPlayerIn)
        parcel.writeInt(isImpactPlayerOut)
        parcel.writeInt(isImpactSubstitute)
        parcel.writeInt(isPlayerAvailable)
        parcel.writeInt(isPlayerPro)
        parcel.writeInt(isPlayingSquad)
        parcel.writeInt(isSubstitute)
        parcel.writeInt(isWicketkeeper)
        parcel.writeInt(matchId)
        parcel.writeInt(playerId)
        parcel.writeString(playerName)
        parcel.writeString(playingRole)
        parcel.writeString(profilePhoto)
        parcel.writeString(shortName)
        parcel.writeInt(sortPower)
        parcel.writeInt(teamId)
        parcel.writeString(teamName)
        parcel.writeInt(tournamentMatchCount)
        // Presence marker (0 = null, 1 = value follows) before the nullable value
        val playedLastMatch = isPlayedLastMatch
        // For example, a value of 1 is written as the pair 1, 1, and null is written as a single
        // 0. The constructor reads a second int only when the marker is nonzero.
        if (playedLastMatch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(playedLastMatch)
        }
        parcel.writeString(playerSkill)
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Because the companion is named CREATOR, Kotlin exposes it as the static CREATOR field that
    // Android looks up when it rebuilds a TeamSquadPlayer from a Parcel.
    companion object CREATOR : Parcelable.Creator<TeamSquadPlayer> {
        override fun createFromParcel(parcel: Parcel): TeamSquadPlayer {
            return TeamSquadPlayer(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null; the caller fills the slots.
         */
        override fun newArray(size: Int): Array<TeamSquadPlayer?> {
            return arrayOfNulls(size)
        }
    }
}
