/*
 * Gathers the literals the app's classes share, so that sender and reader use one spelling: extra
 * and preference keys, broadcast actions, notification, screen and menu tags, storage prefixes,
 * link bases, MIME types and colours, with some grouped in static nested classes. Matching on them
 * is an exact, case-sensitive String comparison. Fields declared static final with a literal are
 * copied into each reading class when that class is compiled, so an edit reaches a reader only
 * once the reader is recompiled. The other fields are set by the static initialiser in declaration
 * order, and any code can reassign the non-final ones.
 */
package com.norvirex.android.util;

import android.os.Environment;
import com.norvirex.norvirex.NorviRex;

/**
 * Application-wide string and integer constants for actions, app links, storage buckets,
 * chat message types, theme colours and intent extras.
 */
public class AppConstants {

    /**
     * Like every BUCKET_ value here, it ends in a slash, so a file name appended directly lands
     * inside that folder. Without the slash the name would be glued onto the folder name:
     * "tournament_cover" plus "a.jpg" gives "tournament_covera.jpg", which is a sibling object,
     * not a file in the folder.
     */
    public static final String BUCKET_TOURNAMENT_COVER = "tournament_cover/";

    public static final String BUCKET_DEFAULT = "default/";

    /**
     * Lower-case, unlike upper-case status tags such as CANCELLED and EXPIRED. Because equals is
     * case-sensitive, an incoming "ERROR" does not match this value.
     */
    public static final String ERROR = "error";

    public static final String BUCKET_ASSOCIATION_OFFICIALS = "association_officials/";
    public static final String BUCKET_QUESTION = "question/";

    /**
     * Upper-case tag that is distinct from TEAM_CHALLENGE_MATCH, whose value is lower-case and
     * carries a "team_" prefix. The two never compare equal, so code that accepts either has to
     * test both.
     */
    public static final String CHALLENGE_MATCH = "CHALLENGE_MATCH";

    /**
     * An int, while INSIGHT_CARD_VIEW_EVENT_LOG_TIME holds the same 5000 as a long. Passing this
     * one where a long parameter is expected widens it without loss, so both arrive as 5000.
     */
    public static final int AD_BANNER_DEFAULT_TIME = 5000;

    //app version
    public static final String APP_VERSION = "app_version";

    public static final String APP_BASE_THEME = "app_base_theme";

    /**
     * A path that begins with a slash, not a full URL, so a scheme and host must be put in front
     * before it can be requested. DELETE_YOUR_APP_USER_CONTENT and LIVE_VIDEO_SCORECARD have the
     * same form.
     */
    public static final String DELETE_USER_CONTENT = "/static-content/delete-user-consent";

    public static final String DELETE_YOUR_APP_USER_CONTENT = "/static-content/delete-white-label-user-consent";

    /**
     * A SharedPreferences key. A value stored under it must be read back with the getter of the
     * same type: reading a stored boolean with getString throws ClassCastException rather than
     * returning a default.
     */
    public static final String CHANGE_PLAYER_HELP = "pref_change_player_help";

    //change language constant
    public static final String CHANGE_LANGUAGE = "change_language";

    public static final String ALL_ROUNDER = "ALL_ROUNDER";

    //Intent extra
    public static final String EXTRA_AMOUNT = "amount";

    /**
     * The key is the literal exactly as written, so sender and receiver must both use this
     * constant. A retyped key with any other spelling finds no entry, and getStringExtra then
     * returns null.
     */
    public static final String EXTRA_BOWLING_JSON = "bowling_jason";

    public static final String EXTRA_BALLTYPE = "ball_type";

    /**
     * A camel-case key among mostly snake-case ones. Bundle keys compare case-sensitively, so the
     * same letters in a different case, or any other spelling, make a separate entry.
     */
    public static final String EXTRA_CAN_CHANGE = "canChagne";

    public static final String EXTRA_BOWL_MATCH_DETAIL = "bowl_match_detail";

    public static final String EXTRA_BAT_MATCH_DETAIL = "bat_match_detail";

    public static final String EXTRA_BEST_BATSMAN = "extra_best_batsman";

    public static final String EXTRA_BEST_BOWLER = "extra_best_bowler";

    /**
     * Same value as EXTRA_SELECT_PLAYER_TYPE, so the two name one Bundle entry. A later putExtra
     * under either replaces what the other stored, and reading under either returns that one
     * value.
     */
    public static final String EXTRA_BOWLER = "select_bowler";

    public static final String EXTRA_BATTING_HAND = "extra_batting_hand";

    public static final String EXTRA_BOWLING_TYPE_ID = "extra_bowling_type_id";

    public static final String EXTRA_BATSMAN_NAME = "extra_batsman_name";

    public static final String EXTRA_BALL_STATISTICS = "extra_ball_statistics";

    public static final String EXTRA_BALL_STATISTICS_SUPER_OVER = "extra_ball_statistics_super_over";

    public static final String EXTRA_BATSMAN_ID = "extra_batsman_ids";

    /**
     * A bare key with no extra_ prefix. EXTRA_BOWLER_ID_PREVIOUS is this value plus "_previous",
     * so the current and the earlier bowler id travel in separate entries of one Intent.
     */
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

    /**
     * Its value is "extra_activity_title", which is not the value of EXTRA_ACTIVITY_TITLE
     * ("activity_title"). The two are separate entries, so a title put under one is absent when
     * read under the other.
     */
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
     * The value spells the word differently from EXTRA_BADGE and EXTRA_BADGE_TYPE, and
     * EXTRA_BADGE_TYPE_SELECTED does the same. Only the literal text counts, so both ends must go
     * through these constants rather than retyping a key.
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
     * Analytics parameter names here keep spaces and mixed case. The literal, letters included, is
     * what the event carries, so changing the value starts a different parameter rather than
     * renaming the old one.
     */
    public static final String EVENT_CONTENT_ID = "Conntent Id";

    public static final String EVENT_CONTENT_TYPE = "Content Type";

    public static final String EVENT_MATCH_TYPE = "Match";

    public static final String EVENT_TEAM_NAME_A = "match team A";

    public static final String EVENT_TEAM_NAME_B = "match team B";

    //action
    public static final String ACTION_CHALLENGE_A_TEAM = "challenge_a_team";

    public static final String ACTION_ADD_TOURNAMENT = "add_a_tournament";

    public static final String ACTION_ECOSYSTEM = "ecosystem";

    /**
     * Same value as CHAT_LOOKING, so one switch cannot list both as case labels: two case labels
     * with equal constant values in one switch are a compile error.
     */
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

    /**
     * From here on, action values are upper-case, and some equal their own field names.
     * ACTION_SHARE and ACTION_VIEW hold only "SHARE" and "VIEW", without the ACTION_ part.
     */
    public static final String ACTION_CLOSE = "ACTION_CLOSE";

    public static final String ACTION_DELETE = "ACTION_DELETE";

    public static final String ACTION_ONE = "ACTION_ONE";
    public static final String ACTION_SHARE = "SHARE";

    public static final String ACTION_TWO = "ACTION_TWO";
    public static final String ACTION_VIEW = "VIEW";

    /**
     * Equals SideMenuNavigationTypes.MY_STATS ("my_stats"), while the outer MY_STATS is upper-case
     * "MY_STATS"; only the first two compare equal.
     */
    public static final String ACTION_MY_STATS = "my_stats";

    public static final String ACTION_SEARCH = "search";
    public static final String ACTION_PRO_PROFILE = "pro_profile";


    //URL
    public static final String APP_LINK_INVITE_TEAM = "https://sportsapp.example/invite-team/";
    public static final String APP_LINK_INVITE_TEAM_IN_TOURNAMENT = "https://sportsapp.example/invite-tournament/";
    public static final String APP_LINK_INVITE_TOURNAMENT_TEAM = "https://sportsapp.example/invite-tournament-team/";

    /**
     * Link bases that end in a slash take an id appended straight after them, with no separator to
     * add. Bases without one end on a full path segment, so any id needs its own "/" in front.
     */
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
     * Unlike APP_LINK_ASSOCIATION, there is no trailing slash. Appending an id directly would
     * lengthen the last path segment instead of adding a new one; APP_LINK_ASSOCIATION_QUIZ has
     * the same form.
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

    /**
     * Lower-case tags, distinct from the upper-case BATTER and BOWLER roles. FIELDING further down
     * completes the set in the same form, giving "batting", "bowling" and "fielding".
     */
    public final static String BATTING = "batting";
    public final static String BOWLING = "bowling";
    /**
     * The tag "brilliant_catch" is a suffix of EXTRA_IS_BRILLIANT_CATCH's key
     * "is_brilliant_catch". A contains or endsWith test would match the key too, while equals does
     * not.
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
     * TOAST_ERROR, TOAST_SUCCESS, TOAST_WARNING and TOAST_OTHER hold 1, 2, 3 and 6, and these two
     * fill 4 and 5. No int repeats across the alert and toast codes, so all six could serve as
     * labels in one switch.
     */
    public final static int ALERT_INFO = 4;
    public final static int ALERT_NO_IMAGE = 5;

    /**
     * Equals HomeNavigationTypes.OPTION_CHALLENGE_TEAM, so a "CHALLENGE" tag from either source
     * matches both constants.
     */
    public static final String CHALLENGE = "CHALLENGE";
    public static final String CHALLENGES_FOR_YOU = "CHALLENGES_FOR_YOU";

    /**
     * The value is singular while the field name is plural. Incoming text must be compared with
     * this constant, because "ALL_TOURNAMENTS" would not be equal.
     */
    public static final String ALL_TOURNAMENTS = "ALL_TOURNAMENT";

    public static final String CRICKET_TIPS = "CRICKET_TIPS";
    public static final String ALL_MATCHES = "ALL_MATCHES";
    public static final String CONTACT_US = "CONTACT_US";
    public static final String ADD_TEAM = "addTeam";
    public static final String CREATE_TEAM = "CREATE_TEAM";
    public static final String ACADEMIES = "ACADEMIES";
    /**
     * ACADEMY and ACADEMIES are two separate tags. A test such as startsWith("ACADEMY") is true
     * for both, so equals is the only test that tells them apart.
     */
    public static final String ACADEMY = "ACADEMY";
    public static final String CLUBS = "CLUBS";
    public static final String CLUB = "club";
    public static final String CAPTURE = "CAPTURE";
    public static final String BUY_T_SHIRT = "BUY_T_SHIRTS";
    public static final String BOOK_A_GROUND = "BOOK_A_GROUND";
    public static final String BOOK_A_GROUND_PENDING_FEE = "BOOK_A_GROUND_PENDING_FEE";
    public static final String CLAIM_T_SHIRT = "CLAIM_T_SHIRT";
    public static final String CANCEL_GROUND_BOOKING = "CANCEL_GROUND_BOOKING";
    public static final String DRESSING_ROOM = "DRESSING_ROOM";
    /**
     * Equals NOTIFICATION_TYPE_NORVIREX_DM, so a single incoming tag satisfies both constants.
     */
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

    public static final String COMPLETED = "completed";
    public static final String ATTEMPTED = "attempted";

    public static final String CANCELLED = "CANCELLED";
    public static final String EXPIRED = "EXPIRED";

    /**
     * Has an underscore, unlike HomeNavigationTypes.OPTION_CRICPAY ("CRICPAY"), so the two tags
     * never compare equal.
     */
    public static final String CRIC_PAY = "CRIC_PAY";
    public static final String DAILY_TOP_PERFORMER = "DAILY_TOP_PERFORMER";
    /**
     * Contains a space, not an underscore, as VIEW_CHALLENGE does. An equals test against the
     * underscore form fails.
     */
    public static final String CALL_CAPTAIN = "CALL CAPTAIN";
    public static final String CALL = "CALL";
    public static final String CHAT = "CHAT";

    /**
     * Colour strings are #RRGGBB with no alpha pair, so Color.parseColor returns them fully
     * opaque. The greys keep all three channels equal: 0x19 is 25, 0x33 is 51 and 0x98 is 152 of
     * 255. The number in each name tracks darkness: 1 - 25/255 is about 0.90, 1 - 51/255 is 0.80
     * and 1 - 152/255 is about 0.40.
     */
    public static final String COLOR_GRAYSCALE90 = "#191919";
    public static final String COLOR_GRAYSCALE80 = "#333333";
    public static final String COLOR_GRAYSCALE40 = "#989898";
    /**
     * Parses to red 226 (0xE2), green 28 (0x1C) and blue 40 (0x28), and COLOR_ACCENT to 24, 149
     * and 143. A value written with eight hex digits would instead be read as #AARRGGBB, with the
     * first pair as alpha.
     */
    public static final String COLOR_PRIMARY = "#E21C28";
    public static final String COLOR_ACCENT = "#18958F";

    public static final String END_OR_DECLARE_RESULT = "end_or_declare_result";
    public static final String CRICKET_STAR_VIDEO = "CRIC_STAR_VIDEO";

    public static final String AD_PUMB = "AD_PUMB";
    public static final String AD_MOB = "AD_MOB";

    public static final String BIRTHDAY_POST = "BIRTHDAY";

    public static final String DEVICES_LIST = "devicesList";


    //Chat
    public static final String CHAT_MARKET = "market";
    /**
     * Lower-case "chat" and CHAT's upper-case "CHAT" differ only in case. They stay apart under
     * equals but become equal under equalsIgnoreCase.
     */
    public static final String CHAT_DIRECT = "chat";
    public static final String CHAT_LOOKING = "looking";
    public static final String CHAT_CONVERSATION = "conversation";
    public static final String CHAT_JOB = "job";
    public static final String CHAT_REQUEST = "request";
    //Action
    public static final String ACCEPT = "ACCEPT";
    /**
     * CANCEL and CANCELLED are separate values. startsWith("CANCEL") is true for both, and also
     * for CANCEL_GROUND_BOOKING.
     */
    public static final String CANCEL = "CANCEL";
    public static final String APPROVED = "APPROVED";

    public static final String ADD_PLAYER = "addPlayer";
    /**
     * A fixed string tag. It is not the boolean IS_ADD_PLAYER_WITH_NEW_FLOW further down, which is
     * a non-final field that any code can reassign.
     */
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
     * Uses a hyphen where the other bucket prefixes use underscores. The exact text is the folder
     * name, so uploading and looking up must both use this constant.
     */
    public static final String BUCKET_SPONSOR_BANNERS = "sponsor-banners/";
    public static final String BUCKET_CH_SHOTS_THUMBNAIL = "ch_shots_thumbnail/";
    public static final String BUCKET_GAMIFICATION = "gamification_icon/";
    public static final String BUCKET_RR_CRIC_STAR = "rr_cric_star/";
    public static final String BUCKET_STORY_PHOTO = "story_photo/";
    public static final String BUCKET_CUSTOM_BANNER = "app_custom_banners/";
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
     * The value contains a typographic right single quote (U+2019), not the ASCII apostrophe
     * (U+0027), so a tag typed with a plain apostrophe compares unequal. The source must also be
     * compiled as UTF-8, or that character is read as different bytes. The three values differ
     * only in the digit.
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
     * Field names and values differ: the PHONE field holds "MOBILE_NUMBER" and the EMAIL field
     * holds "EMAIL_ADDRESS". Message types are compared with the value, never the name.
     */
    public static final String 	CHAT_MESSAGE_TYPE_PHONE = "MOBILE_NUMBER";
    public static final String 	CHAT_MESSAGE_TYPE_EMAIL = "EMAIL_ADDRESS";
    public static final String 	CHAT_MESSAGE_TYPE_TEXT = "TEXT";
    public static final String 	CHAT_MESSAGE_TYPE_WEBSITE = "WEBSITE";

