package com.norvirex.android.util;

import android.os.Environment;

import com.norvirex.norvirex.NorviRex;

/**
 * Fields that are static final with a literal value are compile-time constants. Reading them does
 * not run this class's static initialiser. Reading APP_DIR, the mutable fields or LANGUAGE_ARRAY
 * does run it, and that calls into NorviRex.getApp().
 */
public class AppConstants {

    public static final String REGISTER_UMPIRE = "REGISTER_UMPIRE";
    public static final String REGISTER_SCORER = "REGISTER_SCORER";
    public static final String REGISTER_COMMENTATOR = "REGISTER_COMMENTATOR";
    public static final String REGISTER_TOURNAMENT = "REGISTER_TOURNAMENT";
    public static final String REGISTER_GROUND = "REGISTER_GROUND";
    public static final String REGISTER_ACADEMY = "REGISTER_ACADEMY";
    public static final String REGISTER_SHOP = "REGISTER_SHOP";

    public static final String SEARCH_PLAYER = "searchPlayer";
    public static final String SEARCH_TEAM = "searchTeam";

    public static final String SEARCH_TYPE_GLOBAL = "global";
    /**
     * Search types are text codes, not ints, so they must be compared with equals. "global",
     * "cricInsights" and "ecosystem" share the same field with the numeric codes.
     */
    public static final String SEARCH_TYPE_PLAYER = "2";
    public static final String SEARCH_TYPE_TEAM = "1";
    public static final String SEARCH_TYPE_TOURNAMENT = "3";
    public static final String SEARCH_TYPE_MATCH = "4";
    public static final String SEARCH_TYPE_UMPIRE = "6";
    public static final String SEARCH_TYPE_ACADEMY = "7";
    public static final String SEARCH_TYPE_GROUND = "8";
    public static final String SEARCH_TYPE_SHOP = "9";
    public static final String SEARCH_TYPE_ORGANISER = "10";
    public static final String SEARCH_TYPE_SCORER = "11";
    public static final String SEARCH_TYPE_COMMENTATOR = "12";
    public static final String SEARCH_TYPE_STREAM_PROVIDER = "13";
    public static final String SEARCH_TYPE_ASSOCIATION = "14";
    public static final String SEARCH_TYPE_CLUB = "15";
    public static final String SEARCH_TYPE_CRIC_INSIGHTS = "cricInsights";
    public static final String SEARCH_TYPE_ECOSYSTEM = "ecosystem";


    //constants for share message
    public static final String SHARE_SCORE = "Score share";
    public static final String SHARE_PLAYER_STATS = "Player stats share";
    public static final String SHARE_TEAM_STATS = "Team stats share";
    public static final String SHARE_POLL = "Poll share";
    public static final String SHARE_NEWS_FEED = "NewsFeed share";
    public static final String SHARE_NEWS = "News share";
    public static final String SHARE_HIGHLIGHT_VIDEO = "Share Highlight Video";
    public static final String SHARE_NORVIREX = "Norvirex share";
    public static final String SHARE_APP = "App share";
    public static final String SHARE_WHITE_LABLE = "White Lable share";
    public static final String SHARE_PREMIUM_FEATURE = "Premium Feature share";
    public static final String SHARE_ALL_PREMIUM_FEATURE = "All Premium Feature share";
    public static final String SHARE_TEAM_INVITATION_QR = "Team Invitation QR";
    public static final String SHARE_TEAM_INVITATION = "Team Invitation";
    public static final String SHARE_TEAM_MINI_PROFILE = "Team Min Profile share";
    public static final String SHARE_ACADEMY = "Academy share";
    public static final String SHARE_GROUND = "Ground share";
    public static final String SHARE_MEDIA = "Match moment share";
    public static final String SHARE_APP_MEDIA = "Media share";
    public static final String SHARE_SMART_NRR = "Smart NRR share";
    public static final String SHARE_PLAYER_MINI_PROFILE = "Player Min Profile share";
    public static final String SHARE_YEAR_STORY = "Year Story share";
    public static final String SHARE_BADGES = "Badges share";
    public static final String SHARE_OFFICIAL_BADGES = "Offical Badges share";
    public static final String SHARE_PROMO_VIDEO = "Promotional video share";
    public static final String SHARE_GRAPHS = "Graphs share";

