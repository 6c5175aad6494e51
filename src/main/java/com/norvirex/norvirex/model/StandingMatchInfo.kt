/*
 * Carries one match row of a standing, which Gson maps from JSON or which is rebuilt from a Parcel
 * through the only constructor. Each property initializer reads one value, and initializers run in
 * declaration order. So the reads follow date, teamName, winBy, matchId, isWon, wonTeamId, which
 * is exactly the order writeToParcel writes them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StandingMatchInfo(parcel: Parcel) : Parcelable {
    @Expose
    @SerializedName("match_date")
    var date: String = parcel.readValue(String::class.java.classLoader) as String

    @Expose
    @SerializedName("opponent_team_name")
    var teamName: String = parcel.readValue(String::class.java.classLoader) as String

    @Expose
    @SerializedName("win_by")
    var winBy: String = parcel.readValue(String::class.java.classLoader) as String

    @Expose
    @SerializedName("match_id")
    var matchId: Int = parcel.readValue(Int::class.java.classLoader) as Int

    @Expose
    @SerializedName("is_won")
    private var isWon: Int = parcel.readValue(Int::class.java.classLoader) as Int

    @Expose
    @SerializedName("won_team_id")
    var wonTeamId: Int = parcel.readValue(Int::class.java.classLoader) as Int

    override fun describeContents(): Int = 0

    /**
     * The private field keeps the raw int from JSON or parcel, and these accessors expose it
     * unchanged rather than as a Boolean.
     */
    fun isWon(): Int {
        return isWon
    }

    fun setWon(won: Int) {
        isWon = won
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(date)
        writeValue(teamName)
        writeValue(winBy)
        writeValue(matchId)
        writeValue(isWon)
        writeValue(wonTeamId)
    }

    companion object CREATOR : Parcelable.Creator<StandingMatchInfo> {
        override fun createFromParcel(parcel: Parcel): StandingMatchInfo {
            return StandingMatchInfo(parcel)
        }

        override fun newArray(size: Int): Array<StandingMatchInfo?> {
            return arrayOfNulls(size)
        }
    }
}
