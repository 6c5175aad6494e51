package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.qr;

/** Shared strings: a rating key, the match id extra, an analytics source and texts. */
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