    /**
     * Not final, so it can be replaced at run time. Only code that reads it after the change sees
     * the new value. The derived URLs below do not. The setting "norvirex.capture.url" points it
     * at a capture camera's own HTTP service (default this machine).
     */
    public static String CAPTURE_API_BASE_URL = System.getProperty("norvirex.capture.url", "http://127.0.0.1:5000/");


    public static final String EXTRA_CATEGORY_NAME = "categoryName";

    public static final String EXTRA_IS_SELECT_OFFICIAL = "extra_select_official";
    public static final String EXTRA_IS_CITY_SEARCH = "extra_is_city_search";
    public static final String EXTRA_ECOSYSTEM_TYPE = "ecosystemType";
    public static final String EXTRA_ECOSYSTEM_ID = "ecosystemId";
    public static final String EXTRA_CITY_ID = "city_id";
    public static final String EXTRA_IS_ENABLE_VIDEO_ANALYST = "extra_enable_video_analyst";
    public static final String EXTRA_MARKET_PLACE_SETTING_DATA = "market_place_setting_data";
    /**
     * Same value as MATCH, so the extra key and the tag are interchangeable as strings. A Bundle
     * keeps one entry per key, so putting both into one Bundle leaves only the later value.
     */
    public static final String EXTRA_MATCH = "match";
    public static final String EXTRA_CHANGE_INNING = "extra_change_inning";
    public static final String EXTRA_IS_SUBSTITUTE = "substitute";


    public static final String EXTRA_IS_TEAM_PROFILE = "extra_is_team_profile";

    public static final String EXTRA_FROM_SEARCH = "from_search";

    public static final String EXTRA_CATEGORY_ID = "categoryId";
    public static final String EXTRA_LEAVE_SCORING = "leave_scoring";

    public static final String EXTRA_LOOKING_POST_ID = "extra_looking_post_id";
    public static final String EXTRA_IS_SELECT_TEAM = "isSelectTeam";

    public static final String EXTRA_FILTER_TEAM = "filter_team_data";
    public static final String EXTRA_FILTER_TYPE = "filterType";

    public static final String EXTRA_FROM_START_MATCH = "FromStartMatch";

    public static final String EXTRA_IS_SHOW_ACTION_BAR = "isShowActionBar";
    public static final String EXTRA_FILTER_COUNT = "extra_filter_count";

    public static final String EXTRA_IS_OFFICIAL = "extra_is_official";
    public static final String EXTRA_IS_DEEP_LINK = "is_deep_link";

    /**
     * The value is upper-case and has no underscore between DEEP and LINK, unlike the field name.
     * Only the value serves as the key.
     */
    public static final String EXTRA_DEEP_LINK_FEED_ID = "EXTRA_DEEPLINK_FEED_ID";

    public static final String EXTRA_EDITOR_HINT_TEXT = "extra_editor_hint_text";

    public static final String EXTRA_IS_HIGHLIGHT = "extra_is_highlight";

    public static final String EXTRA_LOOKING_DATA = "extra_looking_data";
    public static final String EXTRA_IS_SEND_REMINDER = "isSendReminder";
    public static final String EXTRA_IS_PLAYER_OR_TEAM = "isPlayerOrTeam";

    /**
     * Its value "filter_data" is a prefix of EXTRA_DATA_LIST's "filter_data_list" but not equal to
     * it, so each is its own Bundle entry.
     */
    public static final String EXTRA_FILTER_LIST = "filter_data";
    public static final String EXTRA_KEEPER_NAME = "extra_keeper_name";
    public static final String EXTRA_IS_ONLY_MY_NETWORK="extra_only_my_network";
    public static final String EXTRA_MATCH_CITY_ID = "extra_match_city_id";
    public static final String EXTRA_MATCH_FORMAT = "extra_match_format";
    public static final String EXTRA_MATCH_CATEGORY = "matchCategory";
    public static final String EXTRA_KEEPER_ID = "extra_keeper_id";
    public static final String EXTRA_COUNTRY = "extra_country";
    public static final String EXTRA_IS_ACTIVE = "extra_is_active";
    public static final String EXTRA_IS_QUIZ = "extra_is_quiz";
    public static final String EXTRA_IS_SHOW_SCORE_LINK = "extra_show_score_link";
    public static final String EXTRA_IS_HIDE_OVER_FILTER = "extra_hide_over_filtes";
    public static final String EXTRA_FILTER_VALUE = "extra_filter_value";
    public static final String EXTRA_IS_ALL_OUT = "extra_is_all_out";
    public static final String EXTRA_IS_NOT_OUT = "extra_is_not_out";
    /**
     * Not the same key as IS_LEG_BYE_RUN, whose value adds "_run". EXTRA_IS_BYE and IS_BYE_RUN are
     * likewise separate entries.
     */
    public static final String EXTRA_IS_LEGBYE = "extra_is_leg_bye";
    public static final String EXTRA_IS_BYE = "extra_is_bye";
    public static final String EXTRA_FIVE_SEVEN_BALL = "extra_five_seven_ball";

    /**
     * Two keys for similar data: "matchInning" here and "match_inning" on the next line. A value
     * put under one reads as absent under the other: null from getSerializableExtra or
     * getParcelableExtra.
     */
    public static final String EXTRA_MATCHINNING = "matchInning";
    public static final String EXTRA_MATCH_INNING = "match_inning";


    public static final String EXTRA_MATCHES = "matches";
    /**
     * Intents carry doubles directly, so coordinates fit here and are read with getDoubleExtra. If
     * the sender left an entry out, the reader gets the default passed to that call.
     */
    public static final String EXTRA_LATITUDE = "extra_latitude";
    public static final String EXTRA_LONGITUDE = "extra_longitude";
    public static final String EXTRA_INVITE_TEAM_ID = "extra_invite_team_id";

    public static final String EXTRA_FOLLOWING = "extra_following";
    public static final String EXTRA_ECOSYSTEM_DATA = "ecosystemData";
    public static final String EXTRA_GENDER = "extra_gender";
    public static final String EXTRA_IS_STUMPS = "is_out_stups";
    public static final String EXTRA_GROUND_ID = "extra_ground_id";
    public static final String EXTRA_GROUND_DATA = "extra_ground_details";

    public static final String EXTRA_IS_REGISTRED = "extra_is_registered";
    public static final String EXTRA_MATCH_FORMAT_SELECTED = "extra_match_format_selected";
    public static final String EXTRA_GROUND_NAME = "extra_ground_name";
    public static final String EXTRA_IS_VERIFIED = "extra_is_verified";
    public static final String EXTRA_IS_SCHEDULE = "extra_is_schedule";
    public static final String EXTRA_IS_AUTO_SCHEDULE = "extra_is_auto_schedule";
    public static final String EXTRA_IS_SHOW_STATUS = "extra_is_show_status";
    public static final String EXTRA_IS_EMAIL_VERIFIED = "extra_is_email_verified";
    public static final String EXTRA_EMAIL_ADDRESS = "extra_email_address";
    public static final String EXTRA_CARD_SUB_TYPE = "extra_card_sub_type";
    public static final String EXTRA_IS_SHARE = "extra_is_share";
    public static final String EXTRA_IS_SELECTION_HEROES = "extra_is_selection_heroes";

    public static final String EXTRA_IS_PUBLISHED = "extra_is_published";
    /**
     * Three feed-id keys exist: this one, EXTRA_NEWS_FEED_ID and NOTI_DATA_FEED_ID ("feedId"),
     * each a separate entry. Reading with the wrong one yields the getter's default, not an error.
     */
    public static final String EXTRA_FEED_ID = "extra_post_feed_id";


    public static final String EXTRA_COMMENT = "extra_feed_comment";
    public static final String EXTRA_IMAGE_LIST = "image_list";
    public static final String EXTRA_MATCH_EVENT = "extra_match_event";
    public static final String EXTRA_COUPON_CODE = "insights_promo_code";
    public static final String EXTRA_CURRENT_INNING = "current_inning";
    public static final String EXTRA_FACEBOOK_VIDEO_URL = "extra_facebook_video_url";
    public static final String EXTRA_FACEBOOK_PAGE = "extra_facebook_page";

    public static final String EXTRA_MATCH_INSIGHTS_FROM_TAG = "match_insights_tag";

    public static final String EXTRA_CRICKET_STAR_USER_DATA = "cricket_star_user_data";

    public static final String EXTRA_CRICKET_STAR_USER_ID = "cricket_star_user_id";

    public static final String EXTRA_CRICKET_STAR_DATA = "cricket_star_data";

    public static final String EXTRA_IS_FROM_WATCH = "extra_from_watch";

    public static final String EXTRA_IS_NEWS_FEED = "extra_is_news_feed";
    public static final String EXTRA_IS_ASSOCIATION_NEWS = "isAssociationNews";

    public static final String EXTRA_COACHE = "extra_coaches";

    public static final String EXTRA_HEROES_OF_TOURNAMENT = "heroes_of_tournament";

    public static final String EXTRA_ID = "extra_id";

    public static final String EXTRA_INIT_DATE = "extra_init_date";
    public static final String EXTRA_GROUNDS_LIST = "extraGroundList";

    public static final String EXTRA_INNINGS = "extra_match_innings";
    public static final String EXTRA_FROM_SCORING = "extra_from_scoring";

    public static final String EXTRA_IS_OUT = "extra_is_out";
    public static final String EXTRA_IS_BOWLER_CHANGE = "extra_is_bowler_change";
    public static final String EXTRA_IS_OVER_COMPLETE = "is_over_complete";
    public static final String EXTRA_IS_UNDO = "is_undo";
    public static final String EXTRA_IS_SUPER_OVER = "extra_is_super_over";
    public static final String EXTRA_IS_BRILLIANT_CATCH = "is_brilliant_catch";

    public static final String EXTRA_DISMISSED_BATSMAN = "dismissed_batsman";

    /**
     * Not equal to FROM_NOTIFICATION ("from_notification"), which lacks the extra_ prefix. A
     * sender using one and a reader using the other miss each other.
     */
    public static final String EXTRA_FROM_NOTIFICATION = "extra_from_notification";
    public static final String EXTRA_FROM_MATCH = "fromMatch";
    public static final String EXTRA_IS_LOOKING_FOR_MORE_TEAMS = "extra_is_looking_for_more_teams";
    public static final String EXTRA_IS_LOOKING_FOR_MORE_OFFICIALS= "extra_is_looking_for_more_officials";



    /**
     * Same text as IS_INNING_END ("is_inning_end"). The two constants name one Bundle entry and
     * can be used interchangeably.
     */
    public static final String EXTRA_INNING_END =  "is_inning_end";

    public static final String EXTRA_INNINGS_BOWL = "extra_inning_bowl";

    public static final String EXTRA_MATCH_EVENT_DESC = "extra_match_event_desc";

    public static final String EXTRA_EXTRA_TYPE_RUN = "extra_type_run";

    public static final String EXTRA_EXTRA_TYPE = "extra_type";
    /**
     * Ends in upper-case "ID". Bundle keys are case-sensitive, so "extra_type_id" would be a
     * separate entry.
     */
    public static final String EXTRA_EXTRA_TYPE_ID = "extra_type_ID";

    public static final String EXTRA_IS_PLAYER = "isPlayer";
    public static final String EXTRA_IS_BATSMAN = "isBatsman";
    public static final String EXTRA_IS_PLAYER_PROFILE = "is_player_profile";
    public static final String EXTRA_IS_PLAYER_SELECTION_FLOW = "extra_is_player_selection_flow";

    public static final String EXTRA_IS_RETIREDHURT = "extra_is_retired_hurt";

    public static final String EXTRA_DM_SUB_TYPE = "extra_dm_sub_type";
    public static final String EXTRA_IS_CHANGE_SCORER = "extra_is_change_scorer";
    public static final String EXTRA_FROM_RESUME_SCORE = "resume_score";

    public static final String EXTRA_IS_FIELDER_CHANGE = "extra_fielder_change";
    public static final String EXTRA_DISMISS_TYPE_ID = "extra_dismiss_type_id";

    public static final String EXTRA_IS_FROM_TOURNAMENT = "is_from_tournament";

    public static final String EXTRA_IS_TOURNAMENT = "is_tournament_match";

    public static final String EXTRA_IS_EDIT = "is_tournament_edit";
    public static final String EXTRA_IS_EDIT_SCORE = "is_edit_score";
    public static final String EXTRA_IS_CLONE = "extra_is_clone";
    public static final String EXTRA_IS_BALL_VIDEO_ENABLE = "extra_is_ball_video_enable";

    public static final String EXTRA_IS_VIDEO_ANALYST = "extra_is_video_analyst";

    public static final String EXTRA_CURRENT_OVERS = "over_completed";

    public static final String EXTRA_CHANGE_SQUADE = "change_playing_squad";

    public static final String EXTRA_CAPTAIN_ID = "captain_id";

    public static final String EXTRA_CAPTAIN_PLAYER = "player_captain";

    public static final String EXTRA_DESCRIPTION="extraDescription";

    public static final String EXTRA_FIELD = "extra_field";
    public static final String EXTRA_FIELDER_1 = "fielder1";
    public static final String EXTRA_FIELDER_2 = "fielder2";

    public static final String EXTRA_IS_ARRANGE_MATCH = "isArrangeMatch";

    public static final String EXTRA_IS_MARKET_PLACE = "is_market_place";

    public static final String EXTRA_IS_MATCH_PLAYER = "is_match_player";

    public static final String EXTRA_IS_TOURNAMENT_EDITOR = "extra_is_tournament_editor";

    public static final String EXTRA_IS_TOURNAMENT_SCORER = "extra_is_toernament_scorer";

    public static final String EXTRA_IS_LIVE="extra_is_live";

    public static final String EXTRA_CLUB_ID="extra_club_id";

    public static final String EXTRA_IS_CH_CAM_STREEAMING = "extra_is_ch_cam_streaming";

    public static final String EXTRA_IS_EXTRA_RUNS = "extra_is_extra_runs";

    public static final String EXTRA_EXPENSE_DATA = "expenseData";

    public static final String EXTRA_IS_AWARD_DTP = "extra_is_award_dtp";

    public static final String EXTRA_EXPENSE_ID= "expenseId";

    public static final String EXTRA_COMMENT_ID= "extra_comment_id";

    public static final String EXTRA_DELETE_MATCH_DB= "extra_delete_match_db";

    public static final String EXTRA_IS_PROMOTED= "extra_is_card_promoted";

    public static final String EXTRA_EVENT_JSON = "event";
    public static final String EXTRA_JSON = "json_data";
    public static final String EXTRA_IS_REPLY = "is_reply";

    public static final String EXTRA_IS_BONUS = "extra_is_bonus";

    public static final String EXTRA_CHILD_POSITION = "child_position";

    public static final String EXTRA_CONNECTION_POSITION = "connection_position";

    public static final String EXTRA_DATA_LIST = "filter_data_list";

    public static final String EXTRA_IS_FOR_CREATE_TEAM = "extra_is_for_create_team";

