/*
 * Holds unrelated text values, such as keys, messages, codec and time-zone names, intent actions
 * and URL prefixes. The class has no methods, so it is used only through its static fields. Some
 * values repeat text found in other holders, such as setterParameterName. Each is still a distinct
 * field, so changing one changes nothing elsewhere.
 */
package org.apache.commons.io.filefilter.constants;

/**
 * These fields are static and not final, so each can be reassigned on its own at runtime.
 */
public class MixedLiterals {
    public static String baseAdViewLoadAdLabel = "BaseAdView.loadAd";
    public static String setterParameterName = "<set-?>";
    public static String eventTypeKey = "eventType";
    public static String interstitialActivityContextMessage = "Interstitial/Reward Video banner ad get activity context from show(Activity activity).";
    public static String overridesFileName = "overrides.txt";
    public static String nlClassifierCloseEvent = "NLCLASSIFIER_CLIENT_LIBRARY_CLOSE";
    /**
     * Holds the digit as text, so it matches another String only through equals, not through a
     * numeric comparison.
     */
    public static String defaultBallType = "0";
    /**
     * Ends at "token=" so that the token value is appended directly.
     */
    public static String oauthRevokeUrl = "https://accounts.google.com/o/oauth2/revoke?token=";
    public static String adapterKey = "adapter";
    public static String errorKey = "error";
    public static String emptyText = "";
    public static String mhm1CodecName = "mhm1";
    /**
     * TimeZone.getTimeZone resolves this ID. An ID it does not recognise falls back to GMT without
     * an error, so the exact spelling matters.
     */
    public static String utcTimeZone = "UTC";
    public static String opponentsKey = "opponents";
    /**
     * The value starts with a single quote and ends with a space, so it closes a quoted value and
     * leads straight into the next text.
     */
    public static String andClauseSeparator = "' And ";
    /**
     * Matches the name of the OpenGL ES function glEnableVertexAttribArray, with the same casing.
     */
    public static String glEnableVertexAttribArrayName = "glEnableVertexAttribArray";
    public static String accessTokenAppIdKey = "accessTokenAppId";
    public static String adShownFullscreenMessage = "Ad shown fullscreen content.";
    public static String typeKey = "type";
    public static String appLinkHandledMessage = "In appLinkOrDeepLinkHandled";
    public static String connectionlessLifecycleHelperTag = "ConnectionlessLifecycleHelper";
    public static String lastVisitTsKey = "lastVisitTs";
    /**
     * Ends in a colon and a space so the unexpected value can follow directly.
     */
    public static String unexpectedFormatMessage = "Unexpected format: ";
    public static String nameKey = "name";
    public static String blockKey = "block";
    public static String samLKey = "sam_l";
    public static String unityAdsInternalErrorMessage = "Unity Ads failed to initialize due to internal error";
    public static String appIdKey = "appId";
    public static String macro06Header = "[)>\u001e06\u001d";
    public static String popularBanksKey = "popular_banks";
    public static String externalRedirectEventName = "al_onExternalRedirectEvent";
    public static String mediaMutedKey = "KEY_MEDIA_MUTED";
    public static String keysKey = "keys";
    /**
     * The same text as Intent.ACTION_INSERT.
     */
    public static String insertAction = "android.intent.action.INSERT";
    public static String extraIsOfficial = "extra_is_official";
    public static String displayAlignAttribute = "displayAlign";
    /**
     * Matches the name of java.time's ChronoField.PROLEPTIC_MONTH, so ChronoField.valueOf on this
     * text returns that constant.
     */
    public static String prolepticMonthField = "PROLEPTIC_MONTH";
    /**
     * This field and the next both hold "options"; they are separate fields, so reassigning one
     * leaves the other unchanged.
     */
    public static String optionsKey = "options";
    public static String optionsName = "options";
    /**
     * The dot is part of the key, so a lookup must use the whole string rather than split it.
     */
    public static String channelCountAudioCapsKey = "channelCount.aCaps";
    /**
     * Ends in a colon and a space so that the error text can be appended directly.
     */
    public static String appOpenDisplayFailedMessage = "App open failed to display with error: ";
    /**
     * Ends in a slash so that a tournament id can be appended as the last path segment.
     */
    public static String tournamentUrlPrefix = "https://sports-app.example/tournament/";
    public static String fromCacheText = "from cache";
    /**
     * The "(...)" is literal text, not a call.
     */
    public static String fromJsonLabel = "fromJson(...)";
    public static String iconKey = "icon";
}
