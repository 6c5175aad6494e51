/*
 * Runnable that starts a refresh of the news feed: it turns on the swipe-refresh spinner, records
 * the current time as the last refresh time, then calls loadNewsFeed.
 */
package com.norvirex.norvirex.newsfeed;

class NewsFeedFragment$12 implements Runnable {
    public final NewsFeedFragment this$0;

    public NewsFeedFragment$12(NewsFeedFragment newsFeedFragment) {
        this.this$0 = newsFeedFragment;
    }

    public void run() {
        // A load that is already running wins, so no second request is started.
        if (NewsFeedFragment.isLoading(this.this$0)) {
            return;
        }
        // Refresh on first call, or once at least 20 seconds have passed since the last refresh
        if ((NewsFeedFragment.getLastRefreshTime(this.this$0) <= 0 || System.currentTimeMillis() - NewsFeedFragment.getLastRefreshTime(this.this$0) < 20000L) && NewsFeedFragment.getLastRefreshTime(this.this$0) != 0) {
            return;
        }
        this.this$0.mSwipeRefreshLayout.setRefreshing(true);
        // The time is stored before the load, so later runs inside the window return early; e.g.
        // last 100000, now 115000 gives 15000 < 20000 and returns.
        NewsFeedFragment.setLastRefreshTime(this.this$0, System.currentTimeMillis());
        NewsFeedFragment.loadNewsFeed(this.this$0, true, "scrollToTop");
    }
}