    public static final String EXTRA_IS_CURATED_INSIGHTS_FLOW = "isCuratedInsightsFlow";

    /**
     * Not the same key as EXTRA_MATCHID ("matchId"). An int put under one and read with
     * getIntExtra under the other returns the default argument given to that call, for example 0,
     * with no error.
     */
    public static final String EXTRA_MATCH_ID = "match_id";

    public static final String EXTRA_IS_RESET_FLOW = "extra_is_reset_flow";

    public static final String EXTRA_IS_START_STREAMING = "extra_is_start_streaming";
    public static final String EXTRA_COUNTRY_ID = "extra_country_id";

    public static final String EXTRA_COUNT_INVITE = "extra_count_invite";

    public static final String EXTRA_IS_LIVE_MATCH_EDIT_SCORE = "is_live_match_edit_score";

    public static final String EXTRA_IS_OFFICIAL_ADDED = "exra_is_official_added";

    public static final String EXTRA_CARD_NAME = "extra_selected_card_name";

    public static final String EXTRA_CHANGE_HEROES = "extra_change_heroes";

    public static final String EXTRA_INTRODUCE_IMPACT_PLAYER = "extra_introduce_impact_player";

    public static final String EXTRA_IS_EDIT_BALL = "extra_is_edit_ball";

    public static final String EXTRA_IS_SQUAD_UPDATE = "extra_is_squade_update";

    public static final String EXTRA_LOCATION = "extra_location";
    public static final String EXTRA_IS_NEAR_BY = "extra_is_nearby";

    public static final String EXTRA_MATCH_FACE_OFF_BANNER = "match_face_off_banner";

    public static final String EXTRA_CARD_TYPE = "cardType";
    /**
     * The key text is "scorerId". Code that builds the Intent by hand must use that exact text,
     * because a key derived from the field's name would not match.
     */
    public static final String EXTRA_CREATOR_ID = "scorerId";

    public static final String EXTRA_MATCHID = "matchId";

    public static final String EXTRA_FROM_SOURCE = "extra_from_scource";

    public static final String EXTRA_IS_PRO_USER = "extra_is_pro_user";
    public static final String EXTRA_IS_PREMIUM = "is_extra_premium";
    public static final String EXTRA_HIDE_GO_PRO = "extra_hide_go_pro";
    public static final String EXTRA_IS_LIMITED_OFFER = "is_limited_offer";

    public static final String EXTRA_CARD_TYPE_TAGS = "extra_card_tags";

    public static final String EXTRA_IS_LIVE_STREAMING = "extra_is_live_streaming";

    public static final String EXTRA_LIVE_STREAMING_DATA = "extra_live_streaming_data";
    public static final String EXTRA_IS_PREVIEW = "is_preview";

    public static final String EXTRA_DESIGN_ID ="DESIGN_ID";
    public static final String EXTRA_IS_SELECT_CONTACT = "extra_select_contact";
    public static final String EXTRA_IS_DRAFT = "is_ad_draft";
    public static final String EXTRA_IS_UPDATE_AVAILABLE = "is_app_update_available";

    /**
     * Same value as IS_BOUNDARY ("extra_is_boundary"), so both constants read and write one entry.
     */
    public static final String EXTRA_IS_BOUNDARY = "extra_is_boundary";

    public static final String EXTRA_CHAT_TYPE = "extra_chat_type";
    public static final String EXTRA_CHAT_MSG = "extra_chat_msg";

    public static final String EXTRA_DEVICE_NAME = "extra_device_name";
    /**
     * Ends in "_Address" with a capital A. A lower-case "address" would be a separate entry,
     * because Bundle keys are case-sensitive.
     */
    public static final String EXTRA_DEVICE_ADDRESS = "extra_device_Address";
    public static final String EXTRA_IS_BADGES_FILTER = "isBadgesFilter";
    public static final String EXTRA_IS_FINISH = "isFinishActivity";
    public static final String EXTRA_IS_SAMPLE = "isSample";

    public static final String EXTRA_GAMIFICATION_ID = "gamification_id";
    public static final String EXTRA_IS_COMPARE = "isComapre";
    public static final String EXTRA_CHANGE_INNING_FROM_SCORING = "extra_change_inning_from_scoring";
    public static final String EXTRA_LEADERBOARDTYPE_SELECTED = "leaderboardTypeSelected";
    public static final String EXTRA_LEADERBOARDTYPE = "leaderboardType";
    public static final String EXTRA_IS_CAMPAIGN_START = "is_campaign_start";
    public static final String EXTRA_IS_CHANGE_DATE = "is_tournament_date_change";
    public static final String EXTRA_IS_PLAN_SELECT_MODE= "is_plan_select_mode";
    public static final String EXTRA_IS_RENEW = "is_renew_plan";
    public static final String EXTRA_IS_UPGRADE_PLAN = "is_upgrade_plan";

    public static final String EXTRA_IS_SUGGESTED = "is_suggested";
    public static final String EXTRA_IS_TRUE_CALLER = "is_true_caller";
    public static final String EXTRA_IS_FROM_CONTACT_OR_BULK = "is_from_contact";
    public static final String EXTRA_CONTACT_TYPE = "extra_contact_type";
    public static final String EXTRA_IS_SAVE_STORY= "extra_is_save_story";
    /**
     * A separate key from EXTRA_FROM_SOURCE, whose value is "extra_from_scource". Their texts
     * differ, so they never collide.
     */
    public static final String EXTRA_IS_FROM_SOURCE= "isFromSource";

    public static final String EXTRA_CHECK_TYPE = "extra_check_type";
    public static final String EXTRA_IS_FROM_LOGIN = "is_from_login";
    public static final String EXTRA_LOGIN_DATA = "extra_login_data";
    public static final String EXTRA_LOGIN_TYPE = "extra_login_type";
    public static final String EXTRA_IS_CHANGE_NUMBER_FLOW = "extra_is_change_number_flow";
    /**
     * An Intent key. The preference PREF_IS_SET_PIN is "pref_is_set_pin", so the extra and the
     * stored flag live under different names in different stores.
     */
    public static final String EXTRA_IS_PIN = "is_set_pin";
    public static final String EXTRA_FROM_ADD = "from_add";
    public static final String EXTRA_FROM_NEW_TEAM_ADD = "new_team_added";
    public static final String EXTRA_IS_TRAIL = "extra_is_trial";
    public static final String EXTRA_IS_SKIP_SCREEN = "is_skip_screen";

    public static final String EXTRA_IS_INVITE_TOURNAMENT_TEAM = "extra_is_invite_tournament_team";

    public static final String EXTRA_IS_FROM_OFFICALS_PROFILE = "extra_is_from_officals_profile";

    public static final String EXTRA_IS_ADMIN = "extra_is_admin";
    public static final String EXTRA_IS_SHOW_OPEN_TOURNAMENT = "extra_is_show_open_tournament";
    public static final String EXTRA_EDITOR_TEXT = "extra_editor_text";
    public static final String EXTRA_IS_SELECT_TOURNAMENT = "extra_select_tournament";
    public static final String EXTRA_CREATE_TOURNAMENT = "extra_create_tournament";

    public static final String EXTRA_HIGHLIGHT = "extra_player_highlight";
    public static final String EXTRA_GALLERY_TYPE = "galleryType";
    public static final String EXTRA_GALLERY_FOR = "galleryFor";

    public static final String EXTRA_CAN_CONTACT = "extra_can_contact";
    public static final String EXTRA_CONTACT_TEAM_TEXT = "extra_contact_team_text";
    public static final String EXTRA_CONTACT_OFFICIAL_TEXT = "extra_contact_official_text";

    public static final String EXTRA_GROUP_CHANNEL_URL = "extra_group_chat_url";

    public static final String EXTRA_GROUPS="extra_groups";
    public static final String EXTRA_HAS_GROUPS = "hasGroups";
    public static final String EXTRA_IS_ADD_GROUP = "extra_is_add_group";
    public static final String EXTRA_HAS_ADD_OPTION = "hasAddOption";
    public static final String EXTRA_HAS_SELECT_OPTION = "hasSelectOption";

    public static final String EXTRA_ENABLE_SAVE_FILTER_OPTION = "extra_enable_save_filter";
    public static final String EXTRA_IS_ADD_SCORER = "isAddScorer";

    public static final String EXTRA_LANDLINE_NUMBER = "landlineNumber";
    public static final String EXTRA_COUNTRY_CODE = "country_code";
    public static final String EXTRA_DEVICE_SSID = "device_ssid";

    public static final String EXTRA_FILTER_NOTE = "filterExtraNote";

    public static final String EXTRA_IS_MY_SAVED_POST = "extra_is_my_saved_post";
    public static final String EXTRA_IS_SHOW_CHILD = "is_show_child";
    public static final String EXTRA_HELP_DATA = "extra_help_data";
    public static final String EXTRA_HTML = "extra_html";
    public static final String EXTRA_IS_ALL_DAY_BOOK = "extra_is_all_day_book";
    public static final String EXTRA_DATE_TIMES = "extra_date_times";
    public static final String EXTRA_IS_24HOUR = "extra_is_24_hour";

    public static final String EXTRA_IS_ADD_PLAYER = "extra_is_add_player";
    public static final String EXTRA_DIALOG_TITLE = "dialog_title";
    public static final String EXTRA_DIALOG_MSG = "dialog_msg";

    public static final String EXTRA_CHILD_TAB_TYPE = "extra_child_tab_type";

    public static final String EXTRA_IS_SELECT_THEME = "extra_is_select_theme";

    public static final String EXTRA_IS_SQS_START = "is_sqs_start";

   
    public static final String EXTRA_TOURNAMENT_NAME = "extra_tournament_name";
    public static final String EXTRA_TOURNAMENT_TYPE = "extra_tournament_type";


    public static final String FILTER_HELP_INSIGHTS = "filter_help_insights";
    public static final String FEED_AUTO_REFRESH = "is_feed_auto_refresh";
    /**
     * Values carry a NEWS_ prefix that the field names lack. PRO_CLUB_FEED_CLICK and
     * PRO_CLUB_FEED_VIEW follow the same pattern with their own prefix, so none of the four
     * compare equal.
     */
    public static final String FEED_CLICK = "NEWS_FEED_CLICK";
    public static final String FEED_VIEW = "NEWS_FEED_VIEW";
    /**
     * Reaction names are single lower-case words. "wellplay" has no separator, and the
     * EXTRA_TOTAL_ keys append the same words, such as "extra_total_wellplay".
     */
    public static final String FEED_LIKE = "like";
    public static final String FEED_UNLIKE = "unlike";
    public static final String FEED_LOVE = "love";
    public static final String FEED_SAD = "sad";
    public static final String FEED_WOW = "wow";
    public static final String FEED_RESPECT = "respect";
    public static final String FEED_WELLPLAY = "wellplay";
    public static final String FEED_RATE_APP = "rate_app";
    public static final String FEED_CALL_NO = "FEED_CALL_NO";
    public static final String FEED_CALL_YES = "FEED_CALL_YES";
    
    public static final String EXTRA_SMASH_MATCH_ID = "extra_smash_match_id";
    public static final String EXTRA_SUBSTITUTE_ID = "extra_substitute_id";
    public static final String EXTRA_MATCH_SUMMARY = "extra_match_summary";
    public static final String EXTRA_MATCH_SETTINGS_DATA = "extra_match_settings_data";
    public static final String EXTRA_SAVE_FOR_PUBLIC = "extra_save_for_public";
    public static final String EXTRA_NEWS_FEED = "extra_news_feed";
    public static final String EXTRA_OVER_SLOTS = "overSlot";
    public static final String EXTRA_OVER_SLOTS_SELECTED = "overSlotSelected";
    public static final String EXTRA_TOURNAMENT_DATA = "extra_tournament_data";
    public static final String Extra_POST_ADDED_RESPONSE = "extra_post_add_response";
    
    public static final String EXTRA_SCORER_NAME = "extra_scorer_name";
    public static final String EXTRA_SYNC_ERROR_MSG = "extra_sync_error_msg";
    public static final String EXTRA_TEAM_ID = "teamId";
    public static final String EXTRA_SYNC_ERROR_CODE = "extra_sync_error_code";
    
    public static final String EXTRA_OVER_BALL = "extra_over_ball";
    public static final String EXTRA_SYNC_ID = "extra_sync_id";
    public static final String EXTRA_SYNC_STATUS = "sync_status";
    
    public static final String EXTRA_STRIKER = "striker";
    public static final String EXTRA_NON_STRIKER = "non_striker";
    public static final String EXTRA_OVERS = "overs";
    public static final String EXTRA_NEXT_OVER = "next_over";
    public static final String EXTRA_RUN = "run";
    public static final String EXTRA_RUN_TYPE = "run_type";
    /**
     * Each run type value is "run_type_" plus an upper-case suffix, so EXTRA_RUN_TYPE's "run_type"
     * is a prefix of all five. startsWith(EXTRA_RUN_TYPE) is true for every one, so a single type
     * can be identified only with equals.
     */
    public static final String EXTRA_RUN_TYPE_BYE = "run_type_BYE";
    public static final String EXTRA_RUN_TYPE_FIVE_OR_SEVEN = "run_type_FIVEORSEVEN";
    /**
     * The suffix is "LBW" while the field name says LB. Only the value takes part in a comparison.
     */
    public static final String EXTRA_RUN_TYPE_LB = "run_type_LBW";
    public static final String EXTRA_RUN_TYPE_NB = "run_type_NB";
    /**
     * The value ends with a space after WIDE, and the space is part of the string. "run_type_WIDE"
     * without it is a different value, and trimming input before the comparison would stop it
     * matching.
     */
    public static final String EXTRA_RUN_TYPE_WIDE = "run_type_WIDE ";
    public static final String EXTRA_WAGON_RUNS = "extra_wagon_run";
    /**
     * Keys for one wagon-wheel shot. EXTRA_WAGON_IS_BOUNDARY alone lacks the extra_ prefix, so its
     * key is "wagon_is_boundary".
     */
    public static final String EXTRA_WAGON_ANGLE = "extra_wagon_angle";
    public static final String EXTRA_WAGON_IS_BOUNDARY = "wagon_is_boundary";
    public static final String EXTRA_WAGON_PERCENTAGE = "extra_wagon_percentage";
    
    public static final String EXTRA_MATCH_RESULT = "extra_match_result";
    public static final String EXTRA_MAX_CHARACTER = "extra_max_character";
    public static final String EXTRA_MIN_CHARACTER = "extra_min_character";
    public static final String EXTRA_MESSAGE = "extra_message";
    /**
     * Separate from EXTRA_MESSAGE ("extra_message"). A text put under one is not found under the
     * other.
     */
    public static final String EXTRA_MSG = "extra_msg";
    public static final String EXTRA_NEWS_FEED_DATA = "extra_news_feed_data";
    /**
     * Separate keys from EXTRA_MATCH_RESULT, formed by appending "_1" and "_2", so three results
     * can be put in one Bundle without replacing each other.
     */
    public static final String EXTRA_MATCH_RESULT_1 = "extra_match_result_1";
    public static final String EXTRA_MATCH_RESULT_2 = "extra_match_result_2";
    public static final String EXTRA_OPPONENT_TEAMS = "opponentTeams";
    
