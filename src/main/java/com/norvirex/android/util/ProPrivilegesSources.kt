/*
 * Declares a fixed set of constants, each carrying a `source` string that is kept alongside the
 * constant. Many strings equal the constant's name, but others are lowercase, snake_case with
 * extra words, or camelCase. So code that reads or matches these values must use `source`, not
 * `name`, and compare with exact case.
 */
package com.norvirex.android.util

/**
 * Any lookup from a received string back to a constant must scan `source` values case-sensitively,
 * because `valueOf` only matches names. For example, "googlePlay" maps to GOOGLE_PLAY only through
 * `source`.
 */
enum class ProPrivilegesSources(val source: String) {

    PLAYER_INSIGHTS_NUDGE("PLAYER_INSIGHTS_NUDGE"),
    TEAM_INSIGHTS_NUDGE("TEAM_INSIGHTS_NUDGE"),
    LIVE_MATCH_INSIGHTS_NUDGE("LIVE_MATCH_INSIGHTS_NUDGE"),
    UPCOMING_MATCH_INSIGHTS_NUDGE("UPCOMING_MATCH_INSIGHTS_NUDGE"),
    PAST_MATCH_INSIGHTS_NUDGE("PAST_MATCH_INSIGHTS_NUDGE"),
    TOURNAMENT_INSIGHTS_NUDGE("TOURNAMENT_INSIGHTS_NUDGE"),
    GROUND_INSIGHTS_NUDGE("GROUND_INSIGHTS_NUDGE"),
    TEAM_PARTNERSHIP("TEAM_PARTNERSHIP"),
    /**
     * From here on, `source` is lowercase for some entries, so it no longer equals `name`.
     */
    HIGHLIGHTS_PLAYERPROFILE("highlights_playerprofile"),
    HIGHLIGHTS_MYCRICKET("highlights_mycricket"),
    SCORECARD_INSIGHTS_NUDGE("SCORECARD_INSIGHTS_NUDGE"),
    SCORECARD_COMMENTARY_NUDGE("SCORECARD_COMMENTARY_NUDGE"),
    LEAN_BACK("LEAN_BACK"),
    TEAM_LEADERBOARD_BAT("TEAM_LEADERBOARD_BAT"),
    TEAM_LEADERBOARD_FIELD("TEAM_LEADERBOARD_FIELD"),
    TEAM_LEADERBOARD_BOWL("TEAM_LEADERBOARD_BOWL"),
    TOURNAMENT_LEADERBOARD_MATCHES_BAT("TOURNAMENT_LEADERBOARD_MATCHES_BAT"),
    TOURNAMENT_POINTS_TABLE_MATCHES("TOURNAMENT_POINTS_TABLE_MATCHES"),
    OTHER_PLAYER_FILTER("other_player_filter"),
    OTHER_TEAM_FILTER("other_team_filter"),
    PLAYER_CAREER_WAGON_WHEEL("player_career_wagon_wheel"),
    APPLY_PRO_THEME("apply_pro_theme"),
    TOURNAMENT_FILTER("tournament_filter"),
    POPULAR_ACTION("popular_action"),
    PLAYER_STATS_LIST_VIEW("player_stats_list_view"),

    COMMENT_PRO_CLUB("COMMENT_PRO_CLUB"),
    PRO_CLUB_BECOME_PRO("PRO_CLUB_BECOME_PRO"),
    ADD_POST_PRO_CLUB("ADD_POST_PRO_CLUB"),
    SIDE_MENU_GO_PRO("SIDE_MENU_GO_PRO"),
    HOME_SCREEN_TOP_BAR_GO_PRO("HOME_SCREEN_TOP_BAR_GO_PRO"),
    PRO_PROFILE_BOTTOM_UPGRADE("PRO_PROFILE_BOTTOM_UPGRADE"),
    RENEW_PRO("RENEW_PRO"),
    APP_OPEN_CRED_DRAWER("APP_OPEN_CRED_DRAWER"),
    APP_OPEN_PAYMENT_SCREEN("APP_OPEN_PAYMENT_SCREEN"),
    EXPIRY_REMINDER("expiry_reminder"),
    UPGRADE_PRO("UPGRADE_PRO"),
    UNLOCK_PRO_DIALOG("UNLOCK_PRO_DIALOG"),
    CHANGE_APP_ICON("CHANGE_APP_ICON"),
    /**
     * The `source` strings here add words that are not in the constant name. For example,
     * LIVE_MATCH_ANALYSIS sends "live_match_analysis_tab".
     */
    LIVE_MATCH_ANALYSIS("live_match_analysis_tab"),
    PAST_MATCH_ANALYSIS("past_match_analysis_tab"),
    SHARE_SHEET("share_sheet_pro_club_option"),
    CAREER_STATS_MINI_PROFILE("career_stats_mini_profile"),
    MINI_PROFILE_FLIP_ANALYSIS("mini_profile_flip_analysis"),
    DUGOUT_MATCH_INSIGHTS("dugout_match_insights"),
    AD_CONSENT_DIALOG("ad_consent_dialog"),
    HOME_MORE_MENU_PRO("home_more_menu_pro"),
    HOME_BOTTOM_MENU_PRO("home_bottom_menu_pro"),
    NEWS_FEED_FOLLOWER_PRO("news_feed_follower_pro"),
    NEWS_FEED_MATCH_INSIGHTS_CARD("news_feed_match_insights_card"),
    USER_PROFILE_BECOME_PRO("user_profile_become_pro"),
    USER_PROFILE_GO_PRO("user_profile_go_pro"),
    GLOBAL_SEARCH("global_search"),
    STORY_CARD("story_card"),

    ADD_ONS_SCREEN("add_ons_screen"),
    SAVE_PUBLIC_FILTER("save_public_filter"),
    DEEP_LINK("deep_link"),
    /**
     * This is the only camelCase `source`, so code that lowercases or uppercases these strings
     * before comparing will not match it.
     */
    GOOGLE_PLAY("googlePlay")
}
