/*
 * Holds one graph's configuration and its data points, parsed from JSON by Gson and passed between
 * Android components as a Parcelable; missing keys keep the defaults.
 */
package com.norvirex.norvirex.insights.model

import android.os.Parcelable
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.TitleValueModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class InsightsStatsModel(
    @SerializedName("graph_config")
    val graphConfig: GraphConfig? = GraphConfig(),
    @SerializedName("graph_data")
    val graphData: List<TitleValueModel?>? = listOf()
) : Parcelable
