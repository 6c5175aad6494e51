package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of NorviRexClient.setMatchEnd, built by setMatchEnd (util): the match, how it ended (the
 * status chosen on the match result dialog), the result text, and the winning team (null for none).
 */
data class SetMatchEndRequest(
    @SerializedName("match_id") val matchId: String?,
    @SerializedName("match_status") val matchStatus: String?,
    @SerializedName("match_result") val matchResult: String?,
    @SerializedName("won_team_id") val wonTeamId: String?
)
