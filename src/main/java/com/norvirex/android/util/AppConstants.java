package com.norvirex.android.util;

/**
 * Application-wide string and integer constants for actions, app links, storage buckets,
 * chat message types, theme colours and intent extras.
 */
public class AppConstants {

    /**
     * Bucket prefixes end in "/", so a file name appended directly forms the object path. For
     * example, "tournament_cover/" + "a.jpg" gives "tournament_cover/a.jpg".
     */
    public static final String BUCKET_TOURNAMENT_COVER = "tournament_cover/";

    public static final String BUCKET_DEFAULT = "default/";

    public static final String ERROR = "error";

    public static final String BUCKET_ASSOCIATION_OFFICIALS = "association_officials/";
    public static final String BUCKET_QUESTION = "question/";

    public static final String CHALLENGE_MATCH = "CHALLENGE_MATCH";

    public static final int AD_BANNER_DEFAULT_TIME = 5000;

    //app version
    public static final String APP_VERSION = "app_version";

    public static final String APP_BASE_THEME = "app_base_theme";

    public static final String DELETE_USER_CONTENT = "/static-content/delete-user-consent";

    public static final String DELETE_YOUR_APP_USER_CONTENT = "/static-content/delete-white-label-user-consent";

    public static final String CHANGE_PLAYER_HELP = "pref_change_player_help";

    //change language constant
    public static final String CHANGE_LANGUAGE = "change_language";

    public static final String ALL_ROUNDER = "ALL_ROUNDER";

    //Intent extra
    public static final String EXTRA_AMOUNT = "amount";

    /**
     * Only the string value is the extra key, and it is spelled "bowling_jason" as written.
     * Renaming the constant is harmless. Changing the value breaks any sender or receiver that
     * still uses the old key, including intents that are already pending.
     */
    public static final String EXTRA_BOWLING_JSON = "bowling_jason";

    public static final String EXTRA_BALLTYPE = "ball_type";

    /**
     * The key is the literal "canChagne". Both ends must read and write it through this constant
     * to stay in step.
     */
    public static final String EXTRA_CAN_CHANGE = "canChagne";

    public static final String EXTRA_BOWL_MATCH_DETAIL = "bowl_match_detail";

    public static final String EXTRA_BAT_MATCH_DETAIL = "bat_match_detail";

    public static final String EXTRA_BEST_BATSMAN = "extra_best_batsman";

    public static final String EXTRA_BEST_BOWLER = "extra_best_bowler";

    public static final String EXTRA_BOWLER = "select_bowler";

    public static final String EXTRA_BATTING_HAND = "extra_batting_hand";

    public static final String EXTRA_BOWLING_TYPE_ID = "extra_bowling_type_id";

    public static final String EXTRA_BATSMAN_NAME = "extra_batsman_name";

    public static final String EXTRA_BALL_STATISTICS = "extra_ball_statistics";

    public static final String EXTRA_BALL_STATISTICS_SUPER_OVER = "extra_ball_statistics_super_over";

    /**
     * The name is singular but the key is "extra_batsman_ids". Bundles are looked up by the value,
     * not the name.
     */
    public static final String EXTRA_BATSMAN_ID = "extra_batsman_ids";

    public static final String EXTRA_BOWLER_ID = "bowler_id";

    public static final String EXTRA_BOWLER_ID_PREVIOUS = "bowler_id_previous";

    public static final String EXTRA_CAMERA_ID = "camera_id";

    public static final String EXTRA_BONUS_RUNS = "extra_bonus_runs";

    public static final String EXTRA_BOUNDRYTRACKER = "boundryTracker";

    public static final String EXTRA_AUTO_BALL_VIDEO_TIME = "extra_auto_ball_video_time";

    public static final String EXTRA_BOWLING_SIDE = "extra_bowling_side";

    public static final String EXTRA_ACCESS_TOKEN = "access_token";

    public static final String EXTRA_ACADEMY_ID = "extra_academy_id";

    public static final String EXTRA_ACTIVITY_MAIN = "MainActivity";

    public static final String EXTRA_ACTIVITY_NAME = "extra_activity_title";

    public static final String EXTRA_ACTIVITY_TITLE = "activity_title";

    public static final String EXTRA_ADDED_PLAYERS = "extra_added_players";

    public static final String EXTRA_ADD_POST_REQUEST = "add_post_request";