    public static final String SHARE_CH_SHOT = "ch shots";
    public static final String SHARE_MATCH_AWARD = "Match Award";

    /**
     * Starts with "?", so it can only be appended to a URL that has no query string yet.
     */
    public static final String THUMB_IMAGE = "?thumb=true";

    public static final String STATS = "stats";
    public static final String TEAM = "team";
    public static final String TAG = "tag";
    public static final String SCREEN_UPCOMING_MATCHES = "UPCOMING_MATCHES";
    public static final String SCREEN_MY_MATCHES = "MY_MATCHES";
    public static final String SCREEN_MY_TEAM = "MY_TEAM";
    public static final String SCREEN_MY_TEAMS = "MY_TEAMS";
    public static final String SCREEN_MY_TOURNAMENTS = "MY_TOURNAMENTS";
    public static final String SCREEN_MY_TOURNAMENT_TEAMS = "MY_TOURNAMENT_TEAMS";

    public static final String SCREEN_MATCHES = "MATCHES";
    public static final String SCREEN_POINTS_TABLE = "POINTS_TABLE";
    public static final String SCREEN_OPPONENT_TEAMS = "OPPONENT_TEAMS";


    /**
     * Each value equals the run count it names, so it can be used directly in arithmetic.
     */
    public static final int RUN_0 = 0;
    public static final int RUN_1 = 1;
    public static final int RUN_2 = 2;
    public static final int RUN_3 = 3;
    public static final int RUN_4 = 4;
    public static final int RUN_5 = 5;
    public static final int RUN_6 = 6;


    public static final String SEND = "SEND";
    public static final String SENT = "SENT";
    public static final String REJECT = "REJECT";
    public static final String REJECTED = "REJECTED";

    public static final String TICKER_THEME = "tickerTheme";

    //User properties
    public static final String USER_PROPERTY_PRO_USER = "Pro_User";
    public static final String USER_PROPERTY_PRO_USER_PLAN_TYPE = "Pro_User_Plan_Type";
    public static final String USER_PROPERTY_CITY = "City";

    public static final String SETTING_WW = "SETTING_WW";
    public static final String SETTING_WD = "SETTING_WD";
    public static final String SETTING_NB = "SETTING_NB";


    public static final String VALUE_WHATSAPP_STATUS = "set_whatsapp_status";

    public static final String SPONSERED = "sponsered";

    public static final String TOUR_PREF_MATCH_TYPE = "pref_match_type";

    //Pro Plan Types
    public static final String PRO_PLAN_DAILY = "daily";
    public static final String PRO_PLAN_MONTHLY = "monthly";
    public static final String PRO_PLAN_YEARLY = "yearly";
    public static final String PRO_PLAN_QUARTERLY = "quarterly";
    public static final String PRO_PLAN_INFINITY = "infinity";


    public static final String TICKER_NOT_UPDATING = "TICKER_NOT_UPDATING";
    /**
     * 60 * 10 * 1000 = 600000 ms, which is ten minutes. The product is computed in int and fits,
     * so the long holds the exact value.
     */
    public static final long TIME_FOR_CHECK_TICKER_UPDATE = 60 * 10 * 1000;

