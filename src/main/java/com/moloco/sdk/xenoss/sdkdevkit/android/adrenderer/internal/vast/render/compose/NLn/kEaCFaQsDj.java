package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.NLn;

/** Shared strings: scoring extras and rules, a team search extra, the suffix of a rating. */
public class kEaCFaQsDj {

    /** Intent extra telling the team search it may offer adding a team. */
    public static String vrC = "hasAddOption";

    /** Extra-type code of a no ball. */
    public static String RPeSTePrX = "NB";

    /** Result extra: the runs were byes. */
    public static String guvEMEIxK = "extra_is_bye_run";

    /** Match-settings rule: a no ball counts as a legal delivery. */
    public static String MUNZkoKrs = "no_balls_legal_delivery";

    /** Suffix of a rating out of five. */
    public static String rivgdTwDIGImzT = "/5";
}
