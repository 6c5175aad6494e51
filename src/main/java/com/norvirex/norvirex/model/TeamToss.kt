/*
 * Holds four toss statistics as strings mapped from JSON and makes them Parcelable. writeToParcel
 * and the Parcel constructor must list the fields in the same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TeamToss() : Parcelable {
    /**
     * Values stay as strings exactly as received; this class parses no numbers.
     */
    @SerializedName("toss_won_bat_first")
    @Expose
    var tossWonBatFirst: String? = null

    @SerializedName("toss_won_field_first")
    @Expose
    var tossWonFieldFirst: String? = null

    @SerializedName("toss_won_bat_first_and_win")
    @Expose
    var tossWonBatFirstAndWin: String? = null

    @SerializedName("toss_won_field_first_and_win")
    @Expose
    var tossWonFieldFirstAndWin: String? = null

    constructor(parcel: Parcel) : this() {
        // All four fields are Strings, so reordering either side would not fail; the values would
        // silently land in the wrong fields.
        tossWonBatFirst = parcel.readString()
        tossWonFieldFirst = parcel.readString()
        tossWonBatFirstAndWin = parcel.readString()
        tossWonFieldFirstAndWin = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tossWonBatFirst)
        parcel.writeString(tossWonFieldFirst)
        parcel.writeString(tossWonBatFirstAndWin)
        parcel.writeString(tossWonFieldFirstAndWin)
    }

    companion object CREATOR : Parcelable.Creator<TeamToss> {
        override fun createFromParcel(parcel: Parcel): TeamToss {
            return TeamToss(parcel)
        }

        override fun newArray(size: Int): Array<TeamToss?> {
            return arrayOfNulls(size)
        }
    }
}
