/*
 * Runnable that reports the visible range of feed items to the fragment's scroll listener as an
 * idle-scroll event. On an unfolded screen it reads the range from the grid layout manager, and
 * otherwise from the linear one.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.android.util.CommonUtilsKt;

class NewsFeedFragment$17 implements Runnable {
    public final NewsFeedFragment this$0;

    public NewsFeedFragment$17(NewsFeedFragment newsFeedFragment) {
        this.this$0 = newsFeedFragment;
    }

    public void run() {
        try {
            if (CommonUtilsKt.isUnFold(this.this$0.getActivity())) {
                // The grid manager returns an array of positions, and only index 0 is used for
                // both the first and the last position.
                NewsFeedFragment.getScrollListener(this.this$0).onScrollStateIdle(NewsFeedFragment.getScrollSource(this.this$0), this.this$0.gridLayoutManager.findFirstVisibleItemPositions(null)[0], this.this$0.gridLayoutManager.findLastVisibleItemPositions(null)[0]);
            } else {
                NewsFeedFragment.getScrollListener(this.this$0).onScrollStateIdle(NewsFeedFragment.getScrollSource(this.this$0), this.this$0.mLayoutManager.findFirstVisibleItemPosition(), this.this$0.mLayoutManager.findLastVisibleItemPosition());
            }
        } catch (Exception e) {
            // Any failure, such as a missing listener or an empty position array, is only printed,
            // so the caller keeps running.
            e.printStackTrace();
        }
    }
}
