/*
 * Holds one set of lock and priming texts, read from JSON by Gson through the SerializedName keys
 * and passed between Android components as a Parcelable. writeToParcel flattens the fields into a
 * Parcel, and the Parcel constructor, reached through CREATOR, reads them back in the same
 * sequence. The two must change together, because a Parcel carries no field names. isLocked is a
 * nullable Int, so both sides put a presence flag in front of it.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaywallConfig(
    @SerializedName("is_locked") val isLocked: Int? = 0,
    @SerializedName("placement_type") val placementType: String? = "",
    @SerializedName("lock_title") var lockTitle: String? = "",
    @SerializedName("lock_description") var lockDescription: String? = "",
    @SerializedName("self_lock_title") var selfLockTitle: String? = "",
    @SerializedName("self_lock_description") var selfLockDescription: String? = "",
    @SerializedName("lock_button_text") var lockButtonText: String? = "",

    @SerializedName("priming_button_text") val primingButtonText: String? = "",
    @SerializedName("priming_description") var primingDescription: String? = "",
    @SerializedName("priming_lock_description") var primingLockDescription: String? = "",
    @SerializedName("priming_title") var primingTitle: String? = "",
    @SerializedName("renew_priming_title") var renewPrimingTitle: String? = "",
    @SerializedName("renew_priming_description") var renewPrimingDescription: String? = "",
    @SerializedName("renew_priming_button_text") var renewPrimingButtonText: String? = "",

    ) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them: the presence flag, then the
     * isLocked value only when the flag is non-zero, then the thirteen strings. readString gives
     * back null for a string written as null, so null texts stay null instead of taking the empty
     * defaults.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Int is written as a presence flag followed by its value
        val isLocked = this.isLocked
        // For example, null writes only 0, while 1 writes 1 then 1, which the constructor decodes
        // back to 1; shifting or dropping one write would misalign every later string.
        if (isLocked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isLocked)
        }
        parcel.writeString(placementType)
        parcel.writeString(lockTitle)
        parcel.writeString(lockDescription)
        parcel.writeString(selfLockTitle)
        parcel.writeString(selfLockDescription)
        parcel.writeString(lockButtonText)
        parcel.writeString(primingButtonText)
        parcel.writeString(primingDescription)
        parcel.writeString(primingLockDescription)
        parcel.writeString(primingTitle)
        parcel.writeString(renewPrimingTitle)
        parcel.writeString(renewPrimingDescription)
        parcel.writeString(renewPrimingButtonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when it rebuilds this class from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PaywallConfig> {
        override fun createFromParcel(parcel: Parcel): PaywallConfig {
            return PaywallConfig(parcel)
        }

        override fun newArray(size: Int): Array<PaywallConfig?> {
            return arrayOfNulls(size)
        }
    }
}
