package com.fyber.inneractive.sdk.cache.session.enums.kb;

/** Shared strings: JSON keys of a team player, dialog and filter keys. */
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