    public static final String EXTRA_SQUAD_BANNER = "squad_banner";
    
    public static final String EXTRA_SELECTED_OFFICIAL = "selected_official";
    public static final String EXTRA_TEAM_NAME = "team_name";
    public static final String EXTRA_TOURNAMENT_GROUP_ID = "tournament_group_id";
    public static final String EXTRA_SELECTED_BANK = "selectedBank";
    public static final String EXTRA_POPULAR_BANK_LIST = "popularBankList";
    public static final String EXTRA_RANGE_DATA = "extra_range_details";
    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_NOTIFICATION_ID = "extra_notification_id";
    public static final String EXTRA_MOBILE_STREAMING_THEME = "extra_mobile_stream_theme";
    public static final String EXTRA_NEW_USER = "new_user";
    public static final String EXTRA_ORGANIZE_NAME = "extra_org_name";
    public static final String EXTRA_ORGANIZE_EMAIL = "extra_org_email";
    public static final String EXTRA_ORGANIZE_NUMBER = "extra_org_number";
    
    public static final String EXTRA_VIEW_ID = "extra_view_id";
    
    public static final String EXTRA_WIN_PER = "winPer";
    
    public static final String EXTRA_PLAN = "extra_plan";
    
    public static final String EXTRA_OTHERS = "otherFilter";
    
    public static final String EXTRA_PLAYER_ID = "playerId";

    public static final String EXTRA_RATTING_ID = "ratingId";
    
    
    public static final String EXTRA_TOURNAMENTINNING = "TournamentInning";
    /**
     * The key is "extra_tyep" as written, distinct from EXTRA_NOTI_TYPE's "type" and
     * EXTRA_TYPE_SELECTED's "extra_selected_type". Each is its own entry.
     */
    public static final String EXTRA_TYPE = "extra_tyep";
    public static final String EXTRA_TEAM_A = "team_A";
    public static final String EXTRA_TEAM_B = "team_B";
    /**
     * The A and B keys append "_A" and "_B" to EXTRA_TEAM_ID's "teamId". A single team id and both
     * sides' ids can travel in one Intent without overwriting each other.
     */
    public static final String EXTRA_TEAM_ID_A = "teamId_A";
    public static final String EXTRA_TEAM_ID_B = "teamId_B";
    
    public static final String EXTRA_STATUS = "extra_status";
    public static final String EXTRA_SCREEN_TYPE = "extra_screen_type";
    /**
     * The value "extra_is_match_end" is not IS_MATCH_END's "is_match_end". The field name here
     * says stream, but only the text decides which entry is read.
     */
    public static final String EXTRA_STREAM_IS_END = "extra_is_match_end";
    
    public static final String EXTRA_TYPE_FILTER = "extra_type_filter";

    public static final String EXTRA_MATCH_WIN_PRIZE = "extra_win_prize";
    /**
     * "tournamentId" here and EXTRA_TOURNAMENT_ID's "tournament_id" on the next line are separate
     * keys, and EXTRA_TOURNAMENT ("extra_tournament") is a third. The reader has to use the key
     * the sender used.
     */
    public static final String EXTRA_TOURNAMENTID = "tournamentId";
    public static final String EXTRA_TOURNAMENT_ID = "tournament_id";
    /**
     * A bare "title" key, not specific to tournaments, so other code putting "title" into the same
     * Bundle replaces it. EXTRA_TITLE is a different key, "extraTitle".
     */
    public static final String EXTRA_TOURNAMENT_TITLE = "title";
    public static final String EXTRA_MATCH_TYPE = "match_type";
    /**
     * Both put a two-letter tag and an underscore in front of EXTRA_PLAYER_ID's "playerId". That
     * keeps them separate from that key and from each other.
     */
    public static final String EXTRA_RS_PLAYER_ID = "rs_playerId";
    public static final String EXTRA_RM_PLAYER_ID = "rm_playerId";
    public static final String EXTRA_TOURNAMENT = "extra_tournament";
    public static final String EXTRA_STREAM_ID = "extra_stream_id";
    
    /**
     * Separate from EXTRA_TEAM_A ("team_A"). The numbered pair and the lettered pair never share
     * an entry, so a reader must use the pair the sender used.
     */
    public static final String EXTRA_TEAM_1 = "team1";
    public static final String EXTRA_TEAM_2 = "team2";
    public static final String EXTRA_SYNC_BALL = "match_sync_ball";
    
    public static final String EXTRA_TEAM_A_LOGO = "team_A_logo";
    public static final String EXTRA_TEAM_B_LOGO = "team_B_logo";
    public static final String EXTRA_TITLE = "extraTitle";
    
    
    public static final String EXTRA_TOURNAMENT_BANNER_ID = "extra_tournament_banner_id";
    public static final String EXTRA_TOURNAMENT_BANNER_NAME = "extra_tournament_banner_name";
    
    public static final String EXTRA_PLAYER = "extra_player";
    public static final String EXTRA_SETTING_TYPE = "extra_setting_type";
    
    public static final String EXTRA_MIN_DATE = "extra_min_date";
    
    public static final String EXTRA_MAX_DATE = "extra_max_date";
    
    public static final String EXTRA_STATE_ID = "extra_state_id";
    public static final String EXTRA_SHOP_ID = "extra_shop_id";
    
    
    public static final String EXTRA_SLOT_DATA = "extra_slot_data";
    
    public static final String EXTRA_SHARE_TYPE = "extra_share_type";
    
    public static final String EXTRA_STORY_DETAIL = "extra_story_detail";
    
    public static final String EXTRA_SLOT_BOOKING_ID = "extra_slot_booking_id";
    
    public static final String EXTRA_SHOT_TYPE_ID = "extra_shot_type_id";
    
    public static final String EXTRA_PLAYER_DATA = "extra_new_player_data";
    
    public static final String EXTRA_TOURNAMENT_HERO = "extra_tournament_hero";
    
    public static final String EXTRA_MULTIPLE_SELECTIONS = "extra_is_multiple_selection";
    
    public static final String EXTRA_PLAYER_COUNT = "extra_player_count";
    public static final String EXTRA_TOURNAMENT_ROUNDS = "extra_tournament_rounds";
    
    public static final String EXTRA_MATCH_OFFICIAL_ID = "match_official_id";
    
    public static final String EXTRA_ORGANISE_TOURNAMENT_COUNT = "extra_organise_tournament_count";
    
    public static final String EXTRA_SHOW_MENU = "extra_show_menu";
    
    public static final String EXTRA_OFFICIAL_TYPE = "official_type";
    
    public static final String EXTRA_REQEST_CODE = "extra_request_code";

    public static final String EXTRA_REQUEST_DATA = "extra_request_data";
    
    public static final String EXTRA_TOURNAMENT_ROUND_ID = "tournament_round_id";
    
    public static final String EXTRA_TOURNAMENT_ROUND_NAME = "extra_tournament_round_name";
    
    public static final String EXTRA_PLAYER_LIST_SELECTED = "player_list";
    
    public static final String EXTRA_PLAYER_LIST_SELECTED_IMPACT_PLAYER = "extra_player_selected_list_impact_player";
    
    /**
     * Appends "_substitute" to EXTRA_PLAYER_LIST_SELECTED's "player_list", so the selected list
     * and the substitute list can ride in one Intent side by side.
     */
    public static final String EXTRA_PLAYER_LIST_SUBSTITUTE = "player_list_substitute";

    public static final String EXTRA_SELECT_BATSMAN = "select_batsman";

    public static final String EXTRA_SELECT_PLAYER_TYPE = "select_bowler";

    public static final String EXTRA_RESUME_BALL = "resume_ball";

    public static final String EXTRA_TYPE_SELECTED = "extra_selected_type";

    public static final String EXTRA_MONTH_SELECTED = "extra_selected_month";

    public static final String EXTRA_YEAR_SELECTED = "yearSelected";
    
    
    public static final String EXTRA_MONTH = "extra_months";

    /**
     * A bare "year" key, distinct from EXTRA_YEAR_SELECTED's "yearSelected" and from EXTRA_MONTH's
     * "extra_months". The naming styles differ, so copy the constant instead of inferring a
     * pattern.
     */
    public static final String EXTRA_YEAR = "year";

    public static final String EXTRA_TIME_SELECTED = "extra_selected_time";
    

    public static final String EXTRA_TIME_FILTER = "extra_time_filter";
    
    public static final String EXTRA_TOP_PERFORER_TYPE = "extra_top_performer_type";
    
    
    
    public static final String EXTRA_USER_ID = "extra_user_id";
    
    
    public static final String EXTRA_SQUAD_TAB_SELECTED = "extra_squad_tab_selected";
    
    public static final String EXTRA_TOURNAMENT_SCHEDULE_BANNER = "extra_tournament_schedule_banner";
    
    public static final String EXTRA_TOTAL_TEAMS = "extra_total_teams";
    public static final String EXTRA_STREAM_RESOLUTION = "extra_stream_resolution";
    
    //for payment page
    public static final String EXTRA_PAYMENT_DETAILS = "extra_payment_details";
    
    public static final String EXTRA_PLAN_ID= "extra_plan_id";
    
    public static final String EXTRA_PAYMENT_TRANSACTION_ID= "extra_transaction_id";
    
    public static final String EXTRA_PIN = "extra_pin";
    
    
    //Selected contact
    public static final String EXTRA_SELECTED_CONTACT = "Selected Contact";
    
    public static final String EXTRA_POWER_PLAY_NUMBER = "extra_power_play_number";
    public static final String EXTRA_POWER_PLAY_DATA = "extra_power_play_data";
    
   

    //FAQS Page
    public static final String FAQS = "FAQS";
    
    
    /**
     * A bare plural key "teams". With EXTRA_MATCHES and EXTRA_TOURNAMENTS, these have no prefix,
     * so they equal any other plain "teams", "matches" or "tournaments" text in the same Bundle,
     * such as SORT_MATCHES.
     */
    public static final String EXTRA_TEAMS = "teams";
    
    public static final String EXTRA_VPA = "extraVPA";
    // QR Code //------------------------------------ //
    public static final String EXTRA_QR_NOTE = "barcodeNote";
    
    public static final String EXTRA_QR_TYPE = "barcodeScanType";
    
    public static final String EXTRA_QR_URL = "barcodeScanURL";
    
    public static final String FIELDING = "fielding";

    public static final String EXTRA_TOURNAMENTS = "tournaments";
    /**
     * Keys with a space and capitals, like EXTRA_SELECTED_CONTACT. Bundle keys accept any String,
     * so the space is simply part of the key and "Selected_Team" would be another entry.
     */
    public static final String EXTRA_SELECTED_TEAM = "Selected Team";
    public static final String EXTRA_SELECTED_PLAYER = "Selected Player";
    public static final String EXTRA_PLAYER_NAME = "playerName";
    
    public static final String EXTRA_TIME_STAMP = "extra_time_stamp";

    public static final String EXTRA_STREAM_NAME = "extra_stream_name";
    public static final String EXTRA_SYNC_STREAM_ENABLE = "extra_sync_stream_enable";
    public static final String EXTRA_PRIMARY_NUMBER = "primaryNumber";
    public static final String EXTRA_SECONDARY_NUMBER = "secondaryNumber";
    public static final String EXTRA_PHONE_NO = "phone_no";
    public static final String EXTRA_PHONE_NO_NEW = "phone_no_new";
    public static final String EXTRA_TRUE_CALLER_DATA = "trueCallerData";
    public static final String EXTRA_PHOTO_URL = "photo_url";
    public static final String EXTRA_MATCH_OVERS = "match_overs";
    public static final String EXTRA_MATCH_PLAYED_ON = "extra_matches_player_on";
    public static final String EXTRA_VIDEO_URL = "extra_video_url";
    public static final String EXTRA_VIDEO_ID = "extra_video_id";
    public static final String EXTRA_VIDEO_IDS = "extra_video_ids";
    public static final String EXTRA_VIDEO_SEEK_SECONDS = "video_seek_seconds";
    public static final String EXTRA_STREAMING_PURCHASED_PLAN_INNING = "extra_streaming_purchased_plan_inning";
    public static final String EXTRA_STREAMING_REQUEST_DATA = "extra_streaming_request_data";


    public static final String EXTRA_QUERY_PARAMS = "extra_query_params";
    public static final String EXTRA_VISIBLE_CHECK_BOX_FOR_BALL = "extra_is_visible_check_box_for_ball";
    public static final String EXTRA_VIDEO_STATUS = "extra_video_status";
    public static final String EXTRA_NEWS_FEED_ID = "extra_news_feed_id";
    public static final String EXTRA_NEWS_ID = "newsId";
    
    public static final String EXTRA_PRO_FROM_TAG = "pro_from_tag";
    public static final String EXTRA_PRO_FROM_TYPE = "isProFromType";
    public static final String EXTRA_PRO_FROM_TYPE_ID = "isProFromTypeId";
    public static final String EXTRA_PRO_CLUB_POST_ID = "pro_club_post_id";

    //Notification Type/Id param
    public static final String EXTRA_NOTI_ARRANGE_MATCH_STATUS = "arrange_match_status";
    public static final String EXTRA_NOTI_MAPPING_ID = "mapping_id";
    /**
     * Bare notification keys such as "type" and "id" carry no prefix. A Bundle holds one value per
     * key, so anything else stored under "type" in the same Bundle replaces this one.
     */
    public static final String EXTRA_NOTI_TYPE = "type";
    /**
     * Same text as ID ("id"). The two constants address one entry.
     */
    public static final String EXTRA_NOTI_ID = "id";
    public static final String EXTRA_NOTI_LINKTEXT = "linktext";

    public static final String EXTRA_NOTI_MOBILE = "mobile";
    public static final String EXTRA_SQS_SCORE = "extra_sqs_score";
    public static final String EXTRA_WAID = "waid";

    public static final String EXTRA_SYNC_FILE_UPLOAD = "extra_sync_file_upload";

    public static final String EXTRA_PAID_BY_ID = "paidById";
    public static final String EXTRA_PAID_BY_NAME = "paidByName";
    public static final String EXTRA_WIN_TEAM_MATCHDETAIL_ID = "win_team_match_detail_id";
    public static final String EXTRA_RANK_OF = "extra_rank_of";

    public static final String EXTRA_SCORER_LIST = "scorerList";
    
    public static final String EXTRA_OLD_PLAYER = "extra_old_player";

    public static final String EXTRA_PLAYER_IDS = "player_ids";
    
    public static final String EXTRA_PARENT_TAB_TYPE = "extra_parent_tab_type";
    
    public static final String EXTRA_PARENT_POSITION ="extra_parent_position";
    /**
     * A bare "position" key. EXTRA_CHILD_POSITION ("child_position") and EXTRA_CONNECTION_POSITION
     * are separate, so a list index and a nested index can travel together.
     */
    public static final String EXTRA_POSITION = "position";

