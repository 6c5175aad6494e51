package com.norvirex.norvirex.player

/**
 * Where a badge or milestone dialog was opened from; source is the value its analytics events
 * carry.
 */
enum class MilestoneDialogSources(val source: String) {
    PAST_MATCH_FOLLOWING("past_match_following"),
    PAST_BADGES_UNLOCKED("past_match_badges_unlocked"),
    PAST_CAREER_MILESTONE("past_match_career_milestone")
}
