package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the toss update: the winner and "bat" or "field".
 */
data class UpdateTossDetailsRequest(
    @SerializedName("match_id") val matchId: Int,
    @SerializedName("toss_won_team_id") val tossWonTeamId: Int,
    @SerializedName("toss_decision") val tossDecision: String?
)
