package org.chromium.support_lib_boundary.util.HOu;

/**
 * Shared string values, in the style of the other holders: static, not final, read at run time.
 */
public class NjveatMqXKG {

    /**
     * The key of a match's overs in its JSON.
     */
    public static String wodHTghks = "overs";
}
