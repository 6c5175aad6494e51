/*
 * Holds one tournament officials entry mapped by Gson: day and match counts as strings, and
 * per-day and per-match min and max values as nullable integers. The only constructor takes a
 * parcel and reads every field in the init block, so those reads and writeToParcel must list the
 * same fields in the same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TournamentOfficialsData(parcel: Parcel) : Parcelable {

    @SerializedName("official_type")
    @Expose
    var officialType: String? = null

    @SerializedName("total_days")
    @Expose
    var totalDays: String? = null

    @SerializedName("matches_per_day")
    @Expose
    var matchesPerDay: String? = null

    @SerializedName("per_day_min_range")
    @Expose
    var perDayMinRange: Int? = null

    @SerializedName("per_day_max_range")
    @Expose
    var perDayMaxRange: Int? = null

    @SerializedName("per_match_min_range")
    @Expose
    var perMatchMinRange: Int? = null

    @SerializedName("per_match_max_range")
    @Expose
    var perMatchMaxRange: Int? = null

    @SerializedName("contact_type")
    @Expose
    var contactType: String? = null

    @SerializedName("contact_number")
    @Expose
    var contactNumber: String? = null

    init {
        officialType = parcel.readString()
        totalDays = parcel.readString()
        matchesPerDay = parcel.readString()
        // readValue gives back null when null was written, and the safe cast turns any non-Int
        // value into null instead of throwing, so a range that was null before parcelling stays
        // null after.
        perDayMinRange = parcel.readValue(Int::class.java.classLoader) as? Int
        perDayMaxRange = parcel.readValue(Int::class.java.classLoader) as? Int
        perMatchMinRange = parcel.readValue(Int::class.java.classLoader) as? Int
        perMatchMaxRange = parcel.readValue(Int::class.java.classLoader) as? Int
        contactType = parcel.readString()
        contactNumber = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings go through writeString, while the integer ranges go through writeValue because a
     * nullable Int needs the null marker that writeValue records; each call here has a matching
     * read in init.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(officialType)
        parcel.writeString(totalDays)
        parcel.writeString(matchesPerDay)
        parcel.writeValue(perDayMinRange)
        parcel.writeValue(perDayMaxRange)
        parcel.writeValue(perMatchMinRange)
        parcel.writeValue(perMatchMaxRange)
        parcel.writeString(contactType)
        parcel.writeString(contactNumber)
    }

    companion object CREATOR : Parcelable.Creator<TournamentOfficialsData> {
        override fun createFromParcel(parcel: Parcel): TournamentOfficialsData {
            return TournamentOfficialsData(parcel)
        }

        override fun newArray(size: Int): Array<TournamentOfficialsData?> {
            return arrayOfNulls(size)
        }
    }
}
