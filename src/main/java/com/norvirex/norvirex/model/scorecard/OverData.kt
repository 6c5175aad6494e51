/*
 * Gson model for one over's summary, holding the over number, runs, wickets, score and ball
 * details as nullable strings.
 */
package com.norvirex.norvirex.model.scorecard

import com.google.gson.annotations.SerializedName

data class OverData(
    @SerializedName("over")
    val over: String?,
    @SerializedName("run")
    val run: String?,
    @SerializedName("wicket")
    val wicket: String?,
    @SerializedName("score")
    val score: String?,
    @SerializedName("over_balls")
    val overBalls: String?
)
