package com.google.android.gms.flags.literals;

/** Shared strings: a saved-state key and the value for "none chosen". */
public class MatchStateStrings {

    /** Saved-state key of the match. */
    public static String matchKey = "match";

    /** Value for "none chosen". */
    public static String noBallTypeFilter = "-1";

    /** Log prefix. */
    public static String logPrefix = "";
}
