package com.norvirex.norvirex.filter

/** The screen that opened the filter sheet. */
enum class FilterSourcesType {
    PLAYER_PROFILE, MY_CRICKET_PROFILE, TEAM_PROFILE, LOOKING_FOR
}
