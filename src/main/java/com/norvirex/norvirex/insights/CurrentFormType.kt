package com.norvirex.norvirex.insights

/**
 * Whose current form CurrentFormViewAllActivity lists: a player's batting or bowling innings, or a
 * team's matches.
 */
enum class CurrentFormType {
    BATTING_INSIGHTS,
    BOWLING_INSIGHTS,
    TEAM_INSIGHTS
}
