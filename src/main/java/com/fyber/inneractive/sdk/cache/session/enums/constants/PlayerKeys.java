package com.fyber.inneractive.sdk.cache.session.enums.constants;

/** Shared strings: JSON keys of a team player, dialog and filter keys. */
public class PlayerKeys {

    /** JSON key of a team player's player id. */
    public static String playerIdKey = "fk_playerID";

    /** JSON key of a player's skill. */
    public static String playerSkillKey = "playerSkill";

    /** Argument key of a dialog's title. */
    public static String dialogTitleKey = "dialog_title";

    /** Intent extra of the tournament status filter. */
    public static String extraStatus = "extra_status";

    /** Default id of the out-between filter (none chosen). */
    public static String defaultBattingHandId = "0";
}
