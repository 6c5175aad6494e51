package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonArray

/**
 * Body of the add-players-to-team call.
 */
data class AddPlayerToTeamRequest(
    @SerializedName("player_ids") val playerIds: JsonArray,
    @SerializedName("team_id") val teamId: String?
)
