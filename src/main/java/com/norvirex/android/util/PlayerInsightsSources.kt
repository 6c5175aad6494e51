package com.norvirex.android.util

/**
 * Where the player insights screen was opened from (analytics source).
 */
enum class PlayerInsightsSources(val source: String) {
    MY_CRICKET_STATS("my_cricket_stats"),
    PLAYER_MINI_PROFILE_COMPARE("player_mini_profile_compare"),
    PLAYER_STATS_COMPARE("player_stats_compare")
}
