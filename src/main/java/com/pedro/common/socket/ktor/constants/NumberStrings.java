package com.pedro.common.socket.ktor.constants;

/** Shared strings: an analytics count and zero as text. */
public class NumberStrings {

    /** Count value of an analytics event. */
    public static String eventCount = "1";

    /** Zero as text (wagon degrees and percentage not set). */
    public static String zeroText = "0";
}
