package com.norvirex.android.util;

/**
 * Constant keys, labels and notification type identifiers.
 */
public class AppConstants {
    /**
     * Keys in this class are looked up by their exact string. Editing the spelling or case of a
     * value leaves anything saved under the old string unread, so key values stay character for
     * character as they are, odd spellings included.
     */
    public static final String KEY_PREF_CH_LEADER_BOARD_DEFAULT_OVER = "key_ch_leader_board_default_over";
    public static final String KEY_PREF_CH_LEADER_BOARD_DEFAULT_YEAR = "key_ch_leader_board_default_year";
    /***
     * Notification key for looking for feed
     */
    public final static String NOTIFICATION_TYPE_LOOKING_FEED = "LOOKING_FOR";

    public final static String NOTIFICATION_TYPE_LOOKING_FOR_DETAIL = "LOOKING_FOR_DETAIL";

    public final static String NOTIFICATION_TYPE_LOOKING_RELEVANT_POST = "LOOKING_RELEVANT_POST";
    /**
     * Notification key for contact
     */
    public final static String NOTIFICATION_TYPE_CONTACT_US = "CONTACT_US";
    /***
     * Notification key for looking for create post
     */
    public final static String LOOKING_CREATE_POST = "LOOKING_CREATE_POST";
    /**
     * This has the same value as NOTIFICATION_TYPE_LOOKING_FEED, so equals() cannot tell the two
     * apart. A switch on strings also cannot list both as cases, because Java rejects duplicate
     * case labels.
     */
    public final static String LOOKING_FOR = "LOOKING_FOR";

    public final static String LOOKING_MY_POSTS = "LOOKING_MY_POSTS";
    // looking for type of post
    public final static String LOOKING_FOR_TYPE_ID = "looking_for_type_id";

    // looking for id
    public final static String LOOKING_FOR_ID = "looking_for_id";
    public static final String MARKETPLACE_BRAND = "marketplace_brand";
    public static final String NEWS = "NEWS";
    public static final String MARKETPLACE = "MARKETPLACE";
    public static final String LOCAL_NEWS = "LOCAL_NEWS";
    public static final String NOTIFICATION_TYPE_EMBED_CODE = "EMBED_CODE";
    public static final String KEY_SHOW_FULL_VIDEO_TOOL_TIP = "key_show_full_video_tool_tip";
    public static final String KEY_PREF_CITY_ID = "pref_city_id"; // ID
    public static final String KEY_PREF_COUNTRY_ID = "pref_country_id"; // ID
    public static final String KEY_PREF_PSEUDO_ID = "key_pseudo_id"; // ID
    public static final String NEWS_FEED = "NEWS_FEED";
    public static final String MARKET_POST = "marketpost";
    public static final String NOTIFICATION_TYPE_MY_AWARDS = "MY_AWARDS";
    public static final String NOTIFICATION_TYPE_CHALLENGES = "CHALLENGES";
    public static final String NOTIFICATION_TYPE_BATSMAN_TOURNAMENT = "BATSMAN_TOURNAMENT";
    public static final String NOTIFICATION_TYPE_BOWLER_TOURNAMENT = "BOWLER_TOURNAMENT";
    public static final String MY_TOURNAMENTS = "MY_TOURNAMENTS";
    public static final String MY_TEAMS = "MY_TEAMS";
    public static final String MY_PROFILE = "MY_PROFILE";
    public static final String MATCH_INSIGHTS = "MATCH_INSIGHTS";
    public static final String NOTIFICATION_TYPE_BOOKMYGROUND = "BOOKMYGROUND";
    /**
     * The mixed case in suffixes such as BBo, BBa and POT is part of the value. An exact
     * comparison fails if that case changes.
     */
    public static final String NEWS_FEED_TOURNAMENT_HERO_AWARD = "tournament-norvirex-award";
    public static final String NEWS_FEED_TOURNAMENT_HERO_BBO = "tournament-norvirex-BBo";
    public static final String NEWS_FEED_TOURNAMENT_HERO_BBA = "tournament-norvirex-BBa";
    public static final String NEWS_FEED_TOURNAMENT_HERO_POT = "tournament-norvirex-POT";

