/*
 * Holds a week's summary rows and per-day chart entries. Gson fills it from JSON, and it is
 * parceled as two lists that are written and read in the same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class LastWeekPerformance() : Parcelable {

    @SerializedName("stat_data")
    @Expose
    var statData: ArrayList<TitleValueModel>? = ArrayList()

    @SerializedName("chart_data")
    @Expose
    var chartDatumForYous: ArrayList<LastWeekPerformanceChartData>? = ArrayList()

    /**
     * Runs the no-arg constructor first, so both fields hold empty ArrayLists. readList then
     * appends the parceled elements into them, stat rows before chart entries, just as
     * writeToParcel wrote them.
     */
    constructor(parcel: Parcel) : this() {
        parcel.readList(statData as List<*>, TitleValueModel::class.java.classLoader)
        parcel.readList(chartDatumForYous as List<*>, LastWeekPerformanceChartData::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(statData)
        parcel.writeList(chartDatumForYous)
    }

    /**
     * The companion doubles as the CREATOR that the framework uses to rebuild instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<LastWeekPerformance> {
        override fun createFromParcel(parcel: Parcel): LastWeekPerformance {
            return LastWeekPerformance(parcel)
        }

        override fun newArray(size: Int): Array<LastWeekPerformance?> {
            return arrayOfNulls(size)
        }
    }
}
