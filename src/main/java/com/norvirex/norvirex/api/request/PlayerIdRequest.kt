package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the follow and unfollow calls: the player acted on.
 */
data class PlayerIdRequest(
    @SerializedName("player_id") val playerId: String?
)
