package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.constants;

/** Shared strings: scoring extras and rules, a team search extra, the suffix of a rating. */
public class ScoringStrings {

    /** Intent extra telling the team search it may offer adding a team. */
    public static String extraHasAddOption = "hasAddOption";

    /** Extra-type code of a no ball. */
    public static String noBallCode = "NB";

    /** Result extra: the runs were byes. */
    public static String extraIsByeRun = "extra_is_bye_run";

    /** Match-settings rule: a no ball counts as a legal delivery. */
    public static String noBallsLegalDeliveryRule = "no_balls_legal_delivery";

    /** Suffix of a rating out of five. */
    public static String ratingSuffix = "/5";
}
