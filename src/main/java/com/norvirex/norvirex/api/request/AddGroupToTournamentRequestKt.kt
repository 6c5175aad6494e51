package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of NorviRexClient.addTournamentGroup: a group of a round (a new one when groupId is null)
 * with its name and the ids of its teams, comma separated.
 */
data class AddGroupToTournamentRequestKt(
    @SerializedName("tournament_id") val tournamentId: Int,
    @SerializedName("round_id") val roundId: Int,
    @SerializedName("group_id") val groupId: String?,
    @SerializedName("group_name") val groupName: String,
    @SerializedName("team_ids") val teamIds: String
)