    public static final String NOTIFICATION_TYPE_ECOSYSTEM_REVIEW = "ECO_SYSTEM_REVIEW";

    public static final String NEWS_FEED_MATCH_HERO_BBA = "match-norvirex-BBa";
    public static final String NEWS_FEED_MATCH_HERO_BBO = "match-norvirex-BBo";
    public static final String NEWS_FEED_MATCH_HERO_POM = "match-norvirex-POM";
    public static final String MATCH = "match";
    public static final String MY_MATCHES = "MY_MATCHES";

    public static final String MY_FOLLOWING_MATCHES = "MY_FOLLOWING_MATCHES";

    public static final String MY_PERFORMANCE = "MY_PERFORMANCE";

    public static final String MY_HIGLIGHT = "MY_HIGLIGHT";
    public static final String MY_BADGES = "MY_BADGES";

    public static final String MY_AWARDS = "MY_AWARDS";

    public static final String MY_CRICKET_PROFILE = "MY_CRICKET_PROFILE";

    public static final String MATCH_TIPS = "MATCH_TIPS";

    public static final String MY_INSIGHTS = "MY_INSIGHTS";

    public static final String MY_STATS = "MY_STATS";

    public static final String LIVE_STREAM_PROVIDER = "LIVE_STREAM_PROVIDER";

    public static final String LIVE_STREAM = "LIVE_STREAM";

    public static final String LIVE_STREAMING = "LIVE_STREAMING";

    public static final String LIVE = "live";

    public static final String LOCATION = "location";

    public static final String NEAR_BY_CRICKET = "NEAR_BY_CRICKET";

    public static final String MONTHLY_SCORER_CONTESTS = "MONTHLY_SCORER_CONTESTS";

    public static final String MONTHLY_TOP_PERFORMER = "MONTHLY_TOP_PERFORMER";

    /**
     * The value carries a slash at both ends, so it can sit between two path parts without extra
     * separators. Removing either slash changes every string built from it.
     */
    public static final String LIVE_VIDEO_SCORECARD = "/live-video-scorecard/";

    public static final String NON_ATTEMPTED = "nonattempted";

    /**
     * Match type values are readable labels with spaces and capitals. They compare equal only to
     * text with identical spacing and case, for example "The Hundred" for the 100-ball type.
     */
    public static final String MATCH_TYPE_LIMITED_OVERS = "Limited Overs";

    public static final String MATCH_TYPE_100_BALLS = "The Hundred";

    public static final String MATCH_TYPE_UNLIMITED_OVERS = "Unlimited Overs";

    public static final String MATCH_TYPE_PAIR_CRICKET = "Pair Cricket";

    public static final String MATCH_TYPE_BOX_CRICKET = "Box Cricket";

    public static final int MAX_OVERS_CHANGE = 25;

    public static final String NOTIFICATION_PRO_FOLLOWER_NOTIFY = "PRO_FOLLOWER_NOTIFY";

    public static final String MY_PLAYED_MATCHES = "MY_PLAYED_MATCHES";

    public static final String NOTIFICATION_TYPE_CUSTOM_THEMES = "CUSTOM_THEMES";

    public static final String NOTIFICATION_TYPE_INVITE = "INVITE";

    public static final String KEY_SETTING_WD = "key_setting_wd";

    public static final String KEY_SETTING_NB = "key_setting_nb";

    public static final String KEY_STREAMING_SIGN_HELP = "pref_streaming_sign_help";

    public static final String KEY_SETTING_HELP = "keySettingHelp";

    public static final String KEY_PROMOTE_HELP = "pref_key_promote_edit_help";

    public static final String KEY_POPULAR_ACTION_DRAG_HELP = "pref_kay_popular_action_drag_help";

    public static final String KEY_TEAM_WISE_SLOT_HELP = "pref_key_team_wise_slot_help";

    public static final String KEY_SAVE_PLAYER_FILTER_HELP = "pref_key_save_player_filter";

    public static final String KEY_SAVE_ASSOCIATION_FILTER_HELP = "pref_key_save_association_filter";

    public static final String KEY_SET_PLAYER_ROLE = "pref_key_set_player_role";

