/*
 * Phantom constant holder: not a library class. The app's code imports it under this third-party
 * package name, but it is in no library and was not in the tree. It holds only the fields its callers
 * use, each with the value that use needs (a key the same code stores and reads under, a key the
 * receiving screen reads, or an empty value where the text is only shown or logged). Static, not
 * final, read at run time, like the app's other holders.
 */
package com.google.android.datatransport.runtime.scheduling.aQj;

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
