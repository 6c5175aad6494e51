/*
 * Names each place a share sheet can open from, with the string sent as its source. Each string is
 * the constant's name in lower case, and the constants are kept in alphabetical order.
 */
package com.norvirex.android.util

/**
 * Where a share sheet was opened from, as the analytics source and for the branding a shared picture gets.
 */
enum class ShareSheetSource(val source: String) {
    ACADEMY_DETAILS("academy_details"),
    ASSOCIATION_DETAILS("association_details"),
    BADGE_LEADERBOARD("badge_leaderboard"),
    /**
     * COMMENTATOR_LISTING, SCORER_LISTING and UMPIRE_LISTING share their names with
     * InAppRedirectionType constants whose strings are upper case; these are lower case.
     */
    COMMENTATOR_LISTING("commentator_listing"),
    HEROES_OF_TOURNAMENT("heroes_of_tournament"),
    LIVE_STREAM_PROVIDER("live_stream_provider"),
    LOOKING_FOR_POST_DETAILS("looking_for_post_details"),
    MATCH_FACE_OFF_BANNER("match_face_off_banner"),
    MATCH_INSIGHTS("match_insights"),
    OFFICIAL_BADGE("official_badge"),
    PLAYER_BADGE("player_badge"),
    PLAYER_INSIGHTS("player_insights"),
    PLAYER_MINI_PROFILE("player_mini_profile"),
    PLAYER_PROFILE("player_profile"),
    PRO_CLUB("pro_club"),
    SCORER_LISTING("scorer_listing"),
    SHOP_DETAILS("shop_details"),
    SQUAD_BANNER("squad_banner"),
    TABLE_TOPPERS("table_toppers"),
    TEAM_INSIGHTS("team_insights"),
    TEAM_PROFILE("team_profile"),
    TOURNAMENT_INSIGHTS("tournament_insights"),
    TOURNAMENT_ORGANISER("tournament_organiser"),
    TOURNAMENT_PROFILE("tournament_profile"),
    UMPIRE_LISTING("umpire_listing"),
    YEARLY_INNING("yearly_inning")
}
