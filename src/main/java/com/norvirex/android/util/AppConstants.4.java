package com.norvirex.android.util;

/**
 * Every field here is a compile-time constant, so javac copies the value into each class that
 * reads it. A changed value takes effect in those classes only after they are recompiled too. Code
 * compares the value, not the field name, and the values follow no single pattern: some are
 * snake_case, some camelCase, and some carry "pref_", "key_" or "extra_" whatever the field is
 * called. Copy a value as written rather than deriving it from its field name.
 */
public class AppConstants {

    public static final int GROUND_SHARE_SLOT_DAY_LIMIT = 7;

    public static final String KEY_HELP_VIRTUAL_TOSS = "key_virtual_toss";
    public static final String KEY_HELP_SKIP_PLAYING_SQUAD = "key_skip_playing_squad";
    public static final String KEY_INSIGHTS_VIDEO_HELP = "key_insights_video_help";
    public static final String KEY_NEWS_CARD_HELP = "key_news_card_help";
    public static final String KEY_NOTIFICATION_SETTING_HELP = "keyNotificationSettingHelp";

    public static final String KEY_AD_LOCATIONS_HELP = "pref_kay_ad_locations_help";
    public static final String KEY_AD_OPTIONS_HELP = "pref_kay_ad_options_help";
    public static final String KEY_MARKET_AD_NOTE = "pref_kay_market_ad_note";

    public static final String KEY_CHAT_HOME_HELP = "key_chat_home_help";
    public static final String KEY_CRIC_PAY_HELP = "keyCricPayHelp";
    public static final String KEY_ARRANGE_MATCH_HELP = "key_arrage_match";
    public static final String KEY_EDIT_SCORE_HELP = "keyEditScoreHelp";
    public static final String KEY_IS_SHOW_SCORECARD_VIDEO_HELP = "key_is_show_scorecard_video_help";
    public static final String KEY_IS_SHOW_SCORECARD_START_STREAM_HELP = "key_is_show_scorecard_start_stream_help";

    public static final String KEY_NOTI_DELETE_HELP = "key_notification_delete";

    public static final String KEY_CHALLENGE_TEAM_HELP = "pref_challenge_team_help";
    public static final String KEY_EMERGING_CRICKET_HELP = "pref_kay_emerging_cricket_help";
    public static final String KEY_MATCHES_PLAYED_TAB = "pref_key_matches_played_tab";
    public static final String KEY_LANG_CHANGE_DIALOG_DISPLAYED_HELP = "pref_key_lang_changes_home_displayed_help";
    public static final String KEY_BOTTOM_NAV_HELP = "pref_bottom_nav_with_eco_help";
    public static final String KEY_BOTTOM_NAV_ECO_BACK_HELP = "pref_bottom_nav_eco_back_help";
    public static final String KEY_LEADERBOARD_MINI_PROFILE_HELP = "pref_key_leaderboard_mini_profile_help";
    public static final String KEY_LANG_CHANGE_SETTINGS_HELP = "pref_key_lang_changes_settings_help";
    public static final String KEY_INNING_CHANGE_SETTINGS_HELP = "pref_key_innings_changes_settings_help";
    public static final String KEY_LOOKING_CURRENT_LOCATION_HELP = "pref_key_looking_current_location_help";
    public static final String KEY_INNING_START_MATCH_SETTINGS_HELP = "pref_key_innings_start_match_settings_help";
    public static final String KEY_DEVICE_DEFAULT_LANGUAGE = "pref_key_device_default_language";
    public static final String KEY_LOOKING_FILTER_HELP = "pref_key_looking_filter_help";
    public static final String KEY_APP_LANGUAGE = "pref_key_app_guide_language";
    public static final String KEY_CURRENT_LOCATION_HELP = "pref_key_current_location_help";
    public static final String KEY_GPB_UPDATE_REQUEST = "pref_key_gpb_update_request";
    public static final String KEY_IS_SHOW_CHANGE_LANG_MESSAGE = "pref_key_is_show_change_lang_message";
    public static final String KEY_ORGANISER_EDIT_HELP = "pref_key_organiser_edit_help";
    public static final String KEY_BOOKING_SLOT_HELP = "pref_key_booking_slot_help";
    public static final String KEY_LOOKING_OPTIONS_HELP = "pref_kay_looking_options_help";
    public static final String KEY_LOOKING_POST_CARD_HELP = "pref_kay_looking_post_card_help";
    public static final String KEY_LOOKING_MY_POST_HELP = "pref_kay_looking_my_post_help";
    public static final String KEY_LOOKING_MY_POST_ENEBLE_HELP = "pref_kay_looking_my_post_enable_help";
    public static final String KEY_LOOKING_MY_POST_EDIT_HELP = "pref_kay_looking_my_post_edit_close_help";
    public static final String KEY_LOOKING_MY_POST_LOCATIONS_HELP = "pref_kay_looking_my_post_locations_help";
    public static final String KEY_LOOKING_LOCATIONS_HELP = "pref_kay_looking_locations_help";