    public static final String KEY_SET_PLAYER_ROLE_FROM_CHANGE_SQUAD = "pref_key_player_role_from_change_playing_squad";

    public static final String KEY_SCORE_BOARD_SETTING = "pref_key_score_board_setting";

    public static final String KEY_PRO_CLUB_TAB = "keyProClubTab";

    public static final String KEY_PRO_CLUB_COMMUNITY_GUIDE_LINE = "keyProClubCommunityGuideLineHelp";

    public static final String KEY_SWIPE_POST_HELP_HELP = "pref_kay_post_swipe_help";

    /**
     * The trailing underscore is part of the value. Any key formed by appending to this prefix
     * changes if the underscore is dropped.
     */
    public static final String KEY_SHOW_YOUR_APP_DIALOG = "pref_key_show_your_app_dialog_";
    public static final String KEY_SWIPE_MINI_PROFILE_HELP = "key_swipe_mini_profile_help";
    public static final String KEY_SWIPE_PLAYER_BADGE_HELP = "key_swipe_player_badge_help";
    public static final String KEY_SWIPE_OFFICIAL_BADGES_HELP = "key_swipe_official_badges_help";
    public static final String KEY_PRO_LANDING_CRIC_INSIGHTS = "key_pro_landing_cric_insights";
    public static final String KEY_TOP_PERFORMERS_LOCATIONS_HELP = "pref_kay_top_performers_locations_help";
    public static final String KEY_SORT_HELP = "pref_key_sort_help";
    public static final String KEY_TOURNAMENT_FILTER_HELP = "pref_key_tournament_filter_help";
    public static final String KEY_SHOW_SPONSOR_HELP = "pref_key_show_sponsor_help";
    public static final String KEY_PLAYER_STATS_VIEW_HELP = "pref_player_stats_view";
    public static final String KEY_STORY_SAVE_HELP = "key_story_save_help";
    public static final String KEY_SEARCH_HELP = "pref_key_search_help";
    public static final String KEY_SETTING_ASSOCIATION_FILTER = "key_association_filter_help";


    public static final String KEY_UNSETTLE_EXPENSE_HELP = "pref_key_unsettle_expense_help";
    public static final String KEY_WHATS_NEW = "key_whats_new";
    public static final String KEY_SHOW_TOURNAMENT_SPONSOR_NUDGE = "pref_touranment_sponsor_nudge";
    /**
     * This key also ends in an underscore, and it must be kept for the same reason as on
     * KEY_SHOW_YOUR_APP_DIALOG.
     */
    public static final String KEY_SHOW_MATCH_BADGE_DIALOG = "pref_key_show_match_badge_dialog_";

    public static final String KEY_PUBLISH_SLOT_HELP = "keyPublishSlotHelp";

    public static final String KEY_STANDING_CARD_DETAIL = "key_standing_card_detail";

    public static final String KEY_SET_WK_WW_HELP = "key_wk_ww_help";

    public static final String KEY_PREF_DISABLE_WW_INFO = "pref_key_disbale_ww_info";

    public static final String KEY_TOURNAMET_WISE_STAT_EXPAND = "key_tournament_wise_stat_expand";

    public static final String KEY_PREF_CANCELED_WW = "pref_key_ww_canceled";

    public static final String KEY_PREF_BUY_CANCEL_SURVEY = "key_pref_buy_pro_cancel";

    public static final String KEY_PREF_ENABLE_FACEBOOK_STREAMING = "key_enable_facebook_streaming";

    public static final String KEY_SHARE_SLOT_HELP = "keySharelotHelp";

    public static final String KEY_SHARE_HELP_NEWS_DETAIL = "key_share_help_news_detail";

    public static final String KEY_PRO_CLUB_FLOATION_BUTTON = "keyProClubFloationButton";

    public static final String KEY_SHARE_HELP_ASSOCIATION = "key_share_help";

    public static final String KEY_VIDEO_HELP = "key_video_help";

    public static final String KEY_TEAM_MY_CARD_HELP = "extra_my_card_help";

    public static final String KEY_UPCOMING_MATCH_SETTING = "pref_key_upcoming_match_setting";

    public static final String KEY_UPCOMING_MATCH_CARD_HELP = "key_upcoming_match_card";

