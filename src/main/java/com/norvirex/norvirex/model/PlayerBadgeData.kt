/*
 * Describes a badge of a player or official with its lock state, icons, texts and share messages.
 * Parcelize generates its Parcelable implementation from the constructor properties. An extension
 * on a mutable list of these badges reorders it in place so the current user's unlocked badges
 * come first.
 */
package com.norvirex.norvirex.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.norvirex.android.util.getCurrentUserId
import kotlinx.parcelize.Parcelize

/**
 * A badge of a player (or an official): locked or unlocked, its icons, texts and share message.
 */
@Parcelize
data class PlayerBadgeData(
    @SerializedName("badge_id") var badgeId: Int? = null,
    @SerializedName("badge_mapping_id") var badgeMappingId: Int? = null,
    @SerializedName("gamification_id") var gamificationId: Int? = null,
    @SerializedName("player_id") var playerId: Int? = null,
    @SerializedName("player_name") var playerName: String? = null,
    @SerializedName("photo") var photo: String? = null,
    @SerializedName("service_id") var serviceId: Int? = null,
    @SerializedName("official_type") var officialType: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("badge_name") var badgeName: String? = null,
    @SerializedName("badge_title") var badgeTitle: String? = null,
    @SerializedName("badge_header") var badgeHeader: String? = null,
    @SerializedName("badge_description") var badgeDescription: String? = null,
    @SerializedName("badge_value") var badgeValue: String? = null,
    @SerializedName("total_value") var totalValue: Int? = null,
    @SerializedName("is_unlocked") var isUnlocked: Int? = null,
    @SerializedName("unlocked_at") var unlockedAt: String? = null,
    @SerializedName("unlocked_icon") var unlockedIcon: String? = null,
    @SerializedName("locked_icon") var lockedIcon: String? = null,
    @SerializedName("has_leaderboard") var hasLeaderboard: Int? = null,
    @SerializedName("redirection_url") var redirectionUrl: String? = null,
    @SerializedName("primary_button_text") var primaryButtonText: String? = null,
    @SerializedName("secondary_button_text") var secondaryButtonText: String? = null,
    @SerializedName("share_message") var shareMessage: String? = null,
    @SerializedName("dm_message") var dmMessage: String? = null
) : Parcelable

/**
 * Sorts in place by a rank of 0, 1 or 2. sortWith is stable, so badges with the same rank keep
 * their incoming order. For example, [locked, other player's unlocked, my unlocked] becomes [my
 * unlocked, other player's unlocked, locked].
 */
fun MutableList<PlayerBadgeData>.sortByPlayerBadgePriority() {
    // Read once before sorting so every comparison checks against the same id.
    val currentUserId = getCurrentUserId()
    // Only an isUnlocked of 1 counts as unlocked; null or any other value falls to rank 2, and an
    // unlocked badge of another player gets rank 1.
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
