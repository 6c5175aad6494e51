/*
 * Null and zero-length text count as empty; spaces alone do not.
 */
package com.norvirex.squarecamera.util;

public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
