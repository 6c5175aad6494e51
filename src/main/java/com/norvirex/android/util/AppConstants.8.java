package com.norvirex.android.util;

/**
 * Two kinds of constant live here. The top-level fields are public static but not final, so any
 * class can reassign them at runtime and every later reader sees the newest value. They also
 * cannot be used as switch case labels. The nested classes hold static final String literals,
 * which the compiler copies into each class that reads them. Changing one of those values
 * therefore only reaches callers that are recompiled.
 */
public class AppConstants {
    public static String EXTRA_TOTAL_COUNT = "extra_total_count";
    public static String EXTRA_SAVE_SUGGESTION_CLICK = "extra_save_suggestion_click";
    public static String EXTRA_IS_INSIGHTS_FILTER = "extra_is_insights_filter";
    public static String EXTRA_CAN_APPLY_FILTER = "extra_can_apply_filter";
    public static String FACEBOOK = "FACEBOOK";
    public static String INSTAGRAM = "INSTAGRAM";
    public static String TWITTER = "TWITTER";
    public static String YOUTUBE = "YOUTUBE";
    public static String LINKEDIN = "LINKEDIN";
    public static String FACEBOOK_GROUP = "FACEBOOK_GROUP";
    /**
     * The five web link keys differ only in their last digit. SideMenuNavigationTypes.WEB_LINK is
     * a separate lowercase "web_link" with no digit and equals none of them.
     */
    public static String WEB_LINK_1 = "WEB_LINK_1";
    public static String WEB_LINK_2 = "WEB_LINK_2";
    public static String WEB_LINK_3 = "WEB_LINK_3";
    public static String WEB_LINK_4 = "WEB_LINK_4";
    public static String WEB_LINK_5 = "WEB_LINK_5";
    public static String LIVE_STREAM_PLAN_BULK = "BULK";
    public static String LIVE_STREAM_PLAN_MATCH = "MATCH";
    /**
     * "UNLIMITED" is a prefix of both "UNLIMITED_DAILY" and "UNLIMITED_PREMIUM", so a startsWith
     * or contains test for this plan also matches the other two. Compare plan strings with equals.
     */
    public static String LIVE_STREAM_PLAN_UNLIMITED = "UNLIMITED";
    public static String LIVE_STREAM_PLAN_UNLIMITED_DAILY = "UNLIMITED_DAILY";
    public static String LIVE_STREAM_PLAN_UNLIMITED_PREMIUM = "UNLIMITED_PREMIUM";
    public static String USER = "USER";
    public static String GROUND_OWNER = "GROUND_OWNER";
    public static String KEY_DUGOUT_ENABLE = "key_dugout_enable";
    /**
     * This field is not final, so whichever code assigns it last decides the id that later readers
     * get.
     */
    public static String ADD_TEAM_YOUTUBE_ID = "";
    public static String CREATE_MATCH_YOUTUBE_ID = "";
    /**
     * The seek time is a String holding "0", not a number, so readers must parse it before doing
     * arithmetic. A non-numeric assignment here would only fail when parsed, not when stored.
     */
    public static String ADD_TEAM_YOUTUBE_SEEK_TIME = "0";
    public static String CREATE_MATCH_YOUTUBE_SEEK_TIME = "0";
    /**
     * Anything saved under this key is found only by this exact string. Changing the value leaves
     * earlier saved entries unreachable under the new key.
     */
    public static String PREF_KEY_CONTACT_US_WHATSAPP = "pref_key_contact_us_in_whatsapp";
    public static String PREF_USER_WHATSAPP_PERMISSION_NOT_NOW_LAST_NUDGE = "pref_key_user_whatsapp_permission_not_now_last_nudge";
    public static String EXTRA_IS_OPEN_KEYBOARD = "extra_is_open_keyboard";
    /**
     * "PRO_CLUB_POST" is a prefix of "PRO_CLUB_POST_COMMENT", so use equals, not startsWith, to
     * tell a post from a comment.
     */
    public static String PRO_CLUB_POST = "PRO_CLUB_POST";
    public static String PRO_CLUB_POST_COMMENT = "PRO_CLUB_POST_COMMENT";
    /**
     * This is an int, unlike the String fields around it, and not final, so it can be reassigned
     * at runtime.
     */
    public static int IS_STREAMING_TYPE = 2;

