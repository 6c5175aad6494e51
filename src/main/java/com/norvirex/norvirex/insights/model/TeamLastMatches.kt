/*
 * Holds one past match of a team, keyed by the JSON names in the SerializedName annotations, and
 * flattens it into an Android Parcel and back. Since a Parcel stores no field names, writeToParcel
 * and the Parcel constructor must visit all eight fields in the same order, and CREATOR is how
 * Android rebuilds instances.
 */
package com.norvirex.norvirex.insights.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TeamLastMatches(
        @SerializedName("match_date_time")
        val matchDateTime: String? = "",
        @SerializedName("match_id")
        val matchId: Int? = 0,
        @SerializedName("match_result")
        val matchResult: String? = "",
        @SerializedName("opposite_team_name")
        val oppositeTeamName: String? = "",
        @SerializedName("overs")
        val overs: String? = "",
        @SerializedName("team_name")
        val teamName: String? = "",
        @SerializedName("win_by")
        val winBy: String? = "",
        @SerializedName("won_team_id")
        val wonTeamId: Int? = 0
) : Parcelable {
    /**
     * Each nullable Int comes after a flag: 0 means null and no value follows, while any other
     * value means the next int is the field itself.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(matchDateTime)
        // For matchId = 42 this writes 1 then 42, and for null it writes only 0, so a real id of 0
        // still reads back as 0, not null.
        if (matchId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(matchId)
        }
        parcel.writeString(matchResult)
        parcel.writeString(oppositeTeamName)
        parcel.writeString(overs)
        parcel.writeString(teamName)
        parcel.writeString(winBy)
        if (wonTeamId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(wonTeamId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeamLastMatches> {
        override fun createFromParcel(parcel: Parcel): TeamLastMatches {
            return TeamLastMatches(parcel)
        }

        override fun newArray(size: Int): Array<TeamLastMatches?> {
            return arrayOfNulls(size)
        }
    }
}
