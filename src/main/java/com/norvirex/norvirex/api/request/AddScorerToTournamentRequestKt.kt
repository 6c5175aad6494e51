package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonArray

/**
 * Body of the add-scorers call.
 */
data class AddScorerToTournamentRequestKt(
    @SerializedName("scorers") val scorers: JsonArray,
    @SerializedName("tournament_id") val tournamentId: String?
)
