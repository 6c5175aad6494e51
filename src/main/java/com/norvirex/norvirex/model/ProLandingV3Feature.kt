/*
 * Carries two title and description pairs, filled by Gson from the title_1, description_1, title_2
 * and description_2 keys and passed between components as a Parcelable. Each field is written with
 * writeValue, which tags its type, so a null string comes back as null after the round trip.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProLandingV3Feature() : Parcelable {

    @SerializedName("title_1")
    @Expose
    var title1: String? = null

    @SerializedName("description_1")
    @Expose
    var description1: String? = null

    @SerializedName("title_2")
    @Expose
    var title2: String? = null

    @SerializedName("description_2")
    @Expose
    var description2: String? = null

    constructor(parcel: Parcel) : this() {
        // Reads run in the order writeToParcel writes: first pair, then second pair; swapping
        // either side would put each string into the wrong field.
        title1 = parcel.readValue(String::class.java.classLoader) as String?
        description1 = parcel.readValue(String::class.java.classLoader) as String?
        title2 = parcel.readValue(String::class.java.classLoader) as String?
        description2 = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title1)
        parcel.writeValue(description1)
        parcel.writeValue(title2)
        parcel.writeValue(description2)
    }

    companion object CREATOR : Parcelable.Creator<ProLandingV3Feature> {
        override fun createFromParcel(parcel: Parcel): ProLandingV3Feature {
            return ProLandingV3Feature(parcel)
        }

        override fun newArray(size: Int): Array<ProLandingV3Feature?> {
            return arrayOfNulls(size)
        }
    }


}
