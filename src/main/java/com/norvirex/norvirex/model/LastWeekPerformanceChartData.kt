/*
 * Describes one day's point in the weekly performance chart: nullable wicket and run totals and a
 * day name. Gson maps it from JSON, and it is parceled field by field.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LastWeekPerformanceChartData() : Parcelable {

    @SerializedName("total_wickets")
    @Expose
    var totalWickets: Int? = null

    @SerializedName("total_runs")
    @Expose
    var totalRuns: Int? = null

    @SerializedName("day_name")
    @Expose
    var dayName: String? = null

    constructor(`in`: Parcel) : this() {
        // readValue returns the boxed value, or null, as writeValue tagged it, so an absent total
        // stays null instead of becoming 0. These three reads must follow the write order in
        // writeToParcel.
        totalWickets = `in`.readValue(Int::class.java.classLoader) as Int?
        totalRuns = `in`.readValue(Int::class.java.classLoader) as Int?
        dayName = `in`.readValue(String::class.java.classLoader) as String?
    }

    /**
     * Example: with wickets null, runs 42 and a day name set, this writes a null tag, then an
     * integer tag with 42, then a string tag with the name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(totalWickets)
        dest.writeValue(totalRuns)
        dest.writeValue(dayName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LastWeekPerformanceChartData> {
        override fun createFromParcel(parcel: Parcel): LastWeekPerformanceChartData {
            return LastWeekPerformanceChartData(parcel)
        }

        override fun newArray(size: Int): Array<LastWeekPerformanceChartData?> {
            return arrayOfNulls(size)
        }
    }

}
