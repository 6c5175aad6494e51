package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of NorviRexClient.updatePlayerProfileInTeam: a player's skills ("BAT,WK", ...) and captain
 * and admin flags (1 or 0) in one team, as the squad screen's player sheet saves them.
 */
class UpdatePlayerProfileInTeamRequest(
    @SerializedName("team_id") val teamId: Int,
    @SerializedName("player_id") val playerId: Int,
    @SerializedName("player_skill") val playerSkill: String?,
    @SerializedName("is_captain") val isCaptain: Int,
    @SerializedName("is_admin") val isAdmin: Int
)