    public static final String EXTRA_AFTER_PAYMENT_SCREEN_FLAG = "afterPaymentScreen";

    public static final String EXTRA_AFTER_SELECTION_SCREEN_FLAG = "afterSelectionScreenFlag";

    public static final String EXTRA_ALL_SLOT_DATA = "extra_all_slot_data";

    public static final String EXTRA_ARRANGE_MATCH_ID = "arrangeMatchId";

    public static final String EXTRA_ASSOCIATIONS = "associations";

    public static final String EXTRA_ASSOCIATION_ID = "association_id";

    public static final String EXTRA_AUTOSCHEDULE_DATA = "extra_auto_schedule_data";

    public static final String EXTRA_AUTO_COMMENT = "extra_auto_comment";

    public static final String EXTRA_AUTO_COMMENT_DATA = "extra_auto_comment_data";

    public static final String EXTRA_BADGE = "extra_badge";

    public static final String EXTRA_BADGES_LIST = "badges_list";

    /**
     * The key is spelled "bedge", and EXTRA_BADGE_TYPE_SELECTED below uses the same spelling. It
     * must stay exactly as written to match existing senders.
     */
    public static final String EXTRA_BADGE_SELECTED = "extra_bedge_selected";

    public static final String EXTRA_BADGE_TYPE = "extra_badge_type";

    public static final String EXTRA_BADGE_TYPE_SELECTED = "extra_bedge_type_selected";

    public static final String EXTRA_BANK_LIST = "bankList";

    public static final String EXTRA_BLUETOOTH_CONNECTION_STATUS = "extra_bluetooth_connection_status";

    public static final String EXTRA_BOOKING_TEAM_A_DATA = "extra_booking_team_a_data";

    public static final String EXTRA_BOOKING_TEAM_B_DATA = "extra_booking_team_b_data";

    public static final String EXTRA_CAMPAIGN_DETAIL = "campaign_detail";

    public static final String EXTRA_CAMPAIGN_ID = "extra_campaign_id";

    public static final String EXTRA_CAMPAIGN_NAME = "extra_campaign_name";

    //analytics event
    public static final String EVENT_MATCH_ID = "match Id";

    /**
     * The value is spelled "Conntent Id". This exact text is the key.
     */
    public static final String EVENT_CONTENT_ID = "Conntent Id";

    public static final String EVENT_CONTENT_TYPE = "Content Type";

    public static final String EVENT_MATCH_TYPE = "Match";

    public static final String EVENT_TEAM_NAME_A = "match team A";

    public static final String EVENT_TEAM_NAME_B = "match team B";

    //action
    public static final String ACTION_CHALLENGE_A_TEAM = "challenge_a_team";

    public static final String ACTION_ADD_TOURNAMENT = "add_a_tournament";

    /**
     * "ecosystem" is lower case while ECOSYSTEM is "ECOSYSTEM". With case-sensitive equality the
     * two never match each other.
     */
    public static final String ACTION_ECOSYSTEM = "ecosystem";

    public static final String ACTION_LOOKING = "looking";

    public static final String ACTION_START_A_MATCH = "start_a_match";


    public static final String ACTION_MY_TOURNAMENTS = "my_tournaments";

    public static final String ACTION_MY_PERFORMANCE = "my_performance";

    public static final String ACTION_MY_MATCHES = "my_matches";

    public static final String ACTION_ALL_MATCHES = "all_matches";

    public static final String ACTION_ALL_TOURNAMENTS = "all_tournaments";

    public static final String ACTION_MY_TEAMS = "my_teams";

    public static final String ACTION_CREATE_A_TEAM = "create_a_team";

    public static final String ACTION_POLLS = "polls";

    public static final String ACTION_QUIZZES = "quizzes";

    public static final String ACTION_CRICKET_ASSOCIATIONS = "cricket_associations";

    public static final String ACTION_CLOSE = "ACTION_CLOSE";

    public static final String ACTION_DELETE = "ACTION_DELETE";

    public static final String ACTION_ONE = "ACTION_ONE";
    /**
     * These are bare words, not the platform's intent action strings. "VIEW" does not equal
     * Intent.ACTION_VIEW, so these only match code that uses these constants.
     */
    public static final String ACTION_SHARE = "SHARE";

