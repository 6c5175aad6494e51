/*
 * Captures the generic type ArrayList of PlayerBadgeData, so that Gson can build a typed list of
 * badges from a JSON array.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.norvirex.model.PlayerBadgeData;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class NewsFeedActivity$45$1 extends TypeToken<ArrayList<PlayerBadgeData>> {
    public final NewsFeedActivity$45 callback;

    public NewsFeedActivity$45$1(NewsFeedActivity$45 callback) {
        this.callback = callback;
    }
}
