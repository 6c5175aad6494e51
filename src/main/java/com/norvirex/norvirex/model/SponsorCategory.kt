/*
 * Holds a sponsor category that Gson fills from the JSON keys sponsor_category_id, name and
 * priority, and lets it travel between Android components as a Parcelable. writeToParcel writes
 * the three fields with writeValue, and CREATOR hands the Parcel to the secondary constructor,
 * which reads them back in the same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SponsorCategory() : Parcelable {

    @SerializedName("sponsor_category_id")
    @Expose
    var sponsorCategoryId: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("priority")
    @Expose
    var priority: Int? = null

    constructor(parcel: Parcel) : this() {
        // readValue returns the null or value that writeValue tagged, so a missing id comes back
        // as null rather than 0; these three reads must stay in the write order.
        sponsorCategoryId = parcel.readValue(Int::class.java.classLoader) as Int?
        name = parcel.readValue(String::class.java.classLoader) as String?
        priority = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeValue(sponsorCategoryId)
        parcel.writeValue(name)
        parcel.writeValue(priority)
    }

    /**
     * The companion is named CREATOR so that the class exposes the static field that the
     * Parcelable framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<SponsorCategory> {
        override fun createFromParcel(parcel: Parcel): SponsorCategory {
            return SponsorCategory(parcel)
        }

        override fun newArray(size: Int): Array<SponsorCategory?> {
            return arrayOfNulls(size)
        }
    }

}
