package com.norvirex.android.util

/**
 * Whom a direct message from a listing is addressed to (analytics sub type).
 */
enum class DMOpenSubType(val type: String) {
    COACH("coach"),
    COMMENTATOR("commentator"),
    ORGANISER("organiser"),
    SCORER("scorer"),
    SHOP_OWNER("shop_owner"),
    STREAMER("streamer"),
    TOURNAMENT_PROFILE("tournament_profile"),
    UMPIRE("umpire")
}
