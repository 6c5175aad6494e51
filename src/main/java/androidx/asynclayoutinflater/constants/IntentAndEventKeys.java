package androidx.asynclayoutinflater.constants;

/** Shared strings: intent extras, preference and analytics keys. */
public class IntentAndEventKeys {

    /** Shown as the value beside the commentator title in global search. */
    public static String commentatorSearchType = "12";

    /** Key under which a picked contact is kept while adding teams. */
    public static String selectedContactKey = "Selected Contact";

    /** Intent extra carrying the chat sub-type to the chat screen. */
    public static String extraDmSubType = "extra_dm_sub_type";

    /** Analytics parameter name for the match id. */
    public static String matchIdParam = "match_id";

    /** Log prefix. */
    public static String phoneNumberLogPrefix = "";
}
