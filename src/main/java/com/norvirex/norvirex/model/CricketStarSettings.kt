/*
 * Holds two server switches for the cricket star feature as nullable Ints, parsed by Gson. Both
 * are parcelled with writeValue and readValue, so a null stays distinct from 0 after a round trip.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CricketStarSettings() : Parcelable {
    @Expose
    @SerializedName("is_enable_rr_cricket_star")
    var isEnableRRCricketStar: Int? = 0


    @Expose
    @SerializedName("rr_cricket_star_terms_enable")
    var isRRCricketStarTermsEnable: Int? = 0

    /**
     * Reads the two values in the order writeToParcel writes them; the cast to Int? keeps a null
     * but throws if a non-Int value was written.
     */
    constructor(parcel: Parcel) : this() {
        isEnableRRCricketStar = parcel.readValue(Int::class.java.classLoader) as Int?
        isRRCricketStarTermsEnable = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(isEnableRRCricketStar)
        dest.writeValue(isRRCricketStarTermsEnable)
    }

    companion object CREATOR : Parcelable.Creator<CricketStarSettings> {
        override fun createFromParcel(parcel: Parcel): CricketStarSettings {
            return CricketStarSettings(parcel)
        }

        override fun newArray(size: Int): Array<CricketStarSettings?> {
            return arrayOfNulls(size)
        }
    }



}
