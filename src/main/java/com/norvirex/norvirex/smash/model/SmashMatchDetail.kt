/*
 * Holds one match's details as read from JSON, with each property bound to a JSON key through
 * @SerializedName, and flattens them into an Android Parcel so they can be passed between
 * components. The outer object writes its scalar fields in a fixed order. Each list is written as
 * a count followed by that many nested records, and each record writes itself through its own
 * writeToParcel. The private Parcel constructor reads the same values back in exactly that order
 * and hands every nested record to that type's CREATOR. The set records and the records for each
 * team's players are separate nested Parcelable types that share this count-then-records layout.
 */
package com.norvirex.norvirex.smash.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The constructor parameters only set the starting values of the properties. Gson fills the same
 * backing fields by reflection using the JSON keys. Outside code can read the public properties
 * but cannot reassign them, because their setters are private.
 */
class SmashMatchDetail(
    matchId: String,
    matchSetData: List<SmashMatchDetail.MatchSetData>,
    matchStartDate: String,
    matchStatus: Int,
    teamAName: String,
    teamAPlayerData: List<SmashMatchDetail.TeamAPlayerData>,
    teamBName: String,
    teamBPlayerData: List<SmashMatchDetail.TeamBPlayerData>,
    currentSet: Int,
    youtubeVideoId: String
) : Parcelable {
    @SerializedName("match_id")
    private var matchId: String = matchId

    @SerializedName("match_set_data")
    var matchSetData: List<MatchSetData> = matchSetData
        private set

    @SerializedName("match_start_date")
    private var matchStartDate: String = matchStartDate

    @SerializedName("match_status")
    private var matchStatus: Int = matchStatus

    @SerializedName("team_a_name")
    var teamAName: String = teamAName
        private set

    @SerializedName("team_a_player_data")
    var teamAPlayerData: List<TeamAPlayerData> = teamAPlayerData
        private set

    @SerializedName("team_b_name")
    var teamBName: String = teamBName
        private set

    @SerializedName("team_b_player_data")
    var teamBPlayerData: List<TeamBPlayerData> = teamBPlayerData
        private set

    @SerializedName("current_set")
    var currentSet: Int = currentSet
        private set

    @SerializedName("youtube_video_id")
    var youtubeVideoId: String = youtubeVideoId
        private set

    /**
     * Rebuilds the object by reading values in the exact order writeToParcel wrote them, so adding
     * or moving a field on only one side would shift every later read. Each readString() is
     * followed by !!, so a null written for any string field makes rebuilding throw.
     */
    private constructor(`in`: Parcel) : this(
        `in`.readString()!!,
        ArrayList<MatchSetData>().apply {
            // The count written before the list decides how many nested records to read. For
            // example, a count of 3 reads three MatchSetData blocks of three ints and two strings
            // each, and a count of 0 leaves the list empty.
            val size = `in`.readInt()
            for (i in 0 until size) {
                add(MatchSetData.CREATOR.createFromParcel(`in`))
            }
        },
        `in`.readString()!!,
        `in`.readInt(),
        `in`.readString()!!,
        ArrayList<TeamAPlayerData>().apply {
            // Uses the same count-then-records pattern for team A's players, reading each one as
            // three strings.
            val size = `in`.readInt()
            for (i in 0 until size) {
                add(TeamAPlayerData.CREATOR.createFromParcel(`in`))
            }
        },
        `in`.readString()!!,
        ArrayList<TeamBPlayerData>().apply {
            // Team B's players follow the same pattern, and they must come after team B's name,
            // matching the write order.
            val size = `in`.readInt()
            for (i in 0 until size) {
                add(TeamBPlayerData.CREATOR.createFromParcel(`in`))
            }
        },
        `in`.readInt(),
        `in`.readString()!!
    )

    /**
     * Returns 0 because only ints, strings and nested Parcelables are written, with no file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes, in order: id, set list, start date, status, team A name and players, team B name and
     * players, current set, video id. For example, two sets and one player per team gives: id, 2,
     * set, set, date, status, name, 1, player, name, 1, player, currentSet, videoId.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(matchId)
        // The size goes first so the reader knows where the list ends in the flat Parcel.
        dest.writeInt(matchSetData.size)
        for (matchSetData in matchSetData) {
            matchSetData.writeToParcel(dest, flags)
        }
        dest.writeString(matchStartDate)
        dest.writeInt(matchStatus)
        dest.writeString(teamAName)
        dest.writeInt(teamAPlayerData.size)
        for (teamAPlayerData in teamAPlayerData) {
            teamAPlayerData.writeToParcel(dest, flags)
        }
        dest.writeString(teamBName)
        dest.writeInt(teamBPlayerData.size)
        for (teamBPlayerDatum in teamBPlayerData) {
            teamBPlayerDatum.writeToParcel(dest, flags)
        }
        dest.writeInt(currentSet)
        dest.writeString(youtubeVideoId)
    }

    /**
     * Holds one set's record: set number, each team's win count, and the start and end times.
     */
    class MatchSetData(
        setNumber: Int,
        teamAWins: Int,
        teamBWins: Int,
        endDateTime: String,
        startDateTime: String
    ) : Parcelable {
        @SerializedName("set_no")
        private var setNumber: Int = setNumber

        @SerializedName("team_a_wins")
        private var teamAWins: Int = teamAWins

        @SerializedName("team_b_wins")
        private var teamBWins: Int = teamBWins

        @SerializedName("end_date_time")
        var endDateTime: String = endDateTime
            private set

        @SerializedName("start_date_time")
        private var startDateTime: String = startDateTime

        /**
         * Reads three ints, then the end time, then the start time. endDateTime comes before
         * startDateTime here because writeToParcel writes them in that order.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(setNumber)
            dest.writeInt(teamAWins)
            dest.writeInt(teamBWins)
            dest.writeString(endDateTime)
            dest.writeString(startDateTime)
        }

        /**
         * This getter is the only way to read setNumber from outside, because the backing property
         * is private.
         */
        fun getSetNumber(): Int {
            return setNumber
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MatchSetData> = object : Parcelable.Creator<MatchSetData> {
                override fun createFromParcel(`in`: Parcel): MatchSetData {
                    return MatchSetData(`in`)
                }

                override fun newArray(size: Int): Array<MatchSetData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Holds one team A player as country code, mobile and name, written and read as three strings
     * in that order.
     */
    class TeamAPlayerData(
        countryCode: String,
        mobile: String,
        name: String
    ) : Parcelable {
        @SerializedName("country_code")
        private var countryCode: String = countryCode

        @SerializedName("mobile")
        var mobile: String = mobile
            private set

        @SerializedName("name")
        var name: String = name
            private set

        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(countryCode)
            dest.writeString(mobile)
            dest.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TeamAPlayerData> = object : Parcelable.Creator<TeamAPlayerData> {
                override fun createFromParcel(`in`: Parcel): TeamAPlayerData {
                    return TeamAPlayerData(`in`)
                }

                override fun newArray(size: Int): Array<TeamAPlayerData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Has the same fields and Parcel layout as TeamAPlayerData and is used for team B's list.
     */
    class TeamBPlayerData(
        countryCode: String,
        mobile: String,
        name: String
    ) : Parcelable {
        @SerializedName("country_code")
        private var countryCode: String = countryCode

        @SerializedName("mobile")
        var mobile: String = mobile
            private set

        @SerializedName("name")
        var name: String = name
            private set

        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(countryCode)
            dest.writeString(mobile)
            dest.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TeamBPlayerData> = object : Parcelable.Creator<TeamBPlayerData> {
                override fun createFromParcel(`in`: Parcel): TeamBPlayerData {
                    return TeamBPlayerData(`in`)
                }

                override fun newArray(size: Int): Array<TeamBPlayerData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmashMatchDetail> = object : Parcelable.Creator<SmashMatchDetail> {
            override fun createFromParcel(`in`: Parcel): SmashMatchDetail {
                return SmashMatchDetail(`in`)
            }

            override fun newArray(size: Int): Array<SmashMatchDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
