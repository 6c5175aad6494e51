/*
 * Holds one titled group of fielding insights from Gson and parcels it as the title followed by
 * the list.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DCDataInning : Parcelable {
    @Expose
    @SerializedName("title")
    var title: String? = ""

    @Expose
    @SerializedName("insights_data")
    var fieldingData: List<FieldingInsightsData>? = ArrayList()

    constructor()
    /**
     * Property initializers run before this body, so readList appends into the empty ArrayList
     * created above. A list written as null comes back empty rather than null.
     */
    constructor(parcel: Parcel) {
        title = parcel.readValue(String::class.java.classLoader) as String?
        fieldingData?.let { parcel.readList(it, FieldingInsightsData::class.java.classLoader) }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        // writeList stores the size and then each element through writeValue, so each
        // FieldingInsightsData must be a type Parcel can write.
        dest.writeList(fieldingData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DCDataInning> {
        override fun createFromParcel(parcel: Parcel): DCDataInning {
            return DCDataInning(parcel)
        }

        override fun newArray(size: Int): Array<DCDataInning?> {
            return arrayOfNulls(size)
        }
    }
}
