/*
 * Carries recent-match lists for two players, two teams and a generic set, plus per-team statement
 * rows, an optional graph configuration, and innings counts kept as strings. Gson fills it from
 * the JSON keys, and @Expose only matters when Gson is set to exclude unannotated fields. For
 * parceling, writeToParcel and the Parcel constructor walk the same sequence: graph config, then
 * the seven lists, then the two counts. A new field must be inserted at the same position in both.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.norvirex.norvirex.insights.model.TeamLastMatches
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class LastMatches() : Parcelable {
    @SerializedName("player_a")
    @Expose
    var playerA: List<LastMatch>? = ArrayList()
    @SerializedName("player_b")
    @Expose
    var playerB: List<LastMatch>? = ArrayList()
    @SerializedName("data")
    @Expose
    var data: List<LastMatch>? = ArrayList()

    @SerializedName("team_a")
    @Expose
    var teamA: List<TeamLastMatches>? = ArrayList()
    @SerializedName("team_b")
    @Expose
    var teamB: List<TeamLastMatches>? = ArrayList()

    @SerializedName("statements_team_a")
    @Expose
    var statementsTeamA: List<TitleValueModel>? = ArrayList()
    @SerializedName("statements_team_b")
    @Expose
    var statementsTeamB: List<TitleValueModel>? = ArrayList()

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    @SerializedName("player_a_innings_count")
    @Expose
    var playerAInningsCount: String? = null

    @SerializedName("player_b_innings_count")
    @Expose
    var playerBInningsCount: String? = null

    /**
     * Runs the no-arg constructor first, so every list field already holds an empty ArrayList. The
     * let blocks therefore run on these fresh lists, and readList appends the parceled elements
     * into them.
     */
    constructor(parcel: Parcel) : this() {
        // readValue returns whatever writeValue stored, including null, so a missing graph config
        // comes back as null.
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        playerA?.let { parcel.readList(it, LastMatch::class.java.classLoader) }
        playerB?.let { parcel.readList(it, LastMatch::class.java.classLoader) }
        data?.let { parcel.readList(it, LastMatch::class.java.classLoader) }

        // Each readList gets the class loader of its element type so the parcel can resolve those
        // elements when rebuilding them.
        teamA?.let { parcel.readList(it, TeamLastMatches::class.java.classLoader) }
        teamB?.let { parcel.readList(it, TeamLastMatches::class.java.classLoader) }

        statementsTeamA?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
        statementsTeamB?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }

        // The counts stay strings and are read last, matching the final two writes in
        // writeToParcel.
        playerAInningsCount = parcel.readValue(String::class.java.classLoader) as String?
        playerBInningsCount = parcel.readValue(String::class.java.classLoader) as String?

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(graphConfig)
        parcel.writeList(playerA)
        parcel.writeList(playerB)
        parcel.writeList(data)
        parcel.writeList(teamA)
        parcel.writeList(teamB)
        parcel.writeList(statementsTeamA)
        parcel.writeList(statementsTeamB)
        parcel.writeValue(playerAInningsCount)
        parcel.writeValue(playerBInningsCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion itself is the Parcelable.Creator named CREATOR, which the Android framework
     * looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<LastMatches> {
        override fun createFromParcel(parcel: Parcel): LastMatches {
            return LastMatches(parcel)
        }

        override fun newArray(size: Int): Array<LastMatches?> {
            return arrayOfNulls(size)
        }
    }
}
