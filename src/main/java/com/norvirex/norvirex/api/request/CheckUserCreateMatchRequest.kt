package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the call that asks whether the user may create a match between two teams.
 */
data class CheckUserCreateMatchRequest(
    @SerializedName("team_a_id") val teamAId: Int,
    @SerializedName("team_b_id") val teamBId: Int,
    @SerializedName("tournament_id") val tournamentId: Int
)
