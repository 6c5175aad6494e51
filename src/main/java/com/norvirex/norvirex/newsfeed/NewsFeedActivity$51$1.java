/*
 * Gson TypeToken subclass whose getType() yields the full generic type
 * ArrayList<AdPlacementConfig>, which type erasure would otherwise hide from Gson's fromJson.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.norvirex.model.AdPlacementConfig;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class NewsFeedActivity$51$1 extends TypeToken<ArrayList<AdPlacementConfig>> {
    public final NewsFeedActivity$51 this$1;

    public NewsFeedActivity$51$1(NewsFeedActivity$51 this$1) {
        this.this$1 = this$1;
    }
}
