/*
 * Holds a flat set of public static String values and nothing else. The fields are not final, so
 * each one is a process-wide slot that any code may read or overwrite, and every later reader sees
 * the new value. An instance made with the public constructor adds no state of its own.
 */
package com.google.android.gms.common.internal.constants;

/**
 * Misc strings class
 */
public class MiscStrings {
    /**
     * Each field is set once from a string literal when the class is first loaded. Literals with
     * equal text are the same interned object, so == between two such fields holds only until one
     * of them is reassigned.
     */
    public static String SENSOR_TOP_BORDER = "SensorTopBorder";
    public static String CONNECTIVITY_MONITOR_NAME = "CONNECTIVITY_MONITOR";
    public static String MY_STATS_NAME = "MY_STATS";
    public static String SETUP_TAGS_NAME = "SETUP_TAGS";
    public static String DIESEL_NAME = "DIESEL";
    public static String ART_NAME = "art";
    public static String SHOW_LAYER_KEY = "layer.is_show_layer";
    public static String FIREBASE_MESSAGING_NAME = "FirebaseMessaging";
    public static String CRITEO_NAME = "Criteo";
    public static String BOX_CRICKET_NAME = "Box Cricket";
    public static String INSTANT_COMMUNICATION_USAGE = "USAGE_NOTIFICATION_COMMUNICATION_INSTANT";
    public static String FETCH_METADATA_TIMEOUT = "TIME_OUT_FETCHING_MODEL_METADATA";
    public static String ADD_PLAYER_REGISTRATION_NAME = "add_player_registration";
    public static String ADD_PAYMENT_REQUEST_PREFIX = "AddPaymentRequestKt ";
    public static String SHOULD_BUFFER_NAME = "SHOULD_BUFFER";
    /**
     * The value ends with a space, so Q4_BEACON_LOG + 5 gives "Firing Q4 beacons for completion at
     * 5" with no extra separator.
     */
    public static String Q4_BEACON_LOG = "Firing Q4 beacons for completion at ";
    public static String CAMERA1_NO_SIZE_ERROR = "CAMERA1_SOURCE_NO_SUITABLE_SIZE_ERROR";
    public static String SMART_REPLY_FAILURE_MESSAGE = "Failed to generate smart reply";
    public static String REQUIRE_ACTIVITY_CALL = "requireActivity(...)";
    public static String ALPHA_ENTITY = "&Alpha;";
    public static String LOADED_NATIVE_AD_PREFIX = "LoadedNativeAd(bid=";
    public static String ILLEGAL_OPTIONAL_PROPERTIES_MESSAGE = "resources.getString(R.string.efab_overlay_illegal_optional_properties)";
    public static String SELECT_SOURCE_LABEL = "Select Source";
    public static String PERMISSIONS_KEY = "permissions";
    public static String CONTENT_KEY = "content";
    public static String NO_REQUESTED_PERMISSIONS_KEY = "NO_REQUESTED_PERMISSIONS";
    public static String ANIMATION_KEY = "animation";
    public static String ERROR_KEY = "error";
    public static String BINDING_KEY = "binding";
    public static String GM_CODE = "GM";
    public static String COARSE_LOCATION_PERMISSION = "android.permission.ACCESS_COARSE_LOCATION";
    /**
     * Starts with a comma and a space so it can follow an earlier field in joined text:
     * "Team(id=7" + TEAM_NAME_SEPARATOR + "A" + CLOSE_PAREN gives "Team(id=7, teamName=A)".
     */
    public static String TEAM_NAME_SEPARATOR = ", teamName=";
    public static String RANK_KEY = "rank";
    public static String CLOSE_BRACE = "}";
    public static String DELEGATING_CALLBACK_KEY = "delegatingCallback";
    public static String EXTRA_VIDEO_ID_KEY = "extra_video_id";
    public static String PLUGIN_KEY = "plugin";
    public static String PLACE_TYPES_SEPARATOR = ", placeTypes=";
    public static String SC_CODE = "SC";
    public static String READ_ONLY_COLLECTION_MESSAGE = "Operation is not supported for read-only collection";
    public static String LOGIN_FRAGMENT_VIEW_LOG = "onViewCreated LoginLandingFragment";
    public static String CLOSE_PAREN = ")";
    public static String LIVE_STREAM_PLANS_METHOD = "getLiveStreamPlansLandingDetail";
    /**
     * Both codes sit in one comma-separated string. RETRY_STATUS_CODES.split(",") yields "404" and
     * "502", which still need parsing before they can be compared with an int.
     */
    public static String RETRY_STATUS_CODES = "404,502";
    public static String VIEW_INTENT_ACTION = "android.intent.action.VIEW";
    public static String FAILED_STATUS = "FAILED";
    public static String NATURAL_PREFIX = "Natural(value=";
    public static String DURATION_KEY = "duration";
    public static String AT_PATH_SEPARATOR = " at path ";
    public static String COMMA_SEPARATOR = ", ";

    public MiscStrings() {
    }
}
