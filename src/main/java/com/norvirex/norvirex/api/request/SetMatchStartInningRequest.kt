package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the start- and end-innings calls; the last value is "1" to end the match (or forfeit).
 */
data class SetMatchStartInningRequest(
    @SerializedName("match_id") val matchId: String?,
    @SerializedName("team_id") val teamId: String?,
    @SerializedName("inning") val inning: String?,
    @SerializedName("is_match_end") val isMatchEnd: String?
)
