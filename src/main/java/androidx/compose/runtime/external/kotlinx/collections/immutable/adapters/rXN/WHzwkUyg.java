package androidx.compose.runtime.external.kotlinx.collections.immutable.adapters.rXN;

/** Shared strings: empty fallbacks, an animation name and the separator of a share text. */
public class WHzwkUyg {

    /** Empty fallback text (coupon code, product ids). */
    public static String YFvTzp = "";

    /** Animation name passed to animationXFade. */
    public static String mLEEXxYLfY = "FADE_IN";

    /** Separator between two player names in a share text. */
    public static String iGliUjqEtJqV = " & ";

    /** Log prefix. */
    public static String lRxzR = "";
}
