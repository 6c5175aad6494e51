package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the call that creates an official and sets it on a match.
 */
data class CreateMatchOfficialRequest(
    @SerializedName("match_id") val matchId: Int,
    @SerializedName("tournament_id") val tournamentId: Int,
    @SerializedName("service_type") val serviceType: Int,
    @SerializedName("city_id") val cityId: Int,
    @SerializedName("country_code") val countryCode: String?,
    @SerializedName("mobile") val mobile: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("country_id") val countryId: Int,
    @SerializedName("email") val email: String?
)
