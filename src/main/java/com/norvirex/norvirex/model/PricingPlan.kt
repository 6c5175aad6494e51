/*
 * Holds one pricing plan that Gson fills from the JSON keys named in each @SerializedName, and
 * lets the plan travel between Android components inside a Parcel. Parcel data is read back by
 * position, so writeToParcel and the Parcel constructor must handle the same five fields in the
 * same order. CREATOR is the entry point the platform uses to rebuild the object from a Parcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PricingPlan() : Parcelable {

    @SerializedName("plan_id")
    @Expose
    var planId: Int? = null

    @SerializedName("plan_name")
    @Expose
    var planName: String? = null

    @SerializedName("period")
    @Expose
    var period: String? = null

    @SerializedName("price")
    @Expose
    var price: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    constructor(parcel: Parcel) : this() {
        // readValue and writeValue store a type tag with each value, so a null planId is written
        // as null and read back as null.
        planId = parcel.readValue(Int::class.java.classLoader) as Int?
        planName = parcel.readValue(String::class.java.classLoader) as String?
        period = parcel.readValue(String::class.java.classLoader) as String?
        price = parcel.readValue(String::class.java.classLoader) as String?
        description = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in the Parcel constructor, and a new field
        // needs the same position in both.
        dest.writeValue(planId)
        dest.writeValue(planName)
        dest.writeValue(period)
        dest.writeValue(price)
        dest.writeValue(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PricingPlan> = object : Parcelable.Creator<PricingPlan> {
            override fun createFromParcel(parcel: Parcel): PricingPlan {
                return PricingPlan(parcel)
            }

            override fun newArray(size: Int): Array<PricingPlan?> {
                return arrayOfNulls(size)
            }
        }
    }
}