    //Share
    public static final String SHARE_LIVE_MATCH_INSIGHTS = "Live Match Insights";
    public static final String SHARE_UPCOMING_MATCH_INSIGHTS = "Upcoming Match Insights";
    public static final String SHARE_PAST_MATCH_BATTING_INSIGHTS = "Past Match Batting Insights";
    public static final String SHARE_PAST_MATCH_BOWLING_INSIGHTS = "Past Match Bowling Insights";
    public static final String SHARE_PAST_MATCH_FIELDING_INSIGHTS = "Past Match Fielding Insights";
    public static final String SHARE_SCREEN_CAPTURE = "Story Screen Capture";
    public static final String SHARE_STORY_MATCH_SUMMARY_CARD = "Story Match Summary Card";
    public static final String SHARE_STORY_MATCH_QUICK_INSIGHTS = "Story Match Quick Insights";
    public static final String SHARE_STORY_DAILY_TOP_PERFORMERS_TAG = "Story Daily Top Performer";
    public static final String SHARE_STORY_MATCH_BEST_PERFOMANCE = "Story Match Best Performer";
    public static final String SHARE_STORY_MATCH_BADGES = "Story Match Badges";
    public static final String SHARE_STORY_MARCH_AWARD = "Story Match Award";
    public static final String SHARE_STORY_NEWS_CARD = "Story News Card";
    public static final String SHARE_STORY_POLL_CARD = "Story Poll Card";
    public static final String SHARE_STORY_QUIZ_CARD = "Story Quiz Card";
    public static final String SHARE_PLAYER_BOWLING_INSIGHTS = "Player Bowling Insights";
    public static final String SHARE_PLAYER_BATTING_INSIGHTS = "Player Batting Insights";
    public static final String SHARE_PLAYER_COMPARE_INSIGHTS = "Player Compare Insights";
    public static final String SHARE_TEAM_COMPARE_INSIGHTS = "Team Compare Insights";
    public static final String SHARE_TEAM_INSIGHTS = "Team Insights";
    public static final String SHARE_TOURNAMENT_INSIGHTS = "Tournament Insights";
    public static final String SHARE_PLAYER_FACEOFF_INSIGHTS = "Player Faceoff Insights";
    public static final String SHARE_TEAM_PROFILE = "Team Profile Insights";
    public static final String SHARE_METHOD_EXTERNAL = "External";
    public static final String SHARE_TOURNAMENT_PIN = "Tournament Pin Share";
    public static final String SHARE_QUIZ_RESULT = "Quiz Result Share";
    public static final String SHARE_PLAYER_SCAN_TAG = "Player Scan Tag";
    public static final String SHARE_HIGHLIGHTS_VIDEO = "Highlight video";
    public static final String SHARE_COMMENTARY_BALL_VIDEO = "Commentary ball video";

    /**
     * MIME types for share intents. The image and video entries use wildcards, so receiving apps
     * match on the main type only.
     */
    public static final String SHARE_TYPE_TEXT = "text/plain";
    public static final String SHARE_TYPE_IMAGE = "image/*";
    public static final String SHARE_TYPE_VIDEO = "video/*";
    public static final String SHARE_TYPE_ZIP = "application/zip";

    //REQUEST CODE
    public static final int REQUEST_PICK = 9162;
    public static final int REQUEST_CROP = 6709;

    //Toast types
    public static final int TOAST_ERROR = 1;
    public static final int TOAST_SUCCESS = 2;
    public static final int TOAST_WARNING = 3;
    public static final int TOAST_OTHER = 6;

    public static final String WHITE_LABEL_APP = "WHITE_LABEL_APP";


    public static final String RUNS_SAVED = "runs_saved";
    public static final String RUNS_MISSED = "runs_missed";
    public static final String RUNS_SAVED_MISSED = "runs_saved_missed";
    public static final String WICKET_KEEPER = "WICKET_KEEPER";

