/*
 * Holds one tip with its text, classification strings and a redirection id, filled by Gson and
 * passed as a Parcelable. writeToParcel puts redirectionId last even though it is declared first,
 * and the Parcel constructor reads it last to match.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProTipsModel() : Parcelable{

    @SerializedName("redirection_id")
    @Expose
    var redirectionId: Int? = 0

    @SerializedName("statement")
    @Expose
    var statement: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("sub_type")
    @Expose
    var subType: String? = null

    @SerializedName("category")
    @Expose
    var category: String? = null

    /**
     * Every cast is nullable, so a null written by writeValue comes back as null instead of
     * throwing.
     */
    constructor(parcel: Parcel) : this() {
        statement = parcel.readValue(String::class.java.classLoader) as String?

        type = parcel.readValue(String::class.java.classLoader) as String?
        subType = parcel.readValue(String::class.java.classLoader) as String?
        category = parcel.readValue(String::class.java.classLoader) as String?
        redirectionId = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    /**
     * The order here must match the Parcel constructor read for read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(statement)
        dest.writeValue(type)
        dest.writeValue(subType)
        dest.writeValue(category)
        dest.writeValue(redirectionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProTipsModel> {

        override fun createFromParcel(parcel: Parcel): ProTipsModel {
            return ProTipsModel(parcel)
        }

        override fun newArray(size: Int): Array<ProTipsModel?> {
            return arrayOfNulls(size)
        }

    }

}