    public static final String ACTION_TWO = "ACTION_TWO";
    public static final String ACTION_VIEW = "VIEW";

    public static final String ACTION_MY_STATS = "my_stats";

    public static final String ACTION_SEARCH = "search";
    public static final String ACTION_PRO_PROFILE = "pro_profile";


    //URL
    public static final String APP_LINK_INVITE_TEAM = "https://sportsapp.example/invite-team/";
    public static final String APP_LINK_INVITE_TEAM_IN_TOURNAMENT = "https://sportsapp.example/invite-tournament/";
    public static final String APP_LINK_INVITE_TOURNAMENT_TEAM = "https://sportsapp.example/invite-tournament-team/";

    public static final String APP_LINK_MATCH_DETAIL = "https://sportsapp.example/match-detail/";
    public static final String APP_LINK_MATCH_INSIGHT = "https://sportsapp.example/match-insight/";
    public static final String APP_LINK_TOURNAMENT = "https://sportsapp.example/tournament/";
    public static final String APP_LINK_TOURNAMENT_INSIGHT = "https://sportsapp.example/tournament-insight/";
    public static final String APP_LINK_PLAYER_PROFILE = "https://sportsapp.example/player-profile/";
    public static final String APP_LINK_PLAYER_INSIGHT = "https://sportsapp.example/player-insight/";
    public static final String APP_LINK_TEAM_PROFILE = "https://sportsapp.example/team-profile/";
    public static final String APP_LINK_TEAM_INSIGHT = "https://sportsapp.example/team-insight/";
    public static final String APP_LINK_ASSOCIATION = "https://sportsapp.example/association/";
    /**
     * There is no trailing slash, so appending an id here would run it into "association-poll".
     */
    public static final String APP_LINK_ASSOCIATION_POLL = "https://sportsapp.example/association-poll";
    public static final String APP_LINK_ASSOCIATION_QUIZ = "https://sportsapp.example/association-quiz";
    public static final String APP_LINK_ACADAMY = "https://sportsapp.example/cricket-academy/";
    public static final String APP_LINK_GROUND = "https://sportsapp.example/cricket-ground-detail/";
    public static final String APP_LINK_LIVE_STREAM_PROVIDER_DETAIL = "https://sportsapp.example/live-stream-provider-detail/";
    public static final String APP_LINK_OTHER_SERVICE_PROVIDER_DETAIL = "https://sportsapp.example/other-service-provider-detail/";


    public static final String APP_LINK_GROUND_INSIGHT = "https://sportsapp.example/ground-insight/";
    public static final String APP_LINK_BOOK_A_GROUND = "https://sportsapp.example/ground-booking";
    public static final String APP_LINK_VIEW_BOOKING_REQUEST = "https://sportsapp.example/view-booking-request";
    public static final String APP_LINK_SERVICE = "https://sportsapp.example/service-details/";
    public static final String APP_LINK_STORE = "https://sportsapp.example/store";
    public static final String APP_LINK_SHOP = "https://sportsapp.example/cricket-shop-detail/";
    public static final String APP_LINK_SCORECARD = "https://sportsapp.example/scorecard/";
    public static final String APP_LINK_MAP_YOUTUBE_LINK_WITH_MATCH = "https://sportsapp.example/map-streaming-video-link-with-match/";
    public static final String APP_LINK_UPCOMING = "https://sportsapp.example/upcoming-match/";
    public static final String APP_LINK_NORVIREX_PRO = "https://sportsapp.example/app-pro";
    public static final String APP_LINK_GO_PRO = "https://sportsapp.example/go-pro-landing";
    public static final String APP_LINK_GIFT_PRO_LANDING = "https://sportsapp.example/gift-pro";
    public static final String APP_LINK_UPGRADE_PRO = "https://sportsapp.example/upgrade-pro-landing";
    public static final String APP_LINK_PREMIUM_FEATURE_LANDING = "https://sportsapp.example/premium-feature-landing";

