package com.norvirex.android.util;

/**
 * Every field is a compile-time constant, so the compiler copies its value into each class that
 * reads it. After changing a value, rebuild every module that uses the constant, or old and new
 * classes will look up different keys. Values are case-sensitive and unique within this class.
 * Keep any new value distinct, because two constants with the same value address one shared entry
 * in whatever map or bundle they key.
 */
public class AppConstants {
   
    public static final String EXTRA_TOURNAMENT_NAME = "extra_tournament_name";
    public static final String EXTRA_TOURNAMENT_TYPE = "extra_tournament_type";


    public static final String FILTER_HELP_INSIGHTS = "filter_help_insights";
    public static final String FEED_AUTO_REFRESH = "is_feed_auto_refresh";
    public static final String FEED_CLICK = "NEWS_FEED_CLICK";
    public static final String FEED_VIEW = "NEWS_FEED_VIEW";
    /**
     * The reaction values are lower-case, while the click and view values above are upper-case.
     * Matching against them is an exact, case-sensitive string comparison, so "Like" does not
     * equal FEED_LIKE.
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
    /**
     * Plain "teamId" is its own key, apart from teamId_A and teamId_B below. A reader of
     * EXTRA_TEAM_ID does not see a value written under either side key.
     */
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
    public static final String EXTRA_RUN_TYPE_BYE = "run_type_BYE";
    public static final String EXTRA_RUN_TYPE_FIVE_OR_SEVEN = "run_type_FIVEORSEVEN";
    public static final String EXTRA_RUN_TYPE_LB = "run_type_LBW";
    public static final String EXTRA_RUN_TYPE_NB = "run_type_NB";
    public static final String EXTRA_RUN_TYPE_WIDE = "run_type_WIDE ";
    public static final String EXTRA_WAGON_RUNS = "extra_wagon_run";
    public static final String EXTRA_WAGON_ANGLE = "extra_wagon_angle";
    public static final String EXTRA_WAGON_IS_BOUNDARY = "wagon_is_boundary";
    public static final String EXTRA_WAGON_PERCENTAGE = "extra_wagon_percentage";
    
    /**
     * The plain result key and the _1 and _2 keys below are three separate entries. Writing one
     * does not fill the others.
     */
    public static final String EXTRA_MATCH_RESULT = "extra_match_result";
    public static final String EXTRA_MAX_CHARACTER = "extra_max_character";
    public static final String EXTRA_MIN_CHARACTER = "extra_min_character";
    /**
     * EXTRA_MESSAGE and EXTRA_MSG are different keys. A value sent under one is not found through
     * the other, so sender and receiver must use the same constant.
     */
    public static final String EXTRA_MESSAGE = "extra_message";
    public static final String EXTRA_MSG = "extra_msg";
    public static final String EXTRA_NEWS_FEED_DATA = "extra_news_feed_data";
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
    public static final String EXTRA_TYPE = "extra_tyep";
    /**
     * The team_A/team_B keys and the teamId_A/teamId_B keys below are separate entries. Passing
     * one pair does not supply the other.
     */
    public static final String EXTRA_TEAM_A = "team_A";
    public static final String EXTRA_TEAM_B = "team_B";
    public static final String EXTRA_TEAM_ID_A = "teamId_A";
    public static final String EXTRA_TEAM_ID_B = "teamId_B";
    
    public static final String EXTRA_STATUS = "extra_status";
    public static final String EXTRA_SCREEN_TYPE = "extra_screen_type";
    public static final String EXTRA_STREAM_IS_END = "extra_is_match_end";
    
    public static final String EXTRA_TYPE_FILTER = "extra_type_filter";

    public static final String EXTRA_MATCH_WIN_PRIZE = "extra_win_prize";
    /**
     * Two tournament id keys exist side by side: "tournamentId" here and "tournament_id" on the
     * next line. A value stored under one is not found under the other, so the reader must use the
     * constant the writer used.
     */
    public static final String EXTRA_TOURNAMENTID = "tournamentId";
    public static final String EXTRA_TOURNAMENT_ID = "tournament_id";
    public static final String EXTRA_TOURNAMENT_TITLE = "title";
    public static final String EXTRA_MATCH_TYPE = "match_type";
    public static final String EXTRA_RS_PLAYER_ID = "rs_playerId";
    public static final String EXTRA_RM_PLAYER_ID = "rm_playerId";
    public static final String EXTRA_TOURNAMENT = "extra_tournament";
    public static final String EXTRA_STREAM_ID = "extra_stream_id";
    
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
    
    /**
     * EXTRA_PLAYER_DATA, EXTRA_PLAYER and EXTRA_OLD_PLAYER are three distinct keys, so an old and
     * a new player can be passed together without one replacing the other.
     */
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
    
