package androidx.asynclayoutinflater.GxO;

/** Shared strings: intent extras, preference and analytics keys. */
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
