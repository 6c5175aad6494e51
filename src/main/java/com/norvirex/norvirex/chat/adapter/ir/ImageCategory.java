package com.norvirex.norvirex.chat.adapter.ir;

/**
 * Constant holder of the keys and values its callers share:
 * MATCH_ID_EXTRA is the extra the player pick screen (TeamPlayerActivity) reads the match id from,
 * EXTRA_PLAYER_ID the one the player profile reads the player from, CROPPED_IMAGE_SIZE the size
 * folder given to Utils.setImageFromUrl for a local cropped picture (none: it is a file path).
 */
public final class ImageCategory {
    public static final String MATCH_ID_EXTRA = "match_id";
    public static final String EXTRA_PLAYER_ID = "playerId";
    public static final String CROPPED_IMAGE_SIZE = "";

    private ImageCategory() {
    }
}
