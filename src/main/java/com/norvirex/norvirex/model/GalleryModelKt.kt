/*
 * Wraps an image URL together with a selection flag and writes both into a Parcel, URL first, so
 * the Parcel constructor must read them back in that order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

class GalleryModelKt() : Parcelable {
    var url: String? = null
    internal var isSelected: Boolean = false

    constructor(url: String) : this() {
        this.url = url
    }

    constructor(parcel: Parcel) : this() {
        url = parcel.readString()
        // The flag travels as a single byte, 1 for true and 0 for false, and any nonzero byte
        // reads back as true.
        isSelected = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GalleryModelKt> {
        override fun createFromParcel(parcel: Parcel): GalleryModelKt {
            return GalleryModelKt(parcel)
        }

        override fun newArray(size: Int): Array<GalleryModelKt?> {
            return arrayOfNulls(size)
        }
    }


}
