/*
 * Phantom constant holder: not a library class. The app's code imports it under this third-party
 * package name, but it is in no library and was not in the tree. It holds only the fields its callers
 * use, each with the value that use needs (a key the same code stores and reads under, a key the
 * receiving screen reads, or an empty value where the text is only shown or logged). Static, not
 * final, read at run time, like the app's other holders.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.qr;

public class DeNmWsvIsU {

    /** JSON key of a rating. */
    public static String njIruF = "rating";

    /** Log text. */
    public static String rvurP = "";

    /** Empty-view message; left empty. */
    public static String fKIX = "";

    /** Empty extra value handed to the scoring call. */
    public static String rDGT = "";

    /** Intent extra of the match id. */
    public static String TaFyFySg = "match_id";

    /** Analytics source value. */
    public static String craTnhkR = "batting_leaderboard";
}