    /**
     * Values are lowercase and hyphen-separated, unlike the uppercase, underscore values of most
     * other classes here. They must be matched in exactly this form.
     */
    public static class MatchInsights {
        public static final String ANALYSE_BATSMEN = "analyse-batsmen";
        public static final String ANALYSE_BOWLERS = "analyse-bowlers";
        public static final String BALL_WISE_BOUNDARIES = "ball-wise-boundaries";
        public static final String BEST_FIVE_OVERS = "best-five-overs";
        public static final String BEST_PARTNERSHIP = "best-partnership";
        public static final String BOUNDARIES_COMPARISON = "boundaries-comparison";
        public static final String CAPTAINCY_GRID = "captaincy-grid";
        public static final String EXTRAS_COMPARISON = "extras-comparison";
        public static final String FIGHTING_TOTAl = "fighting-total";
        public static final String FOURS_SIXES_GIVEN = "fours-sixes-given";
        public static final String HIGHEST_RUNS_IN_OVER = "highest-runs-in-over";
        public static final String OUTCOME_OF_ALL_MATCHES = "outcome-of-all-matches";
        public static final String OVERS_COMPARISON = "overs-comparison";
        public static final String QUICK_INSIGHTS = "quick-insights";
        public static final String RUNS_COMPARISON = "runs-comparison";
        public static final String SUGGESTED_BATTING_ORDER = "suggested-batting-order";
        public static final String SUGGESTED_BOWLING_ORDER = "suggested-bowling-order";
        public static final String TOP_THREE_BATSMEN = "top-three-batsmen";
        public static final String TOP_THREE_BOWLERS = "top-three-bowlers";
        public static final String TOSS_INSIGHTS = "toss-insights";
        public static final String TYPES_OF_WICKETS_TAKEN = "types-of-wickets-taken";

    }

    public static class PlayerInsights {

        public static final String BALL_WISE_DATA = "ball-wise-data";
        public static final String BATTING_POSITION = "batting-position";
        public static final String BOWLING_POSITION = "bowling-position";
        public static final String BOWLING_SIDE_ANALYSIS = "bowling-side-analysis";
        public static final String CURRENT_FORM = "current-form";
        public static final String EXTRAS = "extras";
        public static final String OUT_TYPE = "out-type";

        public static final String PITCH_TYPE_ANALYSIS = "pitch-type-analysis";
        public static final String PLAYING_STYLE = "playing-style";
        public static final String POSITION_WISE_WICKETS = "position-wise-wickets";

        public static final String STATS = "stats";
        public static final String STAT_YEAR_BY_YEAR = "stat-year-by-year";
        public static final String TOP_FIVE_PARTNERSHIP = "top-five-partnership";
        public static final String TYPES_OF_RUNS = "types-of-runs";
        public static final String TYPES_OF_WICKETS = "types-of-wickets";
        public static final String WAGON_WHEEL = "wagon-wheel";
        /**
         * The field name reads INNING while the value reads "innings", so a text search on one
         * spelling misses the other.
         */
        public static final String WICKETS_IN_INNING = "wickets-in-innings";
        public static final String PACE_VS_SPIN = "pace-vs-spin";
        public static final String PARTNERSHIP_BREAKUP = "partnership-breakup";
        public static final String PERFORMANCE_AGAINST_BOWLING_TYPE = "performance-against-bowling-type";
        public static final String PERFORMANCE_BY_MATCH_INNINGS = "performance-by-match-innings";

    }

    public static class PaymentMethod {

        public static final String CARD = "card";
        /**
         * This is the only camelCase value in this class; the rest are all lowercase. Lowercasing
         * an input before comparing it would never match this one.
         */
        public static final String GOOGLE_PLAY = "googlePlay";
        public static final String NETBANKING = "netbanking";
        public static final String UPI = "upi";
        public static final String WALLET = "wallet";
    }

    public static class GradientType {
        public static final String DIAGONAL = "diagonal";
        public static final String HORIZONTAL = "horizontal";
        public static final String VERTICAL = "vertical";
    }

