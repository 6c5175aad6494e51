/*
 * Holds one leaderboard match row, with its date, opponent team name, score and match id, as Gson
 * fills it from JSON, and lets it pass between Android components as a Parcelable. The parcel
 * constructor and writeToParcel move the four fields in one fixed order, so the two must be
 * changed together.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LeaderBoardMatchInfo(parcel: Parcel) : Parcelable {
    @SerializedName("match_date")
    @Expose
    var date: String = ""
    @SerializedName("opponent_team_name")
    @Expose
    var teamName: String = ""
    @SerializedName("score")
    @Expose
    var score: String = ""
    @SerializedName("match_id")
    @Expose
    var matchId: Int = 0

    /**
     * Reads back in the order writeToParcel writes: date, teamName, score, matchId.
     */
    init {
        date = parcel.readValue(String::class.java.classLoader) as String
        teamName = parcel.readValue(String::class.java.classLoader) as String
        score = parcel.readValue(String::class.java.classLoader) as String
        matchId = parcel.readValue(Int::class.java.classLoader) as Int
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(date)
        dest.writeValue(teamName)
        dest.writeValue(score)
        dest.writeValue(matchId)
    }

    /**
     * Android looks up a static field named CREATOR to rebuild instances, so this companion name
     * must stay.
     */
    companion object CREATOR : Parcelable.Creator<LeaderBoardMatchInfo> {
        override fun createFromParcel(parcel: Parcel): LeaderBoardMatchInfo {
            return LeaderBoardMatchInfo(parcel)
        }

        override fun newArray(size: Int): Array<LeaderBoardMatchInfo?> {
            return arrayOfNulls(size)
        }
    }
}
