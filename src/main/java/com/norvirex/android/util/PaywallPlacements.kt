/*
 * Maps each paywalled card to the string the paywall config and the sample data use for it. Each
 * string is the constant's name in lower case, so either one gives the other.
 */
package com.norvirex.android.util

/**
 * A paywalled card: its type is the placement_type of its paywall config and its key in the sample data shown behind the lock.
 */
enum class PaywallPlacements(val type: String) {
    CH_LEADERBOARD_FILTERS("ch_leaderboard_filters"),
    CH_LEADERBOARD_RANK("ch_leaderboard_rank"),
    /**
     * The constants are grouped by prefix: ground, player, team and tournament cards.
     */
    GROUND_BOUNDARIES("ground_boundaries"),
    GROUND_EXTRAS("ground_extras"),
    GROUND_HIGHLIGHTS("ground_highlights"),
    GROUND_LAST_5_MATCHES("ground_last_5_matches"),
    GROUND_OVERALL_INSIGHTS("ground_overall_insights"),
    GROUND_SCORES("ground_scores"),
    GROUND_SPIN_VS_PACE("ground_spin_vs_pace"),
    GROUND_TYPES_OF_WICKETS("ground_types_of_wickets"),
    GROUND_WINNING_RATIO("ground_winning_ratio"),
    MY_PLAYER_PROFILE_AWARDS("my_player_profile_awards"),
    MY_PLAYER_PROFILE_STATS("my_player_profile_stats"),
    PLAYER_MINI_PROFILE("player_mini_profile"),
    PLAYER_PROFILE_AWARDS("player_profile_awards"),
    PLAYER_PROFILE_STATS("player_profile_stats"),
    TEAM_CURRENT_FORM("team_current_form"),
    TEAM_EXTRAS_GIVEN("team_extras_given"),
    TEAM_LAST_MATCH_PLAYING_XI("team_last_match_playing_xi"),
    TEAM_LEADERBOARD("team_leaderboard"),
    TEAM_OVERALL_INSIGHTS("team_overall_insights"),
    TEAM_OVERALL_STATS("team_overall_stats"),
    TEAM_RECENT_PLAYER_OF_MATCH("team_recent_player_of_match"),
    TEAM_TOP_BATTERS("team_top_batters"),
    TEAM_TOP_BOWLERS("team_top_bowlers"),
    TEAM_TOSS_INSIGHTS("team_toss_insights"),
    /**
     * InAppRedirectionType.TOURNAMENT_LEADERBOARD carries the same name in upper case, so the two
     * enums' strings for this card differ.
     */
    TOURNAMENT_LEADERBOARD("tournament_leaderboard"),
    TOURNAMENT_STATS("tournament_stats")
}
