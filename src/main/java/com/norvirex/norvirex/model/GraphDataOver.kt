/*
 * Describes one team's innings state for over-based graphs: run, wicket and dot counts, current
 * over, score text, per-over data and the batters and bowlers involved. Gson fills it from JSON.
 * writeToParcel and the parcel constructor copy the same twelve values in the same order, so the
 * two must be edited together.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GraphDataOver() : Parcelable {

    @Expose
    @SerializedName("team_id")
    var teamId: Int? = null

    @Expose
    @SerializedName("inning")
    var inning: Int? = null

    /**
     * Gson accepts either the "total_run" key or the "runs" key for this value.
     */
    @Expose
    @SerializedName(value = "total_run", alternate = ["runs"])
    var totalRun: Int? = null

    @Expose
    @SerializedName("wickets")
    var wickets: Int? = null

    @Expose
    @SerializedName("dots")
    var dots: Int? = null

    @Expose
    @SerializedName("current_over")
    var currentOver: Int? = null

    @Expose
    @SerializedName("score")
    var score: String? = null

    @Expose
    @SerializedName("over_data")
    var overData: List<OverDataHighestRun>? = null

    /**
     * Starts as an empty list because the parcel constructor reads straight into it.
     */
    @Expose
    @SerializedName("batsmen_data")
    var batsmenData: MutableList<PlayerDataItem>? = ArrayList()

    @Expose
    @SerializedName("bowler_data")
    var bowlerData: MutableList<PlayerDataItem>? = null

    @Expose
    @SerializedName("batters")
    var batters: List<String>? = null

    @Expose
    @SerializedName("bowlers")
    var bowlers: MutableList<String>? = null

    constructor(parcel: Parcel) : this() {
        // readValue pairs with writeValue, which stores a type tag, so null numbers and a null
        // score come back as null.
        teamId = parcel.readValue(Int::class.java.classLoader) as Int?
        inning = parcel.readValue(Int::class.java.classLoader) as Int?
        totalRun = parcel.readValue(Int::class.java.classLoader) as Int?
        wickets = parcel.readValue(Int::class.java.classLoader) as Int?
        dots = parcel.readValue(Int::class.java.classLoader) as Int?
        currentOver = parcel.readValue(Int::class.java.classLoader) as Int?
        score = parcel.readValue(String::class.java.classLoader) as String?
        overData = ArrayList<OverDataHighestRun>().also { parcel.readList(it, OverDataHighestRun::class.java.classLoader) }
        // The !! holds because this() runs first and the property initializer has already set
        // batsmenData to an empty list; the other lists are created fresh here.
        parcel.readList(batsmenData!!, PlayerDataItem::class.java.classLoader)
        bowlerData = ArrayList<PlayerDataItem>().also { parcel.readList(it, PlayerDataItem::class.java.classLoader) }
        batters = ArrayList<String>().also { parcel.readList(it, String::class.java.classLoader) }
        bowlers = ArrayList<String>().also { parcel.readList(it, String::class.java.classLoader) }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(teamId)
        parcel.writeValue(inning)
        parcel.writeValue(totalRun)
        parcel.writeValue(wickets)
        parcel.writeValue(dots)
        parcel.writeValue(currentOver)
        parcel.writeValue(score)
        // writeList stores a null list as a count of -1, which readList reads as no elements, so a
        // null list becomes an empty one after a round trip.
        parcel.writeList(overData)
        parcel.writeList(batsmenData)
        parcel.writeList(bowlerData)
        parcel.writeList(batters)
        parcel.writeList(bowlers)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GraphDataOver> {
        override fun createFromParcel(parcel: Parcel): GraphDataOver {
            return GraphDataOver(parcel)
        }

        override fun newArray(size: Int): Array<GraphDataOver?> {
            return arrayOfNulls(size)
        }
    }
}
