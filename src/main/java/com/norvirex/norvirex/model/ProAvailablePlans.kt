/*
 * Groups a title with a list of ProPlanItem entries taken from the JSON "data" array, and parcels
 * the title first and the list second.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProAvailablePlans() : Parcelable {

    @SerializedName("title")
    @Expose
    var title: String? = ""

    @SerializedName("data")
    @Expose
    var plans: ArrayList<ProPlanItem>? = ArrayList()

    constructor(parcel: Parcel) : this() {
        // The list is read into the empty ArrayList that the primary constructor created, and
        // ProPlanItem's class loader is used to rebuild each element.
        title = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(plans as List<*>, ProPlanItem::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        dest.writeList(plans)
    }

    companion object CREATOR : Parcelable.Creator<ProAvailablePlans> {
        override fun createFromParcel(parcel: Parcel): ProAvailablePlans {
            return ProAvailablePlans(parcel)
        }

        override fun newArray(size: Int): Array<ProAvailablePlans?> {
            return arrayOfNulls(size)
        }
    }
}
