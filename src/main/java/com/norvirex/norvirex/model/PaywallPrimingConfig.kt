/*
 * Carries the priming switch, the features lock flag and a priming end date kept as an unparsed
 * String. Gson reads it from JSON through the SerializedName keys, and it passes between Android
 * components as a Parcelable.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaywallPrimingConfig(
    @SerializedName("is_show_paywall_priming") val isShowPaywallPriming: Int? = 0,
    @SerializedName("is_paywall_features_locked") val isPaywallFeaturesLocked: Int? = 0,
    @SerializedName("priming_end_date") val primingEndDate: String? = "",
) : Parcelable {
    /**
     * Each nullable Int is read as a flag and then, only when the flag is non-zero, a value,
     * matching writeToParcel. The end date is read last because it is written last.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable Ints are written as a presence flag followed by their value
        val isShowPaywallPriming = this.isShowPaywallPriming
        if (isShowPaywallPriming == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isShowPaywallPriming)
        }
        val isPaywallFeaturesLocked = this.isPaywallFeaturesLocked
        if (isPaywallFeaturesLocked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isPaywallFeaturesLocked)
        }
        // A null end date is written as a null string and comes back as null rather than the empty
        // default.
        parcel.writeString(primingEndDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaywallPrimingConfig> {
        override fun createFromParcel(parcel: Parcel): PaywallPrimingConfig {
            return PaywallPrimingConfig(parcel)
        }

        override fun newArray(size: Int): Array<PaywallPrimingConfig?> {
            return arrayOfNulls(size)
        }
    }
}
