/*
 * Constant holder missing from the first commit: it holds only the field its caller uses, with the
 * value that use needs. Static, not final, read at run time, like the app's other holders.
 */
package com.norvirex.norvirex.home.lQdK;

public class eLXEmvmSvZ {

    /** The animationX name the yearly recap's stats title fades in with, as the steps before and after it do. */
    public static String aVqZpubbouzN = "FADE_IN";
}
