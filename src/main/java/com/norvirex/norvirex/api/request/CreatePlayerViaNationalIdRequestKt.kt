package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the call that adds a player by a registration id (mobile, school, national or association id).
 */
data class CreatePlayerViaNationalIdRequestKt(
    @SerializedName("registration_id") val registrationId: String?,
    @SerializedName("player_name") val playerName: String?,
    @SerializedName("association_id") val associationId: Int,
    @SerializedName("is_school_id") val isSchoolId: Int,
    @SerializedName("is_national_id") val isNationalId: Int,
    @SerializedName("team_id") val pkTeamId: Int,
    @SerializedName("is_mobile_id") val mobileID: Int,
    @SerializedName("is_association_id") val isTournamentAPI: Int
)