    public static final String START_MATCH = "START_MATCH";
    public static final String SCORE_TICKER = "SCORE_TICKER";
    public static final String SCORER_LEADERBOARD = "SCORER_LEADERBOARD";
    public static final String VIDEOS = "VIDEOS";
    public static final String SERVICES = "SERVICES";
    public static final String YOUR_CRICKET = "your_cricket";
    public static final String YOUR_NEWS = "YOUR_NEWS";
    public static final String TEAM_INVITE_LINK = "TEAM_INVITE_LINK";
    public static final String SPECIAL_WEBVIEW = "SPECIAL_WEBVIEW";
    public static final String SAVED_POST = "SAVED_POST";
    public static final String YOUR_CHALLENGES = "YOUR_CHALLENGES";
    public static final String TEAM_CHALLENGE_MATCH = "team_challenge_match";
    public static final String SCORER = "SCORER";
    public static final String UMPIRE = "UMPIRE";
    public static final String SHOP = "SHOP";
    public static final String TENNIS = "TENNIS";
    public static final String UPGRADE_PRO = "UPGRADE_PRO";
    public static final String UNMUTE_AUDIO = "UNMUTE_AUDIO";
    public static final String SHOT_CUTS = "SHOT_CUTS";
    public static final String WAGON_WHEEL_ANNOUNCEMENT = "WAGON_WHEEL_ANNOUNCEMENT";
    public static final String STATE_ASSOCIATION = "STATE_ASSOCIATION";
    public static final String UPDATE_PROFILE = "UPDATE_PROFILE";
    /**
     * File name of an image asset. The value must match the stored file name exactly.
     */
    public static final String WHATS_NEW_SCREEN = "whats_new_3.8.2.png";
    public static final String WELCOME_SCREEN = "welcome_screen.png";
    public static final String TOURNAMENT_PLUS = "TOURNAMENT_PLUS";
    public static final String WEEKLY_TOP_PERFORMER = "WEEKLY_TOP_PERFORMER";
    public static final String STORY_WEBSITE = "website";
    public static final String STORTY_CONTACT_US = "contact_us";
    public static final String STORY_CALL = "call";
    public static final String STORY_WHATSAPP = "whatsapp";
    public static final int VERIFY_EMAIL_NUDGE_DURATION_DAY = 6;
    public static final long VIEWER_INSIGHTS_DURATION = 5000;
    public static final long STATEMENT_CHANGE_DURATION = 7000;
    public static final String RATE_US = "RATE_APP";
    public static final String REPORT_MATCH = "REPORT_MATCH";
    public static final String REPORT_CHAT_USER = "REPORT_CHAT_USER";
    public static final String TOURNAMENT_LEADERBOARD = "TOURNAMENT_LEADERBOARD";
    public static final String TOURNAMENT_TEAMS = "TOURNAMENT_TEAMS";
    public static final String TOURNAMENT_STATS = "TOURNAMENT_STATS";
    public static final String TOURNAMENT_POINTS_TABLE = "TOURNAMENT_POINTS_TABLE";

    public static final String SPECIFIC_ASSOCIATION = "specific_association";
    public static final String SPECIFIC_ORGANIZER = "specific_organizer";
    public static final String TOURNAMENT_ORGANISER = "tournament_organiser";
    public static final String SPECIFIC_TEAM = "specific_team";
    public static final String SPECIFIC_PLAYER = "specific_player";
    public static final String SPECIFIC_PLAYER_BADGES = "specific_player_badges";
    public static final String SPECIFIC_PLAYER_AWARDS = "specific_player_awards";
    public static final String SPECIFIC_PLAYER_STATE = "specific_player_state";
    public static final String SPECIFIC_TOURNAMENT = "specific_tournament";
    public static final String SPECIFIC_MATCH = "specific_match";
    public static final String SPECIFIC_NEWSFEED = "SPECIFIC_NEWSFEED";
    public static final String SPECIFIC_NEWS = "SPECIFIC_NEWS";
    public static final String SPECIFIC_SERVICES_PROFILE = "specific_services_profile";
    public static final String SPECIFIC_POLL = "SPECIFIC_POLL";
    public static final String SPECIFIC_QUIZ = "SPECIFIC_QUIZ";
    public static final String SPECIFIC_LIVE_STREAM_PROVIDER = "SPECIFIC_LIVE_STREAM_PROVIDER";
    public static final String SPECIFIC_OTHER_SERVICE_PROVIDER = "SPECIFIC_OTHER_SERVICE_PROVIDER";
    public static final String SPECIFIC_CLUB = "specific_club";

    public static final String QUIZZES = "QUIZZES";

    public static final String START_STREAMING = "START_STREAMING";
    public static final String RESUME_STREAMING = "RESUME_STREAMING";
    public static final String STREAM_PAUSED = "PAUSED";
    public static final String STREAM_RESUMED = "RESUMED";

    public static final String STREAMING_STARTED = "STREAMING_STARTED";

    //tab help
    public static final String TAB_HELP = "pref_tab_help";

    public static final String SELLER = "SELLER";
    public static final String WHATSAPP = "Whatsapp";
    /**
     * These codes reuse "1", "2" and "3" from the SEARCH_TYPE_* set with different meanings. Here
     * "2" is scorer, while SEARCH_TYPE_PLAYER is also "2". The two sets must not be mixed in one
     * comparison.
     */
    public static final String TYPE_UMPIRE = "1";
    public static final String TYPE_COMMENTATOR = "3";
    public static final String TYPE_SCORER = "2";

    /**
     * The video id is appended directly after "v=".
     */
    public static final String YOUTUBE_BASE_URL = "https://www.youtube.com/watch?v=";

    public static final String SUPER_SPONSOR = "SUPER_SPONSOR";

