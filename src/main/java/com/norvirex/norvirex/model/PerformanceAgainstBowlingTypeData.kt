/*
 * Holds one row of batting figures against a bowling type. Gson fills it from the JSON keys named
 * in the annotations, and it is passed between Android components as a Parcelable. Every field is
 * a string that defaults to empty. The parcel constructor reads the seven values back in exactly
 * the order writeToParcel wrote them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PerformanceAgainstBowlingTypeData() : Parcelable {

    @SerializedName("bowling_type")
    @Expose
    var bowlingType: String = ""

    @SerializedName("average")
    @Expose
    var average: String = ""

    @SerializedName("strike_rate")
    @Expose
    var strikeRate: String = ""

    @SerializedName("wicket")
    @Expose
    var wicket: String = ""

    @SerializedName("dismiss_type")
    @Expose
    var dismissType: String = ""

    /**
     * PACE and SPIN use upper-case JSON keys, unlike the snake_case keys of the other fields.
     */
    @SerializedName("PACE")
    @Expose
    var pace: String = ""

    @SerializedName("SPIN")
    @Expose
    var spin: String = ""

    /**
     * Each readValue must line up with the writeValue at the same position in writeToParcel, so
     * adding or reordering a field means changing both methods together.
     */
    constructor(parcel: Parcel) : this() {
        bowlingType = parcel.readValue(String::class.java.classLoader) as String
        average = parcel.readValue(String::class.java.classLoader) as String
        strikeRate = parcel.readValue(String::class.java.classLoader) as String
        wicket = parcel.readValue(String::class.java.classLoader) as String
        dismissType = parcel.readValue(String::class.java.classLoader) as String
        pace = parcel.readValue(String::class.java.classLoader) as String
        spin = parcel.readValue(String::class.java.classLoader) as String
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(bowlingType)
        parcel.writeValue(average)
        parcel.writeValue(strikeRate)
        parcel.writeValue(wicket)
        parcel.writeValue(dismissType)
        parcel.writeValue(pace)
        parcel.writeValue(spin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PerformanceAgainstBowlingTypeData> {
        override fun createFromParcel(parcel: Parcel): PerformanceAgainstBowlingTypeData {
            return PerformanceAgainstBowlingTypeData(parcel)
        }

        override fun newArray(size: Int): Array<PerformanceAgainstBowlingTypeData?> {
            return arrayOfNulls(size)
        }
    }

}
