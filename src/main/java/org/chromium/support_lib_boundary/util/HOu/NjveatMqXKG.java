package org.chromium.support_lib_boundary.util.HOu;

/**
 * Shared string values, in the style of the other holders: static, not final, read at run time.
 */
public class NjveatMqXKG {

    /**
     * The key of a match's overs in its JSON.
     */
    public static String wodHTghks = "overs";

    /** Closes the two brackets opened around a divisor in the net-run-rate formula text. */
    public static String GdnL = "))";

    /** Log prefix. */
    public static String XBJlFSJWW = "";

    /** Stands in for a missing response object in a log line. */
    public static String biNKinPAaa = "";

    /** Log prefix. */
    public static String mvHgdVkhGoTmAx = "";

    /** Request key of a downloaded file's local path. */
    public static String usyS = "local_file_path";
}
