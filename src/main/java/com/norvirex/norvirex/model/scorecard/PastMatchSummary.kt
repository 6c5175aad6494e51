/*
 * Holds one finished match's summary as Gson deserializes it from JSON, with each property bound
 * to its wire key by @SerializedName and marked with @Expose. Every property is mutable and is
 * either nullable or has a default, so a key missing from the payload leaves null or the
 * initializer value instead of failing. Stream entries arrive as a list of StreamDetails, and AI
 * highlight data arrives as a nested AiHighlight object. The class has no logic, so callers read
 * the fields directly.
 */
package com.norvirex.norvirex.model.scorecard

import com.norvirex.norvirex.model.AiHighlight
import com.norvirex.norvirex.model.StreamDetails
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PastMatchSummary {
    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("type")
    @Expose
    var type: Int? = null

    @SerializedName("is_backend_match")
    @Expose
    var isBackendMatch: Int? = null

    @SerializedName("match_id")
    @Expose
    var matchId: Int? = null

    @SerializedName("match_summary")
    @Expose
    var matchSummary: String? = null

    @SerializedName("total_view")
    @Expose
    var totalView: String? = null

    @SerializedName("is_in_review")
    @Expose
    var isInReview: Int? = null

    @SerializedName("team_a_id")
    @Expose
    var teamAId: Int? = null

    @SerializedName("team_b_id")
    @Expose
    var teamBId: Int? = null

    @SerializedName("team_a_name")
    @Expose
    var teamAName: String? = null

    @SerializedName("team_b_name")
    @Expose
    var teamBName: String? = null

    @SerializedName("match_result")
    @Expose
    var matchResult: String? = null

    @SerializedName("is_a_home_team")
    @Expose
    var isAHomeTeam: Int? = null

    @SerializedName("is_b_home_team")
    @Expose
    var isBHomeTeam: Int? = null

    @SerializedName("is_video_analyst")
    @Expose
    var isVideoAnalyst: Int? = null

    /**
     * Starts as an empty list, so when the key is absent callers can iterate it without a null
     * check.
     */
    @SerializedName("streaming_details")
    @Expose
    var streamDetails: ArrayList<StreamDetails> = arrayListOf()

    @SerializedName("steaming_url")
    @Expose
    var steamingUrl: String? = null

    @SerializedName("match_type")
    @Expose
    var matchType: String? = null

    @SerializedName("match_end_time")
    @Expose
    var matchEndTime: String? = null

    @SerializedName("is_super_over")
    @Expose
    var isSuperOver: Int? = null

    @SerializedName("win_by")
    @Expose
    var winBy: String? = null

    /**
     * Arrives as a String while teamAId and teamBId are Int, so matching the winner to a team
     * needs a conversion on one side.
     */
    @SerializedName("winning_team_id")
    @Expose
    var winningTeamId: String? = null

    @SerializedName("winning_team")
    @Expose
    var winningTeam: String? = null

    @SerializedName("team_a_summary")
    @Expose
    var teamASummary: String? = null

    @SerializedName("team_b_summary")
    @Expose
    var teamBSummary: String? = null

    @SerializedName("team_a_over_summary")
    @Expose
    var teamAOverSummary: String? = null

    @SerializedName("team_b_over_summary")
    @Expose
    var teamBOverSummary: String? = null

    @SerializedName("team_a_ball_summary")
    @Expose
    var teamABallSummary: String? = null

    @SerializedName("team_b_ball_summary")
    @Expose
    var teamBBallSummary: String? = null

    /**
     * Defaults to 0 rather than null, so an absent key reads as 0, while aiMatchHighlight beside
     * it stays null in that case.
     */
    @SerializedName("is_ai_highlights_available")
    @Expose
    var isAiHighlightsAvailable: Int? =0

    @SerializedName("ai_match_highlight")
    @Expose
    var aiMatchHighlight:AiHighlight?=null

    @SerializedName("tournament_name")
    @Expose
    var tournamentName: String? = null
    @SerializedName("tournament_id")
    @Expose
    var tournamentId: String? = null
}
