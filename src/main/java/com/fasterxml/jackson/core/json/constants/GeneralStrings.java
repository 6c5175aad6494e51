/*
 * Holds plain string literals, such as bundle and JSON keys, log and error prefixes, labels and
 * one format pattern, read by field name elsewhere. No code here reads or joins them. Any
 * concatenation, formatting or comparison happens where they are used, so callers get each field's
 * exact text, spaces and punctuation included.
 */
package com.fasterxml.jackson.core.json.constants;

/**
 * Shared string constants. The fields are public static and not final, so any code can reassign
 * them at run time.
 */
public class GeneralStrings {
    public static String requirementsKey = "requirements";
    public static String regionKey = "region";
    public static String mainThreadRequiredMessage = "Must be called on the main application thread";
    /**
     * Ends with two spaces, so an appended id reads with a double gap, e.g. "Match Id  " + 42
     * gives "Match Id  42".
     */
    public static String matchIdPrefix = "Match Id  ";
    public static String commaSeparator = ", ";
    public static String oldMatchTypeKey = "old_match_type";
    public static String matchTypeJsonLogPrefix = "JSON match Type";
    public static String rtlName = "Rtl";
    public static String isAnnumHalfSleevesKey = "is_annum_half_sleeves";
    /**
     * Empty string, as is emptyString below.
     */
    public static String pieDataSetLabel = "";
    public static String strikerValue = "Striker";
    /**
     * Format string with four %f placeholders, so callers must pass four floating-point arguments.
     * The result ends with an unclosed "(".
     */
    public static String geoUriFormat = "geo:%f,%f?z=17&q=%f,%f(";
    public static String nameKey = "name";
    public static String openAngleBracket = "<";
    /**
     * Ends with ": " so the rejected value can be appended directly, e.g. the message followed by
     * 8 reads "...DayOfWeek: 8".
     */
    public static String invalidDayOfWeekMessage = "Invalid value for DayOfWeek: ";
    public static String anyOfValue = "ANY_OF";
    /**
     * Starts with a closing quote that ends text quoted earlier, e.g. a quote, then x, then this,
     * then 3 join to read "x" at index 3.
     */
    public static String quoteAtIndexSeparator = "\" at index ";
    public static String registryAlreadyAttachedMessage = "SavedStateRegistry was already attached.";
    public static String itemKey = "item";
    public static String missingRequiredViewPrefix = "Missing required view with ID: ";
    public static String thisLabel = "<this>";
    public static String mvpMatrixUniform = "uMVPMatrix";
    public static String insetsKey = "insets";
    public static String amLabel = "am";
    public static String base58Alphabet = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
    public static String scopeKey = "scope";
    public static String userInteractionLogPrefix = "onUserInteraction called. Params:";
    public static String translationYKey = "translationY";
    public static String elementsKey = "elements";
    public static String precacheDisabledLogPrefix = "Updated precached disabled to: ";
    public static String datesKey = "dates";
    /**
     * Leading ", " lets it follow an earlier field, e.g. "x=1" + this + "2" gives "x=1, par=2".
     */
    public static String parSeparator = ", par=";
    /**
     * Same text as commaSeparator.
     */
    public static String commaSeparatorAlt = ", ";
    public static String matrixKey = "matrix";
    public static String acmName = "ACM";
    public static String bundleIdKey = "bundleID";
    public static String v6Value = "V6";
    public static String unreachableMessage = "Unreacheable";
    /**
     * Leading comma, so this is appended after an existing value.
     */
    public static String bowlSkillSuffix = ",BOWL";
    public static String entryKey = "entry";
    public static String emptyString = "";
    public static String videoType = "VIDEO";
    public static String zzdFieldName = "zzd";
    public static String adFillStrategyManagerTag = "AdFillStrategyManager";
    public static String restoreSaveStateActivePrefix = "restoreSaveState: active (";
    public static String bitmapDecodeFailedMessage = "BitmapFactory failed to decode the byte array";
    public static String matchKey = "match";
}
