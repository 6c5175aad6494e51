package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the call that looks a player up before adding one.
 */
data class CheckPlayerExistRequest(
    @SerializedName("country_code") val countryCode: String?,
    @SerializedName("mobile") val mobile: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("name") val name: String?
)
