/*
 * Holds one finished match row, read by Gson from keys such as "team_a_score" and "won_team_id",
 * and offers a Parcelable form of the same sixteen fields. Ids are nullable Ints that default to
 * 0, and texts are nullable Strings that default to "", so a key missing from the JSON keeps those
 * defaults. writeToParcel and the Parcel constructor must walk the fields in one shared order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpcomingMatchLast5MatchData() : Parcelable {

    @Expose
    @SerializedName("team_a_id")
    var teamAId:Int? = 0

    @Expose
    @SerializedName("team_b_id")
    var teamBId:Int? = 0

    @Expose
    @SerializedName("won_team_id")
    var wonTeamId:Int? = 0

    @Expose
    @SerializedName("match_id")
    var matchId:Int? = 0

    @Expose
    @SerializedName("team_a_name")
    var teamAName:String?  = ""

    @Expose
    @SerializedName("team_a_logo")
    var teamALogo:String?  = ""

    @Expose
    @SerializedName("team_b_name")
    var teamBName:String?  = ""

    @Expose
    @SerializedName("team_b_logo")
    var teamBLogo:String?  = ""

    /**
     * Scores and overs stay as the text the JSON gives, and nothing in this class parses them into
     * numbers.
     */
    @Expose
    @SerializedName("team_a_score")
    var teamAScore:String?  = ""

    @Expose
    @SerializedName("team_a_over_played")
    var teamAOverPlayed:String?  = ""
    @Expose
    @SerializedName("team_b_score")
    var teamBScore:String?  = ""

    @Expose
    @SerializedName("team_b_over_played")
    var teamBOverPlayed:String?  = ""

    @Expose
    @SerializedName("ground_name")
    var groundName:String?  = ""

    @Expose
    @SerializedName("ground_id")
    var groundId:Int? = 0

    @Expose
    @SerializedName("result")
    var result:String?  = ""

    @Expose
    @SerializedName("overs")
    var overs:String?  = ""

    /**
     * Reads in exactly the order writeToParcel writes: the four ids, then eight team strings, then
     * groundName, groundId, result and overs. When null was written, readValue returns null and
     * the safe cast keeps it, which replaces the 0 or "" default.
     */
    constructor(parcel: Parcel) : this() {
        teamAId = parcel.readValue(Int::class.java.classLoader) as? Int
        teamBId = parcel.readValue(Int::class.java.classLoader) as? Int
        wonTeamId = parcel.readValue(Int::class.java.classLoader) as? Int
        matchId = parcel.readValue(Int::class.java.classLoader) as? Int
        teamAName = parcel.readValue(String::class.java.classLoader) as? String
        teamALogo = parcel.readValue(String::class.java.classLoader) as? String
        teamBName = parcel.readValue(String::class.java.classLoader) as? String
        teamBLogo = parcel.readValue(String::class.java.classLoader) as? String
        teamAScore = parcel.readValue(String::class.java.classLoader) as? String
        teamAOverPlayed = parcel.readValue(String::class.java.classLoader) as? String
        teamBScore = parcel.readValue(String::class.java.classLoader) as? String
        teamBOverPlayed = parcel.readValue(String::class.java.classLoader) as? String
        groundName = parcel.readValue(String::class.java.classLoader) as? String
        // groundId sits between two strings, so a read that lands on the wrong value here makes
        // the cast give null rather than throw.
        groundId = parcel.readValue(Int::class.java.classLoader) as? Int
        result = parcel.readValue(String::class.java.classLoader) as? String
        overs = parcel.readValue(String::class.java.classLoader) as? String
    }

    /**
     * writeValue stores a type tag with each value, so a boxed Int and a String are written
     * differently and null needs no extra flag. A new field must go at the same position here and
     * in the Parcel constructor. Otherwise every later read shifts by one; for example, a value
     * written after groundName but not read would be handed to groundId, whose cast then gives
     * null for a String.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(teamAId)
        parcel.writeValue(teamBId)
        parcel.writeValue(wonTeamId)
        parcel.writeValue(matchId)
        parcel.writeValue(teamAName)
        parcel.writeValue(teamALogo)
        parcel.writeValue(teamBName)
        parcel.writeValue(teamBLogo)
        parcel.writeValue(teamAScore)
        parcel.writeValue(teamAOverPlayed)
        parcel.writeValue(teamBScore)
        parcel.writeValue(teamBOverPlayed)
        parcel.writeValue(groundName)
        parcel.writeValue(groundId)
        parcel.writeValue(result)
        parcel.writeValue(overs)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpcomingMatchLast5MatchData> {
        override fun createFromParcel(parcel: Parcel): UpcomingMatchLast5MatchData {
            return UpcomingMatchLast5MatchData(parcel)
        }

        override fun newArray(size: Int): Array<UpcomingMatchLast5MatchData?> {
            return arrayOfNulls(size)
        }
    }

}
