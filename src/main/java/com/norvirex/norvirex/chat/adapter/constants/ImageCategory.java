package com.norvirex.norvirex.chat.adapter.constants;

/**
 * Constant holder of the values its callers share:
 * RESPONSE_PREFIX starts the log line of a server answer (the feed's follow-tournament call).
 */
public final class ImageCategory {
    public static final String RESPONSE_PREFIX = "response: ";

    private ImageCategory() {
    }
}
