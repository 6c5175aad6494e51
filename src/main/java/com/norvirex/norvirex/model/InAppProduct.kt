/*
 * Pairs a product id with its price text; Gson maps the JSON keys and Parcelize generates the
 * parcel code.
 */
package com.norvirex.norvirex.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class InAppProduct(
        @SerializedName("product_id") val productId: String? = "",
        @SerializedName("product_price") val productPrice: String? = "") : Parcelable
