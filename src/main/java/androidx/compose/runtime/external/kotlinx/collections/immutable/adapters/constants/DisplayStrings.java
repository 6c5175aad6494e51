package androidx.compose.runtime.external.kotlinx.collections.immutable.adapters.constants;

/** Shared strings: empty fallbacks, an animation name and the separator of a share text. */
public class DisplayStrings {

    /** Empty fallback text (coupon code, product ids). */
    public static String emptyFallback = "";

    /** Animation name passed to animationXFade. */
    public static String fadeInAnimation = "FADE_IN";

    /** Separator between two player names in a share text. */
    public static String playerNameSeparator = " & ";

    /** Log prefix. */
    public static String errorLogPrefix = "";
}
