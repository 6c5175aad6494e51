package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the pause-match call.
 */
data class MatchPauseRequest(
    @SerializedName("match_id") val matchId: String?,
    @SerializedName("event") val event: String?,
    @SerializedName("event_description") val eventDescription: String?
)
