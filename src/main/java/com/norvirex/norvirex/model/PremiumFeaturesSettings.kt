/*
 * Holds twelve integer settings under JSON keys, parsed by Gson and passed between Android
 * components as a Parcelable. Every field is a nullable Int that defaults to 0, and the class
 * stores the values without interpreting them. The Parcel constructor reads the fields in the same
 * order writeToParcel writes them, so the two lists must stay aligned.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PremiumFeaturesSettings() : Parcelable {

    /**
     * Gson builds the instance through the no-arg constructor, so the default of 0 stays when the
     * JSON has no such key. A JSON null sets the field to null.
     */
    @Expose
    @SerializedName("scorecard_insights")
    var scorecardInsights: Int? = 0

    @Expose
    @SerializedName("save_player_filter")
    var savePlayerFilter: Int? = 0


    @Expose
    @SerializedName("blocker_follower")
    var blockerFollower: Int? = 0

    @Expose
    @SerializedName("popular_action")
    var popularAction: Int? = 0

    @Expose
    @SerializedName("career_level_wagon_wheel")
    var careerLevelWagonWheel: Int? = 0

    @Expose
    @SerializedName("ch_highlight")
    var chHighlight: Int? = 0


    @Expose
    @SerializedName("ch_highlight_free_video_count")
    var chHighlightFreeVideoCount: Int? = 0

    @Expose
    @SerializedName("player_stats_table_view")
    var playerStatsTableView: Int? = 0


    @Expose
    @SerializedName("is_team_head_to_head_insights_behind_paywall")
    var isTeamHeadToHeadInsightsBehindPaywall: Int? = 0

    @Expose
    @SerializedName("is_team_profile_filter")
    var isTeamProfileFilter: Int? = 0

    @Expose
    @SerializedName("is_player_profile_filter")
    var isPlayerProfileFilter: Int? = 0

    @Expose
    @SerializedName("is_tournament_profile_filter")
    var isTournamentProfileFilter: Int? = 0

    /**
     * Each entry comes back as an Integer or null, which the as Int? cast accepts. Because every
     * field has the same type, a value read into the wrong slot still casts, so a mismatch in
     * order fails silently.
     */
    constructor(parcel: Parcel) : this() {
        scorecardInsights = parcel.readValue(Int::class.java.classLoader) as Int?
        savePlayerFilter = parcel.readValue(Int::class.java.classLoader) as Int?
        blockerFollower = parcel.readValue(Int::class.java.classLoader) as Int?
        popularAction = parcel.readValue(Int::class.java.classLoader) as Int?
        careerLevelWagonWheel = parcel.readValue(Int::class.java.classLoader) as Int?
        chHighlight = parcel.readValue(Int::class.java.classLoader) as Int?
        chHighlightFreeVideoCount = parcel.readValue(Int::class.java.classLoader) as Int?
        playerStatsTableView = parcel.readValue(Int::class.java.classLoader) as Int?
        isTeamHeadToHeadInsightsBehindPaywall = parcel.readValue(Int::class.java.classLoader) as Int?
        isTeamProfileFilter = parcel.readValue(Int::class.java.classLoader) as Int?
        isPlayerProfileFilter = parcel.readValue(Int::class.java.classLoader) as Int?
        isTournamentProfileFilter = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    /**
     * writeValue, unlike writeInt, keeps null distinct from 0, at the cost of a type tag written
     * before each field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(scorecardInsights)
        parcel.writeValue(savePlayerFilter)
        parcel.writeValue(blockerFollower)
        parcel.writeValue(popularAction)
        parcel.writeValue(careerLevelWagonWheel)
        parcel.writeValue(chHighlight)
        parcel.writeValue(chHighlightFreeVideoCount)
        parcel.writeValue(playerStatsTableView)
        parcel.writeValue(isTeamHeadToHeadInsightsBehindPaywall)
        parcel.writeValue(isTeamProfileFilter)
        parcel.writeValue(isPlayerProfileFilter)
        parcel.writeValue(isTournamentProfileFilter)
    }

    /**
     * 0 means the parcel contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances from a Parcel and to allocate typed
     * arrays for bulk reads.
     */
    companion object CREATOR : Parcelable.Creator<PremiumFeaturesSettings> {
        override fun createFromParcel(parcel: Parcel): PremiumFeaturesSettings {
            return PremiumFeaturesSettings(parcel)
        }

        override fun newArray(size: Int): Array<PremiumFeaturesSettings?> {
            return arrayOfNulls(size)
        }
    }
}
