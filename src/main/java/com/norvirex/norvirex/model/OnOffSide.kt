/*
 * Holds a nullable run count and a list of StatesModel areas; Gson fills them from "runs" and
 * "area", and the parcel carries runs first, then area.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OnOffSide() : Parcelable {
    @Expose
    @SerializedName("runs")
    var runs: Int? = 0

    @Expose
    @SerializedName("area")
    var area: List<StatesModel> = ArrayList()

    constructor(parcel: Parcel) : this() {
        // writeValue keeps a null, so a null runs reads back as null.
        runs = parcel.readValue(Int::class.java.classLoader) as? Int
        // area is never null when written, so the !! holds for parcels made by writeToParcel.
        area = parcel.createTypedArrayList(StatesModel.CREATOR)!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(runs)
        parcel.writeTypedList(area)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnOffSide> {
        override fun createFromParcel(parcel: Parcel): OnOffSide {
            return OnOffSide(parcel)
        }

        override fun newArray(size: Int): Array<OnOffSide?> {
            return arrayOfNulls(size)
        }
    }
}
