package com.google.android.gms.flags.literals;

/** Shared strings: a saved-state key and the value for "none chosen". */
public class jmbQmGqdXdBKX {

    /** Saved-state key of the match. */
    public static String cvOOtlyGigT = "match";

    /** Value for "none chosen". */
    public static String BirhYvsvZBPLsIE = "-1";

    /** Log prefix. */
    public static String jgVlGSYhE = "";
}
