package com.norvirex.android.util;

/**
 * Shared string constants used for notification types, preference keys and other app-wide values.
 */
public class AppConstants {
    /**
     * Each value here is a compile-time constant, so javac copies the string into every class that
     * reads it. After changing a value, rebuild all dependent classes, or they keep the old
     * string. Values that name preferences act as storage keys: editing one points reads at a new,
     * empty entry. Renaming only the Java field leaves stored data alone.
     */
    public static final String PERFORMANCE = "performance";
    public static final String ONGOING_TOURNAMENTS = "ongoing_tournaments";
    public static final String PARTICIPATE_TOURNAMENTS = "PARTICIPATE_TOURNAMENT";
    public static final String NOTIFICATION_TYPE_UPCOMING_MATCH = "UPCOMING_MATCH";
    /**
     * PAST and PAST_MATCH are distinct strings. An equals() check on one never accepts the other.
     */
    public static final String PAST_MATCH = "past_match";
    public static final String NOTIFICATION_TYPE_YOUR_NEWS = "YOUR_NEWS";
    public static final String PAST = "past";
    public static final String NOTIFICATION_TYPE_TOURNAMENT_PLUS = "TOURNAMENT_PLUS";
    public static final String NOTIFICATION_TYPE_TOURNAMENT = "TOURNAMENT";
    public static final String PREF_CURRENT_USER = "current_user";
    /**
     * ORGANIZER and ORGANISER are distinct strings. A check against one does not accept the other
     * spelling.
     */
    public static final String ORGANIZER = "ORGANIZER";
    public static final String ORGANISER = "ORGANISER";
    public static final String PREF_NEW_APP_VERSION = "pref_new_app_version";
    public static final String PHOTOS = "PHOTOS";
    public static final String POINTS_TABLE = "pointsTable";
    public static final String PREF_TOURNAMENT_DATA = "pref_tournament_data";
    /**
     * The field name and the value differ. Incoming types match on "INVITE_WIN", not on the field
     * name.
     */
    public static final String NOTIFICATION_TYPE_REFER_AND_EARN = "INVITE_WIN";
    public static final String PREF_BOOKING_DATA = "pref_booking_data";
    public static final String NOTIFICATION_TYPE_PRO_FEATURE = "PRO_FEATURE";
    /**
     * The value must stay exactly as written for incoming types to match.
     */
    public static final String NOTIFICATION_TYPE_SEPERATE_SCREENS_OF_ECOSYSTEM = "SEPERATE_SCREENS_OF_ECOSYSTEM";
    public static final String NOTIFICATION_TYPE_PREMIUM_LANDING_SCREEN = "PREMIUM_LANDING_SCREEN";

    public static final String PREF_APP_CONFIG = "app_config";
    public static final String PREF_GO_PRO_CONFIG_SETTING = "go_pro_config";
    public static final String PREF_PREMIUM_FEATURES_SETTING = "premium_feature_settings";
    /**
     * This key and PREF_IS_TRIAL_CHECK are different entries.
     */
    public static final String PREF_IS_TRIAL_PRO= "pref_is_trial_pro";

    public static final String PAYMENT_TYPE_PRO = "PRO";
    public static final String PENDING = "PENDING";
    public static final String PREF_TRUE_PROFILE = "true_profile";
    public static final String PREF_IS_SET_PIN = "pref_is_set_pin";
    public static final String PREF_IS_ZOOM_HELP = "pref_key_zoom_help";
    public static final String PREF_KEY_DLS_VERSION_INFO = "key_dls_version_info";
    /**
     * The field name differs from its key "key_help_videos". Stored data follows the key string.
     */
    public static final String PREF_HELL_VIDEOS = "key_help_videos";
    public static final String PREF_PROFILE_FLOW_STARTED = "profile_flow_started";
    public static final String OFFER_POST = "OFFER_POST";

