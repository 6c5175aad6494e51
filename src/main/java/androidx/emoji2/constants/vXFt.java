package androidx.emoji2.constants;

/** Shared strings: an argument key of the reviews screen and a scorecard column text. */
public class vXFt {

    /** Argument key of the ecosystem name handed to the reviews screen. */
    public static String yPpzObmPjafXQo = "categoryName";

    /** Maiden column text; left empty. */
    public static String cGCMWMimXIXJy = "";
}
