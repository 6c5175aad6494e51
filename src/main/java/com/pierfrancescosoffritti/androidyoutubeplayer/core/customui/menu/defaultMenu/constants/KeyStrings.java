package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.menu.defaultMenu.constants;

/** Shared strings: JSON, intent extra and analytics keys, the title of a success bar. */
public class KeyStrings {

    /** JSON key of the inning. */
    public static String inningKey = "inning";

    /** Intent extra the relevant looking-for list reads its post id from. */
    public static String lookingForIdKey = "looking_for_id";

    /** Analytics parameter name of the official type. */
    public static String officialTypeKey = "official_type";

    /** Title of a success bar; the message carries the text. */
    public static String successBarTitle = "";
}