    public static final String PRO_PAYMENT = "PRO_PAYMENT";
    public static final String PRO_CLUB = "PRO_CLUB";
    public static final String PRO_LANDING_BUTTON_TYPE = "pro_landing_buton";

    public static final String PRO_LANDING = "PRO_LANDING";
    public static final String PRO_LANDING_APP_OPEN = "pro_landing_app_open";
    public static final String PRO_LANDING_TYPE = "pro_landing_type";

    public static final String YOUR_APP_PLAYER_REGISTER_URL = "https://registration.example/registration/";
    public static final String YOUR_APP_UMPIRE_REGISTER_URL = "https://registration.example/umpire-registration/";

    public static final String PRO_CLUB_FEED_CLICK = "PRO_CLUB_FEED_CLICK";
    public static final String PRO_CLUB_FEED_VIEW = "PRO_CLUB_FEED_VIEW";
    public static final String PRO_CLUB_POST_DATA = "pro_club_post_data";
    public static final String PRO_CLUB_POST_COMMENT_DATA = "pro_club_post_comment_data";
    public static final String PRO_CLUB_CONFIG = "pro_club_config";
    /**
     * Step codes for the OTP flow. The send step is 1 and the verify step is 2.
     */
    public static final int SEND_OTP = 1;
    public static final int VERIFY_OTP = 2;
    /**
     * Compile-time constant. Branches guarded by it are fixed at build time and cannot be toggled
     * at run time.
     */
    public static final boolean READ_OTP_FROM_API_RESPONSE_IN_SIGNIN_ENABLED = true;
    public static final String REMOTE_IS_SMASH_PROJECT_ENABLE = "is_smash_project_enable";

    /**
     * Computed once, when the class is first initialised, so NorviRex.getApp() must already
     * return the application by then. getExternalFilesDir can return null when external storage is
     * unavailable. String concatenation then yields "null/NorviRex" rather than throwing, so
     * callers get a path that does not exist.
     */
    public static final String APP_DIR = NorviRex.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/NorviRex";

    /**
     * Short size codes, "s" for small and "sq" for square.
     */
    public static final String SMALL_IMAGE_SIZE = "s";
    public static final String SQUARE_IMAGE_SIZE = "sq";

    /**
     * Not final, so it can be replaced at run time. Only code that reads it after the change sees
     * the new value. The derived URLs below do not.
     */
    public static String CAPTURE_API_BASE_URL = "http://192.168.12.1:5000/";
    public static String MQTT_URL_CAPTURE = "tcp://mqtt.capture.example:8885";

    /**
     * The reference is final but the array is not. A write to any element changes the list for
     * every reader in the process.
     */
    public static final String[] LANGUAGE_ARRAY = new String[]{"en", "hi", "kn", "ml", "ta", "te"};

    /**
     * These URLs are built once, at class initialisation, from the value CAPTURE_API_BASE_URL has
     * at that moment. Assigning a new base URL later leaves all of them pointing at the old host.
     * Each one must be reassigned too. The base URL must stay declared above them. The qualified
     * reference compiles even if the order is swapped, but it would then read null and produce
     * "nullnetwork/...".
     */
    public static String SET_WIFI_CONNECT_URL = AppConstants.CAPTURE_API_BASE_URL + "network/select/gsm/wifi";
    public static String WIFI_SCAN_URL = AppConstants.CAPTURE_API_BASE_URL + "network/wifi/scan";
    public static String WIFI_STATUS_URL = AppConstants.CAPTURE_API_BASE_URL + "network/wifi/status";
    public static String VIDEO_PREVIEW_URL = AppConstants.CAPTURE_API_BASE_URL + "video_feed";
    public static String CAMERA_CONTROL_URL = AppConstants.CAPTURE_API_BASE_URL + "camera/control";
    public static String CAMERA_RE_SET_URL = AppConstants.CAPTURE_API_BASE_URL + "camera/reboot";
    public static String WIFI_SCAN_URL_V2 = AppConstants.CAPTURE_API_BASE_URL + "network/wifi/scan/v2";

    public static String NPS_WHATSAPP_NUMBER = "5550100123";

