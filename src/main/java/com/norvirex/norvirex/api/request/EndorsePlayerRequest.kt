package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the endorse-player call.
 */
data class EndorsePlayerRequest(
    @SerializedName("match_id") val matchId: String?,
    @SerializedName("tournament_id") val tournamentId: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("player_id") val playerId: Int,
    @SerializedName("status") val status: Int
)