    public static final String KEY_ADD_SLOT_HELP = "pref_kay_add_help";
    public static final String KEY_EDIT_SLOT_HELP = "pref_key_edit_slot_help";
    public static final String KEY_DELETE_GROUND_STORY_HELP = "pref_key_delete_ground_story_help";

    public static final String KEY_CANCEL_SLOT_HELP = "pref_kay_cancel_help";
    public static final String KEY_MANAGE_BOOKINGS_HELP = "pref_key_manage_booking";
    public static final String KEY_PLAYER_ANALYSIS_HELP = "pref_key_player_analysis_help";
    /**
     * A separate key from KEY_PLAYER_ANALYSIS_HELP. The count and the help flag are kept under
     * different keys, so clearing one leaves the other in place.
     */
    public static final String KEY_PLAYER_ANALYSIS_HELP_COUNT = "pref_key_player_analysis_help_count";

    public static final String KEY_CH_LEADER_BOARD_FILTER_HELP = "pref_key_leaderboad_filter_help";
    public static final String KEY_MATCH_FILTER_HELP = "pref_key_match_filter_help";
    public static final String KEY_CH_RANK_HELP = "pref_kay_ch_renk_help";
    public static final String KEY_LEADER_BOARD_CARD_HELP = "pref_key_leaderboad_card_help";
    public static final String KEY_MINI_PROFILE_HELP = "pref_key_mini_profile_help";
    public static final String KEY_PLAYER_INSIGHT_SEARCH = "pref_key_player_insights_search";
    public static final String KEY_FLIP_MINI_PROFILE_HELP = "key_flip_mini_profile_help";
    public static final String KEY_ADD_TEAMS_HELP = "keyAddTeams";
    public static final String KEY_GROUND_STORY_HELP = "pref_key_ground_story_help";
    public static final String KEY_DAILY_CHAT_CONVERSATION_COUNT = "key_daily_chat_conversation_count";

    public static final String KEY_DEEP_LINK_URL = "extra_deep_link_url";

    public static final String KEY_APP_LAUNCH = "key_app_launch";
    public static final String KEY_APP_LAUNCH_TIME = "kay_app_launch_time";
    public static final String KEY_APP_LAUNCH_TIME_TO_SHOW_AD = "kay_app_launch_time_to_show_ad";
    public static final String KEY_APP_VERSION = "key_app_version";
    public static final String KEY_EDGE_API_PATH_DATA = "key_edge_api_path_data";
    public static final String KEY_EDGE_API_SERVER_DATE_TIME = "key_edge_api_server_date_time";
    public static final String KEY_EDIT_USER_PROFILE = "key_edit_user_profile";
    public static final String KEY_FIND_FRIENDS_FOLLOW_COUNT = "key_find_friends_follow_count";
    public static final String KEY_FIRST_VIDEO_DONE = "key_first_video";
    public static final String KEY_IS_DOUBLE_TAP_INTRO_PRO_CLUB_SHOWN = "double_tap_intro_pro_club_shown";
    public static final String KEY_IS_DUGOUT_CHAT_INTRO_SHOWN = "intro_dugout_chat_shown_first_time";
    public static final String KEY_IS_FIRST_TIME_USER = "key_is_first_time_user";
    public static final String KEY_IS_INTRO_PRO_CLUB_SHOWN = "intro_pro_club_shown_first_time";
    public static final String KEY_LAST_API_SYNC = "key_last_api_sync";
    public static final String KEY_LAST_BANNER_AD_TYPE = "key_last_banner_ad_type";
    public static final String KEY_LAST_CONTACT_SYNC_TIME = "key_last_contact_sync_time";
    public static final String KEY_LAST_CRIC_PAY_SEND_REMINDER_TIME = "key_last_cric_pay_send_reminder_time";
    public static final String KEY_LAST_VERIFY_EMAIL_DIALOG_TIME = "key_last_verify_email_dialog_time";

