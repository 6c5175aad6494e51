/*
 * Phantom constant holder: not a library class. The app's code imports it under this third-party
 * package name, but it is in no library and was not in the tree. It holds only the fields its callers
 * use, each with the value that use needs (a key the same code stores and reads under, a key the
 * receiving screen reads, or an empty value where the text is only shown or logged). Static, not
 * final, read at run time, like the app's other holders.
 */
package com.fyber.inneractive.sdk.cache.session.enums.kb;

public class PjtlsRlLPiJ {

    /** JSON key of a team player's player id. */
    public static String jwSIDTTwrk = "fk_playerID";

    /** JSON key of a player's skill. */
    public static String tsTxKBxROWHe = "playerSkill";

    /** Argument key of a dialog's title. */
    public static String mUIvGzGu = "dialog_title";

    /** Intent extra of the tournament status filter. */
    public static String buZ = "extra_status";

    /** Default id of the out-between filter (none chosen). */
    public static String iVBD = "0";
}
