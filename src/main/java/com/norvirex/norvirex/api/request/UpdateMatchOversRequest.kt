package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the change-overs call.
 */
data class UpdateMatchOversRequest(
    @SerializedName("match_id") val matchId: String?,
    @SerializedName("overs") val overs: String?,
    @SerializedName("balls") val balls: String?
)
