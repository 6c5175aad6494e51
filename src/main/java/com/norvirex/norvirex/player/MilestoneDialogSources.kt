package com.norvirex.norvirex.player

/** Where the players' badges dialog was opened from; it titles the dialog. */
enum class MilestoneDialogSources {
    PAST_MATCH_FOLLOWING,
    PAST_BADGES_UNLOCKED,
    PAST_CAREER_MILESTONE
}