    public static final String NOTIFICATION_TYPE_POWER_PROMOTE = "POWER_PROMOTE";
    public static final String PREF_EMERGING_NEWS_URL = "pref_emerging_cricket_new_url";
    public static final String PREF_KEY_SAVE_IN_LOCAL = "pref_key_save_in_local";
    /**
     * The keys on this line and the next must stay as written, or previously saved values are no
     * longer found.
     */
    public static final String PREF_KEY_PRO_HELP_NUMNBER = "key_pref_pro_help_numner";
    public static final String PREF_KEY_TOURNAMENT_HELP_NUMNBER = "key_pref_tournament_help_numner";
    /**
     * This holds the same string as NOTIFICATION_TYPE_POWER_PROMOTE, so equals() against either
     * constant accepts the same input. A string switch that lists both as case labels will not
     * compile, because the labels duplicate.
     */
    public static final String POWER_PROMOTE = "POWER_PROMOTE";
    /**
     * ORGANISER_SPONSOR_PAYMENT and ORGANISER_SPONSOR are separate values. A prefix test with
     * startsWith("ORGANISER_SPONSOR") would accept both.
     */
    public static final String ORGANISER_SPONSOR_PAYMENT = "ORGANISER_SPONSOR_PAYMENT";
    public static final String ORGANISER_SPONSOR = "ORGANISER_SPONSOR";
    public static final String OPPONENT_PLAYER = "OPPONENT_PLAYER";
    public static final String PREF_KEY_OTP_TIMER_INDIA = "key_otp_timer_india";
    public static final String PREF_KEY_OTP_TIMER_OUTSIDE_INDIA = "key_otp_timer_outside_india";
    public static final String NOTIFICATION_TYPE_STORY_NOTIFICATION = "STORY_NOTIFICATION";
    /**
     * The key is compared character for character, so keep the value exactly as written.
     */
    public static final String NOTIFY_FOR_RELEVANT_POST = "nofify_for_relevant_post";
    public static final String PAY_WALL_GO_PRO_BUTTON_TEXT = "pay_wall_go_pro_button_text";
    public static final String PAY_WALL_GO_PRO_DEFAULT_LANDING_PAYMENT = "pay_wall_go_pro_default_landing_payment";
    public static final String NOTIFICATION_TYPE_TEAM = "TEAM";

    /**
     * The key string differs from the field name in spelling, and lookups use the string.
     */
    public static final String PREF_KEY_GET_MY_RELEVENT_POST = "pref_get_my_relavent_post";
    public static final String PREF_MY_MATCHES_DATA = "pref_my_matches_data";
    public static final String PREF_NEWS_FEED_DATA = "pref_news_feed_data";
    public static final String PREF_MARKET_FEED_DATA = "pref_market_feed_data";
    public static final String PREF_LOOKING_FEED_DATA = "pref_looking_feed_data";
    /**
     * The "_v1" suffix is part of the key. Changing it makes the next read start from an empty
     * entry.
     */
    public static final String PREF_LOOKING_FEED_FILTER_DATA = "pref_looking_feed_filter_data_v1";
    /**
     * This key carries the same "_v1" suffix as the filter data key above it.
     */
    public static final String PREF_LOOKING_FEED_FILTER_TIME = "pref_looking_feed_filter_time_v1";
    public static final String PREF_KEY_WW_SETTINGS = "pref_key_ww_settings";
    public static final String NOTIFICATION_TYPE_TEAM_INSIGHT = "TEAM_INSIGHT";
    public static final String PREF_KEY_ABUSIVE_WORDS = "pref_key_abusive_words";
    /**
     * The value is "GENERAL_MSG", which is what equality checks see, whatever the field name says.
     */
    public static final String NOTIFICATION_TYPE_QUIZ_GENERAL = "GENERAL_MSG";
    public static final String NOTIFICATION_TYPE_POLLS = "POLLS";
    public static final String NOTIFICATION_TYPE_TOURNAMENT_INSIGHT = "TOURNAMENT_INSIGHT";
    public static final String NOTIFICATION_TYPE_PRO_LANDING_SCREEN = "PRO_LANDING_SCREEN";
    public static final String NOTIFICATION_TYPE_PLAYER_BOWLING_INSIGHTS = "PLAYER_BOWLING_INSIGHTS";
    public static final String NOTIFICATION_TYPE_PLAYER_BATTING_INSIGHTS = "PLAYER_BATTING_INSIGHTS";
    public static final String NOTIFICATION_TYPE_PLAYER_INSIGHT = "PLAYER_INSIGHT";
    public static final String NOTIFICATION_TYPE_TEAM_PAY = "TEAM_PAY";
    /**
     * The key begins "pref_kay_", and it must stay in that form to find saved data.
     */
    public static final String PREF_PIN_SCORE_DONT_SHOW_AGAIN = "pref_kay_pin_score_dont_show_again";

