/*
 * Describes a coupon parsed by Gson, and parcels it by hand through a nested Creator published as
 * a static CREATOR field. Because it is a data class, equality and copy cover all five constructor
 * properties.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PromoCodeModel(

    @SerializedName("coupon_id")
    @Expose
    var couponId: Int? = -1,

    @SerializedName("is_auto_apply")
    @Expose
    var isAutoApply: Int? = 0,

    @SerializedName("coupon_code")
    @Expose
    var couponCode: String? = "",

    @SerializedName("coupon_description")
    @Expose
    var couponDescription: String? = "",

    @SerializedName("valid_plans")
    @Expose
    var validPlans: List<String>? = ArrayList()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        if (couponId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(couponId!!)
        }

        if (isAutoApply == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isAutoApply!!)
        }

        // writeString accepts null, and readString returns it as null.
        dest.writeString(couponCode)
        dest.writeString(couponDescription)
        // A null list is written as length -1, and createStringArrayList returns null for it.
        dest.writeStringList(validPlans)
    }

    /**
     * Reads mirror writeToParcel. For each nullable int it reads the flag and, only if the flag is
     * nonzero, a second int. For example, 1 then 5 gives couponId 5, while a single 0 gives null.
     */
    class Creator : Parcelable.Creator<PromoCodeModel> {
        override fun createFromParcel(parcel: Parcel): PromoCodeModel {
            return PromoCodeModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<PromoCodeModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoCodeModel> = Creator()
    }
}