    public static final String APP_LINK_SCORER_LEADER_BOARD_LANDING = "https://sportsapp.example/scorer-leader-board";
    public static final String APP_LINK_SCORER_CONTESTS_LANDING = "https://sportsapp.example/scorer-contests";
    public static final String APP_LINK_CRICKET_NEWS = "https://sportsapp.example/cricket-news/";
    public static final String APP_LINK_BADGE_LEADER_BOARD = "https://sportsapp.example/badge-leader-board";
    public static final String APP_LINK_CH_SHOTS = "https://sportsapp.example/shots/";
    public static final String APP_LINK_CRICKET_KA_TICKET = "https://sportsapp.example/cricket-ka-ticket/";
    public static final String APP_LINK_AWARDS = "https://sportsapp.example/awards";
    public static final String APP_LINK_CRICKETFEED = "https://sportsapp.example/cricketfeed/";
    public static final String APP_LINK_LOOKING_FOR = "https://sportsapp.example/looking-for";
    public static final String APP_LINK_INNINGS_INSIGHT = "https://sportsapp.example/innings-insight/";
    public static final String APP_LINK_PRO_CLUB_POST_DETAILS = "https://sportsapp.example/pro-club-post-details";
    public static final String APP_LINK_YEAR_INNING = "https://sportsapp.example/year-inning/";
    public static final String APP_LINK_MATCH_RESUME = "https://sportsapp.example/match-resume/";
    public static final String APP_LINK_TABLE_TOPPER = "https://sportsapp.example/table-topper";
    public static final String APP_LINK_DAILY_TOP_PERFORMERS = "https://sportsapp.example/daily-top-performers";
    public static final String APP_LINK_NEAR_BY_CRICKET = "https://sportsapp.example/near-by-cricket";
    public static final String APP_LINK_TOURNAMENT_ORGANIZER = "https://sportsapp.example/tournament-organizer/";
    public static final String APP_LINK_TDR = "https://sportsapp.example/tdr";
    public static final String APP_LINK_PREMIUM_FEATURE = "https://sportsapp.example/premium-feature/";
    public static final String APP_LINK_CH_LEADER_BOARD = "https://sportsapp.example/ch-leaderboard";
    public static final String APP_LINK_GAMIFICATION = "https://sportsapp.example/gamification/";
    public static final String APP_LINK_CLUB_PROFILE = "https://sportsapp.example/club-profile/";
    public static final String APP_LINK_STORY = "https://sportsapp.example/story/";

    public final static String BATTING = "batting";
    public final static String BOWLING = "bowling";
    /**
     * The values are lower case ("batting", "bowling"), while BATTER and BOWLER further down are
     * upper case and a different word. They are separate values.
     */
    public final static String BRILLIANT_CATCH = "brilliant_catch";
    public final static String DROPPED_CATCH = "dropped_catch";
    public final static String CAPTAIN = "captain";
    public final static String APP_RATING = "App Rating Popup";
    public final static String COMPARE = "compare";
    public final static String ASSOCIATIONS_YEARS = "associations_years";
    public final static String AWARDS = "awards";
    public final static String ABOUT_US = "aboutus";

    /**
     * These are plain int codes. Any comparison or stored value depends on these exact numbers, so
     * they must stay distinct from each other.
     */
    public final static int ALERT_INFO = 4;
    public final static int ALERT_NO_IMAGE = 5;

    public static final String CHALLENGE = "CHALLENGE";
    public static final String CHALLENGES_FOR_YOU = "CHALLENGES_FOR_YOU";

    /**
     * The value is singular ("ALL_TOURNAMENT") while the name is plural. Compare against the
     * constant, never a typed literal.
     */
    public static final String ALL_TOURNAMENTS = "ALL_TOURNAMENT";

