/*
 * Phantom constant holder: not a library class. The app's code imports it under this third-party
 * package name, but it is in no library and was not in the tree. It holds only the fields its callers
 * use, each with the value that use needs (a key the same code stores and reads under, a key the
 * receiving screen reads, or an empty value where the text is only shown or logged). Static, not
 * final, read at run time, like the app's other holders.
 */
package com.facebook.gamingservices.cloudgaming.wR;

public class DBZhDRdqa {

    /** Tab text of the officials booking section. */
    public static String HVNmhqX = "officials";

    /** Base of a tournament's web link (id/name follow). */
    public static String HrCsPDF = "https://norvirex.com/tournament/";

    /** Preference key the looking-for screen counts its first-row animation under. */
    public static String RebfsovWU = "pref_key_looking_for_first_row_animation_count";

    /** Field description of a ViewBinding lookup. */
    public static String SlgKA = "";
}