    /**
     * Process-wide mutable state. It goes back to its initial value whenever the process is
     * restarted, so it cannot carry state across a process restart.
     */
    public static boolean isBackFromScoring = false;
    public static boolean IS_ADD_PLAYER_WITH_NEW_FLOW = true;

    /**
     * These strings name stored preference entries. Changing a value, including its spelling such
     * as "kay_", makes previously saved data unreachable on existing installs. Although these
     * fields are not final, reassigning one also redirects every later read and write.
     */
    public static String CREATE_FLAG = "create_flag";
    public static String KEY_INTRO_DONE = "intro_first";
    public static String KEY_INSIGHTS_INTRO_DONE = "introInsights";
    public static String KEY_IS_APP_FIRST = "key_is_app_first";

    public static String CAMERA_PREF = "camera_pref";
    public static String SELLER_PROFILE_PREF = "seller_profile_pref";
    /**
     * Name of the shared preference file. Renaming it starts from an empty store.
     */
    public static String APP_PREF = "norvirex_pref";

    public static String KEY_PROFILE_IMAGE_PATH = "kay_profile_image_path";
    public static String KEY_SELLER_PROFILE_IMAGE_PATH = "kay_seller_profile_image_path";

    public static String KEY_RATING_DONT_SHOW = "dontshowagain";
    public static String KEY_RATING_ENABLE = "rate_app_enable";
    public static String KEY_RATING_LAUNCH_COUNT = "launch_count";
    public static String KEY_RATING_DATE_FISRT_LAUNCH = "date_firstlaunch";
    public static String KEY_SCORE_HELP = "score_help";

    public static String TOUR_PREF_OVERS = "tournamentOvers";
    public static String TOUR_PREF_BALLS = "tournamentBalls";
    public static String TOUR_PREF_CITY = "tournamentCity";
    public static String TOUR_PREF_GROUND = "tournamentGround";

    public static String KEY_ROUND_ADDED = "isRoundAdded";
    public static String KEY_GROUP_ADDED = "isGroupAdded";
    public static String TOUR_PREF_BALL_TYPE = "tournamentBallType";

    public static String EXTRA_HIDE_KEYBOARD = "extra_hide_keyboard";

    //Pref Key
    public static String PREF_KEY_YEAR_INNING_2020 = "pref_key_year_inning_2020";
    /**
     * Prefix only; the caller appends a year. For example, PREF_KEY_YEAR_INNING + 2020 gives
     * "pref_key_year_inning_2020", which is the same key as PREF_KEY_YEAR_INNING_2020.
     */
    public static String PREF_KEY_YEAR_INNING = "pref_key_year_inning_";
    public static String EXTRA_TOURNAMENT_CATEGORY = "extra_tournament_category";

    public static String SAVE_FOR_PUBLIC = "save_for_public";
    /**
     * Prefixes ending in "_", meant to have a suffix appended to form a per-item key. Keys built
     * from the same suffix belong together.
     */
    public static final String TOURNAMENT_AD_DATA = "tournament_ad_data_";
    public static final String TOURNAMENT_AD_CURRENT_PAGE = "tournament_ad_current_page_";
    public static final String TOURNAMENT_AD_DATE_TIME = "tournament_ad_date_time_";
    public static final String TOURNAMENT_NAME = "TOURNAMENT NAME";

    public static final String SHOW_OLD_SUMMARY_UI_OPTION = "show_old_summary_ui_option";
    public static final String SORT_ALPHABETIC = "alphabetic";
    public static final String SORT_MATCHES = "matches";
    public static final String STORAGE_FOLDER = "NorviRex";
    public static final String TABLE_TOPPER = "TABLE_TOPPER";
    public static final String TOURNAMENT = "tournament";
    public static final String TXN_FAILURE = "TXN_FAILURE";
    public static final String TXN_SUCCESS = "TXN_SUCCESS";
    public static final String UPCOMING = "upcoming";
    public static final String UPLOADING = "uploading";
    public static final String VIDEOANALYSIS = "videoAnalysis";
    public static final String VIEW_CHALLENGE = "VIEW CHALLENGE";
    /**
     * Two separate rule keys for wides: whether a wide counts as a legal delivery, and whether it
     * adds runs.
     */
    public static final String WIDE_BALL_LEGAL_RULE = "wides_legal_delivery";
    public static final String WIDE_BALL_RUN_RULE = "wides_runs";
}
