package com.google.android.gms.common.internal.PNq;

/** Shared strings: a permission, API call names, an intent extra and JSON keys. */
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
