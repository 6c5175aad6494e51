package com.google.android.datatransport.runtime.scheduling.aQj;

/** Shared strings: argument and JSON keys, a page title and log texts. */
public class LHKCwAiJxPQI {

    /** Page title compared against in the association screen. */
    public static String DxngBWpwYBQY = "";

    /** Argument key of the story's data (JSON text). */
    public static String NsuIbrUNDeiua = "filter_data_list";

    /** JSON key of the batting list. */
    public static String SGDdHyvZKzmO = "batting";

    /** Argument key telling the review form it writes a reply. */
    public static String FTWo = "is_reply";

    /** Log text. */
    public static String olLLoJ = "";

    /** Log separator. */
    public static String MnJcZVLVkEaTkVa = "";
}
