/*
 * Holds one batting partnership row: two players' runs and balls, the combined total, and the
 * match and teams it came from. Gson fills it from JSON keys, and it is carried between Android
 * components as a Parcelable. Gson runs the no-argument constructor when a class has one, so a key
 * missing from the JSON leaves the default shown on the field: -1 for player and match ids, 0 for
 * counts and team ids, and an empty string for text. The Parcel constructor and writeToParcel must
 * walk the same 21 fields in the same order, because a Parcel is read back by position only.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TopFivePartnership() : Parcelable{
    @SerializedName("player_a_id")
    @Expose
    var playerAId: Int? = -1

    @SerializedName("player_b_id")
    @Expose
    var playerBId: Int? = -1

    @SerializedName("player_a_runs")
    @Expose
    var playerARuns: Int? = 0

    @SerializedName("player_b_runs")
    @Expose
    var playerBRuns: Int? = 0

    @SerializedName("player_a_balls")
    @Expose
    var playerABalls: Int? = 0

    @SerializedName("total_runs")
    @Expose
    var totalRuns: Int? = 0

    @SerializedName("total_balls")
    @Expose
    var totalBalls: Int? = 0

    @SerializedName("player_b_balls")
    @Expose
    var playerBBalls: Int? = 0

    @SerializedName("player_a_name")
    @Expose
    var playerAName: String? = ""

    @SerializedName("player_b_name")
    @Expose
    var playerBName: String? = ""

    @SerializedName("match_id")
    @Expose
    var matchId: Int? = -1

    @SerializedName("match_overs")
    @Expose
    var matchOvers: Int? = 0

    @SerializedName("extras")
    @Expose
    var extras: Int? = 0

    @SerializedName("match_date_time")
    @Expose
    var matchDateTime: String? = ""

    @SerializedName("team_a_name")
    @Expose
    var teamAName: String? = ""

    @SerializedName("team_b_name")
    @Expose
    var teamBName: String? = ""

    @SerializedName("team_a_id")
    @Expose
    var teamAId: Int? = 0

    @SerializedName("team_b_id")
    @Expose
    var teamBId: Int? = 0

    @SerializedName("squad_player_a_team_id")
    @Expose
    var squadPlayerATeamId: Int? = 0

    @SerializedName("squad_player_b_team_id")
    @Expose
    var squadPlayerBTeamId: Int? = 0

    @SerializedName("highlight_team")
    @Expose
    var highlightTeam: String? = ""

    /**
     * Calls this() first, so every field starts at its default and is then overwritten in turn
     * from the parcel. readValue reads the type tag that writeValue stored, so a field written as
     * null comes back as null rather than as its default. The casts only hold while both methods
     * stay in step: adding a field to one and not the other shifts every later read, so for
     * example playerAName would receive an Int and the cast would throw ClassCastException.
     */
    constructor(parcel: Parcel) : this() {
        playerAId = parcel.readValue(Int::class.java.classLoader) as Int?
        playerBId = parcel.readValue(Int::class.java.classLoader) as Int?
        playerARuns = parcel.readValue(Int::class.java.classLoader) as Int?
        playerBRuns = parcel.readValue(Int::class.java.classLoader) as Int?
        playerABalls = parcel.readValue(Int::class.java.classLoader) as Int?
        totalRuns = parcel.readValue(Int::class.java.classLoader) as Int?
        totalBalls = parcel.readValue(Int::class.java.classLoader) as Int?
        playerBBalls = parcel.readValue(Int::class.java.classLoader) as Int?
        playerAName = parcel.readValue(String::class.java.classLoader) as String?
        playerBName = parcel.readValue(String::class.java.classLoader) as String?
        matchId = parcel.readValue(Int::class.java.classLoader) as Int?
        matchOvers = parcel.readValue(Int::class.java.classLoader) as Int?
        extras = parcel.readValue(Int::class.java.classLoader) as Int?
        matchDateTime = parcel.readValue(String::class.java.classLoader) as String?
        teamAName = parcel.readValue(String::class.java.classLoader) as String?
        teamBName = parcel.readValue(String::class.java.classLoader) as String?
        teamAId = parcel.readValue(Int::class.java.classLoader) as Int?
        teamBId = parcel.readValue(Int::class.java.classLoader) as Int?
        squadPlayerATeamId = parcel.readValue(Int::class.java.classLoader) as Int?
        squadPlayerBTeamId = parcel.readValue(Int::class.java.classLoader) as Int?
        highlightTeam = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * writeValue stores a type tag ahead of each value, which is what lets null Int? and String?
     * fields round-trip. A new field must be added here and in the Parcel constructor at the same
     * position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(playerAId)
        dest.writeValue(playerBId)
        dest.writeValue(playerARuns)
        dest.writeValue(playerBRuns)
        dest.writeValue(playerABalls)
        dest.writeValue(totalRuns)
        dest.writeValue(totalBalls)
        dest.writeValue(playerBBalls)
        dest.writeValue(playerAName)
        dest.writeValue(playerBName)
        dest.writeValue(matchId)
        dest.writeValue(matchOvers)
        dest.writeValue(extras)
        dest.writeValue(matchDateTime)
        dest.writeValue(teamAName)
        dest.writeValue(teamBName)
        dest.writeValue(teamAId)
        dest.writeValue(teamBId)
        dest.writeValue(squadPlayerATeamId)
        dest.writeValue(squadPlayerBTeamId)
        dest.writeValue(highlightTeam)
    }

    /**
     * Returning 0 means the flattened form holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR gives the class the static CREATOR field through which
     * Android unparcels instances; createFromParcel defers to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<TopFivePartnership> {
        override fun createFromParcel(parcel: Parcel): TopFivePartnership {
            return TopFivePartnership(parcel)
        }

        /**
         * Returns an array whose slots are all null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<TopFivePartnership?> {
            return arrayOfNulls(size)
        }
    }

}
