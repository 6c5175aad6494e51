/*
 * Models a head-to-head summary for two teams that Gson fills from JSON and Android passes between
 * components as a Parcelable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them. writeValue stores a type tag with each value, so nulls round-trip and
 * each as-cast meets the type it expects.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TeamHeadToHead() : Parcelable {

    @SerializedName("team_a_id")
    @Expose
    var teamAId: Int? = 0

    @SerializedName("team_b_id")
    @Expose
    var teamBId: Int? = 0

    @SerializedName("team_a_name")
    @Expose
    var teamAName: String? = ""

    @SerializedName("team_b_name")
    @Expose
    var teamBName: String? = ""

    @SerializedName("team_a_logo")
    @Expose
    var teamALogo: String? = ""

    @SerializedName("team_b_logo")
    @Expose
    var teamBLogo: String? = ""

    /**
     * When reading JSON, Gson accepts either "stats" or "graph_data" as the key for this list.
     */
    @SerializedName(value = "stats", alternate = ["graph_data"])
    @Expose
    var teamHeadToHeadStats: MutableList<TeamHeadToHeadStat>? = mutableListOf()

    @SerializedName("total_matches")
    @Expose
    var totalMatches: Int? = 0

    /**
     * this() runs the property initializers first, so teamHeadToHeadStats is an empty list when
     * readList appends the parcelled entries to it.
     */
    constructor(parcel: Parcel) : this() {
        teamAId = parcel.readValue(Int::class.java.classLoader) as Int?
        teamBId = parcel.readValue(Int::class.java.classLoader) as Int?
        teamAName = parcel.readValue(String::class.java.classLoader) as String?
        teamBName = parcel.readValue(String::class.java.classLoader) as String?
        teamALogo = parcel.readValue(String::class.java.classLoader) as String?
        teamBLogo = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(teamHeadToHeadStats!!, TeamHeadToHeadStat::class.java.classLoader)
        totalMatches = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(teamAId)
        parcel.writeValue(teamBId)
        parcel.writeValue(teamAName)
        parcel.writeValue(teamBName)
        parcel.writeValue(teamALogo)
        parcel.writeValue(teamBLogo)
        // writeList writes each entry together with its class name, and readList resolves that
        // name through the TeamHeadToHeadStat class loader.
        parcel.writeList(teamHeadToHeadStats)
        parcel.writeValue(totalMatches)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeamHeadToHead> {
        override fun createFromParcel(parcel: Parcel): TeamHeadToHead {
            return TeamHeadToHead(parcel)
        }

        override fun newArray(size: Int): Array<TeamHeadToHead?> {
            return arrayOfNulls(size)
        }
    }
}
