/*
 * Pairs the graph data of two teams, each a GameChangingOversTeamData that Gson fills from
 * team_a_data and team_b_data. Parceling writes team A and then team B with writeValue, and the
 * Parcel constructor must read them in that same order; either entry may be null.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GameChangingOversData() : Parcelable{
    @SerializedName("team_a_data")
    @Expose
    var teamAData: GameChangingOversTeamData? = null

    @SerializedName("team_b_data")
    @Expose
    var teamBData: GameChangingOversTeamData? = null

    constructor(parcel: Parcel) : this() {
        // readValue needs the class loader of the team data type to rebuild the nested Parcelable,
        // and the nullable cast keeps an absent team as null.
        teamAData = parcel.readValue(GameChangingOversTeamData::class.java.classLoader) as GameChangingOversTeamData?
        teamBData = parcel.readValue(GameChangingOversTeamData::class.java.classLoader) as GameChangingOversTeamData?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeValue(teamAData)
            writeValue(teamBData)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameChangingOversData> {
        override fun createFromParcel(parcel: Parcel): GameChangingOversData {
            return GameChangingOversData(parcel)
        }

        override fun newArray(size: Int): Array<GameChangingOversData?> {
            return arrayOfNulls(size)
        }
    }
}