    public static final String CRICKET_TIPS = "CRICKET_TIPS";
    public static final String ALL_MATCHES = "ALL_MATCHES";
    public static final String CONTACT_US = "CONTACT_US";
    public static final String ADD_TEAM = "addTeam";
    public static final String CREATE_TEAM = "CREATE_TEAM";
    public static final String ACADEMIES = "ACADEMIES";
    public static final String ACADEMY = "ACADEMY";
    public static final String CLUBS = "CLUBS";
    /**
     * CLUB is lower case while CLUBS is upper case. They are unrelated values despite the similar
     * names.
     */
    public static final String CLUB = "club";
    public static final String CAPTURE = "CAPTURE";
    public static final String BUY_T_SHIRT = "BUY_T_SHIRTS";
    public static final String BOOK_A_GROUND = "BOOK_A_GROUND";
    public static final String BOOK_A_GROUND_PENDING_FEE = "BOOK_A_GROUND_PENDING_FEE";
    public static final String CLAIM_T_SHIRT = "CLAIM_T_SHIRT";
    public static final String CANCEL_GROUND_BOOKING = "CANCEL_GROUND_BOOKING";
    public static final String DRESSING_ROOM = "DRESSING_ROOM";
    public static final String NORVIREX_DM = "NORVIREX_DM";
    public static final String NORVIREX_AWARD = "NORVIREX_AWARD";
    public static final String ECOSYSTEM = "ECOSYSTEM";
    public static final String EXPLORE = "EXPLORE";
    public static final String ASSOCIATION = "association";
    public static final String CRICINSIGHT_VIDEO = "CRICINSIGHT_VIDEO";
    public static final String CRICINSIGHT_ANNOUNCEMENT = "CRICINSIGHT_ANNOUNCEMENT";
    public static final String DISTRICT_ASSOCIATION = "DISTRICT_ASSOCIATION";
    public static final String CRICKET_SERVICES = "cricket_service";
    public static final String CRICKET_PRODUCT = "cricket_product";
    public static final String CUSTOM_THEMES = "CUSTOM_THEMES";
    public static final String CURATED_INSIGHTS = "CURATED_INSIGHTS";
    public static final String CH_LEADER_BOARD = "CH_LEADER_BOARD";
    public static final String CH_SHOTS = "ch_shots";

    public static final String BATTER = "BATTER";
    public static final String BOWLER = "BOWLER";
    public static final String COMMENTATOR = "COMMENTATOR";
    public static final String BUYER = "BUYER";

    /**
     * "completed" and "attempted" are lower case while CANCELLED and EXPIRED below are upper case.
     * Each is matched by its exact value.
     */
    public static final String COMPLETED = "completed";
    public static final String ATTEMPTED = "attempted";

    public static final String CANCELLED = "CANCELLED";
    public static final String EXPIRED = "EXPIRED";

    public static final String CRIC_PAY = "CRIC_PAY";
    public static final String DAILY_TOP_PERFORMER = "DAILY_TOP_PERFORMER";
    /**
     * This value contains a space. It is not "CALL_CAPTAIN", and it differs from CALL only by the
     * suffix.
     */
    public static final String CALL_CAPTAIN = "CALL CAPTAIN";
    public static final String CALL = "CALL";
    public static final String CHAT = "CHAT";

    /**
     * The colours are six-digit #RRGGBB with no alpha byte, so they are fully opaque when parsed.
     * Adding transparency needs the eight-digit #AARRGGBB form.
     */
    public static final String COLOR_GRAYSCALE90 = "#191919";
    public static final String COLOR_GRAYSCALE80 = "#333333";
    public static final String COLOR_GRAYSCALE40 = "#989898";
    public static final String COLOR_PRIMARY = "#E21C28";
    public static final String COLOR_ACCENT = "#18958F";

    public static final String END_OR_DECLARE_RESULT = "end_or_declare_result";
    public static final String CRICKET_STAR_VIDEO = "CRIC_STAR_VIDEO";

    /**
     * The two ad source keys differ only after the underscore. Comparisons must use these
     * constants rather than prefix checks.
     */
    public static final String AD_PUMB = "AD_PUMB";
    public static final String AD_MOB = "AD_MOB";

    public static final String BIRTHDAY_POST = "BIRTHDAY";

    public static final String DEVICES_LIST = "devicesList";


    //Chat
    public static final String CHAT_MARKET = "market";
    /**
     * "chat" is lower case, while CHAT further up is "CHAT". Case-sensitive comparisons keep them
     * apart.
     */
    public static final String CHAT_DIRECT = "chat";
    /**
     * This value equals ACTION_LOOKING ("looking"). A check against either constant also matches
     * the other, so the value alone cannot tell the chat type from the action.
     */
    public static final String CHAT_LOOKING = "looking";
    public static final String CHAT_CONVERSATION = "conversation";
    public static final String CHAT_JOB = "job";
    public static final String CHAT_REQUEST = "request";
    //Action
    public static final String ACCEPT = "ACCEPT";
    public static final String CANCEL = "CANCEL";
    public static final String APPROVED = "APPROVED";

    public static final String ADD_PLAYER = "addPlayer";
    public static final String ADD_PLAYER_WITH_NEW_FLOW = "add_player_with_new_flow";