    /**
     * The impact player list, player_list and player_list_substitute each have their own key. All
     * three can be carried at once.
     */
    public static final String EXTRA_PLAYER_LIST_SELECTED_IMPACT_PLAYER = "extra_player_selected_list_impact_player";
    
    public static final String EXTRA_PLAYER_LIST_SUBSTITUTE = "player_list_substitute";

    public static final String EXTRA_SELECT_BATSMAN = "select_batsman";

    public static final String EXTRA_SELECT_PLAYER_TYPE = "select_bowler";

    public static final String EXTRA_RESUME_BALL = "resume_ball";

    public static final String EXTRA_TYPE_SELECTED = "extra_selected_type";

    public static final String EXTRA_MONTH_SELECTED = "extra_selected_month";

    public static final String EXTRA_YEAR_SELECTED = "yearSelected";
    
    
    /**
     * These month and year keys differ from extra_selected_month and yearSelected above. A value
     * written under the selected variants is not read through these, and the reverse also holds.
     */
    public static final String EXTRA_MONTH = "extra_months";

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
    
    
    public static final String EXTRA_TEAMS = "teams";
    
    public static final String EXTRA_VPA = "extraVPA";
    // QR Code //------------------------------------ //
    public static final String EXTRA_QR_NOTE = "barcodeNote";
    
    public static final String EXTRA_QR_TYPE = "barcodeScanType";
    
    public static final String EXTRA_QR_URL = "barcodeScanURL";
    
    public static final String FIELDING = "fielding";

    public static final String EXTRA_TOURNAMENTS = "tournaments";
    /**
     * Like EXTRA_SELECTED_CONTACT, these values contain a space and capital letters. They match
     * only an identical string, with the space and case included.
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
    /**
     * EXTRA_NEWS_FEED, EXTRA_NEWS_FEED_DATA, EXTRA_NEWS_FEED_ID and this key each name a separate
     * entry. An id sent under one of them is not seen through the others.
     */
    public static final String EXTRA_NEWS_ID = "newsId";
    
    public static final String EXTRA_PRO_FROM_TAG = "pro_from_tag";
    public static final String EXTRA_PRO_FROM_TYPE = "isProFromType";
    public static final String EXTRA_PRO_FROM_TYPE_ID = "isProFromTypeId";
    public static final String EXTRA_PRO_CLUB_POST_ID = "pro_club_post_id";

    //Notification Type/Id param
    public static final String EXTRA_NOTI_ARRANGE_MATCH_STATUS = "arrange_match_status";
    public static final String EXTRA_NOTI_MAPPING_ID = "mapping_id";
    /**
     * These notification keys are short common words ("type", "id", "linktext", "mobile"). They
     * are unique within this class, but any other key with the same string written to the same
     * target would share their entry.
     */
    public static final String EXTRA_NOTI_TYPE = "type";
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
     * "position" and "extra_parent_position" are separate keys, so a position and a parent
     * position can be sent together.
     */
    public static final String EXTRA_POSITION = "position";

    public static final String EXTRA_MQTT_MSG = "extra_mqtt_msg";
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
     * The per-reaction totals and EXTRA_TOTAL_REACTION are stored under separate keys. Nothing
     * here derives the overall total from the individual counts.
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
    public static final String EXTRA_OUT_TYPE = "out_type";
    public static final String EXTRA_OUT_SCREEN = "extra_out_screen";

    public static final String FACE_OFF = "face-off";
    public static final String EXTRA_SHARE_CONTENT_TYPE = "extra_share_content_type";
    public static final String EXTRA_SHARE_CONTENT_NAME = "extra_share_content_name";

    public static final String EXTRA_SHARE_LINK = "share_link";
    public static final String EXTRA_REPRESENTATIVES_DATA = "representativesData";
    public static final String EXTRA_OTP = "extra_otp";
    public static final String EXTRA_OTP_FROM_API_RESPONSE = "otp_from_api_response";
    
    public static final String EXTRA_TOURNAMENT_LOGO = "tournament_logo";
    public static final String EXTRA_TOURNAMENT_COVER = "tournament_cover";

    public static final String EXTRA_SELECTED_DEVICE_DETAILS = "selected_device_details";
    public static final String EXTRA_SELECTED_TEAM_NAME = "selected_team_name";
    public static final String EXTRA_SHARE_CONTENT_CLASS_NAME = "share_class_name";

    public static final String EXTRA_SELECTED_DEVICE_ID = "selected_device_id";

    /**
     * These lower-case keys are distinct from EXTRA_SELECTED_TEAM ("Selected Team"),
     * EXTRA_SELECTED_TEAM_NAME and the team_A/team_B keys. Each one holds its own value.
     */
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

    public static final String FILE_NAME = "share-media";

}