    public static final String EXTRA_MQTT_MSG = "extra_mqtt_msg";
    /**
     * A separate key from EXTRA_MQTT_MSG, so a new MQTT message and a previous one can be put in
     * the same Intent side by side.
     */
    public static final String EXTRA_MQTT_OLD_MSG = "extra_mqtt_old_msg";
    public static final String EXTRA_WEEKLY_REPORT = "weekly_report";
    public static final String EXTRA_STANDING_MOR_INFO = "extra_standing_more_info";
    public static final String EXTRA_MY_BADGES = "my_badges";
    public static final String EXTRA_QUICK_INSIGHTS = "extra_quick_insights";
    public static final String EXTRA_PRO_PERSONALIZED_DATA = "extra_pro_pesonalized_data";
    public static final String EXTRA_MY_PROFILE = "myProfile";
    public static final String EXTRA_STORY = "extra_story";
    public static final String EXTRA_POST_TYPE = "extra_post_type";
    public static final String EXTRA_REPLY_ID = "extra_reply_id";
    public static final String EXTRA_TOPIC = "extra_topic";
    public static final String EXTRA_PROGRESS = "extraProgress";

    public static final String EXTRA_PAST_MATCH = "extra_is_past_match";
    public static final String EXTRA_TOURNAMENT_TEAM_IDS = "extra_team_ids";

    public static final String EXTRA_SPONSOR_LIST = "sponsor_list";
    public static final String EXTRA_TEMPLATE_LIST = "template_list";
    public static final String EXTRA_TEMPLET_CONFIG = "EXTRA_TEMPLET_CONFIG";

    public static final String EXTRA_REASON = "extra_end_reason";
    public static final String EXTRA_SUPER_SPONSOR_COUNT = "SPONOSR_COUNT";
    public static final String EXTRA_SUPER_OVER_INNINGS = "extra_super_over_innings";
    public static final String EXTRA_SUPER_OVER_NUMBER = "extra_super_over_number";

    public static final String EXTRA_POLL_ID = "extra_poll_id";
    public static final String EXTRA_SHARE_BITMAP = "extra_share_bitmap";

    /**
     * Reaction counts use one key per reaction: "extra_total_" plus wow, love, sad, respect, like
     * or wellplay, and EXTRA_TOTAL_REACTION is one more key. The like key is singular,
     * "extra_total_like", although the field name says LIKES.
     */
    public static final String EXTRA_TOTAL_WOW = "extra_total_wow";
    public static final String EXTRA_TOTAL_LOVE = "extra_total_love";
    public static final String EXTRA_TOTAL_SAD = "extra_total_sad";
    public static final String EXTRA_TOTAL_RESPECT = "extra_total_respect";
    public static final String EXTRA_TOTAL_LIKES = "extra_total_like";
    public static final String EXTRA_TOTAL_WELLPLAY = "extra_total_wellplay";
    public static final String EXTRA_TOTAL_REACTION = "extra_total_reaction";

    public static final String EXTRA_QUIZ_ID = "extra_quiz_id";
    public static final String EXTRA_QUIZ_DATA = "extra_quiz_data";
    public static final String EXTRA_SHARE_TEXT = "extra_share_text";
    public static final String EXTRA_PRICE = "extra_price";

    public static final String EXTRA_SLOT_NAME = "extra_slot_name";
    

    public static final String EXTRA_SHOW_HEROES = "showHeroes";
    public static final String EXTRA_PLACE_ID = "extra_place_id";

    public static final String EXTRA_POPUP_DATA = "extra_popup_data";
    public static final String EXTRA_STEP_POPUP_BTN_TEXT = "step_popup_btn_text";
    public static final String EXTRA_STEP_POPUP_DESC = "step_popup_desc";
    public static final String EXTRA_STEP_POPUP_TITLE = "step_popup_title";

    public static final String EXTRA_OUT_TEXT = "extra_out_text";
    /**
     * The key "out_type" uses an underscore, while PlayerInsights.OUT_TYPE is "out-type" with a
     * hyphen. The words match, but the strings never compare equal.
     */
    public static final String EXTRA_OUT_TYPE = "out_type";
    public static final String EXTRA_OUT_SCREEN = "extra_out_screen";

    public static final String FACE_OFF = "face-off";
    public static final String EXTRA_SHARE_CONTENT_TYPE = "extra_share_content_type";
    public static final String EXTRA_SHARE_CONTENT_NAME = "extra_share_content_name";

    public static final String EXTRA_SHARE_LINK = "share_link";
    public static final String EXTRA_REPRESENTATIVES_DATA = "representativesData";
    public static final String EXTRA_OTP = "extra_otp";
    public static final String EXTRA_OTP_FROM_API_RESPONSE = "otp_from_api_response";
    
    /**
     * Same text as BUCKET_TOURNAMENT_LOGO without its trailing slash, so the key and the folder
     * prefix never compare equal. EXTRA_TOURNAMENT_COVER relates to BUCKET_TOURNAMENT_COVER the
     * same way.
     */
    public static final String EXTRA_TOURNAMENT_LOGO = "tournament_logo";
    public static final String EXTRA_TOURNAMENT_COVER = "tournament_cover";

    public static final String EXTRA_SELECTED_DEVICE_DETAILS = "selected_device_details";
    public static final String EXTRA_SELECTED_TEAM_NAME = "selected_team_name";
    public static final String EXTRA_SHARE_CONTENT_CLASS_NAME = "share_class_name";

    public static final String EXTRA_SELECTED_DEVICE_ID = "selected_device_id";

    public static final String EXTRA_SELECTED_TEAM_A = "selected_team_a";
    public static final String EXTRA_SELECTED_TEAM_B = "selected_team_b";

    public static final String EXTRA_SELECTED_SSID = "selected_ssid";

    public static final String EXTRA_SELECTED_TAB_NAME = "extra_selected_tab_name";

    public static final String EXTRA_SELECTED_FILTER = "selectedFilter";
    public static final String EXTRA_SELECTED_FILTER_BAT_ID = "selectedFilterBatId";
    public static final String EXTRA_SELECTED_FILTER_BOWL_ID = "selectedFilterBowlId";

    public static final String EXTRA_SEARCH_MASSAGE = "searchMassage";
    public static final String EXTRA_SEARCH_TYPE = "extra_search_type";

    public static final String EXTRA_OFFER = "thirdPartyOffer";
    public static final String EXTRA_OFFER_ID= "thirdPartyOfferId";

    /**
     * Has no extension. Used as a file name as it is, it yields a file without one; appending
     * ".png" gives "share-media.png".
     */
    public static final String FILE_NAME = "share-media";


    public static final int GROUND_SHARE_SLOT_DAY_LIMIT = 7;

    public static final String KEY_HELP_VIRTUAL_TOSS = "key_virtual_toss";
    public static final String KEY_HELP_SKIP_PLAYING_SQUAD = "key_skip_playing_squad";
    public static final String KEY_INSIGHTS_VIDEO_HELP = "key_insights_video_help";
    public static final String KEY_NEWS_CARD_HELP = "key_news_card_help";
    public static final String KEY_NOTIFICATION_SETTING_HELP = "keyNotificationSettingHelp";

    /**
     * These help keys begin with "pref_kay_" while their neighbours use "pref_key_". The exact
     * value decides which stored flag is read, so a key retyped with the other prefix reads a flag
     * never written and gets the getter's default.
     */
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
     * Its value extends KEY_PLAYER_ANALYSIS_HELP's by "_count", making it a second key. If one
     * holds a number and the other a flag, each must be read with its own getter type.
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
     * A relative path with no leading slash and a trailing one. It must be joined to a base
     * directory, and a file name appended directly lands in its last folder.
     */
    public static final String HILIGHTS_LOCAL_FOLDER = "ScoreApp/highlights/video/";
    public static final String FROM_NOTIFICATION = "from_notification";
    /**
     * Broadcast action strings. An IntentFilter matches the action as an exact string, so the
     * sender's Intent must carry this constant unchanged, and only a receiver registered before
     * the send gets it.
     */
    public static final String INTENT_BROADCAST_RATE_APP = "intent_filter_rate_app";
    public static final String INTENT_BROADCAST_TIMER_DATA = "intent_filter_timer_data";
    public static final String INTENT_BROADCAST_BLUETOOTH_DATA = "intent_filter_bluetooth_data";
    public static final String INTENT_BROADCAST_MQTT_DATA = "intent_filter_mqtt_data";

    public static final String INTENT_BROADCAST_EVENT_SYNC = "intent_sync_event_broadcast";
    public static final String INTENT_BROADCAST_NOTIFICATION = "intent_notification_broadcast";
    public static final String INTENT_BROADCAST_SYNC_CONTACT_PROGRESS = "intent_sync_contact_broadcast";
    public static final String INTENT_BROADCAST_META_DATA_SYNC = "intent_action_metadata_sync";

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
    public static final String GIFT_PRO = "GIFT_PRO";
    public static final String GAMIFICATION_LIST = "gamification_list";
    public static final String GAMIFICATION_INSIGHTS = "gamification_insights";

    public static final String IS_MATCH_END = "is_match_end";
    public static final String IS_MATCH_EVENT = "is_match_event";
    /**
     * IMAGE_TYPE_SPONSOR is a substring of IMAGE_TYPE_ADSPONSOR. contains("sponsor") matches both,
     * and only equals separates them.
     */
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
     * The base ends in a slash, so an id appended straight after forms the full link.
     * IN_APP_HIGHLIGHT_VIDEO below has the same form.
     */
    public static final String IN_APP_WATCH = "https://scoreapp.example/watch/";
    public static final String JOBS_LISTING = "JOBS_LISTING";
    public static final String IN_APP_HIGHLIGHT_VIDEO = "https://scoreapp.example/highlight-video/";

    public static final String FILTER_PHOTO = "filter_photo";
    public static final String FIND_FRIENDS = "FIND_FRIENDS";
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

    public static final String IN_APP_HOME_SCREEN = "home-screen";
    /**
     * Many areas have two links, one under the home-screen host and one under the listing host,
     * for example IN_APP_LINK_ACADEMY and IN_APP_LINK_ACADEMY_LISTING. They differ in host, so a
     * handler comparing whole strings treats them as two destinations.
     */
    public static final String IN_APP_LINK_ACADEMY = "https://home-screen.example/ecosystem/academies";
    public static final String IN_APP_LINK_ACADEMY_LISTING = "https://ecosystem-listing.example/academies";
    public static final String IN_APP_LINK_ALL_MATCHES = "https://home-screen.example/my-cricket/all-matches";
    public static final String IN_APP_LINK_ALL_TOURNAMENT = "https://home-screen.example/my-cricket/all-tournaments";
    /**
     * Links under this host name whole listing pages and end without a slash. Appending an id to
     * one of them lengthens its last segment instead of adding a sub-path.
     */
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
    public static final String IN_APP_LINK_LOOKING = "https://home-screen.example/looking/";
    public static final String IN_APP_LINK_MARKET = "https://home-screen.example/market/";
    public static final String IN_APP_LINK_MATCHES_OF_YOUR_INTEREST = "https://scoreapp.example/matches-of-your-interest";
    /**
     * The same string as IN_APP_LINK_MY_MATCHES. A handler cannot tell the two apart, and a switch
     * that lists both as case labels does not compile.
     */
    public static final String IN_APP_LINK_MY_CRICKET = "https://home-screen.example/my-cricket/my-matches";
    public static final String IN_APP_LINK_MY_MATCHES = "https://home-screen.example/my-cricket/my-matches";
    public static final String IN_APP_LINK_MY_TEAMS = "https://home-screen.example/my-cricket/my-teams";
    public static final String IN_APP_LINK_MY_TOURNAMENT = "https://home-screen.example/my-cricket/my-tournaments";
    public static final String IN_APP_LINK_ORGANISER = "https://home-screen.example/ecosystem/organisers";
    public static final String IN_APP_LINK_ORGANISER_LISTING = "https://ecosystem-listing.example/organisers";
    public static final String IN_APP_LINK_OTHER_ASSOCIATION = "https://scoreapp.example/other-cricket-associations";
    /**
     * Ends in a slash, unlike most ecosystem links beside it; IN_APP_LINK_LOOKING,
     * IN_APP_LINK_MARKET and IN_APP_LINK_PRO_CLUB do too. A comparison against the same text
     * without the slash fails.
     */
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
    /**
     * A different key from EXTRA_IS_SCHEDULE ("extra_is_schedule"). The camel-case
     * "isScheduleMatch" and the snake-case extra never read each other's value.
     */
    public static final String IS_SCHEDULE = "isScheduleMatch";
    /**
     * A display-style value, "No" with a capital N. equals against "no" or "NO" fails, while
     * equalsIgnoreCase matches both.
     */
    public static final String IS_SELECT_NO = "No";
    public static final String IS_SHOW_DUGOUT = "is_show_dugout";
    public static final String IS_SHOW_FIELDING_COMPARE_INSIGHTS = "is_show_fielding_compare_insights";
    public static final String IS_SHOW_FIND_FRIEND_TOOLTIP = "is_show_find_friend_tooltip";
    /**
     * Each tooltip has two keys, the second being the first plus "_for_session". They are separate
     * entries, so clearing one leaves the other as it was.
     */
    public static final String IS_SHOW_FIND_FRIEND_TOOLTIP_FOR_SESSION = "is_show_find_friend_tooltip_for_session";
    public static final String IS_SHOW_PLAYER_SHARE_TOOLTIP = "is_show_player_share_tooltip";
    public static final String IS_SHOW_PLAYER_SHARE_TOOLTIP_FOR_SESSION = "is_show_player_share_tooltip_for_session";
    public static final String IS_SHOW_TEAM_SHARE_TOOLTIP = "is_show_team_share_tooltip";
    public static final String IS_SHOW_TEAM_SHARE_TOOLTIP_FOR_SESSION = "is_show_team_share_tooltip_for_session";
    public static final String IS_SHOW_TOURNAMENT_SHARE_TOOLTIP = "is_show_tournament_share_tooltip";
    public static final String IS_SHOW_TOURNAMENT_SHARE_TOOLTIP_FOR_SESSION = "is_show_tournament_share_tooltip_for_session";

    /*
 * Constant keys, labels and notification type identifiers.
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
     * Same value as NOTIFICATION_TYPE_LOOKING_FEED, so one incoming "LOOKING_FOR" tag equals both.
     * It differs from SideMenuNavigationTypes.LOOKING_FOR, which is lower-case "looking_for".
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
    /**
     * Same text as EMBED_CODE, so a notification type and the other tag compare equal.
     */
    public static final String NOTIFICATION_TYPE_EMBED_CODE = "EMBED_CODE";
    public static final String KEY_SHOW_FULL_VIDEO_TOOL_TIP = "key_show_full_video_tool_tip";
    public static final String KEY_PREF_CITY_ID = "pref_city_id"; // ID
    /**
     * Same text as PREF_COUNTRY_ID ("pref_country_id"). Both constants reach one stored entry, so
     * a write through either is seen through the other, and both must use one value type.
     */
    public static final String KEY_PREF_COUNTRY_ID = "pref_country_id"; // ID
    public static final String KEY_PREF_PSEUDO_ID = "key_pseudo_id"; // ID
    public static final String NEWS_FEED = "NEWS_FEED";
    public static final String MARKET_POST = "marketpost";
    /**
     * Many notification types equal a screen tag declared nearby; this one and MY_AWARDS are both
     * "MY_AWARDS". An incoming type compared against either gives the same result.
     */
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
     * The four tournament-hero values share one hyphenated prefix and differ only after the last
     * hyphen. Those suffixes mix case, so "BBo" and "BBa" differ from their upper-case forms under
     * equals.
     */
    public static final String NEWS_FEED_TOURNAMENT_HERO_AWARD = "tournament-norvirex-award";
    public static final String NEWS_FEED_TOURNAMENT_HERO_BBO = "tournament-norvirex-BBo";
    public static final String NEWS_FEED_TOURNAMENT_HERO_BBA = "tournament-norvirex-BBa";
    public static final String NEWS_FEED_TOURNAMENT_HERO_POT = "tournament-norvirex-POT";

