package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the follow-tournament call: 1 follows, 0 unfollows.
 */
data class SetTournametAsFavoriteRequest(
    @JvmField @SerializedName("tournament_id") val tournamentId: Int,
    @JvmField @SerializedName("is_favourite") val isFavourite: Int
)
