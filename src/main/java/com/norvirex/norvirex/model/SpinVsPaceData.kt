/*
 * Holds one row of bowling figures, each kept as a nullable string just as the JSON gives it, and
 * copies them through a Parcel in a fixed order. The Parcel constructor and writeToParcel both
 * walk innings, overs, wickets, avg, sR, economy and type. A change to one list must be made to
 * the other at the same position.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SpinVsPaceData() : Parcelable {

    @SerializedName("innings")
    @Expose
    var innings: String? = null

    @SerializedName("overs")
    @Expose
    var overs: String? = null

    @SerializedName("wickets")
    @Expose
    var wickets: String? = null

    @SerializedName("avg")
    @Expose
    var avg: String? = null

    @SerializedName("SR")
    @Expose
    var sR: String? = null

    @SerializedName("economy")
    @Expose
    var economy: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    /**
     * Starts from the all-null defaults through this(), then each readValue restores either a
     * string or null, exactly as written.
     */
    constructor(parcel: Parcel) : this() {
        innings = parcel.readValue(String::class.java.classLoader) as String?
        overs = parcel.readValue(String::class.java.classLoader) as String?
        wickets = parcel.readValue(String::class.java.classLoader) as String?
        avg = parcel.readValue(String::class.java.classLoader) as String?
        sR = parcel.readValue(String::class.java.classLoader) as String?
        economy = parcel.readValue(String::class.java.classLoader) as String?
        type = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(innings)
        parcel.writeValue(overs)
        parcel.writeValue(wickets)
        parcel.writeValue(avg)
        parcel.writeValue(sR)
        parcel.writeValue(economy)
        parcel.writeValue(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpinVsPaceData> = object : Parcelable.Creator<SpinVsPaceData> {
            override fun createFromParcel(parcel: Parcel): SpinVsPaceData {
                return SpinVsPaceData(parcel)
            }

            override fun newArray(size: Int): Array<SpinVsPaceData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