    public static final String KEY_TOURNAMENT_PARTICIPATE_TAB = "pref_key_tournament_participate_tab";

    public static final String KEY_PREF_LATITUDE = "key_eco_latitude"; // Location

    public static final String KEY_PREF_LONGITUDE = "key_eco_longitude"; // Location

    public static final String KEY_PREF_ECO_SYSTEM_ADDRESS = "key_eco_system_address"; // Location

    public static final String KEY_PREF_ECO_SYSTEM_CITY_ID = "key_eco_system_city_id"; // ID

    public static final String KEY_SESSION_START = "session_start";

    public static final String NOTIFICATION_TYPE_CHAT_PLAYER = "PLAYER_CHAT";

    public static final String NOTIFICATION_TYPE_CHAT_DM = "PLAYER_DM";

    public static final String NOTIFICATION_TYPE_ADD_TOURNAMENT = "ADD_TOURNAMENT";

    public static final String NOTIFICATION_TYPE_LIVE_STREAM = "LIVE_STREAM";

    public static final String NOTIFICATION_TYPE_GAMIFICATION_BADGES = "GAMIFICATION_MSG";

    /**
     * NOTIFICATION_TYPE_MY_INSIGHTS and its neighbours _MY_TOURNAMENT, _MY_MATCHES, _MY_TEAMS,
     * _MY_PERFORMANCE, _MY_BADGES, _MY_PROFILE, _MY_STATS and _LIVE_STREAM repeat the values of
     * the unprefixed constants above, as does NOTIFICATION_TYPE_MY_AWARDS. Within one string
     * switch, only one name per value may appear as a case.
     */
    public static final String NOTIFICATION_TYPE_MY_INSIGHTS = "MY_INSIGHTS";

    public static final String NOTIFICATION_TYPE_MY_TOURNAMENT = "MY_TOURNAMENTS";

    public static final String NOTIFICATION_TYPE_MY_MATCHES = "MY_MATCHES";

    public static final String NOTIFICATION_TYPE_MY_TEAMS = "MY_TEAMS";

    public static final String NOTIFICATION_TYPE_MY_PERFORMANCE = "MY_PERFORMANCE";

    /**
     * Unlike its neighbours, this value is lowercase and differs from MY_CRICKET_PROFILE
     * ("MY_CRICKET_PROFILE"). String matching is case-sensitive, so the two never compare equal.
     */
    public static final String NOTIFICATION_TYPE_MY_CRICKET_PROFILE = "cricket_profile";

    public static final String NOTIFICATION_TYPE_GROUND_SLOT_CONFIRM = "GROUND_SLOT_CONFIRM";

    public static final String NOTIFICATION_TYPE_GROUND_SLOT_REJECT = "GROUND_SLOT_REJECT";

    public static final String NOTIFICATION_TYPE_GROUND_PENDING_PAYMENT_RECEIVED = "GROUND_PENDING_PAYMENT_RECEIVED";

    public static final String NOTIFICATION_TYPE_GROUND_SLOT_CANCEL_USER = "GROUND_SLOT_CANCEL_USER";

    public static final String NOTIFICATION_TYPE_COMMENT_REPLY = "REPLY_FEED_COMMENT";

    public static final String NOTIFICATION_TYPE_GROUND_SLOT_CANCEL_OWNER = "GROUND_SLOT_CANCEL_OWNER";

    public static final String NOTIFICATION_TYPE_MARKET_SELLER_PROFILE = "MARKET_SELLER_PROFILE";

    public static final String NOTIFICATION_TYPE_MY_BADGES = "MY_BADGES";

    public static final String NOTIFICATION_TYPE_MY_PROFILE = "MY_PROFILE";

    public static final String NOTIFICATION_TYPE_MY_STATS = "MY_STATS";

    public static final String NOTIFICATION_TYPE_ASSOCIATION_NEWS = "ASSOCIATION_NEWS";

    public static final String LOGOUT = "log_out";

    public static final String NOTIFICATION_TAB_TYPE_ALL = "ALL";

    /**
     * Tab types share values with notification types. This one equals NOTIFICATION_TYPE_MATCH,
     * while MATCH ("match") stays distinct under equals() because of its case.
     */
    public static final String NOTIFICATION_TAB_TYPE_MATCH = "MATCH";