    public static class AppThemeTypes {
        /**
         * Field names and values often differ: APP_THEME_BANGALORE holds "RED_CHALLENGERS". Only
         * the string takes part in comparisons, so a field can be renamed freely. Changing a value
         * changes what every comparison against it accepts.
         */
        public static final String APP_THEME_AUS_T20 = "AUS_T20";
        public static final String APP_THEME_BANGALORE = "RED_CHALLENGERS";
        public static final String APP_THEME_BLACK = "BLACK";
        public static final String APP_THEME_CHENNAI = "YELLOW_WHISTLE";
        public static final String APP_THEME_DELHI = "CAPITAL_ROARS";
        public static final String APP_THEME_ENG_2019 = "ENG_2019";
        public static final String APP_THEME_ENG_T20 = "ENG_T20";
        public static final String APP_THEME_GUJARAT = "THE_TITANS";
        public static final String APP_THEME_HYDERABAD = "ORANGE_RISERS";
        public static final String APP_THEME_IND_2003 = "IND_2003";
        public static final String APP_THEME_KOLKATA = "PURPLE_KNIGHTS";
        public static final String APP_THEME_LIGHT = "CLASSIC_NORVIREX";
        public static final String APP_THEME_LUCKNOW = "LEGENDARY_NAWABS";
        public static final String APP_THEME_MUMBAI = "MUMBAI_PALTAN";

        /**
         * "NZ" is a prefix of "NZ_92" and "NZ_T20", so match theme values with equals, not
         * startsWith.
         */
        public static final String APP_THEME_NZ = "NZ";

        public static final String APP_THEME_NZ_92 = "NZ_92";
        public static final String APP_THEME_NZ_T20 = "NZ_T20";
        public static final String APP_THEME_PAK = "PAK";
        public static final String APP_THEME_PUNJAB = "SADDA_PUNJAB";
        public static final String APP_THEME_RAJASTHAN = "PINK_ROYALS";
        public static final String APP_THEME_SA = "SA";
        public static final String APP_THEME_WI_92 = "WI_92";
    }

    public static class RedirectionTypes {
        public static final String ECOSYSTEM = "ECOSYSTEM";
        public static final String HOME = "HOME";
        public static final String MATCHES = "MATCHES";
        public static final String MORE = "MORE";
        public static final String MY_CRICKET = "MY_CRICKET";
        public static final String MY_MATCHES = "MY_MATCHES";
        public static final String MY_TEAMS = "MY_TEAMS";
        public static final String MY_TOURNAMENTS = "MY_TOURNAMENTS";
        public static final String PRO_CLUB = "PRO_CLUB";
        public static final String SHOTS = "SHOTS";
        public static final String TOURNAMENTS = "TOURNAMENTS";
        public static final String WATCH = "WATCH";
        public static final String WATCH_LIVE = "WATCH_LIVE";
    }

    public static class PromotionalBannerPlacement {
        public static final String MATCH_DUGOUT_TAB = "match_dugout_tab";
        public static final String MATCH_SUMMARY = "match_summary";
        public static final String PLAYER_CRICKET_PROFILE_MATCHES_TAB = "player_cricket_profile_matches_tab";
        public static final String TEAM_PROFILE_MATCHES_TAB = "team_profile_matches_tab";
    }

