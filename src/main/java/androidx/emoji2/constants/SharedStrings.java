package androidx.emoji2.constants;

/** Shared strings: an argument key of the reviews screen and a scorecard column text. */
public class SharedStrings {

    /** Argument key of the ecosystem name handed to the reviews screen. */
    public static String categoryNameKey = "categoryName";

    /** Maiden column text; left empty. */
    public static String maidenColumnText = "";
}
