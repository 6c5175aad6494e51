/*
 * Holds a two-player bowling comparison that Gson parses from JSON and that passes between Android
 * components as a Parcelable: one shared graph configuration plus one list of per-over rows for
 * each player.
 */
package com.norvirex.norvirex.insights.model

import android.os.Parcelable
import com.norvirex.norvirex.model.GraphConfig
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The defaults cover only absent keys; an explicit JSON null still overrides them, so callers must
 * handle nulls.
 */
@Parcelize
data class CompareBowlingPositionData(
    @SerializedName("graph_config")
    val graphConfig: GraphConfig? = GraphConfig(),
    @SerializedName("player_a")
    val playerA: List<GraphData>? = listOf(),
    @SerializedName("player_b")
    val playerB: List<GraphData>? = listOf()
) : Parcelable {
    /**
     * One stat row per over, with averages, economy and total overs as strings and counts as
     * integers.
     */
    @Parcelize
    data class GraphData(
        @SerializedName("average_runs")
        val averageRuns: Int? = 0,
        @SerializedName("balls")
        val balls: Int? = 0,
        @SerializedName("bowling_avg")
        val bowlingAvg: String? = "",
        @SerializedName("dot_balls")
        val dotBalls: Int? = 0,
        @SerializedName("economy")
        val economy: String? = "",
        @SerializedName("over")
        val over: Int? = 0,
        @SerializedName("runs")
        val runs: Int? = 0,
        @SerializedName("total_overs")
        val totalOvers: String? = "",
        @SerializedName("total_wickets")
        val totalWickets: Int? = 0
    ) : Parcelable
}
