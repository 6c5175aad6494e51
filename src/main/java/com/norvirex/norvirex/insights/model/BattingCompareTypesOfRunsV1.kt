/*
 * Models a comparison of two players' run breakdowns, mapped from snake_case JSON keys by Gson and
 * made Parcelable by the Parcelize plugin, which generates the parcel code. Every property is
 * nullable and defaults to an empty instance or an empty string.
 */
package com.norvirex.norvirex.insights.model

import android.os.Parcelable
import com.norvirex.norvirex.model.GraphConfig
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BattingCompareTypesOfRunsV1(
    @SerializedName("graph_config") val graphConfig: GraphConfig? = GraphConfig(),
    @SerializedName("player_a") val playerA: GraphData? = GraphData(),
    @SerializedName("player_b") val playerB: GraphData? = GraphData()
) : Parcelable {

    /**
     * Every value is a string, so this class does no numeric parsing or range checking.
     */
    @Parcelize
    data class GraphData(
        @SerializedName("per_dot_balls") val perDotBalls: String? = "",
        @SerializedName("per_total_1s") val perTotal1s: String? = "",
        @SerializedName("per_total_2s") val perTotal2s: String? = "",
        @SerializedName("per_total_3s") val perTotal3s: String? = "",
        @SerializedName("per_total_4s") val perTotal4s: String? = "",
        @SerializedName("per_total_6s") val perTotal6s: String? = "",
        @SerializedName("total_runs") val totalRuns: String? = ""
    ) : Parcelable
}
