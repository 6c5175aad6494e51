/*
 * Wraps a list of paywall configurations together with a sync timestamp and parcels them as one
 * nested structure. writeToParcel puts a flag before each nullable value and each list item, and
 * the Parcel constructor reads the same flags, counts and nested PaywallConfig fields in the same
 * order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaywallConfigModel(
    @SerializedName(value = "last_sync_time") var lastSyncTime: Long? = 0L,
    @SerializedName(value = "paywall_config") val paywallConfig: List<PaywallConfig?>? = emptyList(),
) : Parcelable {
    /**
     * The list is rebuilt by reading its size, then one flag per item, parsing the item through
     * PaywallConfig.CREATOR only when that flag is non-zero.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            if (parcel.readInt() == 0) null else PaywallConfig.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values and list items are written with a presence flag first
        val lastSyncTime = this.lastSyncTime
        if (lastSyncTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(lastSyncTime)
        }
        val paywallConfig = this.paywallConfig
        if (paywallConfig == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(paywallConfig.size)
        // A list holding a config followed by null is written as 1, 2, 1, the config's own fields,
        // then 0. Items carry no class name, so each one is read back as a PaywallConfig.
        for (config in paywallConfig) {
            if (config == null) {
                parcel.writeInt(0)
                continue
            }
            parcel.writeInt(1)
            config.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaywallConfigModel> {
        override fun createFromParcel(parcel: Parcel): PaywallConfigModel {
            return PaywallConfigModel(parcel)
        }

        override fun newArray(size: Int): Array<PaywallConfigModel?> {
            return arrayOfNulls(size)
        }
    }

}
