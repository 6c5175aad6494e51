/*
 * Phantom constant holder: not a library class. The app's code imports it under this third-party
 * package name, but it is in no library and was not in the tree. It holds only the fields its callers
 * use, each with the value that use needs (a key the same code stores and reads under, a key the
 * receiving screen reads, or an empty value where the text is only shown or logged). Static, not
 * final, read at run time, like the app's other holders.
 */
package com.google.android.gms.common.internal.PNq;

public class ViHhaYrZKMxGTU {

    /** Second location permission asked with the fine one. */
    public static String XbmcJFdI = "android.permission.ACCESS_COARSE_LOCATION";

    /** Name of the API call cancelled when the screen closes. */
    public static String ynDSYGhvHlY = "add_player_registration";

    /** Name of the live-stream landing API call. */
    public static String NgLJCGiNZLhS = "get_live_stream_landing_detail";

    /** Intent extra of the help video. */
    public static String eLFkBhMIfr = "extra_video_id";

    /** JSON key of a leaderboard rank. */
    public static String wTKnxMwPYXjPfNC = "rank";

    /** Log text. */
    public static String KvbhMxPwy = "";
}