    /**
     * Several values here repeat strings from RedirectionTypes and BottomNavigationTypes ("HOME",
     * "MORE", "MY_CRICKET"). A bare string cannot tell which of these sets it came from, so the
     * caller must already know which set it is checking against.
     */
    public static class HomeNavigationTypes {
        public static final String BMG = "BMG";
        public static final String CHALLENGES = "CHALLENGES";
        public static final String HOME = "HOME";
        public static final String MORE = "MORE";
        public static final String MY_CRICKET = "MY_CRICKET";
        public static final String NEWS_FEED = "NEWS_FEED";
        public static final String OPTION_APP_CODE = "APP_CODE";
        public static final String OPTION_BADGE_LEADERBOARD = "BADGE_LEADERBOARD";
        /**
         * The value is "CHALLENGE", without the _TEAM of the field name, and differs from
         * CHALLENGES defined above.
         */
        public static final String OPTION_CHALLENGE_TEAM = "CHALLENGE";
        public static final String OPTION_CH_LEADERBOARD = "CH_LEADERBOARD";
        /**
         * The value is "ECOSYSTEM", the same string as RedirectionTypes.ECOSYSTEM, while
         * SideMenuNavigationTypes.COMMUNITY is lowercase "ecosystem". Because equals is
         * case-sensitive, these two never match each other.
         */
        public static final String OPTION_COMMUNITY = "ECOSYSTEM";
        public static final String OPTION_CRICPAY = "CRICPAY";
        public static final String OPTION_DM = "DM";
        public static final String OPTION_DRESSING_ROOM = "DRESSING_ROOM";
        public static final String OPTION_FIND_FRIEND = "FIND_FRIENDS";
        public static final String OPTION_GO_LIVE = "GO_LIVE";
        public static final String OPTION_GO_PRO = "GO_PRO";
        public static final String OPTION_HIGHLIGHTS = "HIGHLIGHTS";
        public static final String OPTION_LANGUAGE = "LANGUAGE";
        public static final String OPTION_LOOKING = "LOOKING";
        public static final String OPTION_MATCHES = "MATCHES";
        public static final String OPTION_MY_STATS = "MY_STATS";
        public static final String OPTION_PREMIUM = "PREMIUM";
        public static final String OPTION_PRO_BENEFITS = "PRO_BENEFITS";
        public static final String OPTION_PRO_THEMES = "PRO_THEMES";
        public static final String OPTION_RATE_THE_APP = "RATE_APP";
        public static final String OPTION_SCAN_CODE = "SCAN_CODE";
        public static final String OPTION_SHARE_APP = "SHARE_APP";
        public static final String OPTION_SPECIAL_WEBVIEW = "SPECIAL_WEBVIEW";
        public static final String OPTION_SUPPORT = "SUPPORT";
        public static final String OPTION_TABLE_TOPPERS = "TABLE_TOPPERS";
        public static final String OPTION_TOP_PERFORMERS = "TOP_PERFORMERS";
        /**
         * The field name is singular but the value is plural "TOURNAMENTS", equal to
         * RedirectionTypes.TOURNAMENTS and BottomNavigationTypes.TOURNAMENTS.
         */
        public static final String OPTION_TOURNAMENT = "TOURNAMENTS";

    }

    public static class BottomNavigationTypes {
        public static final String ASSOCIATIONS = "ASSOCIATIONS";
        public static final String HOME = "HOME";
        /**
         * "LEADERBOARD" is also the value of BannerAdsSize.LEADERBOARD, so the same string means
         * different things in the two classes.
         */
        public static final String LEADERBOARD = "LEADERBOARD";
        public static final String MATCHES = "MATCHES";
        public static final String MEDIA = "MEDIA";
        public static final String MY_CRICKET = "MY_CRICKET";
        public static final String NEWS = "NEWS";
        public static final String STANDINGS = "STANDINGS";
        public static final String TOURNAMENTS = "TOURNAMENTS";
    }

    /**
     * Values are lowercase words, and equality checks on them are case-sensitive.
     */
    public static class BALL_TYPE {
        public static final String EXTRA = "extra";
        public static final String FOUR = "four";
        public static final String RUN = "run";
        public static final String SIX = "six";
        public static final String WICKET = "wicket";
    }

    public static class BecomeProDialogType {
        public static final String MEDIA_DRAWER = "MEDIA_DRAWER";
        public static final String PAYMENT_SCREEN = "PAYMENT_SCREEN";
        public static final String PAYWALL_DRAWER = "PAYWALL_DRAWER";
        public static final String PRO_PRIVILEGES_SCREEN = "PRO_PRIVILEGES_SCREEN";
    }

    /**
     * Values are uppercase with underscores, matching their field names exactly.
     */
    public static class BannerAdsSize {
        public static final String ADAPTIVE = "ADAPTIVE";
        public static final String BANNER = "BANNER";
        public static final String FULL_BANNER = "FULL_BANNER";
        public static final String INLINE = "INLINE";
        public static final String LARGE_BANNER = "LARGE_BANNER";
        public static final String LEADERBOARD = "LEADERBOARD";
        public static final String MEDIUM_RECTANGLE = "MEDIUM_RECTANGLE";
    }

