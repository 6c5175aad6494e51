/*
 * Describes one team award or match result that Gson maps from JSON, and lets it travel between
 * Android components as a Parcelable. When Gson builds the object through the no-argument
 * constructor, the 0 and empty-string initializers stay for missing keys, but a JSON null replaces
 * them with null. The Parcel constructor and writeToParcel mirror each other field by field, and
 * CREATOR routes framework reads to that constructor.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TeamAwardsData() : Parcelable {
    @SerializedName("team_a_id")
    @Expose
    var teamA: Int? = 0

    @SerializedName("team_b_id")
    @Expose
    var teamB: Int? = 0

    @SerializedName("tournament_name")
    @Expose
    var tournamentName: String? = ""

    @SerializedName("won_team_id")
    @Expose
    var wonTeamId: Int? = 0

    @SerializedName("ball_type")
    @Expose
    var ballType: String? = ""

    @SerializedName("overs")
    @Expose
    var over: String? = ""

    @SerializedName("match_date_time")
    @Expose
    var matchDateTime: String? = ""

    @SerializedName("match_info")
    @Expose
    var matchInfo: String? = ""

    /**
     * isRunnerUp, isWinner and isLikedByUser are Int flags, not Booleans, so any check must
     * compare against numbers.
     */
    @SerializedName("is_runner_up")
    @Expose
    var isRunnerUp: Int? = 0

    @SerializedName("is_winner")
    @Expose
    var isWinner: Int? = 0

    @SerializedName("news_feed_id")
    @Expose
    var newsFeedId: String? = ""

    @SerializedName("total_likes")
    @Expose
    var totalLikes: Int? = 0

    @SerializedName("is_liked_by_user")
    @Expose
    var isLikedByUser: Int? = 0

    @SerializedName("share_message")
    @Expose
    var shareMessage: String? = ""

    constructor(parcel: Parcel) : this() {
        // These fourteen reads must follow writeToParcel in the same order. writeValue tags each
        // value's type, and readValue uses that tag to rebuild it. The hard cast throws if a value
        // of another type sits at that position, so inserting or moving a field on only one side
        // breaks reading.
        teamA = parcel.readValue(Int::class.java.classLoader) as Int?
        teamB = parcel.readValue(Int::class.java.classLoader) as Int?
        tournamentName = parcel.readValue(String::class.java.classLoader) as String?
        wonTeamId = parcel.readValue(Int::class.java.classLoader) as Int?
        ballType = parcel.readValue(String::class.java.classLoader) as String?
        over = parcel.readValue(String::class.java.classLoader) as String?
        matchDateTime = parcel.readValue(String::class.java.classLoader) as String?
        matchInfo = parcel.readValue(String::class.java.classLoader) as String?
        isRunnerUp = parcel.readValue(Int::class.java.classLoader) as Int?
        isWinner = parcel.readValue(Int::class.java.classLoader) as Int?
        newsFeedId = parcel.readValue(String::class.java.classLoader) as String?
        totalLikes = parcel.readValue(Int::class.java.classLoader) as Int?
        isLikedByUser = parcel.readValue(Int::class.java.classLoader) as Int?
        shareMessage = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * Every field, null or not, is written with writeValue. A null becomes a single null tag, so
     * teamB = null, for example, is read back as null without shifting the fields after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(teamA)
        parcel.writeValue(teamB)
        parcel.writeValue(tournamentName)
        parcel.writeValue(wonTeamId)
        parcel.writeValue(ballType)
        parcel.writeValue(over)
        parcel.writeValue(matchDateTime)
        parcel.writeValue(matchInfo)
        parcel.writeValue(isRunnerUp)
        parcel.writeValue(isWinner)
        parcel.writeValue(newsFeedId)
        parcel.writeValue(totalLikes)
        parcel.writeValue(isLikedByUser)
        parcel.writeValue(shareMessage)
    }

    /**
     * 0 declares that the parcel contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR compiles to a static CREATOR field on the class, which is
     * where Android looks when it rebuilds a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<TeamAwardsData> {
        override fun createFromParcel(parcel: Parcel): TeamAwardsData {
            return TeamAwardsData(parcel)
        }

        /**
         * Returns an all-null array of the requested length for the framework to fill with
         * parceled items.
         */
        override fun newArray(size: Int): Array<TeamAwardsData?> {
            return arrayOfNulls(size)
        }
    }
}
