package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PopularShortcutModel():Parcelable {
    @SerializedName("name")
    @Expose
    var name: String? = ""

    @SerializedName("action")
    @Expose
    var action: String? = ""

    /** Where a tap leads: a redirection type and its URL, as sponsor redirections take them. */
    @SerializedName("redirection_type")
    @Expose
    var redirectionType: String? = ""

    @SerializedName("redirection_url")
    @Expose
    var redirectionUrl: String? = ""

    /**
     * Reads name, action, then the redirection type and URL, to match writeToParcel. readValue
     * pairs with writeValue, which tags each string with its type, so both sides must change
     * together.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readValue(String::class.java.classLoader) as String?
        action = parcel.readValue(String::class.java.classLoader) as String?
        redirectionType = parcel.readValue(String::class.java.classLoader) as String?
        redirectionUrl = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(name)
        dest.writeValue(action)
        dest.writeValue(redirectionType)
        dest.writeValue(redirectionUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopularShortcutModel> {
        override fun createFromParcel(parcel: Parcel): PopularShortcutModel {
            return PopularShortcutModel(parcel)
        }

        override fun newArray(size: Int): Array<PopularShortcutModel?> {
            return arrayOfNulls(size)
        }
    }


}
