package com.facebook.gamingservices.cloudgaming.constants;

/** Shared strings: a booking tab, the tournament web link and a preference key. */
public class MiscStrings {

    /** Tab text of the officials booking section. */
    public static String officialsTab = "officials";

    /** Base of a tournament's web link (id/name follow). */
    public static String tournamentUrlPrefix = "https://norvirex.com/tournament/";

    /** Preference key the looking-for screen counts its first-row animation under. */
    public static String firstRowAnimationCountKey = "pref_key_looking_for_first_row_animation_count";

    /** Field description of a ViewBinding lookup. */
    public static String btnApplyDescription = "";
}
