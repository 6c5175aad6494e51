/*
 * Holds shared text values: map and bundle keys, labels, error messages and fragments that are
 * joined into longer strings. Every field is public, static and not final, so none is a
 * compile-time constant: each is read at its current value when used, and none can serve as a
 * switch case label.
 */
package com.norvirex.android.barcodescanner.camera.constants;

public class StringConstants {
    public static String fourLabel = "four";
    public static String messageKey = "message";
    public static String expenseDataKey = "expenseData";
    public static String ecoLongitudeKey = "key_eco_longitude";
    public static String selectCityLabel = "Select City";
    public static String adPreloaderCreatorError = "Could not get remote AdPreloaderCreator.";
    public static String isEmbeddedKey = "isEmbedded";
    public static String unexpectedValue = "unexpected";
    public static String getMessageText = "getMessage(...)";
    /**
     * Ends with a space so a table name can be appended directly, e.g. noTableErrorPrefix +
     * "orders" reads "There is no table with name orders".
     */
    public static String noTableErrorPrefix = "There is no table with name ";
    public static String closedValue = "closed";
    public static String ivArrowId = "ivArrow";
    public static String isCalledKey = "is_called";
    public static String placeholderValue = "zzy";
    public static String defaultValue = "DEFAULT";
    public static String lruBitmapPoolName = "LruBitmapPool";
    public static String nullWindowTokenError = "Null windowToken";
    public static String clickThroughName = "ClickThrough";
    public static String underlyingViewKey = "UNDERLYING_VIEW";
    public static String btnPublishFieldError = "field 'btnPublish'";
    public static String attributionReportingSampledMethod = "AttributionReportingSampled.getUpdatedUrlAndRegisterSource";
    public static String getTextLabel = "getText(...)";
    public static String cardCvvError = "Card cvv needs to be in 3 or 4 digits";
    /**
     * Starts with ", " and ends with "=" so it follows a preceding field and its value comes right
     * after, e.g. ", cityId=" + 7 gives ", cityId=7"; sizesSeparator works the same way.
     */
    public static String cityIdSeparator = ", cityId=";
    public static String imageUriError = "The image Uri must be either a file:// or content:// Uri";
    public static String sizesSeparator = ", sizes=";
    /**
     * Begins with a space instead of a comma, so it is joined to the previous text by whitespace
     * alone.
     */
    public static String localCertificatesSeparator = " localCertificates=";
    public static String cacheDirectoryError = "Unity Ads exception while testing cache directory ";
    public static String c1604Code = "C1604";
    public static String setterParamMarker = "<set-?>";
    /**
     * Padded by spaces on both sides, so it sits between a preceding value and a following list.
     */
    public static String topLevelErrorTrackersLabel = " top level error trackers: ";
    /**
     * Starts with a dot, so it is appended to a prefix to form a dotted name.
     */
    public static String callbackActionSuffix = ".callbackAction";
    public static String wavHeaderReaderName = "WavHeaderReader";
    public static String numericTypeError = "Value must be specified with a numeric type.";
    public static String imageDownloadError = "Image download failure ";
    public static String eventCountKey = "eventCount";
    public static String emptyString = "";
    public static String emptyText = "";
    public static String blockValue = "block";
    public static String blankString = "";
    /** Storage folder of banner images, in the form setImageFromUrl takes (trailing slash). */
    public static String BANNER_IMAGE_FOLDER = "banner_image/";
    public static String wbValue = "WB";
}
