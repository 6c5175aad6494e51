package com.pedro.common.socket.ktor.Vs;

/** Shared strings: an analytics count and zero as text. */
public class dYbvHkUMgt {

    /** Count value of an analytics event. */
    public static String syi = "1";

    /** Zero as text (wagon degrees and percentage not set). */
    public static String KVYlVqPGl = "0";
}
