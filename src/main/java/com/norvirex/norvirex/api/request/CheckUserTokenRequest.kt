package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the calls that ask whether the user may score, delete or update a match.
 */
data class CheckUserTokenRequest(
    @SerializedName("match_id") val matchId: String?,
    @SerializedName("tournament_id") val tournamentId: Int
)
