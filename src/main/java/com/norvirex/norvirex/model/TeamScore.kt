/*
 * Carries one team's score as parsed by Gson from JSON keys such as overs_played, and moves it
 * between Android components as a Parcelable. The Parcel constructor reads the fields in exactly
 * the order writeToParcel writes them: id, name, summary, oversPlayed, then the innings list.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TeamScore() : Parcelable {
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("summary")
    @Expose
    var summary: String? = null

    @SerializedName("overs_played")
    @Expose
    var oversPlayed: String? = null

    @SerializedName("innings")
    @Expose
    var innings: List<Inning> = arrayListOf()

    constructor(parcel: Parcel) : this() {
        // writeValue and readValue keep a null id distinct from 0, and the safe cast leaves null
        // for anything that is not an Int.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        summary = parcel.readString()
        oversPlayed = parcel.readString()
        // innings is declared non-null, so writeToParcel always writes a list and the !! holds for
        // parcels it produced; the list is rebuilt through Inning's creator.
        innings = parcel.createTypedArrayList(Inning)!!
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(summary)
        parcel.writeString(oversPlayed)
        parcel.writeTypedList(innings)
    }

    companion object CREATOR : Parcelable.Creator<TeamScore> {
        override fun createFromParcel(parcel: Parcel): TeamScore {
            return TeamScore(parcel)
        }

        override fun newArray(size: Int): Array<TeamScore?> {
            return arrayOfNulls(size)
        }
    }
}