    public static final String NOTIFICATION_TYPE_PRO_UPGRADE = "PRO_UPGRADE";
    public static final String NOTIFICATION_TYPE_PRO_PAYMENT = "PRO_PAYMENT";
    public static final String NOTIFICATION_TYPE_REPLY_PRO_CLUB_FEED_COMMENT = "REPLY_PRO_CLUB_FEED_COMMENT";
    public static final String NOTI_DATA_FEED_ID = "feedId";
    public static final String NOTI_DATA_COMMNET_ID = "commentId";
    public static final String NOTI_DATA_REPLY_ID = "replyId";
    public static final String NOTIFICATION_TYPE_TAG_USER_IN_PRO_CLUB_FEED_COMMENT = "TAG_USER_IN_PRO_CLUB_FEED_COMMENT";
    /**
     * The value is "PRO_CLUB", not the field name.
     */
    public static final String NOTIFICATION_TYPE_PRO_CLUB_FEED = "PRO_CLUB";
    public static final String NOTIFICATION_TYPE_PLAYER = "PLAYER";
    public static final String NOTIFICATION_TYPE_NEWS_UPDATE = "NEWS_UPDATE";
    public static final String NOTIFICATION_TYPE_START_MATCH= "START_MATCH";
    public static final String NOTIFICATION_TYPE_RESUME_MATCH= "RESUME_MATCH";
    /**
     * "poll" is lowercase and differs from "POLLS" and "poll"-free types. String.equals is
     * case-sensitive, so this never matches NOTIFICATION_TYPE_POLLS.
     */
    public static final String NOTIFICATION_TYPE_POLL= "poll";
    /**
     * "quiz" and "QUIZZES" are different strings, and an equals() check on one never accepts the
     * other.
     */
    public static final String NOTIFICATION_TYPE_QUIZ= "quiz";
    public static final String NOTIFICATION_TYPE_UPCOMING_MATCH_INSIGHTS= "UPCOMING_MATCH_INSIGHTS";
    public static final String NOTIFICATION_TYPE_UPCOMING_MATCH_SCHEDULE= "UPCOMING_MATCH_SCHEDULE";
    public static final String NOTIFICATION_TYPE_PAST_MATCH_BATTING_INSIGHTS= "PAST_MATCH_BATTING_INSIGHTS";
    public static final String NOTIFICATION_TYPE_PAST_MATCH_BOWLING_INSIGHTS= "PAST_MATCH_BOWLING_INSIGHTS";
    public static final String NOTIFICATION_TYPE_TAG_USER_IN_PRO_CLUB_FEED_POST = "TAG_USER_IN_PRO_CLUB_FEED_POST";
    public static final String NOTIFICATION_TYPE_SUPER_SPONSOR= "SUPER_SPONSOR";
    public static final String NOTIFICATION_TYPE_STORY_LEADERBOARD = "STORY_LEADERBOARD";

    public static final String NOTIFICATION_TYPE_PROMOTIONAL_MSG= "PROMOTIONAL_MSG";
    public static final String PREF_ADS_CONSENT_SHOWN_COUNT = "pref_ads_consent_shown_count";
    public static final String PREF_LAST_ADS_CONSENT_SHOWN_TIME = "pref_last_ads_consent_shown_time";
    public static final String PREF_APP_ADS_SETTING = "app_ads_settings";
    public static final String PREF_LAST_AD_SHOW_TIME = "pref_last_ad_show_time";
    public static final String PREF_AD_COUNT_FOR_CURRENT_SESSION = "pref_ad_count_for_current_session";
    public static final String PREF_ROAD_BLOCK_AD_COUNT_FOR_CURRENT_SESSION = "pref_road_block_ad_count_for_current_session";
    public static final String PREF_IS_ADS_CONSENT_SHOWN = "pref_is_ads_consent_shown";
    public static final String PREF_HOME_SCREEN_MENU_DATA = "pref_home_screen_menu_data";
    public static final String NO_DATA = "NO_DATA";
    public static final String PREF_SHOW_REASON_IN_PLAYER_ADD = "pref_key_show_reason_for_add_player";
    public static final String PREF_SHOW_REASON_IN_TEAM_ADD = "pref_key_show_reason_for_add_team";
    public static final String PREF_SEARCH_GO_TO_DATA = "pref_search_go_to";
    public static final String PREF_SEARCH_GO_TO_TIME = "pref_search_go_to_time";
    public static final String PREF_RECAPTCHA_KEY = "pref_recaptcha_site_key";

