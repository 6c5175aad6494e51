/*
 * Holds a player's match attendance and availability data, with keys mapped from JSON by Gson's
 * SerializedName, and makes it Parcelable so Android can pass it between components. The outer
 * model writes its scalar fields, lists and nested objects into one flat Parcel stream, and its
 * Parcel constructor reads them back in exactly that order. Each list is stored as a size followed
 * by its entries, and each entry is delegated to the nested class's own CREATOR.
 * MatchAvailabilityOption, MatchInfo and Team follow the same write-then-read pattern, so any
 * change to field order must be made on both sides or every later read shifts.
 */
package com.norvirex.norvirex.model.scorecard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Flag-like values such as isCaptain are kept as Int exactly as they arrive, and nothing here
 * turns them into Booleans.
 */
class MatchAttendanceInfoModel(
    @SerializedName("attendance_status")
    var attendanceStatus: Int,
    @SerializedName("attendance_status_message")
    var attendanceStatusMessage: String,
    @SerializedName("attendance_team_id")
    var attendanceTeamId: Int,
    @SerializedName("is_captain")
    var isCaptain: Int,
    @SerializedName("is_match_attendance_available")
    var isMatchAttendanceAvailable: Int,
    @SerializedName("is_part_of_multiple_team")
    var isPartOfMultipleTeam: Int,
    @SerializedName("is_player_attendance_registered")
    var isPlayerAttendanceRegistered: Int,
    @SerializedName("is_player_elligible_for_attendance")
    var isPlayerElligibleForAttendance: Int,
    @SerializedName("strip_action_button_text")
    var stripActionButtonText: String,
    @SerializedName("strip_action_multi_team_button_text")
    var stripActionMultiTeamButtonText: String,
    @SerializedName("match_availability_multi_team_title")
    var matchAvailabilityMultiTeamTitle: String,
    @SerializedName("match_availability_options")
    var matchAvailabilityOptions: List<MatchAvailabilityOption>,
    @SerializedName("match_availability_title_for_captain")
    var matchAvailabilityTitleForCaptain: String,
    @SerializedName("match_availability_title_for_player")
    var matchAvailabilityTitleForPlayer: String,
    @SerializedName("match_available_options_captain")
    var matchAvailableOptionsCaptain: List<MatchAvailabilityOption>,
    @SerializedName("match_info")
    var matchInfo: MatchInfo,
    @SerializedName("teams")
    var teams: List<Team>,
    @SerializedName("captain_team_id")
    var captainTeamId: Int,
    @SerializedName("captain_team_name")
    var captainTeamName: String
) : Parcelable {
    // Reads arguments left to right, in the same sequence writeToParcel uses. Each readString()!!
    // holds because every String field is non-null, so a null string is never written.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        ArrayList<MatchAvailabilityOption>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(MatchAvailabilityOption.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        ArrayList<MatchAvailabilityOption>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(MatchAvailabilityOption.CREATOR.createFromParcel(parcel))
            }
        },
        MatchInfo.CREATOR.createFromParcel(parcel),
        ArrayList<Team>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(Team.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    // Returns 0 because none of the fields holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // The sequence of writes here is the Parcel layout. The constructor above depends on it field
    // by field.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(attendanceStatus)
        dest.writeString(attendanceStatusMessage)
        dest.writeInt(attendanceTeamId)
        dest.writeInt(isCaptain)
        dest.writeInt(isMatchAttendanceAvailable)
        dest.writeInt(isPartOfMultipleTeam)
        dest.writeInt(isPlayerAttendanceRegistered)
        dest.writeInt(isPlayerElligibleForAttendance)
        dest.writeString(stripActionButtonText)
        dest.writeString(stripActionMultiTeamButtonText)
        dest.writeString(matchAvailabilityMultiTeamTitle)
        // The count lets the reader know how many nested records to consume, because the records
        // themselves carry no end marker.
        dest.writeInt(matchAvailabilityOptions.size)
        matchAvailabilityOptions.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(matchAvailabilityTitleForCaptain)
        dest.writeString(matchAvailabilityTitleForPlayer)
        dest.writeInt(matchAvailableOptionsCaptain.size)
        matchAvailableOptionsCaptain.forEach {
            it.writeToParcel(dest, flags)
        }
        // MatchInfo is written inline, with no size or null marker, so the reader calls its
        // CREATOR exactly once at this point.
        matchInfo.writeToParcel(dest, flags)

        dest.writeInt(teams.size)
        teams.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(captainTeamId)
        dest.writeString(captainTeamName)
    }

    // A companion object named CREATOR is exposed to Java as the static CREATOR field that the
    // Parcelable contract looks up.
    companion object CREATOR : Parcelable.Creator<MatchAttendanceInfoModel> {
        override fun createFromParcel(parcel: Parcel): MatchAttendanceInfoModel {
            return MatchAttendanceInfoModel(parcel)
        }

        /**
         * Returns an array of the requested length filled with nulls, for the framework to fill
         * in.
         */
        override fun newArray(size: Int): Array<MatchAttendanceInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    // Both fields are nullable. The title goes through writeString and readString, which carry
    // null themselves, while the Int needs its own marker.
    class MatchAvailabilityOption(
        @SerializedName("title")
        var title: String?,
        @SerializedName("value")
        var value: Int?
    ) : Parcelable {
        /**
         * The title is read first, then a marker Int. For value 5 the stream holds 1 then 5: the
         * marker is not 0, so the next Int, 5, is read. For null only a 0 is stored, so no extra
         * Int is read.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            // A leading 0 marks a null value
            if (parcel.readInt() == 0) null else parcel.readInt()
        ) {
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            // The marker lets a null value round-trip without taking up an Int slot that the
            // reader would otherwise misread.
            if (value == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The !! is needed because a mutable property cannot be smart-cast after the null
                // check.
                dest.writeInt(value!!)
            }
        }

        companion object CREATOR : Parcelable.Creator<MatchAvailabilityOption> {
            override fun createFromParcel(parcel: Parcel): MatchAvailabilityOption {
                return MatchAvailabilityOption(parcel)
            }

            override fun newArray(size: Int): Array<MatchAvailabilityOption?> {
                return arrayOfNulls(size)
            }
        }

    }

    // Eight non-null fields are laid out flat, with strings and ints in declaration order.
    class MatchInfo(
        @SerializedName("match_date_time")
        var matchDateTime: String,
        @SerializedName("match_id")
        var matchId: Int,
        @SerializedName("query_id")
        var queryId: String,
        @SerializedName("team_a_id")
        var teamAId: Int,
        @SerializedName("team_a_name")
        var teamAName: String,
        @SerializedName("team_b_id")
        var teamBId: Int,
        @SerializedName("team_b_name")
        var teamBName: String,
        @SerializedName("type")
        var type: Int,
    ) : Parcelable {
        /**
         * Reads the eight fields in the same order as writeToParcel below. The !! calls rely on
         * the String fields being non-null when they were written.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt()
        ) {
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(matchDateTime)
            dest.writeInt(matchId)
            dest.writeString(queryId)
            dest.writeInt(teamAId)
            dest.writeString(teamAName)
            dest.writeInt(teamBId)
            dest.writeString(teamBName)
            dest.writeInt(type)
        }

        companion object CREATOR : Parcelable.Creator<MatchInfo> {
            override fun createFromParcel(parcel: Parcel): MatchInfo {
                return MatchInfo(parcel)
            }

            override fun newArray(size: Int): Array<MatchInfo?> {
                return arrayOfNulls(size)
            }
        }

    }

    // One team entry in the outer model's teams list, written inline with no null marker.
    class Team(
        @SerializedName("captain_id")
        var captainId: Int,
        @SerializedName("created_by")
        var createdBy: Int,
        @SerializedName("is_creator_team_admin")
        var isCreatorTeamAdmin: Int,
        @SerializedName("is_team_admin")
        var isTeamAdmin: Int,
        @SerializedName("player_id")
        var playerId: Int,
        @SerializedName("query_id")
        var queryId: String,
        @SerializedName("team_id")
        var teamId: Int,
        @SerializedName("team_name")
        var teamName: String
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!
        ) {
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, data: Int) {
            dest.writeInt(captainId)
            dest.writeInt(createdBy)
            dest.writeInt(isCreatorTeamAdmin)
            dest.writeInt(isTeamAdmin)
            dest.writeInt(playerId)
            dest.writeString(queryId)
            dest.writeInt(teamId)
            dest.writeString(teamName)
        }

        companion object CREATOR : Parcelable.Creator<Team> {
            override fun createFromParcel(parcel: Parcel): Team {
                return Team(parcel)
            }

            override fun newArray(size: Int): Array<Team?> {
                return arrayOfNulls(size)
            }
        }

    }
}
