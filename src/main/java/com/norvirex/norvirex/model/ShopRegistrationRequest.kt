package com.norvirex.norvirex.model

import com.google.gson.annotations.SerializedName

/**
 * Body of the shop registration and update calls; shopId 0 registers a new shop.
 */
data class ShopRegistrationRequest(
    @SerializedName("name") val name: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("city_id") val city_id: Int,
    @SerializedName("latitude") val natitude: String?,
    @SerializedName("longitude") val longitude: String?,
    @SerializedName("country_code") val countryCode: String?,
    @SerializedName("primary_mobile") val primaryMobile: String?,
    @SerializedName("landline_no") val landLineNo: String?,
    @SerializedName("std") val std: String?,
    @SerializedName("contact_person") val contactPerson: String?,
    @SerializedName("secondary_mobile") val secondaryMobile: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("place_id") val placeId: String?,
    @SerializedName("shop_id") val shopId: Int = 0
)
