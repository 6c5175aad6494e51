/*
 * Holds one titled pair of stat strings for two teams and is the element type of TeamHeadToHead's
 * stats list. Gson reads it from JSON, and it copies itself through a Parcel as three tagged
 * values.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TeamHeadToHeadStat() : Parcelable {

    @SerializedName("title")
    @Expose
    var title: String? = ""

    @SerializedName("team_a_stats")
    @Expose
    var teamAStats: String? = ""

    @SerializedName("team_b_stats")
    @Expose
    var teamBStats: String? = ""

    /**
     * Reads title, teamAStats and teamBStats in the order writeToParcel writes them, so changing
     * either side alone shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        teamAStats = parcel.readValue(String::class.java.classLoader) as String?
        teamBStats = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title)
        parcel.writeValue(teamAStats)
        parcel.writeValue(teamBStats)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * When TeamHeadToHead's readList rebuilds each list entry, it finds this creator by its
     * CREATOR name.
     */
    companion object CREATOR : Parcelable.Creator<TeamHeadToHeadStat> {
        override fun createFromParcel(parcel: Parcel): TeamHeadToHeadStat {
            return TeamHeadToHeadStat(parcel)
        }

        override fun newArray(size: Int): Array<TeamHeadToHeadStat?> {
            return arrayOfNulls(size)
        }
    }
}
