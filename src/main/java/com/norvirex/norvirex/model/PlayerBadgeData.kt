package com.norvirex.norvirex.model

import com.norvirex.android.util.getCurrentUserId

/**
 * Sorts in place: the current user's unlocked badges first, then other unlocked badges, then
 * locked ones. sortWith is stable, so ties keep their order.
 */
fun MutableList<PlayerBadgeData>.sortByPlayerBadgePriority() {
    val currentUserId = getCurrentUserId()
    sortWith(compareBy { badge ->
        when {
            //show my unlocked badge
            badge.playerId == currentUserId && badge.isUnlocked == 1 -> 0
            //show other players unlocked badges
            badge.isUnlocked == 1 -> 1
            //show locked badges
            else -> 2
        }
    })
}