    /**
     * Every value here is its field name in lowercase. Keep that pattern when adding entries so
     * the name alone gives the string.
     */
    public static class BannerAdsPlacementConfigNames {
        public static final String BADGE_LEADERBOARD_LISTING = "badge_leaderboard_listing";
        public static final String CH_LEADERBOARD_BOTTOM_STICKY = "ch_leaderboard_bottom_sticky";
        public static final String CH_LEADERBOARD_LISTING = "ch_leaderboard_listing";
        public static final String COMMUNITY_LISTING = "community_listing";
        public static final String GLOBAL_SEARCH_BOTTOM_STICKY = "global_search_bottom_sticky";
        public static final String LEADERBOARD_INTERSTITIAL = "leaderboard_interstitial";
        public static final String LOOKING_FOR_ADD_POST_BOTTOM = "looking_for_add_post_bottom";
        public static final String LOOKING_FOR_BOTTOM_STICKY = "looking_for_bottom_sticky";
        public static final String LOOKING_FOR_LISTING = "looking_for_listing";
        public static final String MATCHES_OF_INTEREST_BOTTOM_STICKY = "matches_of_interest_bottom_sticky";
        public static final String MATCH_ANALYSIS_REWARDED_AD = "match_analysis_rewarded_ad";
        public static final String MATCH_ANALYSIS_TAB_BELOW_MANHATTAN = "match_analysis_tab_below_manhattan";
        public static final String MATCH_ANALYSIS_TAB_END = "match_analysis_tab_end";
        public static final String MATCH_INFO_TAB_BELOW_INFO = "match_info_tab_below_info";
        public static final String MATCH_INFO_TAB_END = "match_info_tab_end";
        public static final String MATCH_PLAYING_SQUAD_BOTTOM_STICKY = "match_playing_squad_bottom_sticky";
        public static final String MATCH_SCORECARD_TAB_END = "match_scorecard_tab_end";
        public static final String MATCH_SUMMARY_END = "match_summary_end";
        public static final String MATCH_SUMMARY_NATIVE_AD = "match_summary_native_ad";
        public static final String MINI_PROFILE_BOTTOM_STICKY = "mini_profile_bottom_sticky";
        public static final String MY_CRICKET_BOTTOM_STICKY = "my_cricket_bottom_sticky";
        public static final String MY_CRICKET_MATCHES_TAB_LISTING = "my_cricket_matches_tab_listing";
        public static final String MY_CRICKET_TOURNAMENT_TAB_LISTING = "my_cricket_tournament_tab_listing";
        public static final String MY_CRICKET_TOURNAMENT_TAB_LISTING_NATIVE_AD = "my_cricket_tournament_tab_listing_native_ad";
        public static final String NEAR_ME_BOTTOM_STICKY = "near_me_bottom_sticky";
        public static final String NEWS_FEED_BOTTOM_STICKY = "news_feed_bottom_sticky";
        public static final String NEWS_FEED_DETAILS_BOTTOM_STICKY = "news_feed_details_bottom_sticky";
        public static final String NOTIFICATION_BOTTOM_STICKY = "notification_bottom_sticky";
        public static final String PLAYER_PROFILE_AWARD_TAB_LISTING = "player_profile_award_tab_listing";
        public static final String PLAYER_PROFILE_BOTTOM_STICKY = "player_profile_bottom_sticky";
        public static final String PLAYER_PROFILE_INTERSTITIAL = "player_profile_interstitial";
        public static final String PLAYER_PROFILE_MATCHES_TAB_LISTING = "player_profile_matches_tab_listing";
        public static final String PLAYER_PROFILE_STATS_GRID = "player_profile_stats_grid";
        public static final String SCORECARD_BOTTOM_STICKY = "scorecard_bottom_sticky";
        public static final String SCORECARD_INTERSTITIAL = "scorecard_interstitial";
        public static final String SQUAD_BANNER_TEMPLATE_END = "squad_banner_template_end";
        public static final String SQUAD_BANNER_VIEW_BOTTOM_STICKY = "squad_banner_view_bottom_sticky";
        public static final String TABLE_TOPPER_BOTTOM_STICKY = "table_topper_bottom_sticky";
        public static final String TABLE_TOPPER_LISTING = "table_topper_listing";
        public static final String TEAM_PROFILE_BOTTOM_STICKY = "team_profile_bottom_sticky";
        public static final String TEAM_PROFILE_INTERSTITIAL = "team_profile_interstitial";
        public static final String TEAM_PROFILE_MATCHES_TAB_LISTING = "team_profile_matches_tab_listing";
        public static final String TEAM_PROFILE_MEMBERS_TAB_LISTING = "team_profile_members_tab_listing";
        public static final String TEAM_PROFILE_STATS_TAB_END = "team_profile_stats_tab_end";
        public static final String TOP_PERFORMERS_LISTING = "top_performers_listing";
        public static final String TOP_PERFORMER_BOTTOM_STICKY = "top_performer_bottom_sticky";
        public static final String TOURNAMENT_DETAILS_BOTTOM_STICKY = "tournament_details_bottom_sticky";
        public static final String TOURNAMENT_LEADERBOARD_TAB_LISTING = "tournament_leaderboard_tab_listing";
        public static final String TOURNAMENT_POINTS_TABLE_END = "tournament_points_table_end";
        public static final String TOURNAMENT_PROFILE_INTERSTITIAL = "tournament_profile_interstitial";
        public static final String TOURNAMENT_PROFILE_MATCHES_TAB_LISTING = "tournament_profile_matches_tab_listing";
        public static final String TOURNAMENT_PROFILE_OVERALL_STATS_END = "tournament_profile_overall_stats_end";
        public static final String UPCOMIG_MATCH_BOTTOM_STICKY = "upcomig_match_bottom_sticky";
    }

