package com.norvirex.norvirex.chat.adapter.constants;

/**
 * Constant holder of the keys and values its callers share:
 * RESPONSE_PREFIX starts the log line of a server answer (the feed's follow-tournament call),
 * MATCH_ID_EXTRA is the extra the player pick screen (TeamPlayerActivity) reads the match id from,
 * EXTRA_PLAYER_ID the one the player profile reads the player from, CROPPED_IMAGE_SIZE the size
 * folder given to Utils.setImageFromUrl for a local cropped picture (none: it is a file path).
 */
public final class ImageCategory {
    public static final String RESPONSE_PREFIX = "response: ";
    public static final String MATCH_ID_EXTRA = "match_id";
    public static final String EXTRA_PLAYER_ID = "playerId";
    public static final String CROPPED_IMAGE_SIZE = "";

    private ImageCategory() {
    }
}
