/*
 * Carries the four text fields of a popup, filled by Gson from JSON and passed between components
 * as a Parcelable. The Parcel constructor reads the strings in the order writeToParcel writes
 * them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProPopUps : Parcelable {

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("negative_button")
    @Expose
    var negativeButton: String? = null

    @SerializedName("positive_button")
    @Expose
    var positiveButton: String? = null

    constructor()

    /**
     * readString returns null where writeString was given null, so absent texts stay null after
     * the round trip.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        description = parcel.readString()
        negativeButton = parcel.readString()
        positiveButton = parcel.readString()
    }

    /**
     * Changing this order requires the same change in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(negativeButton)
        parcel.writeString(positiveButton)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProPopUps> {
        override fun createFromParcel(parcel: Parcel): ProPopUps {
            return ProPopUps(parcel)
        }

        override fun newArray(size: Int): Array<ProPopUps?> {
            return arrayOfNulls(size)
        }
    }
}
