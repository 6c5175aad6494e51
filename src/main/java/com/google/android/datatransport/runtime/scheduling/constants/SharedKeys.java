package com.google.android.datatransport.runtime.scheduling.constants;

/** Shared strings: argument and JSON keys, a page title and log texts. */
public class SharedKeys {

    /** Page title compared against in the association screen. */
    public static String noFilterPageTitle = "";

    /** Argument key of the story's data (JSON text). */
    public static String filterDataListKey = "filter_data_list";

    /** JSON key of the batting list. */
    public static String battingKey = "batting";

    /** Argument key telling the review form it writes a reply. */
    public static String isReplyKey = "is_reply";

    /** Log text. */
    public static String recreatedLogMessage = "";

    /** Log separator. */
    public static String bannerRedirectUrlSeparator = "";
}
