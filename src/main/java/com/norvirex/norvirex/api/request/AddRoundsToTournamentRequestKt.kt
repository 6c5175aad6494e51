package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonArray

/**
 * Body of the add-rounds call: the {"round_id"} objects and the tournament.
 */
data class AddRoundsToTournamentRequestKt(
    @SerializedName("rounds") val rounds: JsonArray,
    @SerializedName("tournament_id") val tournamentId: String?
)
