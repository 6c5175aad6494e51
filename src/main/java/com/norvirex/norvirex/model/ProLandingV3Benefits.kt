/*
 * Holds a titled list of ProLearnMoreData entries, filled by Gson from the "title" and "data" keys
 * and passed between Android components as a Parcelable. The parcel holds the title first and then
 * the list, and the Parcel constructor reads them back in that same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class ProLandingV3Benefits() : Parcelable {

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("data")
    @Expose
    var data: ArrayList<ProLearnMoreData>? = ArrayList()

    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(data!!, ProLearnMoreData::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title)
        parcel.writeList(data)
    }

    companion object CREATOR : Parcelable.Creator<ProLandingV3Benefits> {
        override fun createFromParcel(parcel: Parcel): ProLandingV3Benefits {
            return ProLandingV3Benefits(parcel)
        }

        override fun newArray(size: Int): Array<ProLandingV3Benefits?> {
            return arrayOfNulls(size)
        }
    }


}
