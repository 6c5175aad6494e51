/*
 * Holds one player's match summary with nested batting and bowling figures for each innings,
 * filled from JSON by Gson through the @SerializedName keys and passed between Android components
 * as a Parcelable. Each class writes its fields to a Parcel in a fixed order and reads them back
 * in exactly that order, so adding, removing or reordering a field means changing the writer and
 * the reader together. The outer class writes its two lists by calling each element's
 * writeToParcel inline, and its CREATOR rebuilds them through the nested CREATOR objects. Nulls
 * survive the round trip instead of falling back to the constructor defaults.
 */
package com.norvirex.norvirex.insights.model

import android.os.Parcel
import android.os.Parcelable
import coil.transition.constants.MatchLoginStrings
import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable and has a default, so Kotlin also generates a no-argument
 * constructor. Reading from a Parcel passes every value explicitly, so these defaults never apply
 * there.
 */
data class PlayerOfTheMatch(
    @SerializedName("batting")
    val batting: List<Batting>? = ArrayList(),
    @SerializedName("bowling")
    val bowling: List<Bowling>? = ArrayList(),
    @SerializedName("ground_name")
    val groundName: String? = MatchLoginStrings.playerOfTheMatchDefault,
    @SerializedName("is_out")
    val isOut: Int? = 0,
    @SerializedName("match_date_time")
    val matchDateTime: String? = MatchLoginStrings.playerOfTheMatchDefault,
    @SerializedName("match_id")
    val matchId: Int? = 0,
    @SerializedName("name")
    val name: String? = MatchLoginStrings.playerOfTheMatchDefault,
    @SerializedName("opposite_team_name")
    val oppositeTeamName: String? = MatchLoginStrings.playerOfTheMatchDefault,
    @SerializedName("player_id")
    val playerId: Int? = 0,
    @SerializedName("player_name")
    val playerName: String? = MatchLoginStrings.playerOfTheMatchDefault,
    @SerializedName("profile_photo")
    val profilePhoto: String? = MatchLoginStrings.playerOfTheMatchDefault,
    @SerializedName("team_name")
    val teamName: String? = MatchLoginStrings.playerOfTheMatchDefault,
    @SerializedName("total_overs")
    val totalOvers: Int? = 0,
    @SerializedName("tournament_name")
    val tournamentName: String? = MatchLoginStrings.playerOfTheMatchDefault
) : Parcelable {
    /**
     * Batting figures for one innings; the JSON keys "4s", "6s" and "SR" map to fours, sixes and
     * sR, and sR is kept as a string.
     */
    data class Batting(
        @SerializedName("ball_faced")
        val ballFaced: Int? = 0,
        @SerializedName("inning")
        val inning: Int? = 0,
        @SerializedName("is_out")
        val isOut: Int? = 0,
        @SerializedName("runs")
        val runs: Int? = 0,
        @SerializedName("4s")
        val fours: Int? = 0,
        @SerializedName("6s")
        val sixes: Int? = 0,
        @SerializedName("SR")
        val sR: String? = ""
    ):Parcelable {
        /**
         * Kotlin evaluates arguments left to right, so each conditional reads a flag and then
         * reads the value only when the flag is nonzero, in the order writeToParcel produced them.
         * For example, ballFaced = 12 and inning = null were written as 1, 12, 0, so this reads 12
         * and then null without a second read for inning.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()) {
        }

        /**
         * The order here must match the secondary constructor: six flagged ints, then sR, which
         * writeString stores even when it is null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            ballFaced?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            inning?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            isOut?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            runs?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            fours?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            sixes?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            parcel.writeString(sR)
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named CREATOR as Android requires for a Parcelable; the outer CREATOR
         * calls Batting.createFromParcel directly to read list entries.
         */
        companion object CREATOR : Parcelable.Creator<Batting> {
            override fun createFromParcel(parcel: Parcel): Batting {
                return Batting(parcel)
            }

            override fun newArray(size: Int): Array<Batting?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Bowling figures for one innings; economy and overs are kept as strings, while the counts are
     * ints.
     */
    data class Bowling(
        @SerializedName("economy")
        val economy: String? = "",
        @SerializedName("inning")
        val inning: Int? = 0,
        @SerializedName("maidens")
        val maidens: Int? = 0,
        @SerializedName("overs")
        val overs: String? = "",
        @SerializedName("runs")
        val runs: Int? = 0,
        @SerializedName("wickets")
        val wickets: Int? = 0
    ):Parcelable {
        /**
         * Reads economy, then two flagged ints, then overs, then two more, following
         * writeToParcel's mix of strings and ints.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(economy)
            inning?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            maidens?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            parcel.writeString(overs)
            runs?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            wickets?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Bowling> {
            override fun createFromParcel(parcel: Parcel): Bowling {
                return Bowling(parcel)
            }

            override fun newArray(size: Int): Array<Bowling?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a presence flag (0 or 1) followed by the value
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        // A list is written as flag 1, its size, then each element's fields inline with no class
        // header, so the reader must already know the element type. Two innings write 1, 2 and
        // then two Batting records, an empty list writes 1, 0, and null writes only 0.
        batting?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { elem ->
                elem.writeToParcel(parcel, p1)
            }
        } ?: parcel.writeInt(0)

        bowling?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { elem ->
                elem.writeToParcel(parcel, p1)
            }

        } ?: parcel.writeInt(0)

        // Strings need no separate flag because writeString records null itself and readString
        // returns it.
        parcel.writeString(groundName)

        isOut?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)


        parcel.writeString(matchDateTime)

        matchId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(name)
        parcel.writeString(oppositeTeamName)

        playerId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(playerName)
        parcel.writeString(profilePhoto)
        parcel.writeString(teamName)

        totalOvers?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(tournamentName)

    }


    companion object CREATOR : Parcelable.Creator<PlayerOfTheMatch> {
        override fun createFromParcel(parcel: Parcel): PlayerOfTheMatch {
            // These holders start null and are set only when a presence flag is nonzero, so
            // missing values come back as null and not as the constructor defaults.
            var list:MutableList<Batting>? = null
            var bowlingBowling:MutableList<Bowling>? = null
            var isOutVal: Int? =null
            var isTotalOverVal:Int ? = null
            var isMatchIdVal:Int ? = null
            var isPlayerIdVal:Int ? = null

            // Batting was written first, so it is read first: flag, count, then that many Batting
            // records. An empty list returns as an empty ArrayList, not null.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val items = ArrayList<Batting>(size)
                for (index in 0 until size) {
                    items.add(Batting.createFromParcel(parcel))
                }
                list = items
            }

            // Bowling follows batting in the stream and is read the same way through
            // Bowling.createFromParcel.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val items = ArrayList<Bowling>(size)
                for (index in 0 until size) {
                    items.add(Bowling.createFromParcel(parcel))
                }
                bowlingBowling = items
            }
            
            val groundName = parcel.readString()
            
            // The int after a nonzero flag is the isOut value itself. From here the reads follow
            // the writer's order: isOut, matchDateTime, matchId, name, oppositeTeamName, playerId,
            // playerName, profilePhoto, teamName, totalOvers, tournamentName.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                isOutVal = size
            } 
            
            
            val matchDateTime = parcel.readString()
            
             // A zero flag leaves isMatchIdVal null and skips the value read, just as the writer
             // skipped writing one.
             if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                isMatchIdVal = size
            }
            
            val name = parcel.readString()
            val oppositeTeamName = parcel.readString()
            
             if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                isPlayerIdVal = size
            }
            
            val playerName = parcel.readString()
            val profilePhoto = parcel.readString()
            val teamName = parcel.readString()
            
             // totalOvers comes after the three strings here because the writer emits it there,
             // not next to the other ints.
             if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                isTotalOverVal = size
            }
            
            val tournamentName = parcel.readString()
            

            // Values are passed by position in the constructor's parameter order. Swapping two
            // parameters of the same type would still compile but would put values into the wrong
            // fields.
            return PlayerOfTheMatch(
                list,
                bowlingBowling,
                groundName,
                isOutVal,
                matchDateTime,
                isMatchIdVal,
                name,
                oppositeTeamName,
                isPlayerIdVal, playerName, profilePhoto, teamName, isTotalOverVal, tournamentName)
        }

        /**
         * Lets the platform allocate arrays of this Parcelable; every entry starts as null.
         */
        override fun newArray(size: Int): Array<PlayerOfTheMatch?> {
            return arrayOfNulls(size)
        }
    }
}
