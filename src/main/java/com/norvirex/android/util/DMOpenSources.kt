package com.norvirex.android.util

/**
 * Where a direct-message chat was opened from (analytics source).
 */
enum class DMOpenSources(val source: String) {
    APP_OPEN_NOTIFICATION("app_open_notification"),
    CHAT_LIST("chat_list"),
    ECOSYSTEM("ecosystem"),
    LOOKING_FOR("looking_for"),
    MINI_PROFILE("mini_profile"),
    PLAYER_PROFILE("player_profile"),
    TEAM_PROFILE("team_profile"),
    TOURNAMENT_PROFILE("tournament_profile")
}
