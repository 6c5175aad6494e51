package com.norvirex.android.util;

/**
 * Shared key strings, one constant per key. Each field is a static final String set from a
 * literal, so it is a compile-time constant. The compiler copies the literal into every class that
 * reads it, and a changed value takes effect only in classes rebuilt against the new one. A writer
 * and a reader reach the same entry only when both use the same string, so the value, not the
 * constant name, must stay fixed. Keys are compared case-sensitively and must stay distinct from
 * one another. Two constants with one value would address one entry, and the later write would
 * replace the earlier.
 */
public class AppConstants {

    public static final String EXTRA_CATEGORY_NAME = "categoryName";

    public static final String EXTRA_IS_SELECT_OFFICIAL = "extra_select_official";
    public static final String EXTRA_IS_CITY_SEARCH = "extra_is_city_search";
    public static final String EXTRA_ECOSYSTEM_TYPE = "ecosystemType";
    public static final String EXTRA_ECOSYSTEM_ID = "ecosystemId";
    /**
     * "city_id" and EXTRA_MATCH_CITY_ID ("extra_match_city_id") are different entries. The same
     * applies to EXTRA_COUNTRY, EXTRA_COUNTRY_ID and EXTRA_COUNTRY_CODE.
     */
    public static final String EXTRA_CITY_ID = "city_id";
    public static final String EXTRA_IS_ENABLE_VIDEO_ANALYST = "extra_enable_video_analyst";
    public static final String EXTRA_MARKET_PLACE_SETTING_DATA = "market_place_setting_data";
    /**
     * "match", "match_id" (EXTRA_MATCH_ID) and "matchId" (EXTRA_MATCHID) are three distinct keys.
     * A reader must use the same constant the writer used, not one with a similar name.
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

    /**
     * "filter_team_data", "filter_data" (EXTRA_FILTER_LIST) and "filter_data_list"
     * (EXTRA_DATA_LIST) share a prefix but are three separate keys. Keep them apart when adding
     * another filter key.
     */
    public static final String EXTRA_FILTER_TEAM = "filter_team_data";
    public static final String EXTRA_FILTER_TYPE = "filterType";

    public static final String EXTRA_FROM_START_MATCH = "FromStartMatch";

    public static final String EXTRA_IS_SHOW_ACTION_BAR = "isShowActionBar";
    public static final String EXTRA_FILTER_COUNT = "extra_filter_count";

    public static final String EXTRA_IS_OFFICIAL = "extra_is_official";
    public static final String EXTRA_IS_DEEP_LINK = "is_deep_link";

    /**
     * The literal writes the key in upper case with "DEEPLINK" as one word, unlike the constant
     * name. The literal is what gets matched, so renaming the constant is harmless, but editing
     * the string breaks any reader still using the old one.
     */
    public static final String EXTRA_DEEP_LINK_FEED_ID = "EXTRA_DEEPLINK_FEED_ID";

    public static final String EXTRA_EDITOR_HINT_TEXT = "extra_editor_hint_text";

    public static final String EXTRA_IS_HIGHLIGHT = "extra_is_highlight";

    public static final String EXTRA_LOOKING_DATA = "extra_looking_data";
    public static final String EXTRA_IS_SEND_REMINDER = "isSendReminder";
    public static final String EXTRA_IS_PLAYER_OR_TEAM = "isPlayerOrTeam";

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
    public static final String EXTRA_IS_LEGBYE = "extra_is_leg_bye";
    public static final String EXTRA_IS_BYE = "extra_is_bye";
    public static final String EXTRA_FIVE_SEVEN_BALL = "extra_five_seven_ball";

    /**
     * This key and the next differ only in style ("matchInning" and "match_inning"). They are two
     * separate entries, so data put under one is not found through the other.
     */
    public static final String EXTRA_MATCHINNING = "matchInning";
    public static final String EXTRA_MATCH_INNING = "match_inning";


    public static final String EXTRA_MATCHES = "matches";
    public static final String EXTRA_LATITUDE = "extra_latitude";
    public static final String EXTRA_LONGITUDE = "extra_longitude";
    public static final String EXTRA_INVITE_TEAM_ID = "extra_invite_team_id";

    public static final String EXTRA_FOLLOWING = "extra_following";
    public static final String EXTRA_ECOSYSTEM_DATA = "ecosystemData";
    public static final String EXTRA_GENDER = "extra_gender";
    /**
     * Here the literal is not the constant name in snake case. Readers match the literal exactly,
     * so it stays as written even where its wording differs from the name. The same holds for the
     * other literals whose spelling departs from their constant names.
     */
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
    public static final String EXTRA_FEED_ID = "extra_post_feed_id";


    public static final String EXTRA_COMMENT = "extra_feed_comment";
    public static final String EXTRA_IMAGE_LIST = "image_list";
    public static final String EXTRA_MATCH_EVENT = "extra_match_event";
    /**
     * The literal "insights_promo_code" shares no wording with the constant name. Searching the
     * code for the string will not find uses of the constant, so trace uses by the constant
     * instead.
     */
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

    /**
     * "extra_id" is a generic key with no subject in its value. Its meaning comes only from the
     * writer and reader that share it.
     */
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