    public static final String HIGHLIGHTS_MATCH_PLAYER = "HIGHLIGHT";
    /**
     * A relative path with a trailing slash and no leading one. File names can be appended to it
     * directly, and the result is relative to whatever base directory it is joined with.
     */
    public static final String HILIGHTS_LOCAL_FOLDER = "ScoreApp/highlights/video/";
    public static final String FROM_NOTIFICATION = "from_notification";
    /**
     * Broadcast action strings. Android matches an IntentFilter action by exact string, so sender
     * and receiver must both use the same constant. Any other spelling reaches no receiver.
     */
    public static final String INTENT_BROADCAST_RATE_APP = "intent_filter_rate_app";
    public static final String INTENT_BROADCAST_TIMER_DATA = "intent_filter_timer_data";
    public static final String INTENT_BROADCAST_BLUETOOTH_DATA = "intent_filter_bluetooth_data";
    public static final String INTENT_BROADCAST_MQTT_DATA = "intent_filter_mqtt_data";

    public static final String INTENT_BROADCAST_EVENT_SYNC = "intent_sync_event_broadcast";
    public static final String INTENT_BROADCAST_NOTIFICATION = "intent_notification_broadcast";
    public static final String INTENT_BROADCAST_SYNC_CONTACT_PROGRESS = "intent_sync_contact_broadcast";
    public static final String INTENT_BROADCAST_META_DATA_SYNC = "intent_action_metadata_sync";

    /**
     * Declared long, so it combines with long time values without a cast.
     */
    public static final long INSIGHT_CARD_VIEW_EVENT_LOG_TIME = 5000;

    public static final String INTENT_BROADCAST_MQTT_PUBLISH_NOTIFY = "intent_filter_mqtt_publish_notify";
    public static final String INTENT_ISLIVE_MATCH = "isLiveMatch";

    public static final String INNINGS_OF_YEAR = "innings_of_year";
    public static final String HEROES = "heroes";
    public static final String INNING_END_ALL_OUT = "inning_end_all_out";
    public static final String IS_INNING_END = "is_inning_end";

    public static final String HIGHLIGHTS = "highlights";
    public static final String INSIGHTS = "insights";
    public static final String GO_PRO = "go_pro";
    /**
     * The value is upper case, unlike most of its neighbours. Comparisons against it are
     * case-sensitive.
     */
    public static final String GIFT_PRO = "GIFT_PRO";
    public static final String GAMIFICATION_LIST = "gamification_list";
    public static final String GAMIFICATION_INSIGHTS = "gamification_insights";