    public static final String PREF_NO_BALL_RUNS = "pref_no_ball_runs";
    public static final String PREF_WIDE_BALL_RUNS = "pref_wide_ball_runs";

    /**
     * This key differs from PREF_NO_BALL_RUNS ("no_balls_runs" vs "pref_no_ball_runs"), so the two
     * address separate entries.
     */
    public static final String NO_BALL_RUN_RULE = "no_balls_runs";
    public static final String NO_BALL_LEGAL_RULE = "no_balls_legal_delivery";

    /**
     * This key and PREF_WIDE_BALL_AS_LEGAL_BALL below are separate entries. Setting one does not
     * change the other.
     */
    public static final String PREF_NO_BALL_AS_LEGAL_BALL = "pref_no_ball_legal_ball";
    public static final String PREF_WIDE_BALL_AS_LEGAL_BALL = "pref_wide_ball_legal_ball";

    public static final String PREF_IS_SHOW_TOOL_TIP_FOR_MATCH_COUNT = "pref_is_show_tool_tip_for_match_count";

    public static final String NOTIFICATION_TYPE_OFFICIAL_BADGE = "OFFICIAL_BADGE";

    public static final String PREF_KEY_SPONSOR_PRICE_NOTE = "key_pref_price_note";
    public static final String PREF_KEY_SPONSOR_DISCOUNT_NOTE = "key_pref_discount_note";

    public static final String PREF_KEY_BOWLING_SCORECARD_SECOND = "key_bowling_scorecard_second";
    public static final String PREF_KEY_BATTING_SCORECARD_SECOND = "key_batting_scorecard_second";
    public static final String PREF_KEY_PARTNERSHIP_SECOND = "key_partnership_second";
    public static final String PREF_KEY_BATSMAN_SCORE_SECOND = "key_batsman_score_second";
    public static final String PREF_KEY_PLAYER_OF_MATCH_SECOND = "key_player_of_the_match_second";
    public static final String PREF_KEY_MACH_SUMMARY_SECOND = "key_match_summary_second";
    public static final String PREF_KEY_PLAYING_XI_SECOND = "key_playing_xi_second";

    public static final String PREF_DIALOG_SHOWN_FOR_NOTI_SETTINGS_COUNT = "pref_dialog_shown_for_noti_settings_count";

    public static final String NOTIFICATION_TYPE_YOUR_APP = "YOUR_APP";
    public static final String NOTIFICATION_TYPE_TICKER_LANDING = "TICKER_LANDING";
    public static final String NOTIFICATION_TYPE_SCORE_TICKER = "SCORE_TICKER";
    public static final String PREF_USER_WHATSAPP_PERMISSION= "pref_key_user_whatsapp_permission";
    public static final String PREF_USER_WHATSAPP_PERMISSION_POPUP_SCORECARD= "pref_key_user_whatsapp_popup_scorecard";
    public static final String PREF_USER_WHATSAPP_PERMISSION_POPUP_BADGES= "pref_key_user_whatsapp_popup_badges";
    public static final String NOTIFICATION_TYPE_QUIZZES= "QUIZZES";
    public static final String NOTIFICATION_TYPE_TABLE_TOPPER = "TABLE_TOPPER";
    public static final String PREF_GOOGLE_EMAIL = "key_google_email";
    public static final String PREF_GOOGLE_TOKEN = "key_google_token";
    public static final String NOTIFICATION_TYPE_TEAM_REMOVE = "TEAM_REMOVE";
    public static final String NOTIFICATION_TYPE_TEAM_VERIFICATION = "TEAM_VERIFICATION";
    public static final String PROMOTED = "PROMOTED";
    public static final String NOTIFICATION_TYPE_SEARCH = "SEARCH";
    public static final String PREF_IS_TRIAL_CHECK= "pref_is_trial_check";

    public static final String PREF_DEFAULT_BUILD_URL_POSITION = "key_default_build_url_position";
    public static final String PREF_DEEP_LINK_SUB_DOMAIN = "pref_deep_link_sub_domain";
    public static final String PREF_IS_CAMPAIGN_START = "pref_is_campaign_start";
    public static final String PREMIUM = "PREMIUM";
    public static final String PAYMENT_SCREEN = "PAYMENT_SCREEN";
    public static final String PREF_UPDATE_APP_NOT_NOW = "update_app_not_now";

