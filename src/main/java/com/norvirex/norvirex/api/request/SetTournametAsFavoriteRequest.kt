package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the follow-tournament call: 1 follows, 0 unfollows.
 */
data class SetTournametAsFavoriteRequest(
    @SerializedName("tournament_id") val tournamentId: Int,
    @SerializedName("is_favourite") val isFavourite: Int
)
