/*
 * Describes one plan's price figures as strings from the amount, unit, saving_amount, off_amount
 * and monthly_price JSON keys, and moves them through a Parcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PlanPrices() : Parcelable {
    @SerializedName("amount")
    @Expose
    var amount: String? = null
    @SerializedName("unit")
    @Expose
    var unit: String? = null
    @SerializedName("saving_amount")
    @Expose
    var savingAmount: String? = null
    @SerializedName("off_amount")
    @Expose
    var offAmount: String? = null
    @SerializedName("monthly_price")
    @Expose
    var monthlyPrice: String? = null

    /**
     * readString and writeString carry null, so a field Gson left unset comes back as null. The
     * five reads must stay in the same order as the five writes below.
     */
    constructor(parcel: Parcel) : this() {
        amount = parcel.readString()
        unit = parcel.readString()
        savingAmount = parcel.readString()
        offAmount = parcel.readString()
        monthlyPrice = parcel.readString()
    }

    /**
     * Values go out untouched, with no number parsing or formatting.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(unit)
        parcel.writeString(savingAmount)
        parcel.writeString(offAmount)
        parcel.writeString(monthlyPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlanPrices> {
        override fun createFromParcel(parcel: Parcel): PlanPrices {
            return PlanPrices(parcel)
        }

        override fun newArray(size: Int): Array<PlanPrices?> {
            return arrayOfNulls(size)
        }
    }
}
