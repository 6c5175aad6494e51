/*
 * Pairs a graph configuration with the match counts of two compared players, both read by Gson
 * from "graph_config" and "data", and makes each class Parcelable. Matches writes its two members
 * with writeValue, which for Parcelable values records the class name and calls that class's own
 * writeToParcel. Reading them back goes through each class's CREATOR, so GraphConfig must be a
 * type that writeValue can write.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Matches() :Parcelable {
    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    @SerializedName("data")
    @Expose
    var data: MatchesCount? = null

    constructor(parcel: Parcel) : this() {
        // The class loader lets readValue resolve the class name stored in the parcel. The read
        // order matches writeToParcel.
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        data = parcel.readValue(MatchesCount::class.java.classLoader) as MatchesCount?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(graphConfig)
        parcel.writeValue(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Matches> = object : Parcelable.Creator<Matches> {
            override fun createFromParcel(parcel: Parcel): Matches {
                return Matches(parcel)
            }

            override fun newArray(size: Int): Array<Matches?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/** How many matches each of the two compared players played. */
class MatchesCount() : Parcelable {
    @SerializedName("player_a_count")
    @Expose
    var playerACount: Int? = null

    @SerializedName("player_b_count")
    @Expose
    var playerBCount: Int? = null

    /**
     * Null counts stay null after a round trip, because readValue and writeValue carry the null
     * marker.
     */
    constructor(parcel: Parcel) : this() {
        playerACount = parcel.readValue(Int::class.java.classLoader) as Int?
        playerBCount = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(playerACount)
        parcel.writeValue(playerBCount)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchesCount> = object : Parcelable.Creator<MatchesCount> {
            override fun createFromParcel(parcel: Parcel): MatchesCount = MatchesCount(parcel)

            override fun newArray(size: Int): Array<MatchesCount?> = arrayOfNulls(size)
        }
    }
}