    public static final String NOTIFICATION_TYPE_ECOSYSTEM_REVIEW = "ECO_SYSTEM_REVIEW";

    /**
     * The match-hero values share a different prefix from the tournament ones, so
     * NEWS_FEED_MATCH_HERO_BBA and NEWS_FEED_TOURNAMENT_HERO_BBA are unequal despite the same
     * suffix.
     */
    public static final String NEWS_FEED_MATCH_HERO_BBA = "match-norvirex-BBa";
    public static final String NEWS_FEED_MATCH_HERO_BBO = "match-norvirex-BBo";
    public static final String NEWS_FEED_MATCH_HERO_POM = "match-norvirex-POM";
    public static final String MATCH = "match";
    /**
     * The same "MY_MATCHES" as SCREEN_MY_MATCHES, NOTIFICATION_TYPE_MY_MATCHES and
     * RedirectionTypes.MY_MATCHES. A switch can use only one of them as a case label.
     */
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

    /**
     * LIVE_STREAM is a prefix of LIVE_STREAMING and of LIVE_STREAM_PROVIDER, so
     * startsWith(LIVE_STREAM) is true for all three; only equals keeps them apart.
     */
    public static final String LIVE_STREAM = "LIVE_STREAM";

    public static final String LIVE_STREAMING = "LIVE_STREAMING";

    public static final String LIVE = "live";

    public static final String LOCATION = "location";

    public static final String NEAR_BY_CRICKET = "NEAR_BY_CRICKET";

    public static final String MONTHLY_SCORER_CONTESTS = "MONTHLY_SCORER_CONTESTS";

    public static final String MONTHLY_TOP_PERFORMER = "MONTHLY_TOP_PERFORMER";

    public static final String LIVE_VIDEO_SCORECARD = "/live-video-scorecard/";

    public static final String NON_ATTEMPTED = "nonattempted";

    public static final String MATCH_TYPE_LIMITED_OVERS = "Limited Overs";

    /**
     * The value is words, not the digits in the field name, so code matching the format has to
     * compare with this constant's text.
     */
    public static final String MATCH_TYPE_100_BALLS = "The Hundred";

    public static final String MATCH_TYPE_UNLIMITED_OVERS = "Unlimited Overs";

    public static final String MATCH_TYPE_PAIR_CRICKET = "Pair Cricket";

    public static final String MATCH_TYPE_BOX_CRICKET = "Box Cricket";

    public static final int MAX_OVERS_CHANGE = 25;

    public static final String NOTIFICATION_PRO_FOLLOWER_NOTIFY = "PRO_FOLLOWER_NOTIFY";

    public static final String MY_PLAYED_MATCHES = "MY_PLAYED_MATCHES";

    public static final String NOTIFICATION_TYPE_CUSTOM_THEMES = "CUSTOM_THEMES";

    /**
     * "INVITE" is a prefix of INVITE_WIN and of NOTIFICATION_TYPE_REFER_AND_EARN, which both hold
     * "INVITE_WIN", so startsWith cannot separate them.
     */
    public static final String NOTIFICATION_TYPE_INVITE = "INVITE";

    /**
     * Preference keys for the WD and NB settings. SETTING_WD and SETTING_NB further down are
     * different, upper-case strings, so a tag does not serve as one of these keys.
     */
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
     * Ends in an underscore, so it reads as a key prefix: appending an id such as 42 gives a key
     * ending in "_42", one flag per id. Used bare, it names a single shared flag.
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
     * Also ends in an underscore, like KEY_SHOW_YOUR_APP_DIALOG. With a suffix appended it forms
     * one key per suffix.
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

    /**
     * Latitude and longitude keys. SharedPreferences has no putDouble, so a double stored here has
     * to go in as a float, a long bit pattern or a string, and must be read back the same way.
     */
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

    public static final String NOTIFICATION_TYPE_MY_INSIGHTS = "MY_INSIGHTS";

    public static final String NOTIFICATION_TYPE_MY_TOURNAMENT = "MY_TOURNAMENTS";

    public static final String NOTIFICATION_TYPE_MY_MATCHES = "MY_MATCHES";

    public static final String NOTIFICATION_TYPE_MY_TEAMS = "MY_TEAMS";

    public static final String NOTIFICATION_TYPE_MY_PERFORMANCE = "MY_PERFORMANCE";

    /**
     * Lower-case "cricket_profile", while MY_CRICKET_PROFILE holds "MY_CRICKET_PROFILE". This
     * notification type matches neither that tag nor its own field name's pattern.
     */
    public static final String NOTIFICATION_TYPE_MY_CRICKET_PROFILE = "cricket_profile";

    public static final String NOTIFICATION_TYPE_GROUND_SLOT_CONFIRM = "GROUND_SLOT_CONFIRM";

    public static final String NOTIFICATION_TYPE_GROUND_SLOT_REJECT = "GROUND_SLOT_REJECT";

    public static final String NOTIFICATION_TYPE_GROUND_PENDING_PAYMENT_RECEIVED = "GROUND_PENDING_PAYMENT_RECEIVED";

    /**
     * Cancellation by user and by owner are two types that share the "GROUND_SLOT_CANCEL_" stem. A
     * handler that treats them alike has to list both.
     */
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
     * Shares "MATCH" with NOTIFICATION_TYPE_MATCH and LookingForTypes.MATCH. A switch on a String
     * rejects two case labels of equal value at compile time, so it can list only one of them.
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

    /**
     * Singular "MATCH_INSIGHT", one letter short of MATCH_INSIGHTS's "MATCH_INSIGHTS". They are
     * different tags, and startsWith with this value matches both.
     */
    public static final String NOTIFICATION_TYPE_MATCH_INSIGHT = "MATCH_INSIGHT";

    public static final String NOTIFICATION_TYPE_MATCH = "MATCH";
    public static final String NOTIFICATION_TYPE_NORVIREX_AWARD = "NORVIREX_AWARD";

    /**
     * Lower-case "news", unlike NEWS ("NEWS") and NOTIFICATION_TYPE_NEWS_UPDATE. equals keeps
     * "news" and "NEWS" apart.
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
     * Each note code is a distinct int. The codes run from 1 to 18 without gaps, then jump to 25
     * and to 27 through 32, so a new code must avoid all of these to stay unambiguous in a switch.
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
     * Numbered 27, with NOTE_CODE_DLS_30_1 at 28 and NOTE_CODE_DLS_30_1_END at 29, so the ints do
     * not follow the digits in the names. Compare codes for equality, not by range.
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
    /**
     * Single-letter size codes. With SMALL_IMAGE_SIZE, SQUARE_IMAGE_SIZE and POTRAIT_IMAGE_SIZE
     * the set is "s", "m", "l", "sq" and "pt"; "s" is a prefix of "sq", so only equals separates
     * those two.
     */
    public static final String MADIUM_IMAGE_SIZE = "m";
    public static final String LARGE_IMAGE_SIZE = "l";

    public static final String LEATHER = "LEATHER";

    public static final String LIMITED = "LIMITED";

    public static final String LIMITED_OFFERS = "LIMITED_OFFERS";

    public static final String LISTING = "LISTING";

    public static final String LIVE_CONTESTS = "LIVE_CONTESTS";

    /*
 * Shared string constants used for notification types, preference keys and other app-wide values.
 */
    public static final String PERFORMANCE = "performance";
    public static final String ONGOING_TOURNAMENTS = "ongoing_tournaments";
    public static final String PARTICIPATE_TOURNAMENTS = "PARTICIPATE_TOURNAMENT";
    public static final String NOTIFICATION_TYPE_UPCOMING_MATCH = "UPCOMING_MATCH";
    public static final String PAST_MATCH = "past_match";
    public static final String NOTIFICATION_TYPE_YOUR_NEWS = "YOUR_NEWS";
    public static final String PAST = "past";
    public static final String NOTIFICATION_TYPE_TOURNAMENT_PLUS = "TOURNAMENT_PLUS";
    public static final String NOTIFICATION_TYPE_TOURNAMENT = "TOURNAMENT";
    public static final String PREF_CURRENT_USER = "current_user";
    /**
     * ORGANIZER and ORGANISER are different strings that differ in one letter. Code that accepts
     * either tag has to test both.
     */
    public static final String ORGANIZER = "ORGANIZER";
    public static final String ORGANISER = "ORGANISER";
    public static final String PREF_NEW_APP_VERSION = "pref_new_app_version";
    public static final String PHOTOS = "PHOTOS";
    public static final String POINTS_TABLE = "pointsTable";
    public static final String PREF_TOURNAMENT_DATA = "pref_tournament_data";
    /**
     * The field name differs from the value, which is "INVITE_WIN", the same as INVITE_WIN. Both
     * constants match one incoming tag.
     */
    public static final String NOTIFICATION_TYPE_REFER_AND_EARN = "INVITE_WIN";
    public static final String PREF_BOOKING_DATA = "pref_booking_data";
    public static final String NOTIFICATION_TYPE_PRO_FEATURE = "PRO_FEATURE";
    public static final String NOTIFICATION_TYPE_SEPERATE_SCREENS_OF_ECOSYSTEM = "SEPERATE_SCREENS_OF_ECOSYSTEM";
    public static final String NOTIFICATION_TYPE_PREMIUM_LANDING_SCREEN = "PREMIUM_LANDING_SCREEN";

    public static final String PREF_APP_CONFIG = "app_config";
    public static final String PREF_GO_PRO_CONFIG_SETTING = "go_pro_config";
    public static final String PREF_PREMIUM_FEATURES_SETTING = "premium_feature_settings";
    public static final String PREF_IS_TRIAL_PRO= "pref_is_trial_pro";

    public static final String PAYMENT_TYPE_PRO = "PRO";
    public static final String PENDING = "PENDING";
    public static final String PREF_TRUE_PROFILE = "true_profile";
    public static final String PREF_IS_SET_PIN = "pref_is_set_pin";
    public static final String PREF_IS_ZOOM_HELP = "pref_key_zoom_help";
    public static final String PREF_KEY_DLS_VERSION_INFO = "key_dls_version_info";
    public static final String PREF_HELL_VIDEOS = "key_help_videos";
    public static final String PREF_PROFILE_FLOW_STARTED = "profile_flow_started";
    public static final String OFFER_POST = "OFFER_POST";

    public static final String NOTIFICATION_TYPE_POWER_PROMOTE = "POWER_PROMOTE";
    public static final String PREF_EMERGING_NEWS_URL = "pref_emerging_cricket_new_url";
    public static final String PREF_KEY_SAVE_IN_LOCAL = "pref_key_save_in_local";
    public static final String PREF_KEY_PRO_HELP_NUMNBER = "key_pref_pro_help_numner";
    public static final String PREF_KEY_TOURNAMENT_HELP_NUMNBER = "key_pref_tournament_help_numner";
    public static final String POWER_PROMOTE = "POWER_PROMOTE";
    public static final String ORGANISER_SPONSOR_PAYMENT = "ORGANISER_SPONSOR_PAYMENT";
    public static final String ORGANISER_SPONSOR = "ORGANISER_SPONSOR";
    public static final String OPPONENT_PLAYER = "OPPONENT_PLAYER";
    public static final String PREF_KEY_OTP_TIMER_INDIA = "key_otp_timer_india";
    public static final String PREF_KEY_OTP_TIMER_OUTSIDE_INDIA = "key_otp_timer_outside_india";
    public static final String NOTIFICATION_TYPE_STORY_NOTIFICATION = "STORY_NOTIFICATION";
    public static final String NOTIFY_FOR_RELEVANT_POST = "nofify_for_relevant_post";
    public static final String PAY_WALL_GO_PRO_BUTTON_TEXT = "pay_wall_go_pro_button_text";
    public static final String PAY_WALL_GO_PRO_DEFAULT_LANDING_PAYMENT = "pay_wall_go_pro_default_landing_payment";
    public static final String NOTIFICATION_TYPE_TEAM = "TEAM";

    public static final String PREF_KEY_GET_MY_RELEVENT_POST = "pref_get_my_relavent_post";
    public static final String PREF_MY_MATCHES_DATA = "pref_my_matches_data";
    public static final String PREF_NEWS_FEED_DATA = "pref_news_feed_data";
    public static final String PREF_MARKET_FEED_DATA = "pref_market_feed_data";
    public static final String PREF_LOOKING_FEED_DATA = "pref_looking_feed_data";
    /**
     * Both values end in "_v1". Stored data is reached only through the exact key, so changing the
     * suffix leaves earlier saved data unreachable through these constants, while the old entry
     * stays in the store.
     */
    public static final String PREF_LOOKING_FEED_FILTER_DATA = "pref_looking_feed_filter_data_v1";
    public static final String PREF_LOOKING_FEED_FILTER_TIME = "pref_looking_feed_filter_time_v1";
    public static final String PREF_KEY_WW_SETTINGS = "pref_key_ww_settings";
    public static final String NOTIFICATION_TYPE_TEAM_INSIGHT = "TEAM_INSIGHT";
    public static final String PREF_KEY_ABUSIVE_WORDS = "pref_key_abusive_words";
    public static final String NOTIFICATION_TYPE_QUIZ_GENERAL = "GENERAL_MSG";
    public static final String NOTIFICATION_TYPE_POLLS = "POLLS";
    public static final String NOTIFICATION_TYPE_TOURNAMENT_INSIGHT = "TOURNAMENT_INSIGHT";
    public static final String NOTIFICATION_TYPE_PRO_LANDING_SCREEN = "PRO_LANDING_SCREEN";
    public static final String NOTIFICATION_TYPE_PLAYER_BOWLING_INSIGHTS = "PLAYER_BOWLING_INSIGHTS";
    public static final String NOTIFICATION_TYPE_PLAYER_BATTING_INSIGHTS = "PLAYER_BATTING_INSIGHTS";
    public static final String NOTIFICATION_TYPE_PLAYER_INSIGHT = "PLAYER_INSIGHT";
    public static final String NOTIFICATION_TYPE_TEAM_PAY = "TEAM_PAY";
    public static final String PREF_PIN_SCORE_DONT_SHOW_AGAIN = "pref_kay_pin_score_dont_show_again";

