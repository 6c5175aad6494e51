/*
 * Runnable that ends load-more on the feed adapter once the first page has been marked loaded;
 * until then it does nothing.
 */
package com.norvirex.norvirex.newsfeed;

class NewsFeedFragment$22 implements Runnable {
    public final NewsFeedFragment this$0;

    public NewsFeedFragment$22(NewsFeedFragment newsFeedFragment) {
        this.this$0 = newsFeedFragment;
    }

    public void run() {
        if (NewsFeedFragment.isFirstPageLoaded(this.this$0)) {
            NewsFeedFragment.getNewsFeedAdapter(this.this$0).loadMoreEnd(true);
        }
    }
}
