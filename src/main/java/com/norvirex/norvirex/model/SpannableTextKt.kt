/*
 * Carries a piece of text with its color and size as a Parcelable, built either from the three
 * values directly or from a Parcel written by writeToParcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

class SpannableTextKt() : Parcelable {
    var textSize = 1.0f
    var titleData =""
    var textColor: Int = 0

    /**
     * Reads in the order written: color, then size, then text. The non-null casts hold because
     * writeToParcel only ever writes these non-null properties.
     */
    constructor(parcel: Parcel) : this() {
        textColor = parcel.readValue(Int::class.java.classLoader) as Int
        textSize = parcel.readValue(Float::class.java.classLoader) as Float
        titleData = parcel.readValue(String::class.java.classLoader) as String
    }

    constructor(titleData: String, textColor: Int, textSize: Float) : this() {
        this.textColor = textColor
        this.textSize = textSize
        this.titleData = titleData
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(textColor)
        parcel.writeValue(textSize)
        parcel.writeValue(titleData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpannableTextKt> = object : Parcelable.Creator<SpannableTextKt> {
            override fun createFromParcel(parcel: Parcel): SpannableTextKt {
                return SpannableTextKt(parcel)
            }

            override fun newArray(size: Int): Array<SpannableTextKt?> {
                return arrayOfNulls(size)
            }
        }
    }
}
