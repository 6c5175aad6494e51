/*
 * Phantom constant holder: not a library class. The app's code imports it under this third-party
 * package name, but it is in no library and was not in the tree. It holds only the fields its callers
 * use, each with the value that use needs (a key the same code stores and reads under, a key the
 * receiving screen reads, or an empty value where the text is only shown or logged). Static, not
 * final, read at run time, like the app's other holders.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.menu.defaultMenu.constants;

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
