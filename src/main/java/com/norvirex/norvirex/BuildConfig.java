package com.norvirex.norvirex;

/** The build's constants that the code reads. */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.norvirex.norvirex";

    private BuildConfig() {
    }
}
