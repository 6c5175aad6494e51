/*
 * Shared text values are kept as public static String fields that are not final, so code anywhere
 * reads them by class name and may reassign them, and every later read sees the new value. They
 * cover keys, file paths, message prefixes, separators and labels. Many prefixes and separators
 * carry their own spaces or punctuation, so callers can join them with their data directly.
 */
package kotlin.reflect.constants;

public class SharedStrings {

    /**
     * It starts with a slash so it can be appended to a site's base address.
     */
    public static String startMatchFaqPath = "/start-match-faq";

    public static String pbufferSurfaceFailedMessage = "eglCreatePbufferSurface failed";

    public static String getLabel = "get(...)";

    /**
     * The leading space separates the suffix from the number before it: "20" + " Ov" gives "20
     * Ov".
     */
    public static String oversSuffix = " Ov";

    public static String originalImageSizeKey = "originalImageSize";

    public static String accessTokenChangedAction = "com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED";

    public static String yuvAcquireImageFailedMessage = "YUV to RGB acquireLatestImage failure";

    public static String neverAttachedFragmentMessage = "Cleaning up state of never attached fragment: ";

    public static String radiusUniform = "uRadius";

    public static String connectionErrorMessage = "connection error";

    public static String prepareAudioSuperCallMessage = "Super calls with default arguments not supported in this target, function: prepareAudio";

    public static String batteryChargeTrackerTag = "BatteryChrgTracker";

    /**
     * It ends in a slash so a per-CPU entry name can be appended, for example "cpu0", giving
     * /sys/devices/system/cpu/cpu0 on Linux.
     */
    public static String cpuDevicesPath = "/sys/devices/system/cpu/";

    public static String sdkCrashedMessage = "SDK Crashed";

    public static String adManagerNotInitializedMessage = "InneractiveAdManager:destroy called, but manager is not initialized";

    /**
     * This is the Linux stat file of the calling process itself.
     */
    public static String procSelfStatPath = "/proc/self/stat";

    public static String textKey = "text";

    public static String actionFieldKey = "actionField";

    public static String closeResourceErrorMessage = "Error closing resource";

    /**
     * This is the standard Java name of the HMAC algorithm over SHA-1, as accepted by
     * javax.crypto.Mac.getInstance.
     */
    public static String hmacSha1Algorithm = "HmacSHA1";

    public static String dimGrayColorName = "dimgray";

    public static String backoffMultiplierKey = "backoff_multiplier";

    /**
     * The comma and spaces around it let it sit between two values in one message.
     */
    public static String exceptedSeparator = ", excepted: ";

    public static String getStringLabel = "getString(...)";

    public static String jsonContentType = "application/json";

    public static String radioGroupFieldLabel = "field 'radioGroup'";

    public static String tlsProviderFailureMessage = "TLS Provider failure";

    public static String emptyText = "";

    public static String invalidPhoneNumberMessage = "Invalid phone number";

    public static String handleOrtbParsingName = "handleOrtbParsing";

    public static String eventKey = "event";

    public static String nonGlideExceptionMessage = "Unexpected exception thrown by non-Glide code";

    public static String albumType = "ALBUM";

    public static String isPlayerProKey = "is_player_pro";

    public static String expressIdKey = "express_id";

    public static String detectorModeKey = "detectorMode";

    public static String languageTagKey = "languageTag";

    public static String dateKey = "date";

    public static String closingParenthesis = ")";

    /**
     * Same text as thisLabel, but the fields are separate, so changing one leaves the other unchanged.
     */
    public static String receiverLabel = "<this>";

    public static String negativePaddingMessage = "Padding must be non-negative";

    public static String withoutCauseSuffix = " without a cause";

    public static String extraVideoId = "extra_video_id";

    public static String loadDownloadFailedMessage = "Failed to load download: ";

    public static String valueKey = "value";

    public static String ucropToolbarWidgetColorKey = "BuildConfig.APPLICATION_ID.UcropToolbarWidgetColor";

    public static String fragmentManagerTag = "FragmentManager";

    public static String noWebviewControllerAvailable = "NO_WEBVIEW_CONTROLLER_AVAILABLE";

    /**
     * The colon, comma and newline fields here are single-character joiners, each kept as its own
     * field.
     */
    public static String colonSeparator = ":";

    public static String commaSeparator = ",";

    /**
     * It has the same text as missingRequiredViewPrefix in MixedStrings and ends in a space, so
     * the view id follows it.
     */
    public static String missingRequiredViewMessage = "Missing required view with ID: ";

    public static String newlineSeparator = "\n";

    public static String googleApiKey = "YOUR_GOOGLE_API_KEY";

    public static String ccpaKey = "ccpa";

    public static String extraSelectedPlayer = "Selected Player";

    public static String onAdRewardsUnlockedName = "onAdRewardsUnlocked";

    public static String thisLabel = "<this>";

    public static String densityKey = "density";

    /**
     * It ends in a space, so the name of what the waterfall runs for follows it directly.
     */
    public static String startingWaterfallMessage = "Starting waterfall for ";
}
