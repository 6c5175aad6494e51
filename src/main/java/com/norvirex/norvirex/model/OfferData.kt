/*
 * Holds two images, their captions and a footer text, filled by Gson and parcelled as five
 * nullable strings. The Parcel constructor reads the values back in the same order that
 * writeToParcel writes them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The no-arg constructor lets Gson create instances, and keys missing from the JSON leave the
 * matching property null.
 */
class OfferData() : Parcelable {
    @SerializedName("first_image")
    @Expose
    var firstImage: String? = null

    @SerializedName("second_image")
    @Expose
    var secondImage: String? = null

    @SerializedName("first_image_text")
    @Expose
    var firstImageText: String? = null

    @SerializedName("second_image_text")
    @Expose
    var secondImageText: String? = null

    @SerializedName("footer_text")
    @Expose
    var footerText: String? = null

    constructor(parcel: Parcel) : this() {
        // readValue matches the type tag that writeValue puts before each string, so switching
        // only one side to readString or writeString would misread the data; a written null comes
        // back as null.
        firstImage = parcel.readValue(String::class.java.classLoader) as String?
        secondImage = parcel.readValue(String::class.java.classLoader) as String?
        firstImageText = parcel.readValue(String::class.java.classLoader) as String?
        secondImageText = parcel.readValue(String::class.java.classLoader) as String?
        footerText = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(firstImage)
        dest.writeValue(secondImage)
        dest.writeValue(firstImageText)
        dest.writeValue(secondImageText)
        dest.writeValue(footerText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion is named CREATOR, Kotlin emits the static CREATOR field that Android
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<OfferData> {
        override fun createFromParcel(parcel: Parcel): OfferData {
            return OfferData(parcel)
        }

        override fun newArray(size: Int): Array<OfferData?> {
            return arrayOfNulls(size)
        }
    }


}
