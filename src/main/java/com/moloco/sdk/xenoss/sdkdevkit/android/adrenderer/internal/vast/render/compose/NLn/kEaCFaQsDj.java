/*
 * Phantom constant holder: not a library class. The app's code imports it under this third-party
 * package name, but it is in no library and was not in the tree. It holds only the fields its callers
 * use, each with the value that use needs (a key the same code stores and reads under, a key the
 * receiving screen reads, or an empty value where the text is only shown or logged). Static, not
 * final, read at run time, like the app's other holders.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.NLn;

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