    public static final String NOTIFICATION_TYPE_PRO_UPGRADE = "PRO_UPGRADE";
    public static final String NOTIFICATION_TYPE_PRO_PAYMENT = "PRO_PAYMENT";
    public static final String NOTIFICATION_TYPE_REPLY_PRO_CLUB_FEED_COMMENT = "REPLY_PRO_CLUB_FEED_COMMENT";
    public static final String NOTI_DATA_FEED_ID = "feedId";
    /**
     * Camel-case payload names, distinct from the extras EXTRA_COMMENT_ID and EXTRA_REPLY_ID,
     * which use "extra_" snake case. A value read under one is not found under the other.
     */
    public static final String NOTI_DATA_COMMNET_ID = "commentId";
    public static final String NOTI_DATA_REPLY_ID = "replyId";
    public static final String NOTIFICATION_TYPE_TAG_USER_IN_PRO_CLUB_FEED_COMMENT = "TAG_USER_IN_PRO_CLUB_FEED_COMMENT";
    public static final String NOTIFICATION_TYPE_PRO_CLUB_FEED = "PRO_CLUB";
    public static final String NOTIFICATION_TYPE_PLAYER = "PLAYER";
    public static final String NOTIFICATION_TYPE_NEWS_UPDATE = "NEWS_UPDATE";
    public static final String NOTIFICATION_TYPE_START_MATCH= "START_MATCH";
    public static final String NOTIFICATION_TYPE_RESUME_MATCH= "RESUME_MATCH";
    /**
     * Lower-case "poll" and "quiz" differ from NOTIFICATION_TYPE_POLLS ("POLLS"),
     * NOTIFICATION_TYPE_QUIZZES ("QUIZZES") and the association update types, so each is a
     * separate tag.
     */
    public static final String NOTIFICATION_TYPE_POLL= "poll";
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
     * Each rule pair differs only in its ending, "_runs" or "_legal_delivery".
     * WIDE_BALL_LEGAL_RULE and WIDE_BALL_RUN_RULE further down use the same endings with "wides"
     * as the stem.
     */
    public static final String NO_BALL_RUN_RULE = "no_balls_runs";
    public static final String NO_BALL_LEGAL_RULE = "no_balls_legal_delivery";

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
    /**
     * The key is "key_match_summary_second", so its spelling differs from the field name. All
     * seven keys here share the "_second" ending and differ in the part before it.
     */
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
    /**
     * Same text as BecomeProDialogType.PAYMENT_SCREEN, so the outer and nested constants match one
     * incoming value.
     */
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
     * The value is "player_state", not "player_stats". PLAYER_AWARDS and PLAYER_BADGES use the
     * plain word, so matching this tag needs the constant.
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
    public static final String PREF_KEY_LOOKING_CARD_WIPE_COUNT = "pref_key_looking_card_swipe_count";
    public static final String PREF_KEY_PENALISE_PER_WICKET =  "kay_penalise_per_wicket";
    public static final String PREF_KEY_RUN_GAIN =  "kay_run_gain";
    public static final String PREF_KEY_RUN_LOOSE =  "kay_run_loose";
    public static final String PREF_IS_UPDATE_PROFILE =  "is_update_profile";
    public static final String PREF_KEY_WIDE_IGNOR_THESE_OVERS = "pref_key_wide_ignore_these_overs";
    public static final String PREF_KEY_SAME_PAIR_ALLOW_IN_SAME_INNING = "kay_same_pair_allow_in_same_inning";
    public static final String PREF_KEY_START_INNING_RUN =  "kay_start_inning_run";
    public static final String PREF_KEY_WIDE_NO_BALL_IGNOR_RULES =  "key_wide_no_balls_ignore_rules";
    public static final String PREF_KEY_WIDE_NO_BALL_IGNOR_THESE_OVERS =  "key_wide_no_ball_ingnor_these_overs";
    public static final String PREF_KEY_MORE_OPTION_MENU =  "pref_key_more_option_menu";
    public static final String PREF_ORGANIZER_POPUP_DATA =  "pref_key_organizer_popup_data";
    /**
     * The value has two underscores after "config". A key typed with one underscore is a different
     * entry and reads as unset.
     */
    public static final String PREF_KEY_CONFIG_DAILY_CHAT_CONVERSATION_LIMIT =  "pref_key_config__daily_chat_conversation_limit";
    public static final String OTHER_ASSOCIATION= "OTHER_ASSOCIATION";
    public static final String PARTNER_SHOP= "PARTNER_SHOP";
    public static final String PAUSED_STREAM_AUTOMATICALLY= "PAUSE_STREAM_AUTOMATICALLY";
    public static final String POTRAIT_IMAGE_SIZE= "pt";

    public static final String NOTIFICATION_TYPE_POST_MATCH_EDIT = "POST_MATCH_EDIT";
    public static final String NOTIFICATION_TYPE_PRO_FEATURE_TRIAL = "PRO_FEATURE_TRIAL";
    public static final String OTHER = "OTHER";
    public static final String OTHER_SERVICE_PROVIDER = "OTHER_SERVICE_PROVIDER";
    public static final String PLAYER_BADGES = "player_badges";
    public static final String POLLS = "POLLS";
    public static final String PREF_APP_CHANNEL_NUMBER = "pref_key_channel_number";
    public static final String PREF_APP_CHANNEL_NUMBER_CAPTURE = "pref_key_channel_number_capture";
    public static final String PREF_COUNTRY_ID = "pref_country_id";
    public static final String PREF_CURATED_BALL_TYPE = "curatedInsightsBallType";
    public static final String PREF_CURATED_CITY = "curatedInsightsCity";
    public static final String PREF_CURATED_GROUND = "curatedInsightsGround";
    public static final String PREF_CURATED_OVERS = "curatedInsightsOvers";
    public static final String PREF_DISABLE_SHOT_SELECTION = "pref_key_desable_shot_selection";
    /**
     * The key text is "waagon_eneble_dot_ball" while the field name says DISABLE. What a stored
     * true means is settled by the code that writes it, not by either name.
     * PREF_DISABLE_WAGON_FOR_ALL alone has a "pref_disable_" value.
     */
    public static final String PREF_DISABLE_WAGON_DOT_BALL = "waagon_eneble_dot_ball";
    public static final String PREF_DISABLE_WAGON_FOR_ALL = "pref_disable_wagon_for_all";
    public static final String PREF_DISABLE_WAGON_SMALL_RUNS = "waagon_eneble_small_runs";
    public static final String PREF_ENABLE_IMPACT_PLAYER_RULE = "pref_key_enable_impact_player_rule";
    public static final String PREF_ENABLE_IMPACT_PLAYER_RULE_TOURNAMENT = "pref_key_enable_impact_player_rule_tournament";
    public static final String PREF_ENABLE_LAST_BATTER_BATTING_RULE = "pref_key_enable_last_batter_batting_rule";
    public static final String PREF_ENABLE_LAST_BATTER_BATTING_RULE_TOURNAMENT = "pref_key_enable_last_batter_batting_tournament";
    public static final String PREF_ENABLE_WAGON_BOUNDARIES = "waagon_eneble_boundaries";
    public static final String PREF_KEY_DM_SETTINGS = "pref_key_dm_settings";
    public static final String PREF_YOUR_APP_SETTING = "your_app_settings";
    public static final String PREMIUM_FEATURE_LISTING = "PREMIUM_FEATURE_LISTING";
    public static final String PREMIUM_FEATURE_TYPE = "PREMIUM_FEATURE_TYPE";
    public static final String PROMOTE_ACADEMY = "PROMOTE_ACADEMY";
    public static final String PROMOTE_GROUND = "PROMOTE_GROUND";
    public static final String PROMOTE_TOURNAMENT = "PROMOTE_TOURNAMENT";

    /*
 * Fields that are static final with a literal value are compile-time constants. Reading them does
 * not run this class's static initialiser. Reading APP_DIR, the mutable fields or LANGUAGE_ARRAY
 * does run it, and that calls into NorviRex.getApp().
 */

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
     * Numeric type codes are Strings, so they compare as text: "10" sorts before "2", and "02"
     * does not equal "2". Parse them with Integer.parseInt first where numeric order matters. No
     * value here is "5".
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
    /**
     * Same text as ACTION_ECOSYSTEM and SideMenuNavigationTypes.COMMUNITY ("ecosystem"), so the
     * three constants compare equal.
     */
    public static final String SEARCH_TYPE_ECOSYSTEM = "ecosystem";


    //constants for share message
    public static final String SHARE_SCORE = "Score share";
    /**
     * Share labels are phrases with spaces and mixed case, recorded or matched as their exact
     * text. Rewording a value turns it into a new label rather than renaming the old one.
     */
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
     * Starts with "?", so appended to a URL that has no query it begins one. Appended to a URL
     * that already has a query, it adds a second "?", and the text after that is no longer a
     * separate parameter.
     */
    public static final String THUMB_IMAGE = "?thumb=true";

    public static final String STATS = "stats";
    public static final String TEAM = "team";
    public static final String TAG = "tag";
    public static final String SCREEN_UPCOMING_MATCHES = "UPCOMING_MATCHES";
    public static final String SCREEN_MY_MATCHES = "MY_MATCHES";
    /**
     * "MY_TEAM" is a prefix of SCREEN_MY_TEAMS's "MY_TEAMS", so a startsWith test cannot tell them
     * apart; use equals.
     */
    public static final String SCREEN_MY_TEAM = "MY_TEAM";
    public static final String SCREEN_MY_TEAMS = "MY_TEAMS";
    public static final String SCREEN_MY_TOURNAMENTS = "MY_TOURNAMENTS";
    public static final String SCREEN_MY_TOURNAMENT_TEAMS = "MY_TOURNAMENT_TEAMS";

    public static final String SCREEN_MATCHES = "MATCHES";
    public static final String SCREEN_POINTS_TABLE = "POINTS_TABLE";
    public static final String SCREEN_OPPONENT_TEAMS = "OPPONENT_TEAMS";


    /**
     * Each RUN_ constant holds the digit in its name, 0 through 6, so arithmetic on them gives
     * plain run totals: RUN_4 + RUN_2 equals RUN_6.
     */
    public static final int RUN_0 = 0;
    public static final int RUN_1 = 1;
    public static final int RUN_2 = 2;
    public static final int RUN_3 = 3;
    public static final int RUN_4 = 4;
    public static final int RUN_5 = 5;
    public static final int RUN_6 = 6;


    /**
     * SEND and SENT differ in one letter, and REJECT is a prefix of REJECTED. Only equals
     * separates each pair.
     */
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

    /**
     * Final, unlike the TOUR_PREF_ keys further down, which are non-final fields. Only this one is
     * a compile-time constant that can serve as a switch case label.
     */
    public static final String TOUR_PREF_MATCH_TYPE = "pref_match_type";

    //Pro Plan Types
    public static final String PRO_PLAN_DAILY = "daily";
    public static final String PRO_PLAN_MONTHLY = "monthly";
    public static final String PRO_PLAN_YEARLY = "yearly";
    public static final String PRO_PLAN_QUARTERLY = "quarterly";
    public static final String PRO_PLAN_INFINITY = "infinity";


    public static final String TICKER_NOT_UPDATING = "TICKER_NOT_UPDATING";
    /**
     * Evaluates to 600000: 60 * 10 is 600, times 1000 gives 600000. The product is computed in int
     * arithmetic, well inside int range, then widened to long; read as milliseconds, it is ten
     * minutes.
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

    public static final String SHARE_TYPE_TEXT = "text/plain";
    public static final String SHARE_TYPE_IMAGE = "image/*";
    public static final String SHARE_TYPE_VIDEO = "video/*";
    public static final String SHARE_TYPE_ZIP = "application/zip";

    //REQUEST CODE
    public static final int REQUEST_PICK = 9162;
    /**
     * Both codes are below 65536, within the lower 16 bits that FragmentActivity allows for
     * request codes. They also differ, so onActivityResult can tell a pick result from a crop
     * result by the code alone.
     */
    public static final int REQUEST_CROP = 6709;

    //Toast types
    public static final int TOAST_ERROR = 1;
    public static final int TOAST_SUCCESS = 2;
    public static final int TOAST_WARNING = 3;
    /**
     * Skips 4 and 5 and jumps to 6, so a range check such as type <= TOAST_WARNING leaves it out.
     */
    public static final int TOAST_OTHER = 6;

    public static final String WHITE_LABEL_APP = "WHITE_LABEL_APP";


    public static final String RUNS_SAVED = "runs_saved";
    public static final String RUNS_MISSED = "runs_missed";
    /**
     * Joins the two values before it with an underscore. "runs_saved" is a prefix of it, so use
     * equals.
     */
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
    public static final String WHATS_NEW_SCREEN = "whats_new_3.8.2.png";
    /**
     * Both values are file names with a ".png" extension rather than tags. Code that loads them
     * needs the exact name, extension included.
     */
    public static final String WELCOME_SCREEN = "welcome_screen.png";
    public static final String TOURNAMENT_PLUS = "TOURNAMENT_PLUS";
    public static final String WEEKLY_TOP_PERFORMER = "WEEKLY_TOP_PERFORMER";
    public static final String STORY_WEBSITE = "website";
    /**
     * The field name spells the word differently, but the value is "contact_us", the same as
     * SideMenuNavigationTypes.CONTACT_US, so the two compare equal.
     */
    public static final String STORTY_CONTACT_US = "contact_us";
    public static final String STORY_CALL = "call";
    public static final String STORY_WHATSAPP = "whatsapp";
    public static final int VERIFY_EMAIL_NUDGE_DURATION_DAY = 6;
    public static final long VIEWER_INSIGHTS_DURATION = 5000;
    public static final long STATEMENT_CHANGE_DURATION = 7000;
    /**
     * The value is "RATE_APP", the same text as HomeNavigationTypes.OPTION_RATE_THE_APP, although
     * the field name differs.
     */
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
    /**
     * From here on, some SPECIFIC_ values are upper-case while the ones above are lower-case. Each
     * is compared exactly, so a value's case has to be copied from its constant.
     */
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
    /**
     * Short state words "PAUSED" and "RESUMED", unlike START_STREAMING and RESUME_STREAMING, which
     * name actions. RESUME_STREAMING and STREAM_RESUMED never compare equal.
     */
    public static final String STREAM_PAUSED = "PAUSED";
    public static final String STREAM_RESUMED = "RESUMED";

    public static final String STREAMING_STARTED = "STREAMING_STARTED";

    //tab help
    public static final String TAB_HELP = "pref_tab_help";

    public static final String SELLER = "SELLER";
    public static final String WHATSAPP = "Whatsapp";
    /**
     * Official type codes as Strings: umpire "1", scorer "2", commentator "3", declared out of
     * numeric order. As text they overlap SEARCH_TYPE_TEAM, SEARCH_TYPE_PLAYER and
     * SEARCH_TYPE_TOURNAMENT, so a bare "1" has meaning only alongside the kind of code expected.
     */
    public static final String TYPE_UMPIRE = "1";
    public static final String TYPE_COMMENTATOR = "3";
    public static final String TYPE_SCORER = "2";

    /**
     * Ends with the query parameter name and its equals sign, so an id appended directly becomes
     * that parameter's value on YouTube. An id containing "&" or "#" would need encoding first.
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
     * Step codes 1 and 2, the same ints as TOAST_ERROR and TOAST_SUCCESS. An int alone does not
     * say which group it belongs to.
     */
    public static final int SEND_OTP = 1;
    public static final int VERIFY_OTP = 2;
    /**
     * A compile-time constant true, so a branch guarded by its negation is known dead at compile
     * time. javac may leave that branch out of the reader's class file altogether.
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

    public static final String SMALL_IMAGE_SIZE = "s";
    public static final String SQUARE_IMAGE_SIZE = "sq";
    /**
     * The broker the capture cameras use: the setting "norvirex.mqtt.url" (default this machine).
     */
    public static String MQTT_URL_CAPTURE = System.getProperty("norvirex.mqtt.url", "tcp://127.0.0.1:1883");

