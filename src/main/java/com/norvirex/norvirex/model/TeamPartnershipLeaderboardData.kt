/*
 * Holds one partnership record that Gson loads from JSON and Android passes between components as
 * a Parcelable. It carries the match id, the combined balls, runs and overs, the name, photo, runs
 * and balls for players A and B, and the is_broken and for_wicket values. writeValue sends all
 * fourteen fields and readValue brings them back in one fixed order, with each value tagged by
 * type so nulls survive. A new field must go at the same position in both the Parcel constructor
 * and writeToParcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TeamPartnershipLeaderboardData() : Parcelable {

    @SerializedName("match_id")
    @Expose
    var matchId: Int? = 0

    @SerializedName("balls")
    @Expose
    var balls: Int? = 0

    @SerializedName("runs")
    @Expose
    var runs: Int? = 0

    @SerializedName("overs")
    @Expose
    var overs: Double? = 0.0

    @SerializedName("player_a_name")
    @Expose
    var playerAName: String? = ""

    @SerializedName("player_a_profile_photo")
    @Expose
    var playerAProfilePhoto: String? = ""

    @SerializedName("player_a_runs")
    @Expose
    var playerARuns: Int? = 0

    @SerializedName("player_a_balls")
    @Expose
    var playerABalls: Int? = 0

    @SerializedName("player_b_name")
    @Expose
    var playerBName: String? = ""

    @SerializedName("player_b_profile_photo")
    @Expose
    var playerBProfilePhoto: String? = ""

    @SerializedName("player_b_runs")
    @Expose
    var playerBRuns: Int? = 0

    @SerializedName("player_b_balls")
    @Expose
    var playerBBalls: Int? = 0

    /**
     * This flag is held as an Int rather than a Boolean, so it is parcelled and cast as an integer
     * like the counts around it.
     */
    @SerializedName("is_broken")
    @Expose
    var isBroken: Int? = 0

    @SerializedName("for_wicket")
    @Expose
    var forWicket: String? = ""

    /**
     * If the read order drifts from the write order, readValue returns a value of the wrong type
     * and the cast throws. For example, reading overs where an Int was written gives an Integer,
     * and the as Double? cast then throws ClassCastException.
     */
    constructor(parcel: Parcel) : this() {
        matchId = parcel.readValue(Int::class.java.classLoader) as Int?
        balls = parcel.readValue(Int::class.java.classLoader) as Int?
        runs = parcel.readValue(Int::class.java.classLoader) as Int?
        overs = parcel.readValue(Double::class.java.classLoader) as Double?
        playerAName = parcel.readValue(String::class.java.classLoader) as String?
        playerAProfilePhoto = parcel.readValue(String::class.java.classLoader) as String?
        playerARuns = parcel.readValue(Int::class.java.classLoader) as Int?
        playerABalls = parcel.readValue(Int::class.java.classLoader) as Int?
        playerBName = parcel.readValue(String::class.java.classLoader) as String?
        playerBProfilePhoto = parcel.readValue(String::class.java.classLoader) as String?
        playerBRuns = parcel.readValue(Int::class.java.classLoader) as Int?
        playerBBalls = parcel.readValue(Int::class.java.classLoader) as Int?
        isBroken = parcel.readValue(Int::class.java.classLoader) as Int?
        forWicket = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them. A null field is written as
     * a null tag and comes back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(matchId)
        parcel.writeValue(balls)
        parcel.writeValue(runs)
        parcel.writeValue(overs)
        parcel.writeValue(playerAName)
        parcel.writeValue(playerAProfilePhoto)
        parcel.writeValue(playerARuns)
        parcel.writeValue(playerABalls)
        parcel.writeValue(playerBName)
        parcel.writeValue(playerBProfilePhoto)
        parcel.writeValue(playerBRuns)
        parcel.writeValue(playerBBalls)
        parcel.writeValue(isBroken)
        parcel.writeValue(forWicket)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through its CREATOR name when it rebuilds the object from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TeamPartnershipLeaderboardData> {
        override fun createFromParcel(parcel: Parcel): TeamPartnershipLeaderboardData {
            return TeamPartnershipLeaderboardData(parcel)
        }

        override fun newArray(size: Int): Array<TeamPartnershipLeaderboardData?> {
            return arrayOfNulls(size)
        }
    }
}
