package org.chromium.support_lib_boundary.util.constants;

/**
 * Shared string values, in the style of the other holders: static, not final, read at run time.
 */
public class SharedStrings {

    /**
     * The key of a match's overs in its JSON.
     */
    public static String oversKey = "overs";

    /** Closes the two brackets opened around a divisor in the net-run-rate formula text. */
    public static String closingBracketsSuffix = "))";

    /** Log prefix. */
    public static String paymentErrorLogPrefix = "";

    /** Stands in for a missing response object in a log line. */
    public static String missingResponseText = "";

    /** Log prefix. */
    public static String filterQueryLogPrefix = "";

    /** Request key of a downloaded file's local path. */
    public static String localFilePathKey = "local_file_path";
}
