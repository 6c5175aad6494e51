/*
 * Holds one T-shirt size option that Gson fills from JSON and that can be passed between Android
 * components as a Parcelable. The Parcel constructor reads the four fields back in the same order
 * that writeToParcel writes them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TShirtSize() : Parcelable {
    @SerializedName("size_id")
    @Expose
    var sizeId: Int? = null

    @SerializedName("size")
    @Expose
    var size: String? = null

    @SerializedName("chest_size")
    @Expose
    var chestSize: String? = null

    @SerializedName("chest_size_text")
    @Expose
    var chestSizeText: String? = null

    constructor(parcel: Parcel) : this() {
        sizeId = parcel.readValue(Int::class.java.classLoader) as Int?
        size = parcel.readValue(String::class.java.classLoader) as String?
        chestSize = parcel.readValue(String::class.java.classLoader) as String?
        chestSizeText = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * writeValue stores a type tag before each value, so a null field is written as a null tag and
     * comes back as null. The hard casts in the Parcel constructor succeed only while both sides
     * keep this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(sizeId)
        parcel.writeValue(size)
        parcel.writeValue(chestSize)
        parcel.writeValue(chestSizeText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TShirtSize> {
        override fun createFromParcel(parcel: Parcel): TShirtSize {
            return TShirtSize(parcel)
        }

        override fun newArray(size: Int): Array<TShirtSize?> {
            return arrayOfNulls(size)
        }
    }

}
