/*
 * Immutable Gson model for one player's profile details; every constructor parameter is nullable
 * because Gson fills them reflectively, and a missing key leaves null.
 */
package com.norvirex.norvirex.model.scorecard

import com.google.gson.annotations.SerializedName

data class PlayerInfo (
    @SerializedName("city_name") val cityName: String?,
    @SerializedName("player_id") val playerId: Int?,
    @SerializedName("player_name") val playerName: String?,
    @SerializedName("batting_hand") val battingHand: String?,
    @SerializedName("bowling_type") val bowlingType: String?,
    @SerializedName("ho_to_out") val howToOut: String?,
    @SerializedName("profile_photo") val profilePhoto: String?,
    @SerializedName("tag") val tag: String?,
    @SerializedName("player_stats") val playerStats: String?
)
