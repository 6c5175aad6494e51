package kotlin.jvm.internal.markers.constants;

/**
 * Shared string values, in the style of the other holders: static, not final, read at run time.
 */
public class SharedStrings {

    /**
     * The start of a builder's error; the names of the missing properties follow it, each after a
     * space.
     */
    public static String missingPropertiesMessage = "Missing required properties:";

    /** The key of an association's category id in its detail (read beside "category_name"). */
    public static String categoryIdKey = "category_id";

    /** The ecosystem type of a cricket shop, as the server sends it in "type_text". */
    public static String shopTypeText = "SHOP";
}