    public static final String IS_MATCH_END = "is_match_end";
    public static final String IS_MATCH_EVENT = "is_match_event";
    public static final String IMAGE_TYPE_BANNER = "banner";
    public static final String IMAGE_TYPE_LOGO = "logo";
    public static final String IMAGE_TYPE_COVER = "cover";
    public static final String IMAGE_TYPE_SPONSOR = "sponsor";
    public static final String IMAGE_TYPE_ADSPONSOR = "adsponsor";
    public static final String KEY_CLAIM_ORGANISER_DIALOG = "key_show_claim_organiser_dialog";
    public static final int FIND_FRIENDS_NUDGE_DURATION_DAY = 1;
    public static final int FIND_FRIENDS_NUDGE_FOLLOW_COUNT = 3;
    public static final String KEY_LAST_LOOKING_CHALLENGE_NUDGE_TIME = "key_last_looking_challenge_nudge_time";
    public static final String KEY_LAST_FIND_FRIENDS_NUDGE_TIME = "key_last_find_friend_nudge_time";
    public static final String KEY_LAST_NOTIFICATION_NUDGE_TIME = "key_last_notification_nudge_time";
    public static final String KEY_LAST_NOTIFICATION_DIALOG_NUDGE_TIME = "key_last_notification_dialog_nudge_time";
    public static final String KEY_LAST_PRO_ICON_NUDGE_TIME = "key_last_pro_icon_nudge_time";
    /**
     * Ends with a slash, so a trailing path segment can be appended directly.
     * IN_APP_HIGHLIGHT_VIDEO follows the same rule.
     */
    public static final String IN_APP_WATCH = "https://scoreapp.example/watch/";
    public static final String JOBS_LISTING = "JOBS_LISTING";
    public static final String IN_APP_HIGHLIGHT_VIDEO = "https://scoreapp.example/highlight-video/";

    public static final String FILTER_PHOTO = "filter_photo";
    public static final String FIND_FRIENDS = "FIND_FRIENDS";
    /**
     * These values drop the FIRE_BASE_ prefix of their field names. Anything matching on them sees
     * only the bare upper-case strings.
     */
    public static final String FIRE_BASE_NOT_ENOUGH_LOCAL_STORAGE_STREAM_STARTED = "NOT_ENOUGH_LOCAL_STORAGE_STREAM_STARTED";
    public static final String FIRE_BASE_UNCHECK_LOCAL_STORAGE = "UNCHECK_LOCAL_STORAGE";
    public static final String FIXED = "FIXED";
    public static final String GLOBAL_SCAN = "globalScan";
    public static final String GROUND = "GROUND";
    public static final String GROUND_ID = "groundId";
    public static final String ICC_ASSOCIATION = "ICC_ASSOCIATION";
    public static final String ID = "id";
    public static final String INACTIVE_STREAM = "INACTIVE_STREAM";
    public static final String INPROGRESS = "inProgress";
    public static final String INTERNATIONAL_NEWS = "INTERNATIONAL_NEWS";
    public static final String INVITE_WIN = "INVITE_WIN";

