package com.norvirex.norvirex.newsfeed;

/** Hears that a player was followed (isFollow 1) or unfollowed (0) from a player's mini profile. */
public interface FollowListener {
    void onFollowClick(int playerId, int isFollow);
}
