/*
 * Holds shared text as public static fields: messages, key names, labels, separators, format
 * patterns and a GLSL vertex shader. None of the fields is final, so any code can reassign one,
 * and every later reader then sees the new value.
 */
package androidx.emoji2.constants;

public class CommonStrings {
    public static String missingGoogleAppIdMessage = "Missing google app id value from from string resources with name google_app_id.";
    public static String undesiredSeparator = ", undesired: ";
    public static String messageKey = "message";
    public static String unityAdsInitFailedMessage = "UnityAds sdk initialization failed";
    public static String primaryColour = "primarycolour";
    public static String typeKey = "type";
    public static String emailKey = "email";
    /**
     * Format pattern with three %s slots, filled in order by the value, the key and the container
     * name. For example, String.format(booleanErrorFormat, "yes", "debug", "config") gives "value
     * 'yes' for key 'debug' in 'config' is not Boolean".
     */
    public static String booleanErrorFormat = "value '%s' for key '%s' in '%s' is not Boolean";
    public static String videoGmsgMissingActionMessage = "Action missing from video GMSG.";
    public static String adVideoTooLate = "AdVideoTooLate";
    public static String appSettingsExpiryCheckKey = "gads:app_settings_expiry_check_on_init:enabled";
    public static String actionCopy = "ACTION_COPY";
    public static String groundsKey = "grounds";
    public static String noIdSetMessage = "No ID was set (with withFixedId or withRandomId)";
    public static String linkToDeathFailedMessage = "linkToDeath failed";
    /**
     * Ends with an opening single quote, so any closing quote must come from the text appended
     * after it.
     */
    public static String lockPrefix = "Lock '";
    public static String getStringLabel = "getString(...)";
    public static String servicesProfile = "SERVICES_PROFILE";
    public static String thisLabel = "<this>";
    public static String semicolonBracketSeparator = "; [";
    public static String elementsKey = "elements";
    public static String getUrlLabel = "getURL(...)";
    public static String contentEncodingHeader = "Content-Encoding";
    /**
     * GLSL vertex shader that passes the position attribute through unchanged and copies only the
     * xy of the texture coordinate into the varying for the fragment stage.
     */
    public static String vertexShaderSource = "attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}";
    /**
     * Formats two doubles with fifteen decimals, separated by a comma: 1.5 and 2.0 give
     * "1.500000000000000,2.000000000000000". String.format without a Locale uses the default
     * locale, which can change the decimal mark.
     */
    public static String coordinateFormat = "%.15f,%.15f";
    public static String animationKey = "animation";
    public static String getMatchTeamsPointsAction = "get_match_teams_points";
    public static String itKey = "it";
    public static String deleteFileMessage = "Delete file.";
    public static String bytesSuffix = " bytes";
    public static String valueKey = "value";
    public static String zeroSeconds = "0s";
    public static String isNewKey = "is_new";
    public static String personLastNameKey = "PersonLastName";
    public static String molocoName = "Moloco";
    public static String ambientName = "Ambient";
    public static String gsmKey = "gsm";
    public static String offsetSuffix = " offset";
    public static String installReferrerClientName = "InstallReferrerClient";
    public static String sgwKey = "sgw";
    public static String creativeTypeKey = "creativeType";
    public static String intrinsicsInitErrorMessage = "Could not initialize intrinsics";
    public static String landingsCompleteFailedKey = "landingsCompleteFailed";
    public static String privacyStatusKey = "privacyStatus";
    public static String categoryNameKey = "categoryName";
    public static String installationAuthTokenError = "InstallationsUnable to get Installation auth token";
}
