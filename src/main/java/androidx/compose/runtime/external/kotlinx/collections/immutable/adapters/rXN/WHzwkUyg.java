/*
 * Phantom constant holder: not a library class. The app's code imports it under this third-party
 * package name, but it is in no library and was not in the tree. It holds only the fields its callers
 * use, each with the value that use needs (a key the same code stores and reads under, a key the
 * receiving screen reads, or an empty value where the text is only shown or logged). Static, not
 * final, read at run time, like the app's other holders.
 */
package androidx.compose.runtime.external.kotlinx.collections.immutable.adapters.rXN;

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
