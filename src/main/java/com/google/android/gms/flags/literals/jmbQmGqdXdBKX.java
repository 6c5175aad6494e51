/*
 * Phantom constant holder: not a library class. The app's code imports it under this third-party
 * package name, but it is in no library and was not in the tree. It holds only the fields its callers
 * use, each with the value that use needs (a key the same code stores and reads under, a key the
 * receiving screen reads, or an empty value where the text is only shown or logged). Static, not
 * final, read at run time, like the app's other holders.
 */
package com.google.android.gms.flags.literals;

public class jmbQmGqdXdBKX {

    /** Saved-state key of the match. */
    public static String cvOOtlyGigT = "match";

    /** Value for "none chosen". */
    public static String BirhYvsvZBPLsIE = "-1";

    /** Log prefix. */
    public static String jgVlGSYhE = "";
}
