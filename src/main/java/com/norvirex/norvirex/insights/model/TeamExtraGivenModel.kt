/*
 * Parcelable Gson model for a team's extras-given chart: graph config, ExtraGraphModel points, and
 * a separate TitleValueModel statements list.
 */
package com.norvirex.norvirex.insights.model

import android.os.Parcelable

import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.TitleValueModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The defaults are ArrayList instances, but the properties expose them only as read-only List.
 */
@Parcelize
data class TeamExtraGivenModel(
    @SerializedName("graph_config")
    val graphConfig: GraphConfig? = GraphConfig(),
    @SerializedName("graph_data")
    val graphData: List<ExtraGraphModel>? = ArrayList(),
    @SerializedName("statements")
    val statements: List<TitleValueModel>? = ArrayList()
) : Parcelable
