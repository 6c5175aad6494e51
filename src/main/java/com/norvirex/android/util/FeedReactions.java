package com.norvirex.android.util;

/**
 * The reactions of a feed post or comment, as Utils' reaction helpers read them: the count of each
 * reaction and whether the user gave it (1) or not (0). A comment knows only whether the user liked it;
 * the other "given" flags then read 0.
 */
public interface FeedReactions {

    int getTotalReaction();

    int getTotalLikes();

    int getTotalLove();

    int getTotalRespect();

    int getTotalWellplay();

    int getTotalWow();

    int getTotalSad();

    int getIsLike();

    default int getIsLove() {
        return 0;
    }

    default int getIsRespect() {
        return 0;
    }

    default int getIsWellplay() {
        return 0;
    }

    default int getIsWow() {
        return 0;
    }

    default int getIsSad() {
        return 0;
    }
}