    public static final String PREF_KEY_APP_UPDATE_COUNT = "pref_key_app_update_count";

    public static final String PREF_KEY_ENABLE_BONUS_RUNS = "pref_key_enable_bonus_runs";
    public static final String PREF_KEY_CHANGE_PLAN_ENABLE = "pref_key_change_plan_enable";

    public static final String PREF_KEY_DRESSING_ROOM_CONFIG_DATA = "key_pref_dressing_room_config_data";

    public static final String PREF_KEY_OTP_SKIP_URL = "pref_key_otp_skip_url";
    public static final String PREF_LAST_BUILD_URL_POSITION = "key_last_build_url_position";
    public static final String PREF_KEY_CH_VIDEO_PLAY_COUNT = "pref_key_ch_highlight_play_video_count";
    /**
     * The stored value is "player_state", which differs from the field name. Any comparison uses
     * the value.
     */
    public static final String PLAYER_STATS = "player_state";
    public static final String PLAYER_AWARDS = "player_awards";
    public static final String PREF_KEY_IS_HIGHLIGHTS_ENABLE = "pref_key_is_highlights_enable";
    public static final String PREF_KEY_IS_SHOTS_ENABLE = "pref_key_is_shots_enable";
    public static final String PREF_KEY_SHOTS_SWIPE_INTRO = "pref_key_shots_swipe_intro";
    public static final String PREF_MY_PLAYER_IDS = "my_player_ids";
    public static final String PREF_SYNC_DATE_TIME = "sync_date_time";
    public static final String PREF_SYNC_GROUND_DATE_TIME = "sync_ground_date_time";

    public static final String PREF_IS_RECENT_PRO_PURCHSED= "pref_key_is_recent_pro_purchased";
    public static final String PREF_FEED_SERVER_DATE_TIME = "key_server_date_time";

    public static final String NOTIFICATION_TYPE_TAG_USER_IN_COMMENT = "TAG_USER_IN_COMMENT";

    public static final String PREF_MY_NUMBER = "pref_key_my_number";
    public static final String PREF_SKILLS = "skills";

    public static final String PLAYER = "player";
    public static final String PREF_KEY_BATTER_STYLE_MORE_INFO_URL = "pref_key_batter_style_more_info_url";
    public static final String PREF_KEY_YEAR_AWARD_LANDING_URL = "pref_key_year_award_landing_url";
    public static final String PREF_KEY_SCORING_SIDE_MENU_DATA = "pref_key_scoring_side_menu_data";
    public static final String PREF_KEY_SCORER_PROFILE_ARTICLE_URL = "key_scorer_profile_article_url";
    public static final String PREF_KEY_SCORER_LEADERBOARD_ARTICLE_URL = "key_scorer_leadeboard_article_url";
    /**
     * The key reads "swipe" while the field name does not. Lookups use the key as written.
     */
    public static final String PREF_KEY_LOOKING_CARD_WIPE_COUNT = "pref_key_looking_card_swipe_count";
    /**
     * The "kay_" prefix here and on the following keys is part of each key.
     */
    public static final String PREF_KEY_PENALISE_PER_WICKET =  "kay_penalise_per_wicket";
    public static final String PREF_KEY_RUN_GAIN =  "kay_run_gain";
    public static final String PREF_KEY_RUN_LOOSE =  "kay_run_loose";
    public static final String PREF_IS_UPDATE_PROFILE =  "is_update_profile";
    /**
     * This key, the two wide/no-ball ignore keys below, and
     * PREF_KEY_WIDE_NO_BALL_IGNOR_THESE_OVERS are all distinct strings.
     */
    public static final String PREF_KEY_WIDE_IGNOR_THESE_OVERS = "pref_key_wide_ignore_these_overs";
    public static final String PREF_KEY_SAME_PAIR_ALLOW_IN_SAME_INNING = "kay_same_pair_allow_in_same_inning";
    public static final String PREF_KEY_START_INNING_RUN =  "kay_start_inning_run";
    public static final String PREF_KEY_WIDE_NO_BALL_IGNOR_RULES =  "key_wide_no_balls_ignore_rules";
    /**
     * The key must stay exactly as written, including its letter order, for saved values to be
     * found.
     */
    public static final String PREF_KEY_WIDE_NO_BALL_IGNOR_THESE_OVERS =  "key_wide_no_ball_ingnor_these_overs";
    public static final String PREF_KEY_MORE_OPTION_MENU =  "pref_key_more_option_menu";
    public static final String PREF_ORGANIZER_POPUP_DATA =  "pref_key_organizer_popup_data";
    /**
     * The double underscore is part of the key string.
     */
    public static final String PREF_KEY_CONFIG_DAILY_CHAT_CONVERSATION_LIMIT =  "pref_key_config__daily_chat_conversation_limit";
    public static final String OTHER_ASSOCIATION= "OTHER_ASSOCIATION";
    public static final String PARTNER_SHOP= "PARTNER_SHOP";
    /**
     * The field name and the value differ in wording, and matching uses
     * "PAUSE_STREAM_AUTOMATICALLY".
     */
    public static final String PAUSED_STREAM_AUTOMATICALLY= "PAUSE_STREAM_AUTOMATICALLY";
    public static final String POTRAIT_IMAGE_SIZE= "pt";

