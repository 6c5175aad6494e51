package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the create-user call.
 */
data class CreateUserRequest(
    @SerializedName("name") val name: String?,
    @SerializedName("country_id") val countryId: String?,
    @SerializedName("country_code") val countryCode: String?,
    @SerializedName("mobile") val mobile: String?,
    @SerializedName("city_id") val cityId: String?,
    @SerializedName("email") val email: String?
)
