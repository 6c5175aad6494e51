/*
 * Phantom constant holder: not a library class. The app's code imports it under this third-party
 * package name, but it is in no library and was not in the tree. It holds only the fields its callers
 * use, each with the value that use needs (a key the same code stores and reads under, a key the
 * receiving screen reads, or an empty value where the text is only shown or logged). Static, not
 * final, read at run time, like the app's other holders.
 */
package com.pedro.common.socket.ktor.Vs;

public class dYbvHkUMgt {

    /** Count value of an analytics event. */
    public static String syi = "1";

    /** Zero as text (wagon degrees and percentage not set). */
    public static String KVYlVqPGl = "0";
}
