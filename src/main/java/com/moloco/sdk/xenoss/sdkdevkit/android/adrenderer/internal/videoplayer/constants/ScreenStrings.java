package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.constants;

/** Shared strings: a rating key, the match id extra, an analytics source and texts. */
public class ScreenStrings {

    /** JSON key of a rating. */
    public static String ratingKey = "rating";

    /** Log text. */
    public static String clickLogMessage = "";

    /** Empty-view message; left empty. */
    public static String emptyViewMessage = "";

    /** Empty extra value handed to the scoring call. */
    public static String noOutOther = "";

    /** Intent extra of the match id. */
    public static String extraMatchId = "match_id";

    /** Analytics source value. */
    public static String battingLeaderboardSource = "batting_leaderboard";
}