    /**
     * This value is the first host label of every home-screen link below. Keep the two in step if
     * either one changes.
     */
    public static final String IN_APP_HOME_SCREEN = "home-screen";
    /**
     * The ecosystem sections come in pairs: a home-screen link and a listing link that end in the
     * same path segment (academies, commentators, grounds, organisers, scorers, shops, umpires,
     * live-stream-provider, other-service-provider). When a section is added or renamed, keep both
     * members of its pair ending in the same segment.
     */
    public static final String IN_APP_LINK_ACADEMY = "https://home-screen.example/ecosystem/academies";
    public static final String IN_APP_LINK_ACADEMY_LISTING = "https://ecosystem-listing.example/academies";
    public static final String IN_APP_LINK_ALL_MATCHES = "https://home-screen.example/my-cricket/all-matches";
    public static final String IN_APP_LINK_ALL_TOURNAMENT = "https://home-screen.example/my-cricket/all-tournaments";
    public static final String IN_APP_LINK_CLUB_ASSOCIATION = "https://scoreapp.example/cricket-clubs";
    public static final String IN_APP_LINK_COMMENTATOR = "https://home-screen.example/ecosystem/commentators";
    public static final String IN_APP_LINK_COMMENTATOR_LISTING = "https://ecosystem-listing.example/commentators";
    public static final String IN_APP_LINK_CRICKET_ACADEMY = "https://scoreapp.example/cricket-academies";
    public static final String IN_APP_LINK_CRICKET_BAT_MANUFACTURER = "https://scoreapp.example/service-providers/cricket-bat-manufacturers";
    public static final String IN_APP_LINK_CRICKET_COMMENTATOR = "https://scoreapp.example/cricket-commentators";
    public static final String IN_APP_LINK_CRICKET_GROUND = "https://scoreapp.example/cricket-grounds";
    public static final String IN_APP_LINK_CRICKET_INDOOR_NETS = "https://scoreapp.example/service-providers/cricket-indoor-nets";
    public static final String IN_APP_LINK_CRICKET_NEWS = "https://scoreapp.example/cricket-news";
    public static final String IN_APP_LINK_CRICKET_PERSONAL_COACH = "https://scoreapp.example/service-providers/cricket-personal-coach";
    public static final String IN_APP_LINK_CRICKET_PHYSIO = "https://scoreapp.example/service-providers/cricket-physio";
    public static final String IN_APP_LINK_CRICKET_SCORER = "https://scoreapp.example/cricket-scorers";
    public static final String IN_APP_LINK_CRICKET_SHOP = "https://scoreapp.example/cricket-shops";
    public static final String IN_APP_LINK_CRICKET_TROPHY_VENDOR = "https://scoreapp.example/service-providers/cricket-trophies-vendor";
    public static final String IN_APP_LINK_CRICKET_TSHIRT_VENDOR = "https://scoreapp.example/service-providers/cricket-tshirts-vendor";
    public static final String IN_APP_LINK_CRICKET_UMPIRE = "https://scoreapp.example/cricket-umpires";
    public static final String IN_APP_LINK_DISTRICT_ASSOCIATION = "https://scoreapp.example/district-cricket-associations-bcci";
    public static final String IN_APP_LINK_FIND_FRIEND = "https://scoreapp.example/find-friends";
    public static final String IN_APP_LINK_FOR_YOU = "https://home-screen.example/explore/for-you";
    public static final String IN_APP_LINK_GROUND = "https://home-screen.example/ecosystem/grounds";
    public static final String IN_APP_LINK_GROUND_LISTING = "https://ecosystem-listing.example/grounds";
    public static final String IN_APP_LINK_ICC_ASSOCIATION = "https://scoreapp.example/icc-associations";
    public static final String IN_APP_LINK_LIVE_STREAM_MATCHES = "https://scoreapp.example/live-stream-cricket-matches";
    public static final String IN_APP_LINK_LIVE_STREAM_PROVIDER = "https://home-screen.example/ecosystem/live-stream-provider";
    public static final String IN_APP_LINK_LIVE_STREAM_PROVIDER_LISTING = "https://ecosystem-listing.example/live-stream-provider";
    /**
     * This link, IN_APP_LINK_MARKET, IN_APP_LINK_PRO_CLUB and the two other-service-provider links
     * end with a slash, while most links here do not. String equality is exact, so the slash is
     * part of the match. When joining a further path segment, add no second slash.
     */
    public static final String IN_APP_LINK_LOOKING = "https://home-screen.example/looking/";
    public static final String IN_APP_LINK_MARKET = "https://home-screen.example/market/";
    public static final String IN_APP_LINK_MATCHES_OF_YOUR_INTEREST = "https://scoreapp.example/matches-of-your-interest";
    public static final String IN_APP_LINK_MY_CRICKET = "https://home-screen.example/my-cricket/my-matches";
    /**
     * Holds the same string as IN_APP_LINK_MY_CRICKET. equals() cannot tell the two apart, and a
     * switch on string values cannot use both as case labels because Java rejects duplicate
     * constant labels.
     */
    public static final String IN_APP_LINK_MY_MATCHES = "https://home-screen.example/my-cricket/my-matches";
    public static final String IN_APP_LINK_MY_TEAMS = "https://home-screen.example/my-cricket/my-teams";
    public static final String IN_APP_LINK_MY_TOURNAMENT = "https://home-screen.example/my-cricket/my-tournaments";
    public static final String IN_APP_LINK_ORGANISER = "https://home-screen.example/ecosystem/organisers";
    public static final String IN_APP_LINK_ORGANISER_LISTING = "https://ecosystem-listing.example/organisers";
    public static final String IN_APP_LINK_OTHER_ASSOCIATION = "https://scoreapp.example/other-cricket-associations";
    public static final String IN_APP_LINK_OTHER_SERVICE_PROVIDER = "https://home-screen.example/ecosystem/other-service-provider/";
    public static final String IN_APP_LINK_OTHER_SERVICE_PROVIDER_LISTING = "https://ecosystem-listing.example/other-service-provider/";
    public static final String IN_APP_LINK_PAST_TOURNAMENT = "https://scoreapp.example/past-tournaments";
    public static final String IN_APP_LINK_PRO_CLUB = "https://home-screen.example/pro-club/";
    public static final String IN_APP_LINK_SCORER = "https://home-screen.example/ecosystem/scorers";
    public static final String IN_APP_LINK_SCORER_LISTING = "https://ecosystem-listing.example/scorers";
    public static final String IN_APP_LINK_SERVICES = "https://home-screen.example/ecosystem";
    public static final String IN_APP_LINK_SHOP = "https://home-screen.example/ecosystem/shops";
    public static final String IN_APP_LINK_SHOP_LISTING = "https://ecosystem-listing.example/shops";
    public static final String IN_APP_LINK_SHOTS = "https://home-screen.example/my-cricket/shots";
    public static final String IN_APP_LINK_STATE_ASSOCIATION = "https://scoreapp.example/state-cricket-associations-bcci";
    public static final String IN_APP_LINK_TOURNAMENT_ORGANIZER = "https://scoreapp.example/tournament-organisers";
    public static final String IN_APP_LINK_UMPIRE = "https://home-screen.example/ecosystem/umpires";
    public static final String IN_APP_LINK_UMPIRE_LISTING = "https://ecosystem-listing.example/umpires";
    public static final String IN_APP_LINK_UPCOMING_TOURNAMENT = "https://scoreapp.example/upcoming-tournaments";