    public static class LookingForTypes {
        public static final String COMMENTATOR = "COMMENTATOR";
        public static final String GROUND = "GROUND";
        public static final String MATCH = "MATCH";
        public static final String PLAYER = "PLAYER";
        public static final String SCORER = "SCORER";
        public static final String TEAM = "TEAM";
        public static final String TEAMS_FOR_TOURNAMENT = "TEAMS_FOR_TOURNAMENT";
        public static final String TOURNAMENT = "TOURNAMENT";
        public static final String UMPIRE = "UMPIRE";
    }

    /**
     * Values here are mostly the field name in lowercase, but CHALLENGES stays uppercase and
     * COMMUNITY holds "ecosystem". Check the value, not the name, before comparing.
     */
    public static class SideMenuNavigationTypes {
        public static final String ACADEMY_APP = "academy_app";
        public static final String ADD_TOURNAMENT = "add_tournament";
        public static final String APP_CODE = "app_code";
        public static final String APP_UPDATE = "app_update";
        public static final String BADGE_LEADERBOARD = "badge_leaderboard";
        /**
         * BOOKINGA_MANAGER_APP and BOOKING_MANAGER_APP hold different strings, so equals treats
         * them as two separate entries.
         */
        public static final String BOOKINGA_MANAGER_APP = "bookinga_manager_app";
        public static final String BOOKING_MANAGER_APP = "booking_manager_app";
        /**
         * This is the only uppercase value in this class, and it equals
         * HomeNavigationTypes.CHALLENGES exactly.
         */
        public static final String CHALLENGES = "CHALLENGES";
        public static final String CHALLENGE_TEAMS = "challenge_teams";
        public static final String CHANGE_LANGUAGE = "change_language";
        public static final String CH_LEADERBOARD = "ch_leaderboard";
        public static final String COMMUNITY = "ecosystem";
        public static final String CONTACT_US = "contact_us";
        public static final String CRICKET_ASSOCIATIONS = "cricket_associations";
        public static final String CRICKET_CLUBS = "cricket_clubs";
        public static final String CRICKET_LEAGUE = "cricket_league";
        public static final String DRESSING_ROOM = "dressing_room";
        public static final String FIND_FRIENDS = "find_friends";
        public static final String GO_LIVE = "go_live";
        public static final String GROUND_BOOKING = "ground_booking";
        public static final String LOOKING_FOR = "looking_for";
        public static final String MY_CAPTURE = "my_capture";
        public static final String MY_HIGHLIGHTS = "my_highlights";
        public static final String MY_MATCHES = "my_matches";
        public static final String MY_PERFORMANCE = "my_performance";
        public static final String MY_STATS = "my_stats";
        public static final String MY_TEAMS = "my_teams";
        public static final String MY_TOURNAMENTS = "my_tournaments";
        public static final String NEWS = "news";
        public static final String PLAY_VIDEO = "play_video";
        public static final String POLLS = "polls";
        public static final String PREMIUM_FEATURES = "premium_features";
        public static final String PRO = "pro";
        public static final String PRO_LANDING = "pro_landing";
        public static final String PRO_THEMES = "pro_themes";
        public static final String QUIZZES = "quizzes";
        public static final String RATE_APP = "rate_app";
        public static final String SCORER_LEADERBOARD = "scorer_leaderboard";
        public static final String SHARE_APP = "share_app";
        public static final String SOCIAL_MEDIA = "social_media";
        public static final String START_MATCH = "start_match";
        public static final String TABLE_TOPPERS = "table_toppers";
        public static final String TOP_PERFORMERS = "top_performers";
        public static final String WEB_LINK = "web_link";
        public static final String WHATS_NEW = "whats_new";
    }
}
