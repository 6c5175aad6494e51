package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the create-player call (a player added to a team).
 */
data class CreatePlayerRequest(
    @SerializedName("name") val name: String?,
    @SerializedName("country_id") val countryId: String?,
    @SerializedName("country_code") val countryCode: String?,
    @SerializedName("mobile") val mobile: String?,
    @SerializedName("team_id") val teamId: String?,
    @SerializedName("email") val email: String?
)
