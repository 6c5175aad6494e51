package com.google.android.gms.common.internal.constants;

/** Shared strings: a permission, API call names, an intent extra and JSON keys. */
public class SharedStrings {

    /** Second location permission asked with the fine one. */
    public static String coarseLocationPermission = "android.permission.ACCESS_COARSE_LOCATION";

    /** Name of the API call cancelled when the screen closes. */
    public static String addPlayerRegistrationCall = "add_player_registration";

    /** Name of the live-stream landing API call. */
    public static String liveStreamLandingDetailCall = "get_live_stream_landing_detail";

    /** Intent extra of the help video. */
    public static String extraVideoId = "extra_video_id";

    /** JSON key of a leaderboard rank. */
    public static String rankKey = "rank";

    /** Log text. */
    public static String viewCreatedLogMessage = "";
}
