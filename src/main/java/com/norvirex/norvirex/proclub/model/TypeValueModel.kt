/*
 * Pairs a type string with an integer value, as in the reactions list of ProClubPostModel, and
 * makes the pair Parcelable.
 */
package com.norvirex.norvirex.proclub.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TypeValueModel() : Parcelable {

    @SerializedName("type")
    @Expose
    var type: String? = ""

    @SerializedName("value")
    @Expose
    var value: Int? = 0

    constructor(parcel: Parcel) : this() {

        type = parcel.readValue(String::class.java.classLoader) as String?
        value = parcel.readValue(Int::class.java.classLoader) as Int?

    }

    /**
     * Builds a pair in code: the empty primary constructor runs first, then both fields are
     * overwritten with the arguments.
     */
    constructor(type: String?, value: Int?) : this() {
        this.type = type
        this.value = value

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes type, then value; the parcel constructor reads them in the same order, and a null
     * survives through writeValue's type tag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(type)
        dest.writeValue(value)
    }

    companion object CREATOR : Parcelable.Creator<TypeValueModel> {
        override fun createFromParcel(parcel: Parcel): TypeValueModel {
            return TypeValueModel(parcel)
        }

        override fun newArray(size: Int): Array<TypeValueModel?> {
            return arrayOfNulls(size)
        }
    }
}
