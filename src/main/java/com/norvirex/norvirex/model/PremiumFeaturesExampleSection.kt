/*
 * Holds a title and a list of Content photos, filled from JSON by Gson and carried as a Parcelable
 * inside PremiumFeatureDetailsData.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PremiumFeaturesExampleSection() : Parcelable {

    @Expose
    @SerializedName("photos")
    var photos: List<Content>? = mutableListOf()

    @Expose
    @SerializedName("title")
    var title: String?= null

    /**
     * The title is read first to match writeToParcel. The photos are then appended into the
     * default empty list, and a null list written as a negative count leaves that list empty.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        photos?.let { parcel.readList(it, Content::class.java.classLoader) }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title)
        parcel.writeList(photos)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PremiumFeaturesExampleSection> {
        override fun createFromParcel(parcel: Parcel): PremiumFeaturesExampleSection {
            return PremiumFeaturesExampleSection(parcel)
        }

        override fun newArray(size: Int): Array<PremiumFeaturesExampleSection?> {
            return arrayOfNulls(size)
        }
    }
}
