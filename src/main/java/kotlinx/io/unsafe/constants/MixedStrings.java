/*
 * Assorted shared text is kept as public static String fields that are not final, so any code can
 * read or reassign them by class name. The values mix keys, names, types and message parts.
 * Prefixes and separators keep their own spaces so they can be joined directly.
 */
package kotlinx.io.unsafe.constants;

public class MixedStrings {
    public static String nullPublisherMessage = "The publisher supplied is null";
    public static String checkFailedMessage = "Check failed.";
    public static String mediaCodecUtilTag = "MediaCodecUtil";
    public static String cellularValue = "cellular";
    public static String externalAbortKey = "externalAbort";
    public static String groundSlotConfirmType = "GROUND_SLOT_CONFIRM";
    public static String idKey = "id";
    public static String causeKey = "cause";
    /**
     * This is a named elliptic curve from the SEC 2 standard.
     */
    public static String secp192k1CurveName = "secp192k1";
    public static String commentKey = "comment";
    /**
     * String.format takes two %s values here. The first lands directly before "media" with no
     * space, and the second comes after the colon, so format(fmt, "[x] ", "a.mp4") gives "[x]
     * media file filtered!: a.mp4".
     */
    public static String mediaFileFilteredFormat = "%smedia file filtered!: %s";
    public static String sinkKey = "sink";
    public static String oneValue = "1";
    public static String lookingRelevantPostType = "LOOKING_RELEVANT_POST";
    /**
     * It has the same text as missingRequiredViewMessage in the kotlin.reflect SharedStrings, yet
     * it is a separate field, so reassigning one leaves the other as it is.
     */
    public static String missingRequiredViewPrefix = "Missing required view with ID: ";
    public static String textureCoordAttribute = "aTextureCoord";
    public static String curInFgKey = "cur_in_fg";
    public static String emptyString = "";
    public static String bufferSizeKey = "bufferSize";
    public static String deleteMethod = "DELETE";
    public static String layoutForTabFieldDescription = "field 'layoutForTab'";
    public static String newBuilderCallText = "newBuilder()";
    public static String tournamentTeamFragmentTag = "TournamentTeamFragment";
    public static String phoneNoKey = "phone_no";
    public static String invalidUtf8Message = "Protocol message had invalid UTF-8.";
    public static String thisSemanticsName = "$this$semantics";
    public static String sslRsaNullShaSuite = "SSL_RSA_WITH_NULL_SHA";
    public static String metadataPrefix = "  Metadata [";
    public static String requestingDiagnosticsMessage = "Requesting diagnostics";
    public static String thisDisposableEffectName = "$this$DisposableEffect";
    public static String gesturesAs2PercentageKey = "gads:gestures:as2percentage";
    public static String appInstanceIdFailedMessage = "Failed to get app instance id";
    public static String label1ValueKey = "label_1_value";
    public static String appStoreKey = "app_store";
    /**
     * It joins a message to a numeric code: "failed" + ", code=" + 404 gives "failed, code=404".
     */
    public static String codeSeparator = ", code=";
    public static String dashSeparator = " - ";
    public static String normalValue = "normal";
    public static String mediationServiceName = "MediationService";
    public static String ballTypeKey = "ball_type";
    public static String childViewRefName = "$childViewRef";
    public static String openBracket = "[";
    public static String parcelKey = "parcel";
}
