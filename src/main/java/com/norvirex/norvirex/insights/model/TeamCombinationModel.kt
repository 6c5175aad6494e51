/*
 * Holds a team-combination chart parsed from JSON: a graph config plus per-player rows. Gson fills
 * each property from the snake_case key named in its SerializedName, and kotlinx.parcelize makes
 * the whole tree Parcelable.
 */
package com.norvirex.norvirex.insights.model

import android.os.Parcelable

import com.norvirex.norvirex.model.GraphConfig
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TeamCombinationModel(
    @SerializedName("graph_config")
    val graphConfig: GraphConfig? = GraphConfig(),
    @SerializedName("graph_data")
    val graphData: List<GraphData>? = emptyList()
) : Parcelable {

    /**
     * One player row. is_captain and is_pro arrive as integers, not booleans. Every field is
     * nullable because an explicit JSON null replaces the default.
     */
    @Parcelize
    data class GraphData(
        @SerializedName("is_captain")
        val isCaptain: Int? = 0,
        @SerializedName("is_pro")
        val isPro: Int? = 0,
        @SerializedName("player_name")
        val name: String? = "",
        @SerializedName("player_id")
        val playerId: Int? = 0,
        @SerializedName("player_skill")
        val playerSkill: String? = "",
        @SerializedName("profile_photo")
        val profilePhoto: String? = "",
        @SerializedName("team_name")
        val teamName: String? = ""
    ) : Parcelable
}
