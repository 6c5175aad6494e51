/*
 * Describes one UPI payment app by its name, Base64 icon text and package name, and moves it
 * across Android components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * three strings in the same order, and any of them may be null.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

class UpiAppDetails : Parcelable {
    var appName: String? = null
    var iconBase64: String? = null
    var packageName: String? = null

    /**
     * Reads in write order: appName, iconBase64, packageName. Swapping two reads would silently
     * assign the wrong strings.
     */
    constructor(`in`: Parcel) {
        appName = `in`.readString()
        iconBase64 = `in`.readString()
        packageName = `in`.readString()
    }

    constructor(appName: String?, iconBase64: String?, packageName: String?) {
        this.appName = appName
        this.iconBase64 = iconBase64
        this.packageName = packageName
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(appName)
        parcel.writeString(iconBase64)
        parcel.writeString(packageName)
    }

    companion object CREATOR : Parcelable.Creator<UpiAppDetails> {
        override fun createFromParcel(parcel: Parcel): UpiAppDetails {
            return UpiAppDetails(parcel)
        }

        override fun newArray(size: Int): Array<UpiAppDetails?> {
            return arrayOfNulls(size)
        }
    }


}
