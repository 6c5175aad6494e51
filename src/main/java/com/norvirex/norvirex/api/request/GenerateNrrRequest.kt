package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of NorviRexClient.generateNrr: a match still to be played between two teams of a
 * tournament, and the runs the team batting first expects, for the net run rate it would give.
 */
data class GenerateNrrRequest(
    @SerializedName("tournament_id") val tournamentId: Int,
    @SerializedName("team_id") val teamId: Int,
    @SerializedName("opponent_team_id") val opponentTeamId: Int,
    @SerializedName("overs") val overs: String,
    @SerializedName("runs") val runs: String
)
