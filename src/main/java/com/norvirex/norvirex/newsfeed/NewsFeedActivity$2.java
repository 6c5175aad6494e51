/*
 * Gson type token for ArrayList<MoreOptionModel>; subclassing keeps the generic element type, so
 * Gson can turn a JSON array into that list.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.norvirex.model.MoreOptionModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class NewsFeedActivity$2 extends TypeToken<ArrayList<MoreOptionModel>> {
    final /* synthetic */ NewsFeedActivity this$0;

    NewsFeedActivity$2(NewsFeedActivity this$0) {
        this.this$0 = this$0;
    }
}
