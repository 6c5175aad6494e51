/*
 * Records a close-of-play note for one team, innings and match day, read from JSON by Gson and
 * parcelled for Android. The empty primary constructor lets instances be made without data. The
 * Parcel constructor delegates to it before reading values in writeToParcel's order.
 */
package com.norvirex.norvirex.model.scorecard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CloseOfPlay() : Parcelable {
    @Expose
    @SerializedName("team_id")
    var teamId: Int? = null

    @Expose
    @SerializedName("inning")
    var inning: Int? = null

    @Expose
    @SerializedName("day")
    var day: Int? = null

    @Expose
    @SerializedName("match_day_date")
    var matchDayDate: String? = null

    @Expose
    @SerializedName("note")
    var note: String? = null

    constructor(parcel: Parcel) : this() {
        // Unlike as?, the cast as Int? throws ClassCastException if the stored value is not an Int
        // or null. The strings are also read with readValue because they were written with
        // writeValue.
        teamId = parcel.readValue(Int::class.java.classLoader) as Int?
        inning = parcel.readValue(Int::class.java.classLoader) as Int?
        day = parcel.readValue(Int::class.java.classLoader) as Int?
        matchDayDate = parcel.readValue(String::class.java.classLoader) as String?
        note = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * Every field, strings included, goes through writeValue, so each is tagged by type and may be
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(teamId)
        parcel.writeValue(inning)
        parcel.writeValue(day)
        parcel.writeValue(matchDayDate)
        parcel.writeValue(note)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android reads this CREATOR to rebuild CloseOfPlay objects and to allocate typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<CloseOfPlay> {
        override fun createFromParcel(parcel: Parcel): CloseOfPlay {
            return CloseOfPlay(parcel)
        }

        override fun newArray(size: Int): Array<CloseOfPlay?> {
            return arrayOfNulls(size)
        }
    }

}
