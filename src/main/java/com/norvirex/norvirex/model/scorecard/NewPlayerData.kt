/*
 * Gson model for a new-player entry, holding a type, a header text and player info, all nullable.
 */
package com.norvirex.norvirex.model.scorecard

import com.google.gson.annotations.SerializedName

data class NewPlayerData(
    @SerializedName("type")
    val type: String?,
    @SerializedName("header_text")
    val headerText: String?,
    @SerializedName("player_info")
    val playerInfo: PlayerInfo?
)
