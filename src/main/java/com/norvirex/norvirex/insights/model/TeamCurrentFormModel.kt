/*
 * Parcelable Gson model for a team's current-form chart, pairing the graph config with
 * TeamLastMatches rows read from graph_data.
 */
package com.norvirex.norvirex.insights.model

import android.os.Parcelable

import com.norvirex.norvirex.model.GraphConfig
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TeamCurrentFormModel(
    @SerializedName("graph_config")
    val graphConfig: GraphConfig? = GraphConfig(),
    @SerializedName("graph_data")
    val graphData: List<TeamLastMatches>? = ArrayList(),
) : Parcelable