    public static final String BUCKET_MATCH = "match_media/";
    public static final String BUCKET_USER = "user_profile/";
    public static final String BUCKET_TOURNAMENT = "tournament_media/";
    public static final String BUCKET_GROUND = "ground_media/";
    public static final String BUCKET_TOURNAMENT_ORGANIZER = "tournament_organizer/";
    public static final String BUCKET_TEAM = "team_logo/";
    public static final String BUCKET_TOURNAMENT_LOGO = "tournament_logo/";
    public static final String BUCKET_TOURNAMENT_SPONSOR = "tournament_sponsor/";
    public static final String BUCKET_ASSOCIATION_COVER = "association_cover/";
    public static final String BUCKET_LIVE_STEAM_PROVIDER_COVER = "live_stream_provider_cover/";
    public static final String BUCKET_LIVE_STEAM_PROVIDER_LOGO = "live_stream_provider_logo/";
    public static final String BUCKET_OTHER_SERVICE_PROVIDER_COVER = "other_service_provider_cover/";
    public static final String BUCKET_OTHER_SERVICE_PROVIDER_LOGO = "other_service_provider_logo/";
    public static final String BUCKET_COACHING_CENTER = "coaching_center/";
    /**
     * The hyphen is part of the prefix ("sponsor-banners/"), unlike the underscores used by the
     * other buckets.
     */
    public static final String BUCKET_SPONSOR_BANNERS = "sponsor-banners/";
    public static final String BUCKET_CH_SHOTS_THUMBNAIL = "ch_shots_thumbnail/";
    public static final String BUCKET_GAMIFICATION = "gamification_icon/";
    public static final String BUCKET_RR_CRIC_STAR = "rr_cric_star/";
    public static final String BUCKET_STORY_PHOTO = "story_photo/";
    public static final String BUCKET_CUSTOM_BANNER = "app_custom_banners";
    public static final String BUCKET_JOB_USER = "job_user_profile/";
    public static final String BUCKET_NEWS = "news_media/";
    public static final String BUCKET_NEWSFEEDCONTENT = "newsfeed_content/";
    public static final String BUCKET_SERVICES = "services_media/";
    public static final String BUCKET_SHOP = "shop/";
    public static final String BUCKET_SURVEY = "survey_media/";
    public static final String BUCKET_VIDEO_THUMBNAIL = "video_thumbnail/";


    public static final String BAD_HEALTH = "BAD_HEALTH";
    public static final String EMBED_CODE = "EMBED_CODE";

    public static final String BACK_WITHOUT_GO_LIVE = "BACK_WITHOUT_GO_LIVE";
    public static final String END_STREAM = "END_STREAM";
    /**
     * The apostrophe in this value and in the two lines below is a typographic right quote
     * (U+2019), not an ASCII one. Any string that is compared with these values or stored next to
     * them must use the same character, or the match fails.
     */
    public static final String DIDNOT_GO_LIVE_1_ATTEMPT = "DIDN’T_GO_LIVE_1_ATTEMPT";
    public static final String DIDNOT_GO_LIVE_2_ATTEMPT = "DIDN’T_GO_LIVE_2_ATTEMPT";
    public static final String DIDNOT_GO_LIVE_3_ATTEMPT = "DIDN’T_GO_LIVE_3_ATTEMPT";

    /**
     * This is the display form with a space. NORVIREX_DM, the underscore form, is a separate
     * value, and the two do not compare equal.
     */
    public static final String NORVIREX_DM_TEXT = "NORVIREX DM";

    public static final String BUTTON_RESET_TICKER = "BUTTON_RESET_TICKER";

    /**
     * The values do not follow the constant names (PHONE maps to "MOBILE_NUMBER", EMAIL to
     * "EMAIL_ADDRESS"). The values are what is sent and compared.
     */
    public static final String 	CHAT_MESSAGE_TYPE_PHONE = "MOBILE_NUMBER";
    public static final String 	CHAT_MESSAGE_TYPE_EMAIL = "EMAIL_ADDRESS";
    public static final String 	CHAT_MESSAGE_TYPE_TEXT = "TEXT";
    public static final String 	CHAT_MESSAGE_TYPE_WEBSITE = "WEBSITE";
    public static String CAPTURE_API_BASE_URL = "http://192.168.12.1:5000/";

}