    public static final String NOTIFICATION_TAB_TYPE_GENERAL = "GENERAL";

    public static final String NOTIFICATION_TYPE_CAPTURE_ACCESS_REQUEST = "CAPTURE_ACCESS_REQUEST";

    public static final String NOTIFICATION_TYPE_MERGE_NOTIFICATION = "MERGE_NOTIFICATION";

    public static final String NOTIFICATION_TYPE_CAPTURE_END_STREAM_POPUP = "END_MATCH_CAPTURE_STREAM";

    public static final String NOTIFICATION_TYPE_ASSOCIATION_DETAIL = "ASSOCIATION_DETAIL";

    public static final String NOTIFICATION_TYPE_ASSOCIATION_POLL = "ASSOCIATION_POLL_UPDATE";

    public static final String NOTIFICATION_TYPE_ASSOCIATION_QUIZ = "ASSOCIATION_QUIZ_UPDATE";

    public static final String NOTIFICATION_TYPE_GROUND_OWNER_REQUEST = "GROUND_OWNER_REQUEST";

    public static final String NOTIFICATION_TYPE_FOLLOW = "FOLLOW";
    public static final String NOTIFICATION_TYPE_DAILY_TOP_PERFORMER = "DAILY_TOP_PERFORMER";
    public static final String NOTIFICATION_TYPE_MATCH_AB = "MATCH_AB";
    public static final String NOTIFICATION_TYPE_MY_ACTIVE_POST = "MY_ACTIVE_POSTS";

    public static final String NOTIFICATION_TYPE_MATCH_INSIGHT = "MATCH_INSIGHT";

    public static final String NOTIFICATION_TYPE_MATCH = "MATCH";
    public static final String NOTIFICATION_TYPE_NORVIREX_AWARD = "NORVIREX_AWARD";

    /**
     * This value is lowercase, so equals() does not match it to NEWS ("NEWS"). Only
     * equalsIgnoreCase() would treat the two as the same.
     */
    public static final String NOTIFICATION_TYPE_NEWS = "news";
    public static final String NOTIFICATION_TYPE_MATCH_PLAYER_HEROES = "MATCH_PLAYER_HEROES";
    public static final String NOTIFICATION_TYPE_NORVIREX_DM = "NORVIREX_DM";
    public static final String NOTIFICATION_TYPE_INTERNATIONAL_NEWS_LANDING_SCREEN = "INTERNATIONAL_NEWS_LANDING_SCREEN";
    public static final String NOTIFICATION_TYPE_LOCAL_NEWS_LANDING_SCREEN = "LOCAL_NEWS_LANDING_SCREEN";
    public static final String NOTIFICATION_TYPE_LIVE_STREAMING_LANDING = "LIVE_STREAMING_LANDING";
    public static final String NOTIFICATION_TYPE_ADMIN_NEWSFEED = "ADMIN_NEWSFEED";
    public static final String NOTIFICATION_TYPE_MATCH_BOWLER_HEROES = "MATCH_BOWLER_HEROES";
    public static final String NOTIFICATION_TYPE_MATCH_BATSMAN_HEROES = "MATCH_BATSMAN_HEROES";
    public static final String NOTIFICATION_TYPE_MATCH_WALKOVER = "MATCH_WALKOVER";
    public static final String NOTIFICATION_TYPE_MATCH_SCORING_REQUEST = "MATCH_SCORING_REQUEST";
    public static final String NOTIFICATION_TYPE_CHALLENGE_FOR_MATCH = "CHALLENGE_FOR_MATCH";
    public static final int NOTIFICATION_NUDGE_DURATION_DAY = 15;
    public static final String NOTIFICATION_TYPE_DRESSING_ROOM = "DRESSING_ROOM";
    public static final String NOTIFICATION_TYPE_DRESSING_ROOM_ORDER = "DRESSING_ROOM_ORDER";

    public static final String NOTIFICATION_TYPE_CREATE_TEAM = "CREATE_TEAM";

    public static final String LEADERBOARD = "leaderboard";
    public static final String NOTIFICATION_TYPE_EXPLORE_FOR_YOU = "EXPLORE_FOR_YOU";

