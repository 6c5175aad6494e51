package com.norvirex.norvirex.chat.adapter.constants;

/**
 * Constant holder (missing from the first commit) of the values its callers share:
 * RESPONSE_PREFIX starts the log line of a server answer (the feed's follow-tournament call).
 * Written for the signin-home part.
 */
public final class ImageCategory {
    public static final String RESPONSE_PREFIX = "response: ";

    private ImageCategory() {
    }
}
