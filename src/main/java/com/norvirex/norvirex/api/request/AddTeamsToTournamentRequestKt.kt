package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonArray

/**
 * Body of the add-teams call.
 */
data class AddTeamsToTournamentRequestKt(
    @SerializedName("teams") val teams: JsonArray,
    @SerializedName("tournament_id") val tournamentId: String?
)
