/*
 * Holds one team's name and its list of GraphDataOver entries from Gson, and parcels the name with
 * writeValue followed by the list with writeList.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GameChangingOversTeamData(): Parcelable {

    @SerializedName("team_name")
    @Expose
    var teamName: String? = ""
    @SerializedName("overs")
    @Expose
    var oversData: MutableList<GraphDataOver> = mutableListOf()

    /**
     * The name is read before the overs to mirror writeToParcel. readList appends into the list
     * from the field initializer, which runs first and leaves it empty, so the list ends up
     * holding only the parcelled entries.
     */
    constructor(parcel: Parcel) : this() {
        teamName = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(oversData, GraphDataOver::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeValue(teamName)
            writeList(oversData)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameChangingOversTeamData> {
        override fun createFromParcel(parcel: Parcel): GameChangingOversTeamData {
            return GameChangingOversTeamData(parcel)
        }

        override fun newArray(size: Int): Array<GameChangingOversTeamData?> {
            return arrayOfNulls(size)
        }
    }
}