    public static final String NOTIFICATION_TYPE_POST_MATCH_EDIT = "POST_MATCH_EDIT";
    public static final String NOTIFICATION_TYPE_PRO_FEATURE_TRIAL = "PRO_FEATURE_TRIAL";
    public static final String OTHER = "OTHER";
    public static final String OTHER_SERVICE_PROVIDER = "OTHER_SERVICE_PROVIDER";
    public static final String PLAYER_BADGES = "player_badges";
    /**
     * This holds the same string as NOTIFICATION_TYPE_POLLS, so the duplicate-label rule for
     * string switches applies here too.
     */
    public static final String POLLS = "POLLS";
    public static final String PREF_APP_CHANNEL_NUMBER = "pref_key_channel_number";
    public static final String PREF_APP_CHANNEL_NUMBER_CAPTURE = "pref_key_channel_number_capture";
    public static final String PREF_COUNTRY_ID = "pref_country_id";
    /**
     * These curated keys use camelCase, unlike most keys here. Lookups match the exact characters,
     * so keep the case as written.
     */
    public static final String PREF_CURATED_BALL_TYPE = "curatedInsightsBallType";
    public static final String PREF_CURATED_CITY = "curatedInsightsCity";
    public static final String PREF_CURATED_GROUND = "curatedInsightsGround";
    public static final String PREF_CURATED_OVERS = "curatedInsightsOvers";
    public static final String PREF_DISABLE_SHOT_SELECTION = "pref_key_desable_shot_selection";
    /**
     * The field name and the key differ in wording. Stored data is read and written under the key
     * exactly as written, so keep that string unchanged.
     */
    public static final String PREF_DISABLE_WAGON_DOT_BALL = "waagon_eneble_dot_ball";
    public static final String PREF_DISABLE_WAGON_FOR_ALL = "pref_disable_wagon_for_all";
    /**
     * The wording rule for the key above applies here too.
     */
    public static final String PREF_DISABLE_WAGON_SMALL_RUNS = "waagon_eneble_small_runs";
    public static final String PREF_ENABLE_IMPACT_PLAYER_RULE = "pref_key_enable_impact_player_rule";
    public static final String PREF_ENABLE_IMPACT_PLAYER_RULE_TOURNAMENT = "pref_key_enable_impact_player_rule_tournament";
    public static final String PREF_ENABLE_LAST_BATTER_BATTING_RULE = "pref_key_enable_last_batter_batting_rule";
    public static final String PREF_ENABLE_LAST_BATTER_BATTING_RULE_TOURNAMENT = "pref_key_enable_last_batter_batting_tournament";
    /**
     * Like the two wagon keys above, this key must stay exactly as written for existing data to be
     * found.
     */
    public static final String PREF_ENABLE_WAGON_BOUNDARIES = "waagon_eneble_boundaries";
    public static final String PREF_KEY_DM_SETTINGS = "pref_key_dm_settings";
    public static final String PREF_YOUR_APP_SETTING = "your_app_settings";
    public static final String PREMIUM_FEATURE_LISTING = "PREMIUM_FEATURE_LISTING";
    public static final String PREMIUM_FEATURE_TYPE = "PREMIUM_FEATURE_TYPE";
    public static final String PROMOTE_ACADEMY = "PROMOTE_ACADEMY";
    public static final String PROMOTE_GROUND = "PROMOTE_GROUND";
    public static final String PROMOTE_TOURNAMENT = "PROMOTE_TOURNAMENT";
}
