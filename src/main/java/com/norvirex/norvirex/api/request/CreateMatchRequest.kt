package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the create-match call of the auto schedule: teams, place, start time (UTC), match rules, language, and four flags sent as given.
 */
data class CreateMatchRequest(
    @SerializedName("team_a_id") val teamAId: String?,
    @SerializedName("team_b_id") val teamBId: String?,
    @SerializedName("city_id") val cityId: String?,
    @SerializedName("ground_id") val groundId: String?,
    @SerializedName("ground_name") val groundName: String?,
    @SerializedName("match_start_time") val matchStartTime: String?,
    @SerializedName("overs") val overs: Int,
    @SerializedName("ball_type") val ballType: String?,
    @SerializedName("match_inning") val matchInning: Int,
    @SerializedName("match_type") val matchType: String?,
    @SerializedName("pitch_type") val pitchType: String?,
    @SerializedName("tournament_id") val tournamentId: Int,
    @SerializedName("tournament_round_id") val tournamentRoundId: Int,
    @SerializedName("is_super_over") val isSuperOver: Int,
    @SerializedName("overs_per_bowler") val oversPerBowler: Int,
    @SerializedName("match_balls") val matchBalls: Int,
    @SerializedName("balls_per_bowler") val ballsPerBowler: Int,
    @SerializedName("overs_per_pair") val oversPerPair: Int,
    @SerializedName("language") val language: String?,
    @SerializedName("is_auto_schedule") val isAutoSchedule: Int,
    @SerializedName("is_test") val isTest: Int,
    @SerializedName("is_private") val isPrivate: Int,
    @SerializedName("match_event_type") val matchEventType: Int
)
