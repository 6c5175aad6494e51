package com.norvirex.norvirex.model

/**
 * Query parameters of the insights filters, by the name the API takes.
 */
enum class QueryParam(val paramName: String) {
    BALL_TYPE("ball_type"),
    MATCH_INNING("match_inning"),
    MATCH_OVER("match_over"),
    TEAM_ID("team_id")
}
