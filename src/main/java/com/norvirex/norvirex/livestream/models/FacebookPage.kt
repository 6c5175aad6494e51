/*
 * A page entry that Gson fills from snake_case JSON keys and that is passed between Android
 * components as a Parcelable, together with a local isCheck selection flag.
 */
package com.norvirex.norvirex.livestream.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class FacebookPage : Parcelable {

    @SerializedName("access_token")
    var accessToken: String? = ""

    @SerializedName("id")
    var id: String? = ""

    @SerializedName("name")
    var name: String? = ""

    /**
     * It has no SerializedName, so Gson matches it only by its own field name.
     */
    var isCheck: Boolean = false

    constructor() {}

    constructor(name: String, id: String?) {
        this.name = name
        this.id = id
    }

    constructor(parcel: Parcel) : this() {
        accessToken = parcel.readString()
        id = parcel.readString()
        name = parcel.readString()
        // The flag travels as one byte, 1 for true and 0 for false, and all four fields must be
        // read in the exact order writeToParcel writes them.
        isCheck = parcel.readByte() != 0.toByte()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeByte(if (isCheck) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FacebookPage> {
        override fun createFromParcel(parcel: Parcel): FacebookPage {
            return FacebookPage(parcel)
        }

        override fun newArray(size: Int): Array<FacebookPage?> {
            return arrayOfNulls(size)
        }
    }

}
