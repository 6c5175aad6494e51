package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the add- and update-coach calls of an academy.
 */
data class AddCoachToAcademyRequest(
    @SerializedName("name") val name: String?,
    @SerializedName("city_id") val cityId: Int,
    @SerializedName("academy_id") val academyId: Int,
    @SerializedName("player_id") val playerId: Int,
    @SerializedName("mobile") val mobile: String?,
    @SerializedName("description") val description: String?
)
