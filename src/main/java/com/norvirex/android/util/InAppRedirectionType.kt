package com.norvirex.android.util

/**
 * The redirection type a shared link or a chat card carries, so the receiving app opens the same screen (the values of AppConstants' redirection types).
 */
enum class InAppRedirectionType(val type: String) {
    SPECIFIC_MATCH("specific_match"),
    SPECIFIC_MATCH_UPCOMING("specific_match_upcoming"),
    SPECIFIC_TEAM("specific_team"),
    SPECIFIC_TEAM_BANNER("specific_team_banner"),
    SPECIFIC_PLAYER("specific_player"),
    SPECIFIC_TOURNAMENT("specific_tournament"),
    SPECIFIC_TOURNAMENT_HEROES("specific_tournament_heroes"),
    SPECIFIC_ASSOCIATION("specific_association"),
    SPECIFIC_SERVICES_PROFILE("specific_services_profile"),
    SPECIFIC_SHOP_DETAILS("specific_shop_details"),
    SPECIFIC_LIVE_STREAM_PROVIDER("SPECIFIC_LIVE_STREAM_PROVIDER"),
    TOURNAMENT_ORGANISER("tournament_organiser"),
    TOURNAMENT_LEADERBOARD("TOURNAMENT_LEADERBOARD"),
    TOURNAMENT_STATS("TOURNAMENT_STATS"),
    TOURNAMENT_POINTS_TABLE("TOURNAMENT_POINTS_TABLE"),
    PROMOTE_ACADEMY("PROMOTE_ACADEMY"),
    LOOKING_FOR("LOOKING_FOR"),
    INNINGS_OF_YEAR("innings_of_year"),
    TABLE_TOPPER("TABLE_TOPPER"),
    PRO_CLUB_POST_DETAIL("PRO_CLUB_POST"),
    COMMENTATOR_LISTING("COMMENTATOR_LISTING"),
    SCORER_LISTING("SCORER_LISTING"),
    UMPIRE_LISTING("UMPIRE_LISTING")
}
