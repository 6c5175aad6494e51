/*
 * Phantom constant holder: not a library class. The app's code imports it under this third-party
 * package name, but it is in no library and was not in the tree. It holds only the fields its callers
 * use, each with the value that use needs (a key the same code stores and reads under, a key the
 * receiving screen reads, or an empty value where the text is only shown or logged). Static, not
 * final, read at run time, like the app's other holders.
 */
package androidx.asynclayoutinflater.GxO;

public class FxuNfNutHCaIUU {

    /** Shown as the value beside the commentator title in global search. */
    public static String wcxgQt = "12";

    /** Key under which a picked contact is kept while adding teams. */
    public static String lwlDFXaBir = "Selected Contact";

    /** Intent extra carrying the chat sub-type to the chat screen. */
    public static String nCYDClxEzMxLoL = "extra_dm_sub_type";

    /** Analytics parameter name for the match id. */
    public static String qUuFyAn = "match_id";

    /** Log prefix. */
    public static String PpkvJnObV = "";
}
