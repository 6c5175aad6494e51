package com.norvirex.norvirex.home.constants;

/**
 * Shared constant values, in the style of the other holders: static, not final, read at run time.
 */
public class AnimationNames {

    /** The sort of a service list before the user picks one: none, the server's own order. */
    public static String DEFAULT_SORT_BY = "";
}
