package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the change-match-hero call.
 */
data class UpdateNorviRexRequest(
    @SerializedName("match_id") val matchId: String?,
    @SerializedName("player_id") val playerId: String?,
    @SerializedName("team_id") val teamId: String?,
    @SerializedName("is_remove") val isRemove: String?
)
