/*
 * Runnable that logs a news_feed_card_load analytics event for the captured item, with its type,
 * subtype, id and comma-joined tags. Any exception, including one from String.join on a null tag
 * list, is caught and printed.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.model.MainNewsFeed;

class NewsFeedFragment$23 implements Runnable {
    public final MainNewsFeed val$item;
    public final NewsFeedFragment this$0;

    public NewsFeedFragment$23(NewsFeedFragment newsFeedFragment, MainNewsFeed mainNewsFeed) {
        this.this$0 = newsFeedFragment;
        this.val$item = mainNewsFeed;
    }

    public void run() {
        try {
            FirebaseHelper.getInstance(this.this$0.getActivity()).logEvent("news_feed_card_load", "cardType", this.val$item.getType(), "subType", this.val$item.getSubType(), "cardId", this.val$item.getId(), "postTags", String.join(",", this.val$item.getTags()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
