/*
 * Keeps another set of public static, non-final String literals with no behaviour beyond a no-op
 * constructor, so each field is shared mutable state that any caller can replace. Some fields
 * repeat the same text under different names, and such pairs stay equal only while neither is
 * reassigned.
 */
package com.google.android.gms.flags.literals;

/**
 * Flag literal strings class
 */
public class FlagStrings {
    public static String ONLY_IF_CACHED_DIRECTIVE = "only-if-cached";
    /**
     * This is text, not a number. Integer.parseInt(MINUS_ONE) gives -1, and it cannot be compared
     * with an int directly.
     */
    public static String MINUS_ONE = "-1";
    public static String INPUT_KEY = "input";
    public static String AT_INDEX_SEPARATOR = " at index ";
    public static String VIEWABLE_AD_FIELD = "mViewableAd";
    public static String TEST_ENVIRONMENT_ASSET_RESPONSE = "ia.testEnvironmentConfiguration.assetResponse";
    public static String IV720_NAME = "iv720";
    public static String TO_BYTE_ARRAY_ERROR = "Error in Data#toByteArray: ";
    public static String EMPTY_STRING = "";
    public static String ADVERTISER_DOMAIN_PREFIX = "', advertiserDomain='";
    public static String ACCESS_GET_TAG_CALL = "access$getTAG$p(...)";
    public static String MATCH_KEY = "match";
    public static String BUFFERED_STATE = "BUFFERED";
    public static String P0_KEY = "p0";
    public static String PERFORMANCE_AGAINST_BATSMEN_PREFIX = "getPerformanceAgainstBatsmen ";
    public static String MHM1_AUDIO_MIME = "audio/mhm1";
    public static String INFLATER_KEY = "inflater";
    public static String FROM_JSON_CALL = "fromJson(...)";
    public static String REGIONS_NAME = "REGIONS";
    public static String ERROR_CODES_KEY = "errorCodes";
    public static String LEFT_PAREN = "(";
    public static String PLATFORM_KEY = "platform";
    /**
     * The doubled backslash makes these two-character strings, a backslash followed by n or a,
     * rather than a newline or a control character.
     */
    public static String NEWLINE_ESCAPE = "\\n";
    public static String BELL_ESCAPE = "\\a";
    /**
     * Same text as LEFT_PAREN, just as LOG_TAG matches TAG_NAME. Reassigning one field of such a
     * pair leaves the other unchanged.
     */
    public static String OPEN_PAREN = "(";
    public static String TAP_TIME_ERROR = "Unable to put tap time in AppLinkData.arguments";
    public static String PUBLIC_VISIBILITY = "Public";
    public static String TAG_NAME = "TAG";
    public static String S1_CODE = "S1";
    public static String HEAD_METHOD = "HEAD";
    public static String AREA_LOCALITY_KEY = "area_locality";
    /**
     * java.io.tmpdir is the standard Java system property key, so
     * System.getProperty(TMP_DIR_PROPERTY) returns the platform's temporary directory path.
     */
    public static String TMP_DIR_PROPERTY = "java.io.tmpdir";
    public static String TODAY_PREFIX = "Today, ";
    /**
     * Works as a String.format pattern whose %d takes one integer. For example,
     * String.format(THROTTLE_BEHAVIOR_ERROR, 3) begins "throttle behavior 3 must be".
     */
    public static String THROTTLE_BEHAVIOR_ERROR = "throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant";
    public static String RECYCLER_VIEW_FIELD_MESSAGE = "field 'recyclerView'";
    public static String GSM_AUDIO_MIME = "audio/gsm";
    public static String LOG_TAG = "TAG";
    public static String COMMA = ",";
    public static String QUEUE_KEY = "queue";
    public static String IS_FEATURE_SUPPORTED_NAME = "isFeatureSupported";
    public static String HOST_PLACEMENT_KEY = "host_placement";
    public static String SSL_DHE_DSS_EXPORT_SUITE = "SSL_DHE_DSS_EXPORT_WITH_DES40_CBC_SHA";
    public static String CARB_STORE_NAME = "com.im.keyValueStore.carb_store";
    public static String EVENT_TRACKERS_PREFIX = "eventtrackers_";
    public static String MANAGE_KEY = "manage";
    public static String BINDINGS_CLEARED_MESSAGE = "Bindings already cleared.";
    public static String DELIMITER_NOT_FOUND_MESSAGE = "Delimiter is not found";

    public FlagStrings() {
    }
}