    public static final String EXTRA_FROM_NOTIFICATION = "extra_from_notification";
    public static final String EXTRA_FROM_MATCH = "fromMatch";
    public static final String EXTRA_IS_LOOKING_FOR_MORE_TEAMS = "extra_is_looking_for_more_teams";
    public static final String EXTRA_IS_LOOKING_FOR_MORE_OFFICIALS= "extra_is_looking_for_more_officials";



    public static final String EXTRA_INNING_END =  "is_inning_end";

    public static final String EXTRA_INNINGS_BOWL = "extra_inning_bowl";

    public static final String EXTRA_MATCH_EVENT_DESC = "extra_match_event_desc";

    public static final String EXTRA_EXTRA_TYPE_RUN = "extra_type_run";

    /**
     * "extra_type" and "extra_type_ID" on the next line differ by a suffix written in upper case.
     * Because keys are case-sensitive, "extra_type_id" would be a third, unrelated key.
     */
    public static final String EXTRA_EXTRA_TYPE = "extra_type";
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

    /**
     * Despite the general name, the value is "is_tournament_edit". EXTRA_IS_EDIT_SCORE and
     * EXTRA_IS_LIVE_MATCH_EDIT_SCORE are separate keys, not variants of this one.
     */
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

    /**
     * "event" and "json_data" are short, generic literals. A new constant must not reuse them,
     * since an equal value would share the entry.
     */
    public static final String EXTRA_EVENT_JSON = "event";
    public static final String EXTRA_JSON = "json_data";
    public static final String EXTRA_IS_REPLY = "is_reply";

    public static final String EXTRA_IS_BONUS = "extra_is_bonus";

    public static final String EXTRA_CHILD_POSITION = "child_position";

    public static final String EXTRA_CONNECTION_POSITION = "connection_position";

    public static final String EXTRA_DATA_LIST = "filter_data_list";

    public static final String EXTRA_IS_FOR_CREATE_TEAM = "extra_is_for_create_team";

    public static final String EXTRA_IS_CURATED_INSIGHTS_FLOW = "isCuratedInsightsFlow";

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
     * The key string is "scorerId", not a creator id. Code that reads "scorerId" directly and code
     * that uses this constant address the same entry.
     */
    public static final String EXTRA_CREATOR_ID = "scorerId";

    public static final String EXTRA_MATCHID = "matchId";

    /**
     * "extra_from_scource" (EXTRA_FROM_SOURCE) and "isFromSource" (EXTRA_IS_FROM_SOURCE) are two
     * keys with different literals, despite their similar names.
     */
    public static final String EXTRA_FROM_SOURCE = "extra_from_scource";

    public static final String EXTRA_IS_PRO_USER = "extra_is_pro_user";
    public static final String EXTRA_IS_PREMIUM = "is_extra_premium";
    public static final String EXTRA_HIDE_GO_PRO = "extra_hide_go_pro";
    public static final String EXTRA_IS_LIMITED_OFFER = "is_limited_offer";

    public static final String EXTRA_CARD_TYPE_TAGS = "extra_card_tags";

    public static final String EXTRA_IS_LIVE_STREAMING = "extra_is_live_streaming";

    public static final String EXTRA_LIVE_STREAMING_DATA = "extra_live_streaming_data";
    public static final String EXTRA_IS_PREVIEW = "is_preview";

    /**
     * "DESIGN_ID" has no "extra_" prefix and is upper case. No prefix or case style is enforced in
     * this class, so a new key cannot be assumed unique just because it follows a pattern. Check
     * it against every existing value.
     */
    public static final String EXTRA_DESIGN_ID ="DESIGN_ID";
    public static final String EXTRA_IS_SELECT_CONTACT = "extra_select_contact";
    public static final String EXTRA_IS_DRAFT = "is_ad_draft";
    public static final String EXTRA_IS_UPDATE_AVAILABLE = "is_app_update_available";

    public static final String EXTRA_IS_BOUNDARY = "extra_is_boundary";

    public static final String EXTRA_CHAT_TYPE = "extra_chat_type";
    public static final String EXTRA_CHAT_MSG = "extra_chat_msg";

    public static final String EXTRA_DEVICE_NAME = "extra_device_name";
    /**
     * The capital "A" in "extra_device_Address" is part of the key. Lower-casing it would create a
     * different entry.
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
    /**
     * The literal names only "contact", while the constant name also covers bulk. Any flag stored
     * under this key is read back through "is_from_contact".
     */
    public static final String EXTRA_IS_FROM_CONTACT_OR_BULK = "is_from_contact";
    public static final String EXTRA_CONTACT_TYPE = "extra_contact_type";
    public static final String EXTRA_IS_SAVE_STORY= "extra_is_save_story";
    public static final String EXTRA_IS_FROM_SOURCE= "isFromSource";

    public static final String EXTRA_CHECK_TYPE = "extra_check_type";
    public static final String EXTRA_IS_FROM_LOGIN = "is_from_login";
    public static final String EXTRA_LOGIN_DATA = "extra_login_data";
    public static final String EXTRA_LOGIN_TYPE = "extra_login_type";
    public static final String EXTRA_IS_CHANGE_NUMBER_FLOW = "extra_is_change_number_flow";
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

    /**
     * "extra_player_highlight" is separate from EXTRA_IS_HIGHLIGHT ("extra_is_highlight"), so
     * setting one leaves the other unset.
     */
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
}