    /**
     * ISO 639-1 codes for English, Hindi, Kannada, Malayalam, Tamil and Telugu, with "en" at index
     * 0. final fixes the reference but not the contents: an element assigned through this field is
     * seen by every reader.
     */
    public static final String[] LANGUAGE_ARRAY = new String[]{"en", "hi", "kn", "ml", "ta", "te"};

    /**
     * Each URL is the base followed by a suffix with no leading slash, relying on the base ending
     * in "/". A base set without it through norvirex.capture.url would merge its last segment with
     * the suffix. The base reads as already set because it is declared earlier; moved below these
     * lines, it would still be null here, and each URL would begin with "null".
     */
    public static String SET_WIFI_CONNECT_URL = AppConstants.CAPTURE_API_BASE_URL + "network/select/gsm/wifi";
    public static String WIFI_SCAN_URL = AppConstants.CAPTURE_API_BASE_URL + "network/wifi/scan";
    public static String WIFI_STATUS_URL = AppConstants.CAPTURE_API_BASE_URL + "network/wifi/status";
    public static String VIDEO_PREVIEW_URL = AppConstants.CAPTURE_API_BASE_URL + "video_feed";
    public static String CAMERA_CONTROL_URL = AppConstants.CAPTURE_API_BASE_URL + "camera/control";
    public static String CAMERA_RE_SET_URL = AppConstants.CAPTURE_API_BASE_URL + "camera/reboot";
    /**
     * Its text equals WIFI_SCAN_URL followed by "/v2", because both use the same base during
     * initialisation. After either is reassigned, the two can hold unrelated values.
     */
    public static String WIFI_SCAN_URL_V2 = AppConstants.CAPTURE_API_BASE_URL + "network/wifi/scan/v2";

    public static String NPS_WHATSAPP_NUMBER = "5550100123";

    /**
     * A shared mutable flag with no volatile or lock, so a write on one thread is guaranteed
     * visible to another thread only through other synchronisation. It also returns to its initial
     * value whenever the process restarts and the class loads again.
     */
    public static boolean isBackFromScoring = false;
    public static boolean IS_ADD_PLAYER_WITH_NEW_FLOW = true;

    /**
     * From here on, many keys are non-final. They are not constant expressions, so they cannot be
     * switch case labels, and an assignment anywhere changes the key every later reader uses.
     */
    public static String CREATE_FLAG = "create_flag";
    public static String KEY_INTRO_DONE = "intro_first";
    public static String KEY_INSIGHTS_INTRO_DONE = "introInsights";
    public static String KEY_IS_APP_FIRST = "key_is_app_first";

    public static String CAMERA_PREF = "camera_pref";
    public static String SELLER_PROFILE_PREF = "seller_profile_pref";
    /**
     * If passed as a name to getSharedPreferences, each distinct value here selects its own
     * preference file. A key written through one store is not found through another.
     */
    public static String APP_PREF = "norvirex_pref";

    public static String KEY_PROFILE_IMAGE_PATH = "kay_profile_image_path";
    public static String KEY_SELLER_PROFILE_IMAGE_PATH = "kay_seller_profile_image_path";

    public static String KEY_RATING_DONT_SHOW = "dontshowagain";
    public static String KEY_RATING_ENABLE = "rate_app_enable";
    /**
     * Generic key texts with no prefix, such as "launch_count". Any other code using the same text
     * in the same store reads and writes this same entry.
     */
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
     * Ends in an underscore for a suffix to be appended. PREF_KEY_YEAR_INNING_2020 above holds
     * exactly this prefix with four digits appended, so concatenating those digits yields the same
     * key and both reach one entry.
     */
    public static String PREF_KEY_YEAR_INNING = "pref_key_year_inning_";
    public static String EXTRA_TOURNAMENT_CATEGORY = "extra_tournament_category";

    public static String SAVE_FOR_PUBLIC = "save_for_public";
    /**
     * These three end in an underscore, so appending an id such as 42 gives
     * "tournament_ad_data_42" and the like, one set of entries per id. They are final, unlike the
     * prefix above them.
     */
    public static final String TOURNAMENT_AD_DATA = "tournament_ad_data_";
    public static final String TOURNAMENT_AD_CURRENT_PAGE = "tournament_ad_current_page_";
    public static final String TOURNAMENT_AD_DATE_TIME = "tournament_ad_date_time_";
    public static final String TOURNAMENT_NAME = "TOURNAMENT NAME";

    public static final String SHOW_OLD_SUMMARY_UI_OPTION = "show_old_summary_ui_option";
    public static final String SORT_ALPHABETIC = "alphabetic";
    /**
     * Same text as EXTRA_MATCHES ("matches"). A sort choice and that extra key compare equal as
     * strings.
     */
    public static final String SORT_MATCHES = "matches";
    /**
     * The same text that APP_DIR appends after its slash. APP_DIR spells it out rather than
     * reading this field, so changing this value leaves APP_DIR as it is.
     */
    public static final String STORAGE_FOLDER = "NorviRex";
    public static final String TABLE_TOPPER = "TABLE_TOPPER";
    public static final String TOURNAMENT = "tournament";
    public static final String TXN_FAILURE = "TXN_FAILURE";
    public static final String TXN_SUCCESS = "TXN_SUCCESS";
    public static final String UPCOMING = "upcoming";
    public static final String UPLOADING = "uploading";
    public static final String VIDEOANALYSIS = "videoAnalysis";
    public static final String VIEW_CHALLENGE = "VIEW CHALLENGE";
    public static final String WIDE_BALL_LEGAL_RULE = "wides_legal_delivery";
    public static final String WIDE_BALL_RUN_RULE = "wides_runs";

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
     * Five numbered link slots, "WEB_LINK_1" to "WEB_LINK_5", made of one stem and a digit.
     * "WEB_LINK_" + n matches one of them for n from 1 to 5 and none otherwise.
     */
    public static String WEB_LINK_1 = "WEB_LINK_1";
    public static String WEB_LINK_2 = "WEB_LINK_2";
    public static String WEB_LINK_3 = "WEB_LINK_3";
    public static String WEB_LINK_4 = "WEB_LINK_4";
    public static String WEB_LINK_5 = "WEB_LINK_5";
    public static String LIVE_STREAM_PLAN_BULK = "BULK";
    public static String LIVE_STREAM_PLAN_MATCH = "MATCH";
    /**
     * "UNLIMITED" is a prefix of the _DAILY and _PREMIUM plan values, so test with equals.
     * LIVE_STREAM_PLAN_MATCH holds "MATCH", the same text as NOTIFICATION_TYPE_MATCH.
     */
    public static String LIVE_STREAM_PLAN_UNLIMITED = "UNLIMITED";
    public static String LIVE_STREAM_PLAN_UNLIMITED_DAILY = "UNLIMITED_DAILY";
    public static String LIVE_STREAM_PLAN_UNLIMITED_PREMIUM = "UNLIMITED_PREMIUM";
    public static String USER = "USER";
    public static String GROUND_OWNER = "GROUND_OWNER";
    public static String KEY_DUGOUT_ENABLE = "key_dugout_enable";
    public static String ADD_TEAM_YOUTUBE_ID = "";
    public static String CREATE_MATCH_YOUTUBE_ID = "";
    /**
     * Seek times are Strings that hold digits, so they need Integer.parseInt before use as
     * numbers. "0" parses to 0, while text with letters throws NumberFormatException.
     */
    public static String ADD_TEAM_YOUTUBE_SEEK_TIME = "0";
    public static String CREATE_MATCH_YOUTUBE_SEEK_TIME = "0";
    public static String PREF_KEY_CONTACT_US_WHATSAPP = "pref_key_contact_us_in_whatsapp";
    public static String PREF_USER_WHATSAPP_PERMISSION_NOT_NOW_LAST_NUDGE = "pref_key_user_whatsapp_permission_not_now_last_nudge";
    public static String EXTRA_IS_OPEN_KEYBOARD = "extra_is_open_keyboard";
    public static String PRO_CLUB_POST = "PRO_CLUB_POST";
    public static String PRO_CLUB_POST_COMMENT = "PRO_CLUB_POST_COMMENT";
    /**
     * A mutable int, not a constant. Anything comparing against it sees whichever value was last
     * assigned.
     */
    public static int IS_STREAMING_TYPE = 2;

    /**
     * Slugs in lower-case kebab form. As a static nested class it is a class of its own, so
     * reading its constants never runs AppConstants's static initialiser.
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

    /**
     * Same kebab-case form. PlayerInsights.STATS holds "stats", the same value as the outer STATS,
     * so the two compare equal although they are declared apart.
     */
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
        public static final String WICKETS_IN_INNING = "wickets-in-innings";
        public static final String PACE_VS_SPIN = "pace-vs-spin";
        public static final String PARTNERSHIP_BREAKUP = "partnership-breakup";
        public static final String PERFORMANCE_AGAINST_BOWLING_TYPE = "performance-against-bowling-type";
        public static final String PERFORMANCE_BY_MATCH_INNINGS = "performance-by-match-innings";

    }

    /**
     * Values are lower-case except "googlePlay", which is camel-case. Matching is case-sensitive,
     * so "googleplay" would not equal GOOGLE_PLAY.
     */
    public static class PaymentMethod {

        public static final String CARD = "card";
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

    /**
     * Field names and values often differ; APP_THEME_LIGHT holds "CLASSIC_NORVIREX". A field can
     * be renamed without affecting stored choices, but a changed value no longer matches a choice
     * stored under the old one.
     */
    public static class AppThemeTypes {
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

        public static final String APP_THEME_NZ = "NZ";

        public static final String APP_THEME_NZ_92 = "NZ_92";
        public static final String APP_THEME_NZ_T20 = "NZ_T20";
        public static final String APP_THEME_PAK = "PAK";
        public static final String APP_THEME_PUNJAB = "SADDA_PUNJAB";
        public static final String APP_THEME_RAJASTHAN = "PINK_ROYALS";
        public static final String APP_THEME_SA = "SA";
        public static final String APP_THEME_WI_92 = "WI_92";
    }

    /**
     * Shares the HOME, MATCHES, MY_CRICKET and TOURNAMENTS values with BottomNavigationTypes, and
     * HOME, MORE and MY_CRICKET with HomeNavigationTypes. A tag alone does not say which group it
     * came from.
     */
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

    /**
     * MATCH_SUMMARY here, "match_summary", is a prefix of the BannerAdsPlacementConfigNames values
     * "match_summary_end" and "match_summary_native_ad", but equal to neither.
     */
    public static class PromotionalBannerPlacement {
        public static final String MATCH_DUGOUT_TAB = "match_dugout_tab";
        public static final String MATCH_SUMMARY = "match_summary";
        public static final String PLAYER_CRICKET_PROFILE_MATCHES_TAB = "player_cricket_profile_matches_tab";
        public static final String TEAM_PROFILE_MATCHES_TAB = "team_profile_matches_tab";
    }

    /**
     * OPTION_ names and values differ in places: OPTION_COMMUNITY holds "ECOSYSTEM",
     * OPTION_CHALLENGE_TEAM holds "CHALLENGE" and OPTION_FIND_FRIEND holds "FIND_FRIENDS". These
     * are the same texts as the outer ECOSYSTEM, CHALLENGE and FIND_FRIENDS.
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
        public static final String OPTION_CHALLENGE_TEAM = "CHALLENGE";
        public static final String OPTION_CH_LEADERBOARD = "CH_LEADERBOARD";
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
        public static final String OPTION_TOURNAMENT = "TOURNAMENTS";

    }

    /**
     * LEADERBOARD here is upper-case "LEADERBOARD". It equals BannerAdsSize.LEADERBOARD but not
     * the outer LEADERBOARD, which is "leaderboard".
     */
    public static class BottomNavigationTypes {
        public static final String ASSOCIATIONS = "ASSOCIATIONS";
        public static final String HOME = "HOME";
        public static final String LEADERBOARD = "LEADERBOARD";
        public static final String MATCHES = "MATCHES";
        public static final String MEDIA = "MEDIA";
        public static final String MY_CRICKET = "MY_CRICKET";
        public static final String NEWS = "NEWS";
        public static final String STANDINGS = "STANDINGS";
        public static final String TOURNAMENTS = "TOURNAMENTS";
    }

    /**
     * Lower-case outcome words, so they differ from upper-case run type suffixes such as "BYE".
     * "four" and "six" are words, not the digits held by RUN_4 and RUN_6.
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
     * Placement names are compared exactly with names from configuration.
     * UPCOMIG_MATCH_BOTTOM_STICKY's value is spelled as its field is, so a configuration entry
     * must use that same spelling to match.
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

    /**
     * UMPIRE, SCORER, COMMENTATOR and GROUND hold the same text as the outer fields of those
     * names. PLAYER, TEAM and TOURNAMENT equal NOTIFICATION_TYPE_PLAYER, NOTIFICATION_TYPE_TEAM
     * and NOTIFICATION_TYPE_TOURNAMENT.
     */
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
     * Values are lower snake case except CHALLENGES, which is upper-case "CHALLENGES", like
     * HomeNavigationTypes.CHALLENGES. BOOKINGA_MANAGER_APP and BOOKING_MANAGER_APP are two
     * different values, and COMMUNITY holds "ecosystem".
     */
    public static class SideMenuNavigationTypes {
        public static final String ACADEMY_APP = "academy_app";
        public static final String ADD_TOURNAMENT = "add_tournament";
        public static final String APP_CODE = "app_code";
        public static final String APP_UPDATE = "app_update";
        public static final String BADGE_LEADERBOARD = "badge_leaderboard";
        public static final String BOOKINGA_MANAGER_APP = "bookinga_manager_app";
        public static final String BOOKING_MANAGER_APP = "booking_manager_app";
        public static final String CHALLENGES = "CHALLENGES";
        public static final String CHALLENGE_TEAMS = "challenge_teams";
        /**
         * Same text as the outer CHANGE_LANGUAGE ("change_language"), so the side-menu tag and
         * that key compare equal.
         */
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

    /** Arguments of a global search results tab: the server's result and the text searched. */
    public static final String EXTRA_RESULT = "extra_result";
    public static final String EXTRA_SEARCH_TEXT = "extra_search_text";

    /** Preference: when the last Pro purchase was asked for (UTC date-time). */
    public static final String LAST_PRO_PURCHASE_REQUEST = "pref_key_last_pro_purchase_request";

    /**
     * Local broadcasts of the MQTT connection the capture screens listen to. A received message
     * comes as the same broadcast the app sends every MQTT message with (INTENT_BROADCAST_MQTT_DATA).
     */
    public static final String MQTT_RECEIVED_MESSAGE = INTENT_BROADCAST_MQTT_DATA;
    /**
     * Distinct action strings, so one receiver can take several of them through addAction on a
     * single IntentFilter and tell events apart with getAction().
     */
    public static final String MQTT_SUBSCRIBED = "intent_filter_mqtt_subscribed";
    public static final String MQTT_UNSUBSCRIBED = "intent_filter_mqtt_unsubscribed";
    public static final String MQTT_DECLARED_TOPIC_SUBSCRIBED = "intent_filter_mqtt_declared_topic_subscribed";
    /**
     * Shares the "intent_filter_" prefix with the MQTT actions but is a separate action. A
     * receiver gets it only if its filter lists this exact string.
     */
    public static final String CAPTURE_DEVICE_UNBIND = "intent_filter_capture_device_unbind";
}
