package com.norvirex.norvirex.player

/**
 * Where a player's mini profile was opened from; the source travels with the profile request
 * ("extra_from_scource") so the card is logged by the list it came from.
 */
enum class MiniProfileSources(val source: String) {
    ASSOCIATION_LEADER_BOARD("association_leader_board"),
    CH_LEADER_BOARD("ch_leader_board"),
    LOOKING_FOR("looking_for"),
    MATCH_PLAYING_SQUAD("match_playing_squad"),
    SCORECARD_TAB("scorecard_tab"),
    SCORE_BOARD("score_board"),
    TEAM_INSIGHTS("team_insights"),
    TEAM_LEADER_BOARD("team_leader_board"),
    TEAM_PLAYER_LIST("team_player_list"),
    TOURNAMENT_LEADER_BOARD("tournament_leader_board")
}
