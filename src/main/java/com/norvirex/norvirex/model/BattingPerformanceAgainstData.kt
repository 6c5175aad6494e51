/*
 * Holds one row of batting figures against a bowling type, filled by Gson from the JSON keys named
 * in each @SerializedName and passed between Android components as a Parcelable. writeToParcel
 * writes the seven fields in a fixed order, and the Parcel constructor reads them back in that
 * same order, so the two must always change together.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BattingPerformanceAgainstData() : Parcelable {
    @SerializedName("bowling_type")
    @Expose
    var bowlingType: String? = ""

    /**
     * Defaults to -1 rather than 0 when the JSON omits runs, unlike the other counts in this
     * class.
     */
    @SerializedName("runs")
    @Expose
    var runs: Int? = -1

    @SerializedName("average")
    @Expose
    var average: Double? = 0.0

    @SerializedName("strike_rate")
    @Expose
    var strikeRate: Double? = 0.0

    @SerializedName("4s")
    @Expose
    var fours: Int? = 0

    @SerializedName("6s")
    @Expose
    var sixes: Int? = 0

    @SerializedName("outs")
    @Expose
    var outs: Int? = 0

    /**
     * Reads with readValue and the boxed types, so a field written as null comes back as null;
     * swapping any two reads would put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        bowlingType = parcel.readValue(String::class.java.classLoader) as String?
        runs = parcel.readValue(Int::class.java.classLoader) as Int?
        average = parcel.readValue(Double::class.java.classLoader) as Double?
        strikeRate = parcel.readValue(Double::class.java.classLoader) as Double?
        fours = parcel.readValue(Int::class.java.classLoader) as Int?
        sixes = parcel.readValue(Int::class.java.classLoader) as Int?
        outs = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(bowlingType)
        dest.writeValue(runs)
        dest.writeValue(average)
        dest.writeValue(strikeRate)
        dest.writeValue(fours)
        dest.writeValue(sixes)
        dest.writeValue(outs)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BattingPerformanceAgainstData> {
        override fun createFromParcel(parcel: Parcel): BattingPerformanceAgainstData {
            return BattingPerformanceAgainstData(parcel)
        }

        override fun newArray(size: Int): Array<BattingPerformanceAgainstData?> {
            return arrayOfNulls(size)
        }
    }
}
