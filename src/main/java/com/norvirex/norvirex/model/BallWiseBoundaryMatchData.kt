/*
 * Carries the two sides of a match, each with an id, a name, a list of title/value entries and a
 * squad of players, read by Gson and passed between components as a Parcelable. Team A's four
 * fields are written and read before team B's, and each side's order is id, name, data list, then
 * squad list.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BallWiseBoundaryMatchData() : Parcelable {


    @SerializedName("team_a_id")
    @Expose
    var teamAId: Int? = -1

    @SerializedName("team_a_name")
    @Expose
    var teamAName: String? = ""

    @SerializedName("team_a_data")
    @Expose
    var teamAData: MutableList<TitleValueModel>? = arrayListOf()

    @SerializedName("team_a_squad")
    @Expose
    var teamASquad: MutableList<PlayerDataItem>? = arrayListOf()

    @SerializedName("team_b_id")
    @Expose
    var teamBId: Int? = -1

    @SerializedName("team_b_name")
    @Expose
    var teamBName: String? = ""

    @SerializedName("team_b_data")
    @Expose
    var teamBData: MutableList<TitleValueModel>? = arrayListOf()

    @SerializedName("team_b_squad")
    @Expose
    var teamBSquad: MutableList<PlayerDataItem>? = arrayListOf()


    constructor(parcel: Parcel) : this() {
        // These reads must match the writeToParcel order field by field. For example, swapping two
        // readList calls would put squad players into the title/value list.
        teamAId = parcel.readValue(Int::class.java.classLoader) as Int
        teamAName = parcel.readValue(String::class.java.classLoader) as String
        parcel.readList(teamAData!!, TitleValueModel::class.java.classLoader)
        parcel.readList(teamASquad!!, PlayerDataItem::class.java.classLoader)
        teamBId = parcel.readValue(Int::class.java.classLoader) as Int
        teamBName = parcel.readValue(String::class.java.classLoader) as String
        parcel.readList(teamBData!!, TitleValueModel::class.java.classLoader)
        parcel.readList(teamBSquad!!, PlayerDataItem::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(teamAId)
        parcel.writeValue(teamAName)
        parcel.writeList(teamAData)
        parcel.writeList(teamASquad)
        parcel.writeValue(teamBId)
        parcel.writeValue(teamBName)
        parcel.writeList(teamBData)
        parcel.writeList(teamBSquad)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BallWiseBoundaryMatchData> {
        override fun createFromParcel(parcel: Parcel): BallWiseBoundaryMatchData {
            return BallWiseBoundaryMatchData(parcel)
        }

        override fun newArray(size: Int): Array<BallWiseBoundaryMatchData?> {
            return arrayOfNulls(size)
        }
    }

}