    public static final String IS_ACTIVE_CHAT = "isActiveChat";
    public static final String IS_BOUNDARY = "extra_is_boundary";
    public static final String IS_BYE_RUN = "extra_is_bye_run";
    public static final String IS_DL_APPLYED = "is_dl_applyed";
    public static final String IS_ELIGIBLE_FOR_FIFTY_OFF = "is_eligible_for_fifty_off";
    public static final String IS_ENABLE_MARGE_LIVE_STREAM_3 = "is_enable_marge_live_stream_3";
    public static final String IS_ENABLE_STREAMING_FLOW_EASY = "is_enable_streaming_flow_easy";
    public static final String IS_LEG_BYE_RUN = "extra_is_leg_bye_run";
    public static final String IS_OPEN_MARKET_POST = "is_open_market_post";
    public static final String IS_OUT_APPLY = "extra_out_apply";
    public static final String IS_REFRESH = "is_refresh";
    public static final String IS_REQUIRED_SEND_NOTIFICATION = "is_required_send_notification";
    public static final String IS_SCHEDULE = "isScheduleMatch";
    /**
     * The value is a capitalised "No". String.equals is case-sensitive, so "no" or "NO" does not
     * match it.
     */
    public static final String IS_SELECT_NO = "No";
    public static final String IS_SHOW_DUGOUT = "is_show_dugout";
    public static final String IS_SHOW_FIELDING_COMPARE_INSIGHTS = "is_show_fielding_compare_insights";
    public static final String IS_SHOW_FIND_FRIEND_TOOLTIP = "is_show_find_friend_tooltip";
    /**
     * Each tooltip flag has a "_for_session" twin under a distinct key, so writing one never
     * changes the other.
     */
    public static final String IS_SHOW_FIND_FRIEND_TOOLTIP_FOR_SESSION = "is_show_find_friend_tooltip_for_session";
    public static final String IS_SHOW_PLAYER_SHARE_TOOLTIP = "is_show_player_share_tooltip";
    public static final String IS_SHOW_PLAYER_SHARE_TOOLTIP_FOR_SESSION = "is_show_player_share_tooltip_for_session";
    public static final String IS_SHOW_TEAM_SHARE_TOOLTIP = "is_show_team_share_tooltip";
    public static final String IS_SHOW_TEAM_SHARE_TOOLTIP_FOR_SESSION = "is_show_team_share_tooltip_for_session";
    public static final String IS_SHOW_TOURNAMENT_SHARE_TOOLTIP = "is_show_tournament_share_tooltip";
    public static final String IS_SHOW_TOURNAMENT_SHARE_TOOLTIP_FOR_SESSION = "is_show_tournament_share_tooltip_for_session";
}