    public static final String LIVE_MATCHES = "live_matches";
    public static final String NEW_STREAMING_STARTED = "NEW_STREAMING_STARTED";
    public static final String NOTIFICATION_TYPE_CRICKET_TIPS = "CRICKET_TIPS";
    public static final String NOTIFICATION_TYPE_CRICKET_ASSOCIATIONS = "CRICKET_ASSOCIATIONS";
    public static final String NOTIFICATION_TYPE_CRICKET_CLUBS = "CRICKET_CLUBS";
    public static final String NOTIFICATION_TYPE_CURATED_INSIGHTS = "CURATED_INSIGHTS";
    public static final String NOTIFICATION_TYPE_GROUND_INSIGHT = "GROUND_INSIGHT";
    public static final String NOTIFICATION_TYPE_HEROES_TOURNAMENT = "HEROES_TOURNAMENT";

    public static final String NOTIFICATION_TYPE_ARRANGE_MATCH = "ARRANGE_MATCH";
    public static final String NOTIFICATION_TYPE_MATCHES_OF_YOUR_INTEREST = "MATCHES_OF_YOUR_INTEREST";

    public static final String KEY_SHOW_CERTIFIED_HELP = "pref_key_certified_help";
    /**
     * Note codes are plain ints, so every value in this block must stay distinct. Values 19 to 24
     * and 26 are not assigned in this class, and NOTE_SCORER_NOTE at 30 shares the same number
     * range, so a new code must avoid it too.
     */
    public static final int NOTE_CODE_INTERVAL = 1;
    public static final int NOTE_CODE_TEAM = 2;
    public static final int NOTE_CODE_PLAYER = 3;
    public static final int NOTE_CODE_PARTNERSHIP = 4;
    public static final int NOTE_CODE_NEW_BALL = 5;
    public static final int NOTE_CODE_OLDBALL_LOST = 6;
    public static final int NOTE_CODE_OLDBALL_DSHAPED = 7;
    public static final int NOTE_CODE_OLDBALL_DAMAGED = 8;
    public static final int NOTE_CODE_OLDBALL_WET = 9;
    public static final int NOTE_CODE_LAST_HOUR = 10;
    public static final int NOTE_CODE_MATCH_START = 11;
    public static final int NOTE_CODE_MATCH_END = 12;
    public static final int NOTE_CODE_OTHER = 13;
    public static final int NOTE_CODE_PENALTY = 14;
    public static final int NOTE_CODE_OVERS_REDUCED = 15;
    public static final int NOTE_CODE_DLS_IN_FIRST_INNING = 16;
    public static final int NOTE_CODE_OVERS_DLS_IN_SECOND_INNING = 17;
    public static final int NOTE_CODE_PENALTY_TEAM = 18;
    public static final int NOTE_CODE_INNING = 25;
    /**
     * The values do not follow the digits in the names. _30_2 is 27, which is below _30_1 at 28
     * and _30_1_END at 29, so sorting these by name gives a different order than sorting by value.
     */
    public static final int NOTE_CODE_DLS_30_2=27;

    public static final int NOTE_CODE_DLS_30_1=28;

    public static final int NOTE_CODE_DLS_30_1_END=29;

    public static final int NOTE_SCORER_NOTE = 30;

    public static final int NOTE_CODE_NEGATIVE_RUN = 31;

    public static final int NOTE_CODE_IMPACT_PLAYER = 32;

    public static final int LAST_BUILD_URL_LOAD_TIME = 10000;

    public static final String NOTIFICATION_TYPE_CH_LEADERBOARD = "CH_LEADERBOARD";


    public static final String MUTE_AUDIO = "MUTE_AUDIO";
    public static final String MADIUM_IMAGE_SIZE = "m";
    public static final String LARGE_IMAGE_SIZE = "l";

    public static final String LEATHER = "LEATHER";

    public static final String LIMITED = "LIMITED";

    public static final String LIMITED_OFFERS = "LIMITED_OFFERS";

    public static final String LISTING = "LISTING";

    public static final String LIVE_CONTESTS = "LIVE_CONTESTS";
}
