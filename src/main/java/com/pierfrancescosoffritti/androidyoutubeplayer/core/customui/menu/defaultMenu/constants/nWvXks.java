package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.menu.defaultMenu.constants;

/** Shared strings: JSON, intent extra and analytics keys, the title of a success bar. */
public class nWvXks {

    /** JSON key of the inning. */
    public static String VJRJxoQ = "inning";

    /** Intent extra the relevant looking-for list reads its post id from. */
    public static String SUKtCyIyR = "looking_for_id";

    /** Analytics parameter name of the official type. */
    public static String EuqAImSpshNFoUa = "official_type";

    /** Title of a success bar; the message carries the text. */
    public static String hKtFRFktGN = "";
}
