/*
 * Counts one dismissal type for right- and left-handed batters, mapped by Gson and parcelled field
 * by field in the order outType, rhb, lhb on both write and read.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BestBowlerOutDataModel() : Parcelable {
    @SerializedName("out_type")
    @Expose
    var outType: String? = ""

    /**
     * Both counts default to -1 when the JSON omits them, which keeps a missing figure apart from
     * a real zero.
     */
    @SerializedName("rhb")
    @Expose
    var rhb: Int? = -1

    @SerializedName("lhb")
    @Expose
    var lhb: Int? = -1

    constructor(parcel: Parcel) : this() {
        outType = parcel.readValue(String::class.java.classLoader) as String?
        rhb = parcel.readValue(Int::class.java.classLoader) as Int?
        lhb = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(outType)
        dest.writeValue(rhb)
        dest.writeValue(lhb)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BestBowlerOutDataModel> {
        override fun createFromParcel(parcel: Parcel): BestBowlerOutDataModel {
            return BestBowlerOutDataModel(parcel)
        }

        override fun newArray(size: Int): Array<BestBowlerOutDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
