/*
 * Holds the product list together with its last sync time, which default to an empty list and 0.
 */
package com.norvirex.norvirex.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class InAppProductModel(@SerializedName("last_sync_time") var lastSyncTime: Long = 0,
                        @SerializedName("product_list") val inAppProducts: List<InAppProduct> = emptyList()) : Parcelable
