package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of NorviRexClient.removePlayerFromTeam: the team and the player the squad screen
 * (matches.TeamProfileActivity) takes out of it.
 */
class RemovePlayerFromTeamRequest(
    @SerializedName("team_id") val teamId: Int,
    @SerializedName("player_id") val playerId: Int
)
