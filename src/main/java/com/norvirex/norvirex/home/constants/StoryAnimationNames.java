package com.norvirex.norvirex.home.constants;

/**
 * Animation names shared with the yearly recap. Static, not final, read at run time, like the app's
 * other holders.
 */
public class StoryAnimationNames {

    /** The animationX name the yearly recap's stats title fades in with, as the steps before and after it do. */
    public static String fadeInAnimation = "FADE_IN";
}
