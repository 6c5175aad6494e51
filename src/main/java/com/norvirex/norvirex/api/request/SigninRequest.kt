package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the sign-in (send OTP) calls.
 */
data class SigninRequest(
    @SerializedName("mobile") val mobile: String?,
    @SerializedName("country_code") val countryCode: String?,
    @SerializedName("country_id") val countryId: Int
)
